/*
 * Wraps one of two deferred actions as a Runnable, picked by kind when run() executes. Kind 0
 * hands the subject value set to the owner callback and then registers the extra context under
 * this class's name. Any other kind reads a per-activity map of listener lists from the owner and
 * adds extra to the list for the subject activity.
 */
package app.task2;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskRunnable implements Runnable {
    // selects which of the two tasks run() performs
    public final int kind;
    public final Object subject;
    public final Object extra;
    public final Object owner;

    /**
     * The arguments do not follow field order: owner comes first, then subject and extra.
     */
    public TaskRunnable(int kind, Object owner, Object subject, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AdSlotCallback) this.owner).onValueSet((MediationAdSlotValueSet) this.subject);
                ComponentRegistry.register((Context) this.extra, TaskRunnable.class.getName());
                return;
            default:
                // adds the listener to the activity's list unless it is already there
                U_2 holder = (U_2) this.owner;
                ConcurrentHashMap listsByActivity = holder.c;
                Activity activity = (Activity) this.subject;
                List listeners = (List) listsByActivity.get(activity);
                Utils.ActivityLifecycleCallbacks listener = (Utils.ActivityLifecycleCallbacks) this.extra;
                if (listeners == null) {
                    // First listener for this activity: a copy-on-write list is created and stored
                    // in the map, then the add below fills it.
                    listeners = new CopyOnWriteArrayList();
                    listsByActivity.put(activity, listeners);
                } else if (listeners.contains(listener)) {
                    return;
                }
                listeners.add(listener);
                return;
        }
    }
}
