// Stand-in for the private Stark framework's StkPagerLayoutManager.
package stark.common.basic.view.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out one page per screen and snaps to whole pages; tells its listener which page settled
 * and which page scrolled away.
 */
public class StkPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnPageChangeListener mListener;
    // sign of the last scroll: >= 0 towards the next page
    private int mLastDelta;

    private final RecyclerView.OnChildAttachStateChangeListener mChildListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (mListener != null) {
                        mListener.onPageRelease(mLastDelta >= 0, getPosition(view));
                    }
                }
            };

    public StkPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        view.removeOnChildAttachStateChangeListener(mChildListener);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            View page = mSnapHelper.findSnapView(this);
            if (page != null) {
                int position = getPosition(page);
                mListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mLastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mLastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /** Page events. */
    public interface OnPageChangeListener {
        /** A page settled; isBottom when it is the last. */
        void onPageSelected(int position, boolean isBottom);

        /** A page left the screen; isNext when the scroll went towards the next page. */
        void onPageRelease(boolean isNext, int position);
    }
}
