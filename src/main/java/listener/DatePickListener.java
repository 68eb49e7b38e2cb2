package listener;

import android.os.Handler;
import android.view.View;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import flc.ast.activity.AddActivity;

/**
 * One listener for several roles, chosen by kind: 15 receives the date picked in the date picker
 * (target: the AddActivity), 2 prints lines to a PrintWriter target, 23 is a native ad's listener,
 * and obtain/release hand out a pooled instance holding a Handler.
 */
public class DatePickListener {
    private static DatePickListener sPool;

    public Object target;
    private final int kind;

    public DatePickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Returns the pooled instance, or a new one, holding the given handler.
     */
    public static synchronized DatePickListener obtain(Handler handler) {
        DatePickListener listener = sPool != null ? sPool : new DatePickListener(null, 0);
        sPool = null;
        listener.target = handler;
        return listener;
    }

    /**
     * Drops the held target and puts this instance back in the pool.
     */
    public void release() {
        synchronized (DatePickListener.class) {
            target = null;
            sPool = this;
        }
    }

    /**
     * Kind 2: prints the value on its own line to the target writer.
     */
    public void println(Object value) {
        ((PrintWriter) target).println(value);
    }

    /**
     * Kind 15: writes the picked date as yyyy/MM/dd into the Add screen's date field.
     */
    public void onTimeSelect(Date date, View view) {
        if (kind == 15) {
            ((AddActivity) target).mDataBinding.k.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date));
        }
    }
}
