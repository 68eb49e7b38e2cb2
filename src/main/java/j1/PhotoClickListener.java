package j1;

import android.view.View;

import flc.ast.adapter.PhonePhotoAdapter;

/**
 * Click on a photo of PhonePhotoAdapter: handed to its photoClickCallback with flag 2 (a child
 * view of the row).
 */
public class PhotoClickListener implements View.OnClickListener {

    private final PhonePhotoAdapter adapter;
    private final int position;

    public PhotoClickListener(PhonePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.photoClickCallback.onViewClick(2, view, position, adapter.photoBeans);
    }
}
