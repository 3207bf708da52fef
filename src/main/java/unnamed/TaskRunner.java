/*
 * A Runnable that carries a kind and three untyped arguments, which run casts for the chosen task.
 * Kind 0 sets up emoji support from the default font-provider config on the given executor and
 * reports any failure to the init callback. Every other kind asks the settings fragment's session
 * client to refresh the token, then hands the country code and phone number to the refresh
 * callback.
 */
package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.ui.profile.EditPersonalSettingsFragment;

import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                EmojiCompat.InitCallback callback = (EmojiCompat.InitCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestEmojiCompatConfig providerResult = DefaultEmojiCompatConfig.create(context);
                    // A null config means no font provider was found. The exception thrown here
                    // reaches the catch below like any other failure.
                    if (providerResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The executor is handed to the loader before loading starts.
                    providerResult.setLoadingExecutor(threadPoolExecutor);
                    EmojiCompat.init(providerResult.registerInitCallback(callback));
                    return;
                } catch (Throwable th) {
                    callback.onFailed(th);
                    // The executor is shut down only on failure. On success it stays with the font
                    // loader.
                    threadPoolExecutor.shutdown();
                    return;
                }
            default:
                BaseHomeFragment fragment = (EditPersonalSettingsFragment) this.first;
                String countryCode = (String) this.second;
                String cellPhone = (String) this.third;
                // The callback receives the fragment, both strings and the tag 14 for when the
                // refresh finishes.
                fragment.hostActivity.getOktaManagerObject().getSessionClient().refreshToken(new RefreshCallback(fragment, countryCode, cellPhone, 14));
                return;
        }
    }
}
