/*
 * Feeds a banner carousel with PhonePhotoBean images. onCreateHolder builds each page in code as a
 * full-size, center-cropped RoundImageView with border radius 35 and records the parent's context.
 * onBindView then loads the bean's url into that view with Glide. A holder is always created
 * before it is bound, and context relies on that order.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import k1.PhonePhotoBean;

import stark.common.basic.view.RoundImageView;

public class SeeImageAdapter extends BannerAdapter<PhonePhotoBean, SeeImageAdapter.BannerViewHolder> {

    /**
     * Assigned in onCreateHolder from the parent view and read by onBindView for Glide. It stays
     * null until the first holder is created.
     */
    public Context context;

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public final RoundImageView imageView;

        public BannerViewHolder(RoundImageView imageView) {
            super(imageView);

            this.imageView = imageView;
        }
    }

    public SeeImageAdapter(List<PhonePhotoBean> datas) {
        super(datas);
    }

    @Override
    public final void onBindView(BannerViewHolder holder, PhonePhotoBean bean, int position, int size) {
        Glide.with(context).load(bean.url).into(holder.imageView);
    }

    @Override
    public final BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RoundImageView imageView = new RoundImageView(parent.getContext());
        imageView.setBorderRadius(35);
        // MATCH_PARENT in both directions makes each image fill the page the banner gives it.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

}
