/*
 * Loads the device's images for SelectPictureActivity. doBackground queries MediaQuery with type
 * 1, drops entries whose path is not an existing regular file, and emits the rest. accept then
 * fills the picture adapter, ignoring null.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;

import stark.common.basic.utils.RxUtil;

public final class SelectPictureLoaderCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SelectPictureActivity activity;

    public SelectPictureLoaderCallback(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
        ArrayList<SelectMediaEntity> mediaEntityList = MediaQuery.queryMedia(activity.mContext, 1);
        for (int i = 0; i < mediaEntityList.size(); i++) {
            File file = FileUtils.getFileByPath(mediaEntityList.get(i).getPath());
            if (file == null || !file.exists() || !file.isFile()) {
                // Removing an entry shifts the later ones down, so i steps back to recheck the
                // same index. With [a, missing, b], b moves to index 1 and is checked next.
                mediaEntityList.remove(i);
                --i;
            }
        }
        emitter.onNext(mediaEntityList);
    }

    @Override
    public void accept(List<SelectMediaEntity> list) {
        if (list == null) {
            return;
        }
        SelectPictureActivity.getPictureSelectAdapter(activity).setList(list);
    }
}
