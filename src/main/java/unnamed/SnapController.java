/*
 * The single callback takes no arguments, so implementers find the target view themselves.
 */
package unnamed;

/**
 * Told when a scroll has settled, to snap to the nearest target view.
 */
public interface SnapController {
    void onScrollSettled();
}
