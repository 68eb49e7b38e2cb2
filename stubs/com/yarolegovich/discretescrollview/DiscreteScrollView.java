// Stand-in for the discrete-scrollview library's carousel (not served.
package com.yarolegovich.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the discrete-scrollview library's carousel (not served; b() is an obfuscated
 * name): a RecyclerView that tells its listeners which item is current.
 */
public class DiscreteScrollView extends RecyclerView {
    public int currentItem;
    public final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();

    public DiscreteScrollView(Context context) {
        super(context);
    }

    /** Tells every listener about the current item. */
    public void b() {
        for (OnItemChangedListener listener : itemChangedListeners) {
            listener.onCurrentItemChanged(currentItem);
        }
    }

    /** Receives the current item. */
    public interface OnItemChangedListener {
        void onCurrentItemChanged(int adapterPosition);
    }
}
