package j1;

import android.view.View;

import flc.ast.adapter.PhonePhotoAdapter;

/**
 * Click on a photo's delete icon (R.id.ivDelIcon): handed to PhonePhotoAdapter's photoClickCallback
 * with flag 2, which removes that photo.
 */
public class PhotoDeleteListener implements View.OnClickListener {

    private final PhonePhotoAdapter adapter;
    private final int position;

    public PhotoDeleteListener(PhonePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.photoClickCallback.onViewClick(2, view, position, adapter.photoBeans);
    }
}
