// Stand-in for an obfuscated piece of utilcodex (its activity lifecycle tracker), not in the served library.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the lifecycle listeners registered for each activity.
 */
public class U_2 {
    public final ConcurrentHashMap<Activity, List<Utils.ActivityLifecycleCallbacks>> c = new ConcurrentHashMap<>();
}
