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
     * The arguments do not follow field order: obj becomes owner, obj2 subject and obj3 extra.
     */
    public TaskRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.subject = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires owner to be an AdSlotCallback, subject a MediationAdSlotValueSet
                // and extra a Context. Any other types make these casts throw ClassCastException.
                AdSlotCallback adSlotCallback = (AdSlotCallback) this.owner;
                adSlotCallback.onValueSet((MediationAdSlotValueSet) this.subject);
                // The registration is keyed by this class's name.
                String name = TaskRunnable.class.getName();
                ComponentRegistry.register((Context) this.extra, name);
                return;
            default:
                // adds the listener to the activity's list unless it is already there
                U_2 holder = (U_2) this.owner;
                // Every kind other than 0 takes this branch.
                ConcurrentHashMap concurrentHashMap = holder.c;
                Activity activity = (Activity) this.subject;
                List list = (List) concurrentHashMap.get(activity);
                Utils.ActivityLifecycleCallbacks listener = (Utils.ActivityLifecycleCallbacks) this.extra;
                if (list == null) {
                    // Each activity gets its own list, created on the first add.
                    list = new CopyOnWriteArrayList();
                    concurrentHashMap.put(activity, list);
                } else if (list.contains(listener)) {
                    return;
                }
                list.add(listener);
                return;
        }
    }
}
