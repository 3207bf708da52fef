/*
 * ViewPager2 page-change callback with two modes fixed at construction. In mode 0 it forwards
 * every scroll, selection and scroll-state event to each callback in its list, in list order. A
 * concurrent modification during that dispatch is turned into an IllegalStateException. In mode 1
 * only page selection acts: it relabels the onboarding activity's action button and lights the dot
 * for the selected page, out of five.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.models.OnBoardingDataObject;
import com.example.pandora.tutorial.OnBoardingActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {

    /**
     * The switches name case 1 and send every other value to the default list branch, which is
     * where mode 0 lands.
     */
    public final int mode;
    /** The callback list in mode 0, the onboarding activity in mode 1. */
    public final Object target;

    public PageChangeDispatcher() {
        mode = 0;
        // Starts as an empty list with initial capacity 3. This class never adds to it, so
        // dispatch does nothing until callbacks are added to target from outside.
        target = new ArrayList<>(3);
    }

    public PageChangeDispatcher(OnBoardingActivity activity) {
        mode = 1;
        // Keeps the activity itself, so its views and pages are read afresh on each selection.
        target = activity;
  }

  @Override
  public void onPageScrolled(
          int position, float positionOffset, int positionOffsetPixels) {
    // Mode 1 ignores scroll progress; mode 0 passes position, fraction and pixel offset through
    // unchanged.
    switch (mode) {
        default: {
            try {
                for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) target) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            } catch (
                    // This exception can occur if callbacks are added while handling a
                    // callback.
                    ConcurrentModificationException e) {
                // Dispatch stops at the first failure, and the original exception travels on as
                // the cause.
                throw new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
            break;
            }
        case 1: {
            break;
            }
        }
    }

  @Override
  public void onPageSelected(int position) {
    switch (mode) {
        default: {
            try {
                for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) target) {
                    callback.onPageSelected(position);
                }
            } catch (
                    // This exception can occur if callbacks are added while handling a
                    // callback.
                    ConcurrentModificationException e) {
                throw new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
            break;
        }
        case 1: {
            OnBoardingActivity onBoardingActivity = (OnBoardingActivity) target;
            // The skip label is set on every selection and replaced only when the page's
            // getIsShowLetsGo() returns 0, so a label from an earlier page never lingers.
            onBoardingActivity.actionButton.setText(R.string.SKIP_INTRO);
            // pages is indexed by position, so it must hold an OnBoardingDataObject at every
            // selectable position, or the get or the cast throws.
            if (((OnBoardingDataObject) onBoardingActivity.pages.get(position)).getIsShowLetsGo() == 0) {
                onBoardingActivity.actionButton.setText(R.string.LETS_GO);
            }

            // Exactly one dot gets the seen image, the one matching position 0 to 4; position 2,
            // for example, lights the third dot and dims the rest. Any other position leaves all
            // five dots as they were.
            if (position == 0) {
                onBoardingActivity.firstDot.setImageResource(R.drawable.onboard_circle_seened);
                onBoardingActivity.secondDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.thirdDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.fourthDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.fifthDot.setImageResource(R.drawable.onboard_circle_unseened);
            } else if (position == 1) {
                onBoardingActivity.firstDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.secondDot.setImageResource(R.drawable.onboard_circle_seened);
                onBoardingActivity.thirdDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.fourthDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.fifthDot.setImageResource(R.drawable.onboard_circle_unseened);
            } else if (position == 2) {
                onBoardingActivity.firstDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.secondDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.thirdDot.setImageResource(R.drawable.onboard_circle_seened);
                onBoardingActivity.fourthDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.fifthDot.setImageResource(R.drawable.onboard_circle_unseened);
            } else if (position == 3) {
                onBoardingActivity.firstDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.secondDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.thirdDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.fourthDot.setImageResource(R.drawable.onboard_circle_seened);
                onBoardingActivity.fifthDot.setImageResource(R.drawable.onboard_circle_unseened);
            } else if (position == 4) {
                onBoardingActivity.firstDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.secondDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.thirdDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.fourthDot.setImageResource(R.drawable.onboard_circle_unseened);
                onBoardingActivity.fifthDot.setImageResource(R.drawable.onboard_circle_seened);
            }
        }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Mode 1 ignores scroll-state changes; mode 0 forwards the state to each listed callback.
    switch (mode) {
        default: {
            try {
                for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) target) {
                    callback.onPageScrollStateChanged(state);
                }
            } catch (
                    // This exception can occur if callbacks are added while handling a
                    // callback.
                    ConcurrentModificationException e) {
                throw new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
            break;
        }
        case 1: {
            break;
            }
        }
    }
}
