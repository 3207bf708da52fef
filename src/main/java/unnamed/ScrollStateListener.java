/*
 * RecyclerView scroll listener that calls SnapController.onScrollSettled once each time a scroll
 * that actually moved content comes to rest.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final SnapController listener;

    public boolean scrolling;

    public ScrollStateListener(SnapController listener) {
        this.listener = listener;
        scrolling = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        // The flag is cleared before the callback, so one movement gives one settle call, and an
        // idle state with no non-zero onScrolled before it is ignored.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
            scrolling = false;
            listener.onScrollSettled();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int scrollDistanceX, int scrollDistanceY) {
        if (scrollDistanceX != 0 || scrollDistanceY != 0) {
            scrolling = true;
        }
    }
}
