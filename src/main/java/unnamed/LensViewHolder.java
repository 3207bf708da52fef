/*
 * Looks up every view of a lens row once, at construction, so binding code reuses the references
 * instead of searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.new_order.LensObject;

/** A lens row of layout manual_order_item: power, reference, detail and the plus/minus quantity. */
public final class LensViewHolder extends RecyclerView.ViewHolder {
    public final View itemRoot, lensContainer, referenceRow, lensButton;
    public final TextView powerText, detailText, titleText, qtyText;
    public final ImageView plusButton, minusButton;
    /** The lens bound to this row; the buttons carry it as their tag. */
    public LensObject lens;

    public LensViewHolder(View itemView) {
        super(itemView);
        // itemRoot is the row view itself.
        itemRoot = itemView;
        lensContainer = itemView.findViewById(R.id.order_item);
        // Field names differ from the ids: content holds the power, sub_content the detail and
        // reference_text the title.
        powerText = itemView.findViewById(R.id.content);
        detailText = itemView.findViewById(R.id.sub_content);
        titleText = itemView.findViewById(R.id.reference_text);
        // The ref_icon and reference_view lookups are typed as View, so their results need no
        // particular widget type.
        referenceRow = itemView.findViewById(R.id.ref_icon);
        lensButton = itemView.findViewById(R.id.reference_view);
        plusButton = itemView.findViewById(R.id.lens_plus);
        minusButton = itemView.findViewById(R.id.lens_minus);
        // The quantity text sits between the plus and minus buttons, which share the bound lens as
        // their tag.
        qtyText = itemView.findViewById(R.id.lens_count);
    }
}
