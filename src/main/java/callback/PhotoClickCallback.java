package callback;

import android.view.View;

import java.util.List;

import k1.PhonePhotoBean;

/**
 * Receives the clicks of PhonePhotoAdapter's rows. Flag 1 is the add tile; flag 2 is a child view
 * of a photo row (the photo itself, or the delete icon R.id.ivDelIcon).
 */
public interface PhotoClickCallback {

    void onViewClick(int flag, View view, int position, List<PhonePhotoBean> data);
}
