/*
 * Adapts lens rows for a RecyclerView from one of two sources: a plain list of LensObjects, or a
 * list of power values paired with a map from power to chosen LensObject. A non-null singleLenses
 * selects list mode, and getItemCount, getItemViewType, onBindViewHolder and updateLens all test
 * it first. View type 3 is an editable row with plus, minus and lens buttons, type 2 shows a
 * chosen total per power, and type 1 is a trailing invisible row. Every clickable view gets the
 * shared listener and carries its row's LensObject as a tag; updateLens writes a changed lens back
 * and refreshes all rows.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.new_order.LensObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class ManualOrderLensAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set on the plus, minus and lens buttons of type 3 rows and on the root of type 2 rows.
     */
    public final View.OnClickListener clickListener;
    /**
     * A quantity at or above this shows the disabled plus icon.
     */
    public final int maxQty;
    /**
     * Float powers in row order; null in list mode.
     */
    public final ArrayList powerValues;
    /**
     * Null in power mode; in list mode each lens's id is used as its index here.
     */
    public final ArrayList singleLenses;
    /**
     * Keyed by Float power; only powers present here show as selected.
     */
    public HashMap lensMap;
    /**
     * In power mode, true turns every item row into type 2 and makes updateLens test the total
     * quantity instead of the quantity.
     */
    public boolean showTotalQty = false;
    /**
     * Only the value 4 lets updateLens remove a power whose quantity falls to zero or below.
     */
    public int mode = -1;

    /**
     * Power mode constructor; each map entry's id is set to its own key so updateLens can use
     * getId() as the map key, and a null value throws NullPointerException.
     */
    public ManualOrderLensAdapter(ArrayList powerValues, HashMap lensMap, View.OnClickListener clickListener, boolean showTotalQty, int mode, int maxQty) {
        this.singleLenses = null;
        this.maxQty = maxQty;
        this.powerValues = powerValues;
        this.lensMap = lensMap;
        for (Float power : (Set<Float>) this.lensMap.keySet()) {
            LensObject currentLens = (LensObject) this.lensMap.get(power);
            Objects.requireNonNull(currentLens);
            currentLens.setId(power);
        }
        this.clickListener = clickListener;
        this.showTotalQty = showTotalQty;
        this.mode = mode;
    }

    /**
     * List mode constructor; ids are not assigned here, so updateLens relies on the given lenses
     * having ids equal to their positions.
     */
    public ManualOrderLensAdapter(ArrayList singleLenses, View.OnClickListener clickListener, int mode, int maxQty) {
        this.maxQty = maxQty;
        this.singleLenses = singleLenses;
        this.clickListener = clickListener;
        this.showTotalQty = false;
        this.mode = mode;
        this.powerValues = null;
    }

    // One extra trailing row (view type 1) follows the items when the list is not empty.
    @Override
    public final int getItemCount() {
        // For example 5 items give 6 rows, with position 5 the trailing row; an empty source gives
        // 0 rows, with no trailing row.
        ArrayList items = this.singleLenses;
        int size = items != null ? items.size() : this.powerValues.size();
        if (size == 0) {
            return 0;
        }
        return size + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        ArrayList items = this.singleLenses;
        // The position just past the last item is the trailing row.
        if (position == (items != null ? items.size() : this.powerValues.size())) {
            return 1;
        }
        // Only the power mode constructor can set this to true.
        if (this.showTotalQty) {
            return 2;
        }
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LensObject lensObject;
        Float power;
        int itemViewType = viewHolder.getItemViewType();
        HashMap lensMap = this.lensMap;
        ArrayList powerValues = this.powerValues;
        if (itemViewType == 3) {
            LensViewHolder lensViewHolder = (LensViewHolder) viewHolder;
            // Holders are recycled, so the normal background and enabled icons are restored before
            // a selected lens can change them.
            lensViewHolder.lensContainer.setBackgroundResource(R.drawable.lens_normal_bg);
            lensViewHolder.plusButton.setImageResource(R.drawable.fit_scan_plus_enable);
            lensViewHolder.minusButton.setImageResource(R.drawable.fit_scan_minus_enable);
            if (this.singleLenses != null) {
                lensObject = (LensObject) this.singleLenses.get(position);
                power = Float.valueOf(-1.0f);
            } else {
                Float listedPower = (Float) powerValues.get(position);
                // A power with no chosen lens leaves lensObject null and falls to the empty-row
                // branch below.
                LensObject selectedLens = lensMap.containsKey(listedPower) ? (LensObject) lensMap.get(listedPower) : null;
                lensObject = selectedLens;
                power = listedPower;
            }
            if (lensObject != null) {
                lensViewHolder.lens = lensObject;
                lensViewHolder.lensContainer.setBackgroundResource(R.drawable.lens_selected_bg);
                lensViewHolder.qtyText.setText(lensObject.getQty() + "");
                // Only one button is disabled per bind; with maxQty 10 and quantity 10, plus is
                // disabled and minus stays enabled.
                if (lensObject.getQty() <= 0) {
                    lensViewHolder.minusButton.setImageResource(R.drawable.fit_scan_minus_disable);
                } else if (lensObject.getQty() >= this.maxQty) {
                    lensViewHolder.plusButton.setImageResource(R.drawable.fit_scan_plus_disable);
                }
                String reference = lensObject.getReference();
                // A missing or empty reference hides the reference row and uses the
                // R.string.REFERENCE text as the title.
                if (reference == null || reference.length() <= 0) {
                    lensViewHolder.referenceRow.setVisibility(View.GONE);
                    reference = lensViewHolder.itemRoot.getContext().getString(R.string.REFERENCE);
                } else {
                    lensViewHolder.referenceRow.setVisibility(View.VISIBLE);
                    // References over 23 characters keep their first 22 and gain "...", so a
                    // 30-character reference is shown as 25 characters.
                    if (reference.length() > 23) {
                        reference = reference.substring(0, 22) + "...";
                    }
                }
                lensViewHolder.titleText.setText(Html.fromHtml("<u>" + reference + "</u>", 0));
                // Multifocal lenses show their upper-cased addition, Toric lenses show cylinder
                // and axis joined by " X ", and other types hide the detail line.
                if (lensObject.getType().equals("Multifocal")) {
                    lensViewHolder.detailText.setVisibility(View.VISIBLE);
                    lensViewHolder.detailText.setText(lensObject.getAddition().toUpperCase());
                } else if (lensObject.getType().equals("Toric")) {
                    lensViewHolder.detailText.setVisibility(View.VISIBLE);
                    lensViewHolder.detailText.setText(lensObject.getCylinder() + " X " + lensObject.getAxis());
                } else {
                    lensViewHolder.detailText.setVisibility(View.GONE);
                }
            } else {
                // An unselected power gets a new lens whose id and power value are that power,
                // shown with quantity 0 and the minus button disabled, so the click listener still
                // has a lens to work on.
                LensObject emptyLens = new LensObject();
                emptyLens.setId(power);
                emptyLens.setPowerValue(power);
                lensViewHolder.lens = emptyLens;
                lensObject = emptyLens;
                lensViewHolder.referenceRow.setVisibility(View.GONE);
                lensViewHolder.titleText.setText(Html.fromHtml("<u>" + lensViewHolder.itemRoot.getContext().getString(R.string.REFERENCE) + "</u>", 0));
                lensViewHolder.plusButton.setImageResource(R.drawable.fit_scan_plus_enable);
                lensViewHolder.minusButton.setImageResource(R.drawable.fit_scan_minus_disable);
                lensViewHolder.qtyText.setText(String.format("%S", 0));
            }
            lensViewHolder.powerText.setText(lensObject.getPower());
            // The listener reads the lens back from these tags, so each bind must refresh them.
            lensViewHolder.minusButton.setTag(lensViewHolder.lens);
            lensViewHolder.plusButton.setTag(lensViewHolder.lens);
            lensViewHolder.lensButton.setTag(lensViewHolder.lens);
            return;
        }
        // Type 2 rows only arise in power mode, where powerValues is non-null.
        if (itemViewType == 2) {
            try {
                ChosenLensViewHolder chosenLensViewHolder = (ChosenLensViewHolder) viewHolder;
                TextView powerText = chosenLensViewHolder.powerText;
                View background = chosenLensViewHolder.background;
                TextView totalText = chosenLensViewHolder.totalText;
                background.setBackgroundResource(R.drawable.lens_normal_bg);
                Float listedPower = (Float) powerValues.get(position);
                if (lensMap.containsKey(listedPower)) {
                    LensObject chosenLens = (LensObject) lensMap.get(listedPower);
                    chosenLensViewHolder.lens = chosenLens;
                    background.setBackgroundResource(R.drawable.lens_selected_bg);
                    totalText.setVisibility(View.VISIBLE);
                    // Fills the R.string.CHOSEN format with the lens's total quantity.
                    totalText.setText(String.format(viewHolder.itemView.getContext().getString(R.string.CHOSEN), Integer.valueOf(chosenLens.getTotalQty())));
                } else {
                    LensObject newLens = new LensObject();
                    newLens.setPowerValue(listedPower);
                    newLens.setId(listedPower);
                    chosenLensViewHolder.lens = newLens;
                    // INVISIBLE rather than GONE keeps the row's layout the same size whether or
                    // not a total is shown.
                    totalText.setVisibility(View.INVISIBLE);
                }
                String defaultStringFromLocaleFloat = Utils.getDefaultStringFromLocaleFloat(listedPower);
                // Only powers above zero gain a "+" prefix; zero and negative values are shown
                // exactly as the Utils formatter returns them.
                if (listedPower.floatValue() > 0.0f) {
                    powerText.setText("+" + defaultStringFromLocaleFloat);
                } else {
                    powerText.setText("" + defaultStringFromLocaleFloat);
                }
                chosenLensViewHolder.itemRoot.setTag(chosenLensViewHolder.lens);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View.OnClickListener onClickListener = this.clickListener;
        // Type 2 rows use the choose layout and react to clicks on the whole row.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.manual_order_item_choose, parent, false);
            ChosenLensViewHolder chosenLensViewHolder = new ChosenLensViewHolder(itemView);
            chosenLensViewHolder.itemRoot.setOnClickListener(onClickListener);
            return chosenLensViewHolder;
        }
        if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.manual_order_item, parent, false);
            LensViewHolder lensViewHolder = new LensViewHolder(itemView);
            lensViewHolder.plusButton.setOnClickListener(onClickListener);
            lensViewHolder.minusButton.setOnClickListener(onClickListener);
            lensViewHolder.lensButton.setOnClickListener(onClickListener);
            return lensViewHolder;
        }
        // Trailing row: an invisible item that only takes up space.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.manual_order_item, parent, false);
        // Any view type other than 2 or 3 reaches here; in practice only type 1, the trailing row.
        PlaceholderViewHolder placeholderViewHolder = new PlaceholderViewHolder(itemView);
        itemView.setVisibility(View.INVISIBLE);
        return placeholderViewHolder;
    }

    /**
     * Applies an edited lens to the backing data, then redraws every row.
     */
    public final void updateLens(LensObject lensObject) {
        ArrayList singleLenses = this.singleLenses;
        if (singleLenses != null) {
            if (lensObject.getQty() <= 0) {
                // The int cast picks remove by index; the loop then renumbers ids 0 to n-1 so ids
                // keep matching positions, for example removing id 1 of three lenses turns the
                // former id 2 into 1.
                singleLenses.remove((int) lensObject.getId());
                int i = 0;
                for (LensObject remainingLens : (ArrayList<LensObject>) singleLenses) {
                    remainingLens.setId(i);
                    i++;
                }
            } else {
                ((LensObject) this.singleLenses.get((int) lensObject.getId())).setReference(lensObject.getReference());
                ((LensObject) this.singleLenses.get((int) lensObject.getId())).setQty(lensObject.getQty());
            }
        } else if ((this.showTotalQty ? lensObject.getTotalQty() : lensObject.getQty()) <= 0) {
            if (this.mode == 4) {
                // Float.valueOf makes both calls remove by object, the map key and the list
                // element, rather than by list index.
                this.lensMap.remove(Float.valueOf(lensObject.getId()));
                this.powerValues.remove(Float.valueOf(lensObject.getId()));
            }
        } else if (this.lensMap.containsKey(lensObject.getId())) {
            // A positive quantity replaces the chosen lens for that power or adds it, so the power
            // shows as selected after the refresh.
            this.lensMap.replace(Float.valueOf(lensObject.getId()), lensObject);
        } else {
            this.lensMap.put(lensObject.getId(), lensObject);
        }
        // Every row is rebound because a removal shifts positions and changes the item count.
        notifyDataSetChanged();
    }

}
