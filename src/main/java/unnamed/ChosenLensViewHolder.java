/*
 * Looks up the views of one chosen-lens row once, so binding does not search for them again;
 * whoever binds the row fills in the texts and the lens.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.new_order.LensObject;

/**
 * A power row of layout manual_order_item_choose: the power and the total chosen at it. The whole
 * row (id reference_view) opens the reference sheet.
 */
public final class ChosenLensViewHolder extends RecyclerView.ViewHolder {
    public final View itemRoot, background;
    public final TextView powerText, totalText;
    /** The lens bound to this row; the row root carries it as its tag. */
    public LensObject lens;

    public ChosenLensViewHolder(View itemView) {
        super(itemView);
        // The row root is both the clickable root and the background, so setting the background
        // changes the row itself.
        itemRoot = background = itemView;
        // content shows the power; sub_content shows the total.
        powerText = itemView.findViewById(R.id.content);
        totalText = itemView.findViewById(R.id.sub_content);
    }
}
