package config;

import android.content.Context;
import android.view.ViewGroup;

import listener.DatePickListener;
import wheel.DividerType;

/**
 * Settings of the date picker popup: which of the year, month, day, hour, minute and second
 * columns show, the wheels' look, where the popup attaches, and who gets the picked date.
 */
public class PickerConfig {
    public boolean[] columns;
    public DividerType dividerType;
    public int visibleCount;
    public Context context;
    public DatePickListener listener;
    /** The view the popup is added to; PopupHelper fills it with the activity's decor view. */
    public ViewGroup decorView;
}
