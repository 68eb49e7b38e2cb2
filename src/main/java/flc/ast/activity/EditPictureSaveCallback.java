/*
 * Saves the edited picture and hands it to PreserveActivity. doBackground picks a new .png path
 * under /appShot, renders the imageContainer view to a bitmap, writes it there and emits whether
 * that worked. On success, accept passes the path through PreserveActivity's static fields and
 * replaces the editor with that screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class EditPictureSaveCallback implements RxUtil.Callback<Boolean> {
    /**
     * Written in doBackground and read in accept, so it holds a path only after the background
     * step has run.
     */
    public String savedPath;

    public final EditPictureSaveTask owner;

    public EditPictureSaveCallback(EditPictureSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean flag) {
        owner.activity.dismissDialog();
        // A failed save keeps the editor open with its edits.
        if (!flag) {
            P_2.b("保存失败");
            return;
        }
        PreserveActivity.preserveUrl = savedPath;
        PreserveActivity.preserveNote = null;
        PreserveActivity.preserveMaxCount = 3;
        owner.activity.startActivity(PreserveActivity.class);
        owner.activity.finish();
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        savedPath = FileUtil.generateFilePath("/appShot", ".png");
        Bitmap bitmap = f_2.H(owner.activity.mDataBinding.imageContainer);
        boolean flag = f_2.E(bitmap, FileUtils.getFileByPath(savedPath));
        emitter.onNext(flag);
    }
}
