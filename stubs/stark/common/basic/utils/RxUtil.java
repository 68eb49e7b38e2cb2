// Stand-in for the private Stark framework's RxUtil.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a callback's work on an io thread and hands each value it emits to the main thread.
 */
public class RxUtil {

    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> Log.e("RxUtil", "background work failed", e));
    }

    /** The two halves of one job. */
    public interface Callback<T> {
        /** Runs off the main thread; emits the result. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread with each emitted value. */
        void accept(T t);
    }
}
