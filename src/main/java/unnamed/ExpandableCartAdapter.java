/*
 * Feeds an expandable cart list in which each group is a ProductItem from groups, and its children
 * are the LensObject list stored in groupedItems under that item's key. The constructor sorts
 * those lists in place once, so rendering reads them in their final order. Group rows show the
 * brand image, name and summed quantity. Child rows show power, count, reference and a
 * type-specific detail, and carry the lens as a tag on the reference, minus and plus views for the
 * shared click listener. The last group gets an extra empty child, and there is an extra group
 * once there are more than seven.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;
import com.example.pandora.new_order.LensObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class ExpandableCartAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final HashMap groupedItems;
    /**
     * The order of this list fixes group positions. Each item's key must map to a list in
     * groupedItems, or the constructor's sort throws a NullPointerException.
     */
    public final ArrayList groups;
    public final View.OnClickListener clickListener;
    /**
     * Quantity at or above which a child row draws its plus icon disabled.
     */
    public final int maxQuantity;
    public final SphericalLensComparator sphericalComparator = new SphericalLensComparator(2, this);
    public final LensComparator toricComparator = new LensComparator(2);
    public final LensComparator defaultComparator = new LensComparator(3);

    public static final int DEFAULT_TYPE = 0;

    public ExpandableCartAdapter(Context context, HashMap hashMap, ArrayList arrayList, View.OnClickListener onClickListener, int i) {
        this.maxQuantity = i;
        this.context = context;
        this.groupedItems = hashMap;
        this.groups = arrayList;
        this.clickListener = onClickListener;
        // Each group's lenses are sorted in descending order by a comparator chosen from the group's lens type
        for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
            ProductItem productItem = (ProductItem) it.next();
            // The list is sorted inside the map passed in, so the caller's map sees the new order
            // as well.
            ArrayList arrayList2 = (ArrayList) this.groupedItems.get(productItem.key);
            if (productItem.type.equals("Spherical")) {
                arrayList2.sort(this.sphericalComparator);
                Collections.reverse(arrayList2);
            } else if (productItem.type.equals("Toric")) {
                arrayList2.sort(this.toricComparator);
                Collections.reverse(arrayList2);
            } else {
                arrayList2.sort(this.defaultComparator);
                Collections.reverse(arrayList2);
            }
        }
    }

    /**
     * Child objects are not exposed here; rows reach their lens through view tags instead.
     */
    @Override
    public Object getChild(int i, int i2) {
        return null;
    }

    @Override
    public long getChildId(int i, int i2) {
        return 0L;
    }

    @Override
    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        HashMap hashMap = this.groupedItems;
        Context context = this.context;
        View viewInflate = view;
        if (view == null) {
            // Listeners are attached only when a row is first inflated, because a recycled row
            // already has them. One listener serves the reference, minus and plus views.
            viewInflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.manual_order_item, (ViewGroup) null);
            viewInflate.findViewById(R.id.reference_text).setOnClickListener(this.clickListener);
            viewInflate.findViewById(R.id.lens_minus).setOnClickListener(this.clickListener);
            viewInflate.findViewById(R.id.lens_plus).setOnClickListener(this.clickListener);
        }
        try {
            int size = hashMap.size();
            ArrayList arrayList = this.groups;
            // The last group has one extra empty row at its end
            if (i == size - 1 && ((ArrayList) hashMap.get(((ProductItem) arrayList.get(i)).key)).size() == i2) {
                viewInflate.findViewById(R.id.order_item).setVisibility(View.INVISIBLE);
                viewInflate.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                return viewInflate;
            }
            // Both views are reset because a recycled row may have been the empty row.
            viewInflate.findViewById(R.id.order_item).setVisibility(View.VISIBLE);
            viewInflate.findViewById(R.id.empty_view).setVisibility(View.INVISIBLE);
            LensObject lensObject = (LensObject) ((ArrayList) hashMap.get(((ProductItem) arrayList.get(i)).key)).get(i2);
            // A null entry in the list is also drawn as an empty row.
            if (lensObject == null) {
                viewInflate.findViewById(R.id.order_item).setVisibility(View.INVISIBLE);
                viewInflate.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                return viewInflate;
            }
            ((AppCompatTextView) viewInflate.findViewById(R.id.content)).setText(lensObject.getPower());
            ((AppCompatTextView) viewInflate.findViewById(R.id.lens_count)).setText(String.format("%d", Integer.valueOf(lensObject.getLensQty())));
            AppCompatImageView appCompatImageView = (AppCompatImageView) viewInflate.findViewById(R.id.lens_minus);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) viewInflate.findViewById(R.id.lens_plus);
            // Both buttons carry the lens as a tag, so a click handler given the view can reach
            // the lens.
            appCompatImageView.setTag(lensObject);
            viewInflate.findViewById(R.id.lens_plus).setTag(lensObject);
            // Icons start from enabled, since a recycled row may still show disabled ones.
            appCompatImageView2.setImageResource(R.drawable.fit_scan_plus_enable);
            appCompatImageView.setImageResource(R.drawable.fit_scan_minus_enable);
            // At most one icon is disabled. With maxQuantity 10, qty 0 disables minus, qty 10 or
            // more disables plus, and qty 4 leaves both enabled.
            if (lensObject.getQty() <= 0) {
                appCompatImageView.setImageResource(R.drawable.fit_scan_minus_disable);
            } else if (lensObject.getQty() >= this.maxQuantity) {
                appCompatImageView2.setImageResource(R.drawable.fit_scan_plus_disable);
            }
            String reference = lensObject.getReference();
            // A null or empty reference shows the placeholder string and no icon. A reference
            // longer than 23 characters keeps its first 22 and gains an ellipsis, so 30 characters
            // become 25, while exactly 23 stay whole.
            if (reference == null || reference.length() <= 0) {
                viewInflate.findViewById(R.id.ref_icon).setVisibility(View.GONE);
                reference = context.getString(R.string.REFERENCE);
            } else {
                viewInflate.findViewById(R.id.ref_icon).setVisibility(View.VISIBLE);
                if (reference.length() > 23) {
                    reference = reference.substring(0, 22) + "...";
                }
            }
            viewInflate.findViewById(R.id.reference_text).setTag(lensObject);
            ((AppCompatTextView) viewInflate.findViewById(R.id.reference_text)).setText(Html.fromHtml(("<u>" + reference) + "</u>", 0));
            AppCompatTextView appCompatTextView = (AppCompatTextView) viewInflate.findViewById(R.id.sub_content);
            appCompatTextView.setVisibility(View.VISIBLE);
            // Multifocal shows the upper-cased addition and Toric shows cylinder and axis, such as
            // -1.25 X 180. Any other type hides the line.
            if (lensObject.getType().equals("Multifocal")) {
                appCompatTextView.setVisibility(View.VISIBLE);
                appCompatTextView.setText(lensObject.getAddition().toUpperCase());
            } else if (lensObject.getType().equals("Toric")) {
                appCompatTextView.setVisibility(View.VISIBLE);
                appCompatTextView.setText(String.format("%s X %d", lensObject.getCylinder(), lensObject.getAxis()));
            } else {
                appCompatTextView.setVisibility(View.GONE);
            }
            return viewInflate;
        } catch (Exception e) {
            viewInflate.findViewById(R.id.order_item).setVisibility(View.INVISIBLE);
            viewInflate.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            return viewInflate;
        }
    }

    @Override
    public int getChildrenCount(int i) {
        HashMap hashMap = this.groupedItems;
        // Groups past the map's size, such as the extra group from getGroupCount, have no
        // children. With 8 entries, group 8 gets 0.
        if (hashMap.size() > i) {
            ArrayList arrayList = this.groups;
            // The last group reports one more child than it has lenses, for the empty row that
            // getChildView draws.
            if (i == hashMap.size() - 1) {
                return ((ArrayList) hashMap.get(((ProductItem) arrayList.get(i)).key)).size() + 1;
            }
            return ((ArrayList) hashMap.get(((ProductItem) arrayList.get(i)).key)).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public int getGroupCount() {
        HashMap hashMap = this.groupedItems;
        // More than seven entries adds one trailing group, so 7 entries give 7 groups and 8 give
        // 9. When groups is the same size as the map, that extra index has no item, so
        // getGroupView reaches its catch and shows the empty view.
        return hashMap.size() > 7 ? hashMap.size() + 1 : hashMap.size();
    }

    @Override
    public long getGroupId(int i) {
        return 0L;
    }

    @Override
    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        ArrayList arrayList = this.groups;
        Context context = this.context;
        View viewInflate = view;
        if (view == null) {
            viewInflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.group_item_shoping_cart, (ViewGroup) null);
        }
        try {
            // Resets a recycled header that may have been showing the empty view.
            viewInflate.findViewById(R.id.header).setVisibility(View.VISIBLE);
            viewInflate.findViewById(R.id.empty_view).setVisibility(View.INVISIBLE);
            ArrayList arrayList2 = (ArrayList) this.groupedItems.get(((ProductItem) arrayList.get(i)).key);
            if (arrayList2 != null && arrayList2.size() > 0) {
                Iterator it = arrayList2.iterator();
                // The header count is the sum of getQty over the group's lenses, so lenses of 2
                // and 3 show as Name (5).
                int qty = 0;
                while (it.hasNext()) {
                    qty += ((LensObject) it.next()).getQty();
                }
                ProductItem productItem = (ProductItem) arrayList.get(i);
                ((AppCompatImageView) viewInflate.findViewById(R.id.brand_image)).setImageResource(productItem.imageRes);
                ((AppCompatTextView) viewInflate.findViewById(R.id.header_title)).setText(Html.fromHtml(context.getString(productItem.nameRes) + " (" + qty + ")", 0));
                // z is the expanded state and picks the arrow image.
                if (z) {
                    ((AppCompatImageView) viewInflate.findViewById(R.id.img_arrow)).setImageResource(R.drawable.ic_cart_expanded);
                } else {
                    ((AppCompatImageView) viewInflate.findViewById(R.id.img_arrow)).setImageResource(R.drawable.ic_cart_closed);
                }
            }
        } catch (Exception e) {
            // A missing group or key hides the header and shows the empty view.
            viewInflate.findViewById(R.id.header).setVisibility(View.INVISIBLE);
            viewInflate.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
        return viewInflate;
    }

    @Override
    public boolean hasStableIds() {
        // Every id is 0, so ids cannot be stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int i) {
        super.onGroupCollapsed(i);
    }

    @Override
    public void onGroupExpanded(int i) {
        super.onGroupExpanded(i);
    }
}
