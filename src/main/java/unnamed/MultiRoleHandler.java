/*
 * A single object serves many unrelated callback interfaces. The target field holds the object
 * each role acts on, and the kind field picks a branch in the menu and authentication callbacks.
 * Most methods ignore kind and simply cast target to the type they need, such as a JSON config, a
 * Matrix, a pager holder, an event store or a Consumer. A caller must therefore use only the roles
 * that match the target it supplied. Two static helpers compare a package's single signing
 * certificate against a list of known signatures.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.BaseActivity;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.profile.SelectAddressFragment;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

public final class MultiRoleHandler implements MenuPresenter.Callback, Function, AccessibilityViewCommand, RequestCallback, RequestSubmitter, Runnable, Predicate, PageConverter, Executable, RankProvider, Deliverable {

    public static MultiRoleHandler instance;

    /**
     * Value 2 selects the toolbar branch of the menu callbacks and 11 selects the home-activity
     * branch of the auth callbacks; any other value takes the default branch.
     */
    public int kind;

    /**
     * Cast to a different type by each role, so a mismatched pairing fails with
     * ClassCastException.
     */
    public Object target;

    public MultiRoleHandler() {
        // Default kind 15 leaves target null.
        kind = 15;
    }

    public MultiRoleHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiRoleHandler(MaterialButtonToggleGroup group) {
        // Kind 16 with the toggle group as target.
        this(16, group);
    }

    public MultiRoleHandler(Context context) {
        kind = 0;
        // Keeps the application context rather than the one passed in, which may have a shorter
        // lifetime.
        target = context.getApplicationContext();
    }

    /**
     * Returns the first known signature equal to the digest of the package's signing certificate.
     * It returns null when the signatures array is missing, when no known signature matches, or
     * when the package has more than one signer; for example, a package with two signatures never
     * matches.
     */
    public static final KnownSignature findMatchingSignature(PackageInfo packageInfo, KnownSignature... knownSignatureArr) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr == null) {
            return null;
        }
        if (signatureArr.length != 1) {
            return null;
        }
        // Equality is decided by KnownSignature.equals against this digest of the raw certificate
        // bytes.
        SignatureDigest signatureDigest = new SignatureDigest(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < knownSignatureArr.length; i++) {
            if (knownSignatureArr[i].equals(signatureDigest)) {
                return knownSignatureArr[i];
            }
        }
        return null;
    }

    public static final boolean isTrustedPackage(PackageInfo packageInfo) {
        // Store and Play services packages that are not system apps are only matched against the first known signature
        boolean z = true;
        if (packageInfo != null) {
            if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // A null applicationInfo counts the same as flags sharing no bits with 129.
                if (applicationInfo == null || (applicationInfo.flags & 129) == 0) {
                    z = false;
                }
            }
        }
        // A null package or null signatures returns false whatever z was set to.
        if (packageInfo == null || packageInfo.signatures == null) {
            return false;
        }
        // When z is false, the first known signature is passed as the only varargs element, so
        // every other signature is ignored.
        return (!z ? findMatchingSignature(packageInfo, KnownSignatures.SIGNATURES[0]) : findMatchingSignature(packageInfo, KnownSignatures.SIGNATURES)) != null;
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without a throws clause. The
     * declared return type lets callers write throw rethrow(...), so the compiler sees that path
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds a JsonWriter from the target config's indent, lenient, HTML-safe and
     * null-serialisation settings. It then writes and finishes the value and flushes the
     * underlying writer, so all output has reached writer before this method returns.
     */
    public final void writeValue(Writer writer, Object obj) throws IOException {
        JsonConfig jsonConfig = (JsonConfig) this.target;
        JsonWriter jsonWriter = new JsonWriter(writer, jsonConfig.indent, jsonConfig.lenient, jsonConfig.htmlSafe, jsonConfig.serializeNulls);
        jsonWriter.write(obj);
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }

    @Override
    public final Object apply(Object obj) {
        Object[] objArr = (Object[]) obj;
        // Exactly six elements are required; for example, a five-element array fails with "Array
        // of size 6 expected but got 5".
        if (objArr.length != 6) {
            throw new IllegalArgumentException("Array of size 6 expected but got " + objArr.length);
        }
        SchemaUtil.checkNotNull(this.target);
        Object obj2 = objArr[0];
        Object obj3 = objArr[1];
        Object obj4 = objArr[2];
        Object obj5 = objArr[3];
        Object obj6 = objArr[4];
        Object obj7 = objArr[5];
        throw null;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // Kind 2 hands the closed menu to the toolbar wrapper; every other kind treats target as
        // the action menu presenter.
        switch (this.kind) {
            case 2:
                ((ToolbarWrapper) this.target).onMenuClosed(menuBuilder);
                return;
            default:
                if (menuBuilder instanceof SubMenuBuilder) {
                    // Closing a submenu also closes its root menu before the presenter's own
                    // callback is told.
                    menuBuilder.getRootMenu().close(false);
                }
                MenuPresenter.Callback menuCallback = ((ActionMenuPresenter) this.target).mCallback;
                if (menuCallback != null) {
                    menuCallback.onCloseMenu(menuBuilder, z);
                    return;
                }
                return;
        }
    }

    @Override
    public final void sendRequest(Object obj, Object obj2) {
        // Serialises target as an optional parcelable (presence int, then the object) after the
        // service's interface token. It sends the parcel as transaction 1 with no reply parcel,
        // and completes the task with a null result only if transact returns normally.
        try {
            Parcelable parcelableRequest = (Parcelable) this.target;
            RemoteOwner remoteOwner = (ServiceClient) obj;
            UpdateTaskSource completion = (UpdateTaskSource) obj2;
            BinderHolder binderHolder = (ServiceProxy) remoteOwner.getProxy();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(binderHolder.descriptor);
            int i = Codes.CODE;
            if (parcelableRequest == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                parcelableRequest.writeToParcel(obtain, 0);
            }
            try {
                binderHolder.binder.transact(1, obtain, null, 1);
            } finally {
                // The parcel is recycled in finally, so it goes back to the pool even when
                // transact throws.
                obtain.recycle();
            }
            completion.task.setResult(null);
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unchanged as an unchecked throw.
            throw rethrow(th);
        }
    }

    @Override
    public final Object convertPageInfo(Object obj) {
        // Copies the key, bounds, items and label into a PageInfo that also holds the target
        // matrix. It then maps the page's points through a MatrixCallback and returns the PageInfo
        // built before that mapping ran.
        Matrix matrix = (Matrix) this.target;
        PageData pageData = (PageData) obj;
        float f = pageData.scale;
        String str = pageData.key;
        Rect rect = pageData.bounds;
        List list = pageData.items;
        String str2 = pageData.label;
        PageInfo pageInfo = new PageInfo(str, rect, list, str2, matrix);
        MatrixCallback matrixCallback = new MatrixCallback(matrix, 1);
        PointMapper.mapPoints(pageData.points, matrixCallback);
        return pageInfo;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHolder pagerHolder = (PagerHolder) this.target;
        // Advances one page with smooth scrolling; for example, from page 2 it targets page 3.
        // Nothing moves while user input is disabled, yet the command still reports true.
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 viewPager22 = pagerHolder.viewPager;
        if (viewPager22.isUserInputEnabled()) {
            viewPager22.setCurrentItem(currentItem, true);
        }
        return true;
    }

    @Override
    public final Object execute() {
        EventStore eventStore = (EventStore) this.target;
        SQLiteDatabase openDatabase = ((DatabaseHolder) eventStore.holder).openDatabase();
        // The query runs inside a transaction that is marked successful only after all rows are
        // read. endTransaction in finally therefore commits on success and rolls back if reading
        // throws.
        openDatabase.beginTransaction();
        List list;
        try {
            list = (List) DatabaseHolder.readRows(openDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorReader.ROW_READER);
            openDatabase.setTransactionSuccessful();
        } finally {
            openDatabase.endTransaction();
        }
        // Each row is dispatched with the arguments 1 and false after the transaction has ended,
        // so dispatching runs outside it.
        for (Object eventRecord : (List) list) {
            ((EventDispatcher) eventStore.dispatcher).dispatch(eventRecord, 1, false);
        }
        return null;
    }

    /**
     * An error text containing "host" is treated as a lost connection. Kind 11 dismisses the
     * progress dialog and shows either a no-connection dialog or the token-expired dialog. Other
     * kinds set the fragment's error message and move its state to 5, or to 4 for any other
     * failure.
     */
    public final void onAuthFailure(String str, AuthorizationException authorizationException) {
        switch (this.kind) {
            case 11:
                PandoraHomeActivity.getProgressDialog((PandoraHomeActivity) this.target).dismiss();
                if (authorizationException.toString().contains("host")) {
                    PandoraHomeActivity pandoraHomeActivity = (PandoraHomeActivity) this.target;
                    pandoraHomeActivity.showCustomDialog(new DialogAction(1, this), pandoraHomeActivity.getString(R.string.NO_INTERNET_CONNECTION), ((PandoraHomeActivity) this.target).getString(R.string.OK), null);
                    return;
                }
                ((PandoraHomeActivity) this.target).showTokenExpiredDialog();
                return;
            default:
                if (authorizationException.toString().contains("host")) {
                    SelectAddressFragment selectAddressFragment = (SelectAddressFragment) this.target;
                    selectAddressFragment.errorMessage = selectAddressFragment.getString(R.string.NO_INTERNET_CONNECTION);
                    ((SelectAddressFragment) this.target).stateData.setValue(5);
                    return;
                }
                ((SelectAddressFragment) this.target).stateData.setValue(4);
                return;
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 2:
                // Kind 2 reports the menu opening to the window callback with feature id 108 and
                // returns true even when no callback is set.
                Window.Callback callback = ((ToolbarWrapper) this.target).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menuBuilder);
                    return true;
                }
                return true;
            default:
                ActionMenuPresenter actionMenuPresenter = (ActionMenuPresenter) this.target;
                MenuBuilder menuBuilder2 = actionMenuPresenter.mMenu;
                boolean z = false;
                // Opening the root menu itself returns false. For a submenu, the presenter records
                // the item id and lets its own callback decide the result.
                if (menuBuilder != menuBuilder2) {
                    SubMenuBuilder subMenuBuilder = (SubMenuBuilder) menuBuilder;
                    MenuItemImpl item2 = (MenuItemImpl) subMenuBuilder.getItem();
                    actionMenuPresenter.mOpenSubMenuId = item2.getItemId();
                    MenuPresenter.Callback menuCallback = actionMenuPresenter.mCallback;
                    if (menuCallback != null) {
                        z = menuCallback.onOpenSubMenu(menuBuilder);
                    }
                }
                return z;
        }
    }

    @Override
    public final int getRank(Object obj) {
        // Ranks fonts by their weight.
        return ((FontsContractCompat.FontInfo) obj).getWeight();
    }

    @Override
    public final boolean test(Object obj) {
        SchemaUtil.checkNotNull(this.target);
        throw null;
    }

    @Override
    public final void handleTokens(Tokens tokens) {
        switch (this.kind) {
            case 11:
                PandoraHomeActivity.getProgressDialog((PandoraHomeActivity) this.target).dismiss();
                BaseActivity pandoraHomeActivity = (PandoraHomeActivity) this.target;
                String accessToken = tokens.getAccessToken();
                // Kind 11 opens the address fragment with the access token as param1 and an empty
                // param2. Other kinds request the user's addresses with the token, the profile's
                // sapId and "US", and the reply goes to a ResponseCallback of kind 2.
                SelectAddressFragment selectAddressFragment = new SelectAddressFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", accessToken);
                bundle.putString("param2", "");
                selectAddressFragment.setArguments(bundle);
                pandoraHomeActivity.replaceFragment(selectAddressFragment, SelectAddressFragment.class.getName(), true);
                return;
            default:
                RetrofitClientInstance.getECPAddressesRetrofitInstance(tokens.getAccessToken(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").create(FitScanAPIServices.class).getECPUserAddresses(ECPUser.getInstance().getProfile().sapId, "US").enqueue(new ResponseCallback(2, this));
                return;
        }
    }

    @Override
    public final boolean isEnabled(Object obj) {
        // Reports the font's italic flag.
        return ((FontsContractCompat.FontInfo) obj).isItalic();
    }

    @Override
    public final void onError(String str, Exception exc) {
        switch (this.kind) {
            case 11:
                // Both branches are identical and cast the error to AuthorizationException, so any
                // other exception type fails with ClassCastException.
                onAuthFailure(str, (AuthorizationException) exc);
                return;
            default:
                onAuthFailure(str, (AuthorizationException) exc);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 11:
                // Both branches are identical and expect the success value to be Tokens.
                handleTokens((Tokens) obj);
                return;
            default:
                handleTokens((Tokens) obj);
                return;
        }
    }

    @Override
    public final void run() {
        // Passes Actions.IDLE to the target consumer and rethrows anything it throws unchanged,
        // since run cannot declare checked exceptions.
        try {
            ((Consumer) this.target).accept(Actions.IDLE);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }
}
