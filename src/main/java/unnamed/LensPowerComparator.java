/*
 * Two-level comparator: power decides first, and only ties go on to the tie-breaker chosen by
 * order.
 */
package unnamed;

import com.example.pandora.new_order.LensObject;

import java.util.Comparator;

/**
 * Orders lens rows by power (LensObject.PowerComparator); equal powers then by addition LO, MED,
 * HI (order 0, multifocal rows) or by cylinder, then axis (order 1, toric rows). Any other order
 * compares the power alone. Callers reverse the sorted list to show the highest power first.
 */
public class LensPowerComparator implements Comparator<LensObject> {
    public final int order;

    public LensPowerComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(LensObject first, LensObject second) {
        int byPower = LensObject.PowerComparator.compare(first, second);
        // Returns early when the powers differ or when order has no tie-breaker; for example,
        // order 5 with equal powers gives 0.
        if (byPower != 0 || order != 0 && order != 1) {
            return byPower;
        }
        if (order == 0) {
            // Addition values are compared with their own compareTo.
            return first.getAdditionValue().compareTo(second.getAdditionValue());
        }
        int byCylinder = first.getCylinder().compareTo(second.getCylinder());
        // Axis breaks the tie only when the cylinders are equal.
        return byCylinder != 0 ? byCylinder : first.getAxis().compareTo(second.getAxis());
    }
}
