/*
 * The calls the home fragments use to drive the host's logout, bottom navigation, camera,
 * recognition screen, web pages and order alerts.
 */
package unnamed;

import com.example.pandora.baseclasses.BaseListener;
import com.example.pandora.baseclasses.models.CustomDialogObject;

/** What the home fragments ask of their host activity (PandoraHomeActivity). */
public interface HomeActivityHost extends BaseListener {
    void showLogOut();

    void hideBottomNav();

    void showBottomNav();

    void launchCamera();

    void openAIRecognition(int criteria, String imageUri);

    void openWebView(String url, String title);

    void showOrderAlert(CustomDialogObject customDialogObject);
}
