// Stand-in for the private Stark media picker's item click listener.
package select;

/**
 * Stand-in for the private Stark media picker's item click listener.
 */
public interface OnMediaItemClickListener {
    void onMediaItemClick(int position, Object item);
}
