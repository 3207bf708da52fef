/*
 * Adds nothing to RecyclerView.ViewHolder beyond its own type; the row view is whatever the caller
 * passes in.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The invisible trailing row of ManualOrderLensAdapter; it only takes up space. */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
