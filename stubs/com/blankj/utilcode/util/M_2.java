// Stand-in for an obfuscated piece of utilcodex (Utils.ActivityLifecycleCallbacks), not in the served library.
package com.blankj.utilcode.util;

/**
 * A listener for one activity's lifecycle.
 */
public class M_2 extends Utils.ActivityLifecycleCallbacks {
}
