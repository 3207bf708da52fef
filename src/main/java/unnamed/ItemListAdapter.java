/*
 * Serves two lists, chosen by type: 1 inflates product rows and binds ProductItem, and any other
 * value inflates address rows and binds ShipTo. The shared click listener is attached once when a
 * row is created, and each bind refreshes the row's tag, so the listener sees the item or position
 * bound at the moment of the tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;

import java.util.List;

/**
 * The rows of the product list (type 1: ProductItem rows, tagged with their item) and of the
 * address list (type 0: ShipTo rows, tagged with their position, the selected one highlighted).
 * A tap on a row goes to the listener, which reads the tag.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final View.OnClickListener listener;
    public final int type;

    public ItemListAdapter(List items, View.OnClickListener listener, int type) {
        this.items = items;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets product rows; every other value, not just 0, gets address rows and
        // expects ShipTo items.
        int layout = type == 1 ? R.layout.product_list_item : R.layout.address_list_item;
        View row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Set at creation rather than at bind, so a recycled row keeps one listener, and the tag
        // written in onBindViewHolder tells it which data was tapped.
        row.setOnClickListener(listener);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        if (type == 1) {
            ProductItem product = (ProductItem) items.get(position);
            row.setTag(product);
            ((ImageView) row.findViewById(R.id.product_image)).setImageResource(product.imageRes);
            ((TextView) row.findViewById(R.id.product_name)).setText(product.nameRes);
        } else {
            ShipTo shipTo = (ShipTo) items.get(position);
            // The position is the tag here, not the ShipTo, so the listener has to look the entry
            // up in the list; the tag stays correct only if rows are rebound after the list
            // changes.
            row.setTag(position);
            // The background follows isSelected at bind time, so a changed selection shows only
            // once the row is rebound.
            row.setBackgroundResource(shipTo.isSelected() ? R.drawable.lens_selected_bg : R.drawable.lens_normal_bg);
            ((TextView) row.findViewById(R.id.ship_to)).setText(shipTo.getShipTo());
            ((TextView) row.findViewById(R.id.shipping_address)).setText(shipTo.getShippingAddress());
        }
    }

    @Override
    public int getItemCount() {
        // items is read live, so any change to the list must be followed by a notify call.
        return items.size();
    }
}
