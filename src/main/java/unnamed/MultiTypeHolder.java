/*
 * Holds one object in value and reads it according to kind, so one class can play many roles: an
 * RxJava consumer and predicate, a Gson EnumMap constructor, a wrapper for content and
 * input-content info, a big-endian buffer reader, menu and hover callbacks for a cascading popup,
 * auth callbacks and dependency providers. Constructors fix kind and usually value. Most methods
 * cast value to the type their role expects, so a method meant for another role will usually fail
 * on that cast. A token success chains into a network request whose callback updates a screen.
 * buildComponent creates kind 19 holders and wraps them with other providers in scoped providers.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.new_order.NewOrderFragment;
import com.example.pandora.home.ui.order_history.OrderSummaryFragment;
import com.example.pandora.home.ui.settings.SettingsFragment;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MultiTypeHolder
        implements Function,
        Consumer,
        MenuBuilder.Callback,
        ContentInfoSource,
        ObjectConstructor,
        RequestCallback,
        Predicate,
        AccessibilityCommand,
        MenuItemHoverListener,
        DependencyProvider,
        InputContentSource,
        InstanceProvider, ProvidedFactory {
    // Selects which of the roles below this instance plays.
    public final int kind;

    /**
     * The single payload, whose runtime type depends on kind: for example an Observer for accept,
     * a Type for construct, a ByteBuffer for the reader methods, or a CascadingPopup for the hover
     * callbacks.
     */
    public Object value;

    public MultiTypeHolder() {
        this.kind = 10;
        // createAsync gives a main-thread Handler whose messages are asynchronous, so
        // synchronization barriers in the looper do not hold them back.
        this.value = Handler.createAsync(Looper.getMainLooper());
    }

    public MultiTypeHolder(ContentInfo contentInfo) {
        this.kind = 6;
        // getClass() acts as a null check here, so a null contentInfo throws NullPointerException
        // before anything is stored.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public MultiTypeHolder(Object inputContentInfo) {
        this.kind = 7;
        // The parameter is typed Object and cast here, so an argument of the wrong type fails in
        // the constructor rather than at the first accessor.
        this.value = (InputContentInfo) inputContentInfo;
    }

    public MultiTypeHolder(ByteBuffer buffer) {
        this.kind = 8;
        this.value = buffer;
        // order() changes the caller's buffer itself, and big-endian order makes readUnsignedInt
        // treat the first byte as the most significant.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * General constructor for kinds without a dedicated constructor, such as the kind 19 holders
     * created in buildComponent.
     */
    public MultiTypeHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public MultiTypeHolder(TypefaceResultCallback typefaceResultCallback) {
        this.kind = 5;
        this.value = typefaceResultCallback;
    }

    public MultiTypeHolder(int code) {
        this.kind = 18;
    }

    public MultiTypeHolder(Set eagerGoals) {
        this.kind = 0;
        // With an empty set the loop body never runs, and value stays an empty HashMap.
        this.value = new HashMap<>();
        Map goalToGraph = new HashMap<>();
        Iterator iterator = eagerGoals.iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
        }
    }

    /**
     * Forwards each item straight to the Observer held in value, so it gets exactly these items in
     * the same order.
     */
    @Override 
    public final void accept(Object obj) {
        ((Observer) this.value).onNext(obj);
    }

    @Override 
    public final Object construct() {
        // value must be the declared field type, for example EnumMap<Color, String> as a
        // ParameterizedType. Its first type argument, Color.class, becomes the key type of the new
        // empty map.
        Object obj = this.value;
        if (!(obj instanceof ParameterizedType)) {
            // A raw EnumMap type is a plain Class with no type arguments, so the key enum cannot
            // be known and Gson gets a JsonIOException.
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.value).toString());
        }
        Type enumTypeArgument = ((ParameterizedType) obj).getActualTypeArguments()[0];
        // A type variable or wildcard as the key, such as EnumMap<K, V>, is not a Class and is
        // rejected the same way.
        if (!(enumTypeArgument instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.value).toString());
        }
        return new EnumMap((Class) enumTypeArgument);
    }

    @Override 
    public final Object get() {
        if (this.kind == 19) {
            // Kind 19 provides the in-app update service of the context module.
            return provideContext();
        }
        // value must provide an EventClock. It is asked on every call, and each call builds a new
        // schedule.
        EventClock clock = (EventClock) ((DependencyProvider) this.value).get();
        MultiRoleWrapper builder = new MultiRoleWrapper(20);

        // DEFAULT priority
        EventPriority defaultPriority = EventPriority.DEFAULT;
        // Default events get no flags, a delay of 30000 ms and a maxDelay of 86400000 ms, which is
        // 24 hours.
        ConfigBuilder defaultBuilder = new ConfigBuilder(18);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        defaultBuilder.delay = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        PriorityConfig defaultConfig = defaultBuilder.build();
        ((Map) builder.secondary).put(defaultPriority, defaultConfig);

        // HIGHEST priority
        EventPriority highestPriority = EventPriority.HIGHEST;
        ConfigBuilder highestBuilder = new ConfigBuilder(18);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        // The highest priority uses a 1000 ms delay, one thirtieth of the default, with the same
        // maxDelay.
        highestBuilder.delay = 1000L;
        highestBuilder.maxDelay = 86400000L;
        PriorityConfig higherConfig = highestBuilder.build();
        ((Map) builder.secondary).put(highestPriority, higherConfig);

        // VERY LOW priority config
        EventPriority veryLowPriority = EventPriority.VERY_LOW;
        ConfigBuilder veryLowBuilder = new ConfigBuilder(18);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = veryLowFlags;
        // For very low priority, delay and maxDelay are both 24 hours. The empty flags set first
        // are replaced below, so only NETWORK_UNMETERED and DEVICE_IDLE end up in the config.
        veryLowBuilder.delay = 86400000L;
        veryLowBuilder.maxDelay = 86400000L;
        ConfigFlag[] conditions = {ConfigFlag.NETWORK_UNMETERED, ConfigFlag.DEVICE_IDLE};
        // Copying into a HashSet drops duplicates, and the unmodifiable wrapper stops anyone from
        // changing the config's flags later.
        Set conditionFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(conditions)));
        if (conditionFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = conditionFlags;
        PriorityConfig veryLowConfig = veryLowBuilder.build();
        ((Map) builder.secondary).put(veryLowPriority, veryLowConfig);

        // The clock is stored before the null check, but a null clock still throws before any
        // schedule is built.
        builder.primary = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }

        // Every EventPriority constant needs an entry. With the three puts above, this passes only
        // if the enum has no constants beyond those three, so adding a constant makes every call
        // throw until its config is added.
        if (((Map) builder.secondary)
                .keySet()
                .size()
                < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The collected map goes to the schedule and the builder gets a new map, so later puts
        // through the builder would not reach the schedule's map.
        Map priorityConfigs = (Map) builder.secondary;
        builder.secondary = new HashMap<>();

        EventClock c = (EventClock) builder.primary;
        return new PrioritySchedule(c, priorityConfigs);
    }

    @Override 
    public final Object getInputContentInfo() {
        return (InputContentInfo) this.value;
    }

    /**
     * InputContentInfo accessors need a kind 7 holder. On a holder built from a ContentInfo, the
     * cast fails.
     */
    @Override 
    public final Uri getLinkUri() {
        return ((InputContentInfo) this.value).getLinkUri();
    }

    /**
     * ContentInfo accessors need a kind 6 holder.
     */
    @Override 
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override 
    public final ClipDescription getDescription() {
        return ((InputContentInfo) this.value).getDescription();
    }

    @Override 
    public final Uri getContentUri() {
        return ((InputContentInfo) this.value).getContentUri();
    }

    /**
     * Asks the platform for temporary read access to the content URI of the wrapped
     * InputContentInfo.
     */
    @Override 
    public final void requestPermission() {
        ((InputContentInfo) this.value).requestPermission();
    }

    @Override 
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override 
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override 
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override 
    public final boolean test(Object obj) {
        // ObjectHelper.equals treats two nulls as equal and otherwise calls obj.equals(value), so
        // a null value matches only null items.
        return ObjectHelper.equals(obj, this.value);
    }

    @Override 
    public final void onMenuModeChange(MenuBuilder menu) {

    }

    @Override
    public final void onItemHoverExit(MenuBuilder parent, MenuItem child) {
        ((CascadingPopup) this.value).handler.removeCallbacksAndMessages(parent);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        NavigationHost host = (NavigationHost) this.value;
        // getClass() fails with NullPointerException if value is null, before the listener is
        // read.
        host.getClass();
        if (((NavigationHost) this.value).itemSelectedListener != null){
            // The listener must be the home activity; any other listener type throws
            // ClassCastException here.
            PandoraHomeActivity pandoraHomeActivity = (PandoraHomeActivity) ((NavigationHost) this.value).itemSelectedListener;
            if (item.getItemId()==R.id.navigation_new_order){
                NewOrderFragment newOrderFragment = new NewOrderFragment();
                Bundle bundle =new Bundle();
                // The new-order screen gets column-count 2, while the order summary below gets 1.
                bundle.putInt("column-count", 2);
                newOrderFragment.setArguments(bundle);
                pandoraHomeActivity.replaceFragment(newOrderFragment,NewOrderFragment.class.getName(),true);

            }else if(item.getItemId()== R.id.navigation_settings){
                SettingsFragment settingsFragment = new SettingsFragment();
                Bundle bundle =new Bundle();
                // The settings screen gets both of its parameters as empty strings.
                bundle.putString("param1", "");
                bundle.putString("param2", "");
                settingsFragment.setArguments(bundle);
                pandoraHomeActivity.replaceFragment(settingsFragment,SettingsFragment.class.getName(),true);

            }else if(item.getItemId()== R.id.navigation_my_cart){

                pandoraHomeActivity.openShoppingCart();

            }else{
                // Looks up an existing summary by its class-name tag. A new one is shown only if
                // none exists or it is hidden, so reselecting the item while the summary is
                // visible does nothing.
                Fragment  fragment = (OrderSummaryFragment) pandoraHomeActivity.getSupportFragmentManager().findFragmentByTag(OrderSummaryFragment.class.getName());
                if (fragment == null || !fragment.isVisible()){
                    OrderSummaryFragment orderSummaryFragment = new OrderSummaryFragment();
                    Bundle bundle =new Bundle();
                    bundle.putInt("column-count", 1);
                    orderSummaryFragment.setArguments(bundle);
                    pandoraHomeActivity.replaceFragment(orderSummaryFragment,OrderSummaryFragment.class.getName(),true);

                }

            }

        }

        // Always reports the selection as not handled to the MenuBuilder, including after
        // navigating.
        return false;
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder parentItem, MenuItem childItem) {
        ((CascadingPopup) this.value).handler.removeCallbacksAndMessages(null);
        int parentIndex = -1;
        int n = ((CascadingPopup) this.value).menuInfos.size();
        for (int i = 0; i < n; ++i) {
            if (parentItem != ((MenuInfo) ((CascadingPopup) this.value).menuInfos.get(i)).menu) {
                continue;
            }
            parentIndex = i;
            break;
        }
        // Hovering over an item of a menu that is not in menuInfos does nothing further.
        if (parentIndex == -1) {
            return;
        }
        int childIndex = parentIndex + 1;
        // The entry after the parent is passed on, or null if there is none. For example, with
        // three menus and the parent at index 2, childIndex 3 is out of range and null is passed.
        MenuInfo nextInfo = childIndex < ((CascadingPopup) this.value).menuInfos.size() ? (MenuInfo) ((CascadingPopup) this.value).menuInfos.get(childIndex) : null;
        HoverRunnable hoverTask = new HoverRunnable(this, nextInfo, childItem, parentItem, 0);
        // postAtTime takes an uptimeMillis deadline, so the 200 ms is added to the current uptime,
        // not to wall-clock time. The parentItem token lets onItemHoverExit cancel the task.
        long delayMillis = SystemClock.uptimeMillis() + 200L;
        ((CascadingPopup) this.value).handler.postAtTime(hoverTask, parentItem, delayMillis);
    }

    @Override 
    public final Object provideContext() {
        // value must be the module's InstanceHolder; the context comes from its wrapped instance.
        Context context = (Context) ((InstanceHolder) (DependencyProvider) this.value).instance.context;
        // A null context fails at once instead of giving a service built around null.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new AppContextService(context);
    }

    @Override 
    public final void onError(String url, Exception exception) {
        // Both branches go to handleAuthError, which picks its behavior by kind itself.
        switch (this.kind) {
            case 11:
                handleAuthError(url, (AuthorizationException) exception);
                return;
            default:
                handleAuthError(url, (AuthorizationException) exception);
                return;
        }
    }

    @Override 
    public final void onSuccess(Object object) {
        // Both branches go to handleTokens, which switches on kind itself.
        switch (this.kind) {
            case 11:
                handleTokens((Tokens) object);
                return;
            default:
                handleTokens((Tokens) object);
                return;
        }
    }

    @Override 
    public final Object apply(Object parameters) {
        switch (this.kind) {
            case 21:
                dispatch((Object[]) parameters);
                throw null;
            default:
                dispatch((Object[]) parameters);
                throw null;
        }
    }

    public final Object dispatch(Object[] params) {
        switch (kind) {
            case 21:
                {
                    // The argument count is checked first. Kind 21 expects 4, so 3 parameters give
                    // "Array of size 4 expected but got 3"; other kinds expect 9.
                    if (params.length != 4) {
                        throw new IllegalArgumentException("Array of size 4 expected but got " + params.length);
                    }
                    Objects.requireNonNull(this.value);
                    Object arg0 = params[0];
                    Object arg1 = params[1];
                    Object arg2 = params[2];
                    Object arg3 = params[3];
                    throw null;
                }
            default:
                {
                    if (params.length != 9) {
                        throw new IllegalArgumentException("Array of size 9 expected but got " + params.length);
                    }
                    Objects.requireNonNull(this.value);
                    Object arg0 = params[0];
                    Object arg1 = params[1];
                    Object arg2 = params[2];
                    Object arg3 = params[3];
                    Object arg4 = params[4];
                    Object arg5 = params[5];
                    Object arg6 = params[6];
                    Object arg7 = params[7];
                    Object arg8 = params[8];
                    throw null;
                }
        }
    }

    public final long readUnsignedInt() {
        // getInt reads four bytes and sign-extends them to long; the mask restores the unsigned
        // value. For example, bytes FF FF FF FE give int -2 and return 4294967294. The position
        // moves on by 4, and fewer than 4 remaining bytes throw BufferUnderflowException.
        return ((long) ((ByteBuffer) this.value).getInt())
                & 0xFFFFFFFFL;
    }

    public final void skipBytes(int bytes) {
        ((Buffer) this.value).position(((ByteBuffer) this.value).position() + bytes);
    }

    public final CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // value must be a Context. The call throws NameNotFoundException when the package is not
        // found by the package manager.
        return ((Context) this.value)
                .getPackageManager()
                .getApplicationLabel(((Context) this.value).getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final void handleAuthError(String message, AuthorizationException exception) {
        // Kind 11 ignores the error. For other kinds, value is the order summary screen, whose
        // list is emptied and whose progress dialog is dismissed.
        switch (kind) {
            case 11:
                break;

            default:
                ((OrderSummaryFragment) value).clearOrdersAndShowEmpty();
                OrderSummaryFragment.getProgressDialog((OrderSummaryFragment) value).dismiss();
                // Only errors whose text contains "host" also set loadingState to 5; other errors
                // leave it unchanged.
                if (exception.toString().contains("host")) {
                    ((OrderSummaryFragment) value).loadingState.setValue(5);
                }
                break;
        }
    }

    public final void handleTokens(Tokens tokens) {
        switch (kind) {
            case 11:
                // The access token from the sign-in builds the client. The user-data response goes
                // to a ResponseCallback of kind 0 that gets this holder.
                RetrofitClientInstance.getAxonECPRetrofitInstance(
                        tokens.getAccessToken())
                        .create(FitScanAPIServices.class)
                        .getECPUserData()
                        .enqueue(new ResponseCallback(0, this));

                return;

            default:
                // The history request needs the sapId of the cached profile. Without it, the
                // screen is cleared as it is after an error.
                if (ECPUser.getInstance().getProfile().sapId != null) {
                    OrderSummaryFragment orderSummaryFragment = (OrderSummaryFragment) this.value;
                    String sapId = ECPUser.getInstance().getProfile().sapId;
                    orderSummaryFragment.getClass();
                    // The request sends the sapId with the fixed arguments "100" and "FTSN". Its
                    // kind 1 callback gets the fragment itself, not this holder.
                    RetrofitClientInstance.getMuleSoftOrderHistoryInstance(
                            Utils.MULESOFT_ORDER_HISTORY_CLIENT_ID,
                            Utils.MULESOFT_ORDER_HISTORY_CLIENT_SECRET)
                            .create(FitScanAPIServices.class)
                            .mulesoftHistory(sapId, "100", "FTSN")
                            .enqueue(new ResponseCallback(1, orderSummaryFragment));
                } else {
                    ((OrderSummaryFragment) this.value).clearOrdersAndShowEmpty();
                    OrderSummaryFragment.getProgressDialog((OrderSummaryFragment) this.value).dismiss();
                }
                return;
        }
    }

    @Override
    public final String toString() {
        // Only the kind 6 role has its own form, ContentInfoCompat{...} around the wrapped
        // object's text; other kinds use Object's identity form.
        switch (this.kind) {
            case 6:
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean dismissSwipe(View view) {
        // Does nothing and returns false unless the behavior allows this view to be dismissed.
        if (((SwipeDismissBehavior) this.value).canSwipeDismissView(view)) {
            int direction = 0;
            // Layout direction 1 is right-to-left. Together with swipeDirection, it decides which
            // side the view leaves by.
            if (ViewCompat.getLayoutDirection(view) == 1) {
                direction = 1;
            }
            int swipeDirection = ((SwipeDismissBehavior) this.value).swipeDirection;
            // The view moves left by its width when swipeDirection is 0 in RTL or 1 in LTR, and
            // right otherwise. For example, a 300 px view with swipeDirection 0 in LTR moves by
            // +300.
            view.offsetLeftAndRight((swipeDirection == 0 && direction != 0) || (swipeDirection == 1 && direction == 0) ? -view.getWidth() : view.getWidth());
            // The view is hidden at once, with no animation, before the listener is told it was
            // dismissed.
            view.setAlpha(0.0f);
            if (((SwipeDismissBehavior) this.value).getListener() != null) {
                ((SwipeDismissBehavior) this.value).getListener().onDismiss(view);
            }
            return true;
        }

        return false;
    }

    // Wires the scoped providers of the component around the context module held in value.
    public final AppComponent buildComponent() {
        ContextModule module = (ContextModule) this.value;
        if (module == null) {
            // A missing module fails fast with a message that names the module class.
            throw new IllegalStateException(String.valueOf(ContextModule.class.getCanonicalName()).concat(" must be set"));
        }
        AppComponent component = new AppComponent();
        component.self = component;
        // The providers are built in dependency order, each wrapped by ScopedProviders.scoped,
        // because each later provider takes earlier ones as constructor arguments.
        InstanceHolder moduleHolder = (InstanceHolder) (component.moduleHolder = new InstanceHolder(module));
        DependencyProvider contextServiceProvider =
                (DependencyProvider) (component.contextServiceProvider = ScopedProviders.scoped(new MultiTypeHolder(19, moduleHolder)));
        DependencyProvider firstHolder = (DependencyProvider) component.moduleHolder;
        component.combinedProvider = ScopedProviders.scoped(new PairedProvider(8, firstHolder, contextServiceProvider));
        DependencyProvider secondHolder = (DependencyProvider) component.moduleHolder;
        DependencyProvider derivedProvider =
                (DependencyProvider) (component.derivedProvider = ScopedProviders.scoped(new ModuleProvider(18, secondHolder)));
        DependencyProvider combinedProvider = (DependencyProvider) component.combinedProvider;
        DependencyProvider thirdHolder = (DependencyProvider) component.moduleHolder;
        DependencyProvider aggregateProvider =
                (DependencyProvider) (component.aggregateProvider =
                        ScopedProviders.scoped(new ConfigBuilder(combinedProvider, derivedProvider, thirdHolder, 24)));
        // The root provider sits on top of the aggregate provider, which combines the combined,
        // derived and module providers.
        component.rootProvider = ScopedProviders.scoped(new WrapperProvider(14, aggregateProvider));
        return component;
    }
}
