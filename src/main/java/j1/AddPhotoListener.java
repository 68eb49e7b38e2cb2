package j1;

import android.view.View;

import flc.ast.adapter.PhonePhotoAdapter;

/**
 * Click on the add tile of PhonePhotoAdapter: handed to its photoClickCallback with flag 1, which
 * opens the picker.
 */
public class AddPhotoListener implements View.OnClickListener {

    private final PhonePhotoAdapter adapter;
    private final int position;

    public AddPhotoListener(PhonePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.photoClickCallback.onViewClick(1, view, position, adapter.photoBeans);
    }
}
