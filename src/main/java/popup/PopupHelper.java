/*
 * Builds one date picker per instance. The constructor inflates the panel, shows the wheels chosen
 * in the config and starts them on today's date. Changing the year or month wheel refills the day
 * wheel. OK and Back both go through dismiss, which posts the removal only once.
 */
package popup;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.task.SwitchTask;
import config.PickerConfig;
import flc.ast.R;

/**
 * The date picker popup: year, month and day wheels and an OK button in a panel at the bottom of
 * the host's decor view. The caller adds rootView to the decor view and starts inAnimation; OK
 * hands the picked date to the config's listener, and the popup is then removed by SwitchTask
 * kind 25 posted on the UI thread (the Back key removes it the same way).
 */
public class PopupHelper {
    /**
     * Year Y sits at index Y − 1900 of the year wheel, so the last entry, 2100, is at index 200.
     */
    private static final int FIRST_YEAR = 1900;

    public final PickerConfig host;
    public final ViewGroup rootView;
    public final View contentView;
    public final Animation inAnimation;
    /**
     * Not set here; the Back handler dismisses only while it is true.
     */
    public boolean showing;
    /**
     * Set on the first dismiss, so later OK taps or Back presses post no second removal.
     */
    public boolean dismissing;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    public PopupHelper(PickerConfig config) {
        host = config;
        // Without a decor view, the context must be an Activity, or the cast throws
        // ClassCastException.
        if (config.decorView == null) {
            config.decorView = (ViewGroup) ((Activity) config.context).getWindow().getDecorView();
        }
        // With attachToRoot false, the decor view only supplies the layout params.
        rootView = (ViewGroup) LayoutInflater.from(config.context).inflate(R.layout.popup_date_picker, config.decorView, false);
        contentView = rootView.findViewById(R.id.llPickerContent);
        // Slides the panel up from one full height of its own below its place to its place, over
        // 300 ms.
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);

        yearWheel = rootView.findViewById(R.id.wheelYear);
        monthWheel = rootView.findViewById(R.id.wheelMonth);
        dayWheel = rootView.findViewById(R.id.wheelDay);
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel};
        // config.columns must have at least three entries. A hidden wheel still keeps its index,
        // and pickedDate uses it.
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(config.columns[i] ? View.VISIBLE : View.GONE);
            wheels[i].setVisibleCount(config.visibleCount);
        }
        Calendar today = Calendar.getInstance();
        yearWheel.setItems(numbers(FIRST_YEAR, 2100, "年"));
        yearWheel.setCurrentItem(today.get(Calendar.YEAR) - FIRST_YEAR);
        monthWheel.setItems(numbers(1, 12, "月"));
        // Calendar.MONTH is zero-based, which matches the month wheel's index.
        monthWheel.setCurrentItem(today.get(Calendar.MONTH));
        // The day index is set on the field before fillDays gives the wheel its items.
        dayWheel.currentItem = today.get(Calendar.DAY_OF_MONTH) - 1;
        fillDays();
        // The day wheel follows the length of the chosen month.
        yearWheel.e = index -> fillDays();
        monthWheel.e = index -> fillDays();

        rootView.findViewById(R.id.tvPickerOk).setOnClickListener(v -> {
            config.listener.onTimeSelect(pickedDate().getTime(), v);
            dismiss();
        });
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one press dismisses once. Other keys return false and
            // pass on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    private void dismiss() {
        if (!dismissing) {
            dismissing = true;
            host.decorView.post(new SwitchTask(this, 25));
        }
    }

    private Calendar pickedDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        // clear() zeroes the time, so the result is midnight; day index 0 is day 1.
        date.set(FIRST_YEAR + yearWheel.currentItem, monthWheel.currentItem, dayWheel.currentItem + 1);
        return date;
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(FIRST_YEAR + yearWheel.currentItem, monthWheel.currentItem, 1);
        // getActualMaximum gives the month's length in that year: month index 1 yields 28 days in
        // 1900 and 29 in 2000.
        dayWheel.setItems(numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    /**
     * Both ends are inclusive and unit is appended to each number, so numbers(1, 12, unit) gives
     * 12 items.
     */
    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }
}
