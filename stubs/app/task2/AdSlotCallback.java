// Stand-in for the mediation SDK's Kuaishou adapter slot callback (ad SDK, not served).
package app.task2;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

/**
 * Stand-in for the mediation SDK's Kuaishou adapter slot callback (ad SDK, not served).
 */
public interface AdSlotCallback {
    void onValueSet(MediationAdSlotValueSet valueSet);
}
