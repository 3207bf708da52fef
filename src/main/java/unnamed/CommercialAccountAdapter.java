/*
 * Shows the fragment's filteredList in a RecyclerView and turns a tap into a selection. The row
 * count and binding both read filteredList, but the reset walks accountList, so an account hidden
 * by the filter also loses its mark. The choice is published through the view model's LiveData,
 * and then the host activity's default back press leaves the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.commercial_account.CommercialAccount;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.commercial_account.CommercialAccountFragment;

/**
 * The rows of the commercial account list: sold-to number, name and address of each account in
 * the fragment's filteredList, the selected one marked. A tap selects the account in the view
 * model and goes back to the new-order screen.
 */
public final class CommercialAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CommercialAccountFragment fragment;

    public CommercialAccountAdapter(CommercialAccountFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.commercial_account_item, parent, false);
        // An anonymous ViewHolder is enough because binding looks up each view by id every time.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommercialAccount account = fragment.filteredList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.sold_to)).setText(account.getSold_to());
        ((TextView) holder.itemView.findViewById(R.id.account_name)).setText(account.getSold_to_account_name());
        ((TextView) holder.itemView.findViewById(R.id.account_address)).setText(account.getSoldToFullAddress());
        // Both backgrounds must be set, since a recycled row keeps whatever background the
        // previous account gave it.
        holder.itemView.setBackgroundResource(account.isSelected ? R.drawable.lens_selected_bg : R.drawable.lens_normal_bg);
        // The listener captures this row's account, and rebinding replaces it, so a recycled row
        // never selects an earlier account.
        holder.itemView.setOnClickListener(v -> {
            // Clearing every account first leaves the tapped one as the only account marked
            // selected.
            for (CommercialAccount each : fragment.accountList) {
                each.isSelected = false;
            }
            account.isSelected = true;
            // setValue needs the main thread, which is where click callbacks run.
            fragment.viewModel.getSelectedCommercialAccountMutableLiveData().setValue(account);
            ((PandoraHomeActivity) fragment.hostActivity).defaultBackPress();
        });
    }

    @Override
    public int getItemCount() {
        // An empty filter result gives zero rows.
        return fragment.filteredList.size();
    }
}
