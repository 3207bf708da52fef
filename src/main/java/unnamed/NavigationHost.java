/*
 * Passes the listener to the base setter, then also records it in a public field, so other code
 * can read the current listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home screen's bottom navigation. It keeps the item selected listener (the home activity), so
 * MultiTypeHolder's tab switching can open the selected tab's screen through it.
 */
public class NavigationHost extends BottomNavigationView {
    public OnNavigationItemSelectedListener itemSelectedListener;

    public NavigationHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        super.setOnNavigationItemSelectedListener(listener);
        // Only this setter writes the field, which stays null until a listener is set.
        itemSelectedListener = listener;
    }
}
