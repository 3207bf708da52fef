/*
 * Checks that ToricLensFilter, used as a stream predicate, keeps only the lenses whose power,
 * cylinder and axis all equal its three arguments.
 */
package com.example.pandora.new_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.ToricLensFilter;

public class ToricLensFilterTest {
    private static LensObject lens(float power, float cylinder, int axis) {
        LensObject lens = new LensObject();
        lens.setPowerValue(power);
        lens.setCylinder(cylinder);
        lens.setAxis(axis);
        return lens;
    }

    @Test
    public void keepsOnlyRowsWithThePowerCylinderAndAxis() {
        LensObject match = lens(-2.0f, -1.25f, 180);
        // Each of the first four rows differs from the match in one value only: power -2.5,
        // cylinder +1.25 (the sign counts), cylinder -0.75, and axis 90.
        List<LensObject> kept = Stream.of(lens(-2.5f, -1.25f, 180), lens(-2.0f, 1.25f, 180), lens(-2.0f, -0.75f, 180),
                        lens(-2.0f, -1.25f, 90), match)
                .filter(new ToricLensFilter(-2.0f, -1.25f, 180)).collect(Collectors.toList());
        assertEquals(1, kept.size());
        // assertSame shows the filter passes through the very object that matched.
        assertSame(match, kept.get(0));
    }
}
