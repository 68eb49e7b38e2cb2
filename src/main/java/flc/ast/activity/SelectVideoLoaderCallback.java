/*
 * Loads the device's videos for SelectVideoActivity. doBackground emits MediaQuery's type 2 result
 * without checking files, unlike the picture loader, and accept puts a non-null list into the
 * video adapter.
 */
package flc.ast.activity;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaQuery;

import stark.common.basic.utils.RxUtil;

public final class SelectVideoLoaderCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SelectVideoActivity activity;

    public SelectVideoLoaderCallback(SelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<SelectMediaEntity> list) {
        if (list == null) {
            return;
        }
        SelectVideoActivity.getVideoSelectAdapter(activity).setList(list);
    }

    @Override
    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
        emitter.onNext(MediaQuery.queryMedia(activity.mContext, 2));
    }
}
