/*
 * Binds the view model's order list to rows. getItemCount and onBindViewHolder both reread the
 * LiveData value on every call, so the adapter keeps no copy of the list. A changed list shows
 * only after the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.pojo_class.MyOrderItem;
import com.example.pandora.baseclasses.models.OrderHistoryViewModel;

import java.util.List;

/** One row per order of the view model: order number, date, and whether it is completed. */
public final class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OrderHistoryViewModel viewModel;
    public final Context context;

    public OrderHistoryAdapter(OrderHistoryViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    private List orders() {
        // The LiveData must already hold a list when the RecyclerView first asks for its size;
        // each element is cast to MyOrderItem when its row is bound.
        return (List) viewModel.getMyAllOrders().getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.order_history_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; attachToRoot is
        // false because RecyclerView attaches rows itself.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderItem order = (MyOrderItem) orders().get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.order_number)).setText(order.getSales_order_number());
        ((TextView) row.findViewById(R.id.order_date)).setText(order.getCreated_on());
        // Calling equals on the constant means a null status counts as in progress instead of
        // throwing.
        boolean completed = MyOrderItem.COMPLETED.equals(order.getOverall_status());
        ((TextView) row.findViewById(R.id.order_status)).setText(completed ? R.string.order_completed : R.string.order_in_progress);
    }

    @Override
    public int getItemCount() {
        return orders().size();
    }
}
