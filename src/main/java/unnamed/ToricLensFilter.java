/*
 * All three values must match exactly: power and cylinder are compared as floats with ==, so
 * -1.25f keeps only rows holding that same float value.
 */
package unnamed;

import com.example.pandora.new_order.LensObject;

import java.util.function.Predicate;

/** Keeps the toric lens rows with the given power, cylinder and axis. */
public final class ToricLensFilter implements Predicate<LensObject> {
    public final float power;
    public final float cylinder;
    public final int axis;

    public ToricLensFilter(float power, float cylinder, int axis) {
        this.power = power;
        this.cylinder = cylinder;
        this.axis = axis;
    }

    @Override
    public boolean test(LensObject lens) {
        return lens.getPowerValue() == power && lens.getCylinder() == cylinder && lens.getAxis() == axis;
    }
}
