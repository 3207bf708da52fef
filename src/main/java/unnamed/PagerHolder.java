/*
 * Keeps one ViewPager2 reference, fixed at construction; the holder itself never calls into it.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The pager whose accessibility page actions a MultiRoleHandler performs.
 */
public final class PagerHolder {
    public final ViewPager2 viewPager;

    public PagerHolder(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
