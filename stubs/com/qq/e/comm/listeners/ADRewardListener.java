// Stand-in for the GDT ad SDK's reward listener (ad SDK, not served).
package com.qq.e.comm.listeners;

import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's reward listener (ad SDK, not served).
 */
public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
