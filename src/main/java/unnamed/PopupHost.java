/*
 * Contract for checking, dismissing and releasing a popup and reading its content.
 */
package unnamed;

public interface PopupHost {
    PopupContent getContent();

    boolean isShowing();

    void release();

    void dismiss();
}
