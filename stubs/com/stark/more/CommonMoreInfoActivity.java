// Stand-in for the private Stark framework's "more info" screen.
package com.stark.more;

import android.app.Activity;

/**
 * Stand-in for the private Stark framework's "more info" screen; its title bar's back closes it.
 */
public class CommonMoreInfoActivity extends Activity {
}
