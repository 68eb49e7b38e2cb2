package j1;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Row of item_phone_photo: the photo (or the add tile) and its delete icon.
 */
public class PhotoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView photoImage;
    public final ImageView deleteImage;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        photoImage = itemView.findViewById(R.id.ivPhotoImage);
        deleteImage = itemView.findViewById(R.id.ivDelIcon);
    }
}
