/*
 * Mutable record of a RecyclerView anchor: position, offset, coordinate and a validity flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AnchorState {
    public int offset;
    public int position;
    public RecyclerView recyclerView;
    public boolean valid;
    public int coordinate;
}
