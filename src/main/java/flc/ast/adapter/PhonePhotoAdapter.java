/*
 * Drives a photo grid that lists up to maxCount PhonePhotoBean entries and adds a trailing add
 * cell while there is room. getItemCount and getItemViewType agree on that extra cell: type 1 is
 * the add cell and type 2 is a photo. onBindViewHolder uses the type to choose between a fixed
 * drawable with an AddPhotoListener and a Glide-loaded photo with click and delete listeners, each
 * given this adapter and the position. The public fields are read directly, and context must be
 * set before rows are created because both inflation and Glide use it.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import flc.ast.R;
import flc.ast.activity.PreserveActivity;

import callback.PhotoClickCallback;

import j1.AddPhotoListener;
import j1.PhotoClickListener;
import j1.PhotoDeleteListener;
import j1.PhotoViewHolder;

import k1.PhonePhotoBean;

import java.util.List;

public class PhonePhotoAdapter extends RecyclerView.Adapter {

    public Context context;
    public PreserveActivity activity;
    public List<PhonePhotoBean> photoBeans;
    public int maxCount;
    public PhotoClickCallback photoClickCallback;

    @Override
    public final int getItemCount() {
        // A null or empty list gives 1, which is just the add cell. With maxCount 9, three photos
        // give 4 rows (three photos plus the add cell), and nine photos give 9 rows with no add
        // cell.
        return photoBeans != null && photoBeans.size() != 0 ?
                photoBeans.size() >= maxCount ? photoBeans.size() : photoBeans.size() + 1 : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        int count = photoBeans == null ? 0 : photoBeans.size();
        // The last position is the add cell only while count is below maxCount. For example, with
        // 3 photos and maxCount 9, position 3 is type 1 and positions 0 to 2 are type 2.
        if (count < maxCount && position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        if (getItemViewType(position) == 1) {
            viewHolder.photoImage.setImageResource(R.drawable.aztrevf);
            viewHolder.deleteImage.setVisibility(View.GONE);
            // Listeners are created anew on each bind so that each one holds the position of the
            // row it was bound to.
            viewHolder.photoImage.setOnClickListener(new AddPhotoListener(this, position));
        } else {
            Glide.with(context).load(photoBeans.get(position).url).into(viewHolder.photoImage);
            viewHolder.deleteImage.setVisibility(View.VISIBLE);
            viewHolder.photoImage.setOnClickListener(new PhotoClickListener(this, position));
            viewHolder.deleteImage
                    .setOnClickListener(new PhotoDeleteListener(this, position));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same item_phone_photo layout and PhotoViewHolder, so only
        // the binding tells them apart.
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.item_phone_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

}
