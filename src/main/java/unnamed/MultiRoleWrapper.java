/*
 * Packs many unrelated small roles into one class. Each constructor stores an int kind and fills
 * the untyped primary and secondary slots for one role. Methods cast those slots to the types
 * their role needs, so calling a method on an instance built for another role fails with a
 * ClassCastException. Roles include a SQLite query with bind arguments, a work Operation backed by
 * LiveData and a future, a ViewModel lookup, emoji support for an EditText, a transport-backend
 * lookup, a version-availability cache and an OIDC request callback. After construction, kind is
 * read only by toString, the two RequestCallback methods and the two authorization handlers they
 * call.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.cardview.widget.CardView;
import androidx.core.util.Preconditions;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;
import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryCodeResponse;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.profile.SelectAddressFragment;
import com.example.pandora.new_order.LensObject;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.Status;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class MultiRoleWrapper implements SupportSQLiteQuery, Operation, RequestCallback, CompletionListener, Executable, ValueFactory {
    /**
     * Set by every constructor. Kind 13 selects the home-activity path of the authorization
     * handlers, kind 28 selects the entry-list form of toString, and the int constructor also uses
     * it to choose what to allocate.
     */
    public int kind;
    /**
     * The first payload slot. Its type depends on the role: for example a SQL string, a LiveData
     * holder, an EditText, a SparseIntArray cache or a pending-result map.
     */
    public Object primary;
    /**
     * The second payload slot. It is cast by the role's methods, and the casts include bind
     * arguments, a future, an emoji helper, a lazily built backend map and a listener map.
     */
    public Object secondary;

    /**
     * Availability-cache role (kind 29). The SparseIntArray maps a minimum version to a cached
     * result, and the checker is consulted by resolveCachedValue only on a miss.
     */
    public MultiRoleWrapper() {
        AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
        this.kind = 29;
        this.primary = new SparseIntArray();
        this.secondary = checker;
    }

    /**
     * Kind 20 gets a HashMap in secondary. Kind 24 gets two synchronized weak maps, which
     * notifyCompleted and unregister work on. Kinds 22, 15, 16 and 17 leave both slots null. Any
     * other kind becomes an Operation with a LiveData state and a result future.
     */
    public MultiRoleWrapper(int kind) {
        this.kind = kind;
        if (kind == 20) {
            this.secondary = new HashMap();
        } else if (kind == 24) {
            this.primary = Collections.synchronizedMap(new WeakHashMap());
            this.secondary = Collections.synchronizedMap(new WeakHashMap());
        } else if (kind != 22) {
            switch (kind) {
                case 15:
                case 16:
                case 17:
                    return;
                default:
                    this.primary = new LiveDataHolder();
                    this.secondary = SettableFuture.create();
                    // Runs last because it needs both slots. IN_PROGRESS is neither SUCCESS nor
                    // FAILURE, so the future stays pending until a later state completes it.
                    setLifecycleState(Operation.IN_PROGRESS);
                    return;
            }
        }
    }

    /**
     * Stores the arguments unchanged. The constructor that takes secondary first has the same
     * parameters in a different order.
     */
    public MultiRoleWrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Dialog role (kind 26). The owner goes in secondary, where reportFailure reads its delegate.
     */
    public MultiRoleWrapper(DialogOwner owner, AlertDialog alertDialog) {
        this.kind = 26;
        this.secondary = owner;
        this.primary = alertDialog;
    }

    /**
     * Logger role (kind 0). The client config goes in primary, and secondary gets a logger
     * obtained from the shared LoggerRegistry cache under the registry class lock.
     */
    public MultiRoleWrapper(ClientConfig config) {
        this.kind = 0;
        BarcodeModuleManager logger;
        synchronized (LoggerRegistry.class) {
            // both required properties are always set here
            byte flags = (byte) ((byte) 1 | 2);
            if (flags != 3) {
                StringBuilder sb = new StringBuilder();
                if ((flags & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
            }
            LoggerConfig options = new LoggerConfig("common", true, 1);
            // This nested lock is the same class monitor as the outer one, so it is re-entered,
            // not waited on. The shared cache is created on first use and reused after that.
            synchronized (LoggerRegistry.class) {
                if (LoggerRegistry.cache == null) {
                    LoggerRegistry.cache = new LoggerCache(0);
                }
                logger = (BarcodeModuleManager) LoggerRegistry.cache.getLogger(options);
            }
        }
        this.primary = config;
        this.secondary = logger;
    }

    /**
     * ViewModel role (kind 9). The owner's own default factory is preferred, and otherwise the
     * shared SharedFactory is used, created once on first need.
     */
    public MultiRoleWrapper(ViewModelStoreOwner owner) {
        this.kind = 9;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            if (SharedFactory.sharedInstance == null) {
                SharedFactory.sharedInstance = new SharedFactory(4);
            }
            defaultViewModelProviderFactory = SharedFactory.sharedInstance;
        }
        this.secondary = viewModelStore;
        this.primary = defaultViewModelProviderFactory;
    }

    /**
     * Same as the three-slot constructor, but the argument order is secondary, primary, kind.
     */
    public MultiRoleWrapper(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * SQL role (kind 11) with no bind arguments, so getArgCount returns 0 and bindTo binds
     * nothing.
     */
    public MultiRoleWrapper(String primary) {
        this(11, primary, (Object) null);
    }

    /**
     * Entry-list role (kind 28). The target is used only for its simple class name in toString,
     * and addEntry appends to the list in primary.
     */
    public MultiRoleWrapper(Object target) {
        this.kind = 28;
        Preconditions.checkNotNull(target);
        this.secondary = target;
        this.primary = (List) new ArrayList();
    }

    /**
     * Tags longer than 23 characters are rejected. For example, a 24-character tag throws
     * IllegalArgumentException naming the tag and the limit of 23.
     */
    public MultiRoleWrapper(String tag, int i) {
        this.kind = 27;
        boolean valid = tag.length() <= 23;
        Object[] formatArgs = {tag, 23};
        if (!valid) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
        }
        this.primary = tag;
        this.secondary = null;
    }

    /**
     * Emoji role (kind 2). applyAttributes, applyKeyListener and wrapInputConnection all go
     * through the helper stored in secondary.
     */
    public MultiRoleWrapper(EditText editText) {
        this.kind = 2;
        this.primary = editText;
        EmojiEditTextHelper config = new EmojiEditTextHelper(editText);
        // Integer.MAX_VALUE places no practical cap on how many emoji the helper processes.
        config.setMaxEmojiCount(Integer.MAX_VALUE);
        config.setEmojiReplaceStrategy(0);
        this.secondary = config;
    }

    /**
     * Backend-lookup role (kind 18). A null secondary tells findBackendFactory that the metadata
     * map has not been built yet.
     */
    public MultiRoleWrapper(Context context) {
        this.kind = 18;
        this.secondary = null;
        this.primary = context;
    }

    /**
     * Card role (kind 5). Only secondary is set, and setCardPadding uses it.
     */
    public MultiRoleWrapper(CardView cardView) {
        this.kind = 5;
        this.secondary = cardView;
    }

    /**
     * Messenger role (kind 1). The binder is wrapped in a Messenger, and the bundle is kept
     * alongside it in secondary.
     */
    public MultiRoleWrapper(IBinder iBinder, Bundle bundle) {
        this.kind = 1;
        this.primary = new Messenger(iBinder);
        this.secondary = bundle;
    }

    @Override
    public final String getSql() {
        return (String) this.primary;
    }

    /** The bind arguments are secondary's array; a null array means there are none. */
    @Override
    public final int getArgCount() {
        return this.secondary == null ? 0 : ((Object[]) this.secondary).length;
    }

    /**
     * Entries are stored preformatted. For example, addEntry("id", 7) adds "id=7", and string
     * concatenation turns a null value into "null".
     */
    public final void addEntry(String name, Object value) {
        ((List) this.primary).add(name + "=" + value);
    }

    public final <T extends ViewModel> T getOrCreateViewModel(Class<T> cls) {
        // If the stored instance has the requested type, it is reused and keyed factories are told
        // about it. Otherwise a new one is created, and whatever it displaced under the same key
        // is cleared. ViewModelProvider does this with the store's and factory's own members.
        return new ViewModelProvider((ViewModelStore) this.secondary, (ViewModelProvider.Factory) this.primary).get(cls);
    }

    /**
     * On the first call it reads the metadata of the TransportBackendDiscovery service and caches
     * a name-to-class map in secondary. Later calls reuse that map, even when it is empty.
     */
    public final CctBackendFactory findBackendFactory(String name) {
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ComponentName componentName = new ComponentName(context, (Class<?>) TransportBackendDiscovery.class);
                    // Without GET_META_DATA, metaData would not be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // treated as having no metadata
            }
            // With no metadata the empty map is cached, so every later lookup returns null without
            // querying the package manager again.
            Map map = Collections.EMPTY_MAP;
            if (bundle != null) {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Metadata keys must start with "backend:", and the 8-character prefix is
                    // removed to get the class name. For example, key "backend:a.B" with value "x,
                    // y" maps both "x" and "y" to "a.B".
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // The limit of -1 keeps trailing empty pieces, which the isEmpty check
                        // then drops. If a name appears under two keys, the key visited later
                        // wins.
                        for (String part : ((String) value).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.secondary = map;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        // failure messages are built but never logged
        try {
            // A class that is not a CctBackendFactory makes asSubclass throw ClassCastException,
            // which none of the catches below handles.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException ignored) {
            new StringBuilder("Class ").append(className).append(" is not found.");
            return null;
        } catch (IllegalAccessException ignored) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (InstantiationException ignored) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (NoSuchMethodException ignored) {
            "Could not instantiate ".concat(className);
            return null;
        } catch (InvocationTargetException ignored) {
            "Could not instantiate ".concat(className);
            return null;
        }
    }

    /**
     * Primary is the sink, and secondary is a kind-24 wrapper. Removing the sink from that
     * wrapper's listener map keeps notifyCompleted from failing it.
     */
    @Override
    public final void unregister(ResultTask task) {
        ((Map) ((MultiRoleWrapper) this.secondary).secondary).remove((ResultSink) this.primary);
    }

    /**
     * NumberKeyListener instances are returned unchanged. Any other listener is wrapped by the
     * emoji helper.
     */
    public final KeyListener applyKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener) ? ((EmojiEditTextHelper) this.secondary).getKeyListener(keyListener) : keyListener;
    }

    /**
     * Worker role. It runs a StoreQuery for the target inside the worker's event-store transaction
     * and casts the result to Iterable.
     */
    @Override
    public final Object execute() {
        UploadWorker worker = (UploadWorker) this.primary;
        TransportTarget target = (TransportTarget) this.secondary;
        EventStore eventStore = (EventStore) worker.eventStore;
        // Calling getClass fails fast with a NullPointerException when the event store is null.
        eventStore.getClass();
        return (Iterable) eventStore.inTransaction(new StoreQuery(eventStore, target, 0));
    }

    public final void applyAttributes(AttributeSet attributeSet, int i) {
        // The styleable attribute at index 14 defaults to true when the attribute set does not
        // give it.
        TypedArray obtainStyledAttributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, Styleables.EMOJI_EDIT_TEXT, i, 0);
        boolean enabled;
        try {
            enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            obtainStyledAttributes.recycle();
        }
        ((EmojiEditTextHelper) this.secondary).setEnabled(enabled);
    }

    /**
     * SQLite bind positions start at 1, so i stays one ahead of the array position. A null array
     * binds nothing.
     */
    @Override
    public final void bindTo(SupportSQLiteProgram programBinder) {
        Object[] args = (Object[]) this.secondary;
        if (args != null) {
            int length = args.length;
            int i = 0;
            int position = 0;
            while (position < length) {
                Object arg = args[position];
                position++;
                i++;
                if (arg == null) {
                    programBinder.bindNull(i);
                } else if (arg instanceof byte[]) {
                    programBinder.bindBlob(i, (byte[]) arg);
                } else if (arg instanceof Float) {
                    // Floats are widened to double, and narrower integer types are all bound as
                    // long.
                    programBinder.bindDouble(i, ((Float) arg).floatValue());
                } else if (arg instanceof Double) {
                    programBinder.bindDouble(i, ((Double) arg).doubleValue());
                } else if (arg instanceof Long) {
                    programBinder.bindLong(i, ((Long) arg).longValue());
                } else if (arg instanceof Integer) {
                    programBinder.bindLong(i, ((Integer) arg).intValue());
                } else if (arg instanceof Short) {
                    programBinder.bindLong(i, ((Short) arg).shortValue());
                } else if (arg instanceof Byte) {
                    programBinder.bindLong(i, ((Byte) arg).byteValue());
                } else if (arg instanceof String) {
                    programBinder.bindString(i, (String) arg);
                } else if (arg instanceof Boolean) {
                    // Booleans are bound as 1 or 0.
                    programBinder.bindLong(i, ((Boolean) arg).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type stops binding at that argument. For example, a Character as
                    // the third argument throws with "at index 3", and the first two remain bound.
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    @Override
    public final Object get() {
        // Both providers are asked for their values on each call, so every call builds a new
        // ContextFactory.
        return new ContextFactory((Context) ((InstanceProvider) this.primary).get(), (ContextDependency) ((InstanceProvider) this.secondary).get());
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper config = (EmojiEditTextHelper) this.secondary;
        if (inputConnection == null) {
            // A null connection returns null without asking the helper. The getClass call still
            // throws if the helper itself is null.
            config.getClass();
            return null;
        }
        return config.onCreateInputConnection(inputConnection, editorInfo);
    }

    public final void handleAuthError(String message, AuthorizationException authorizationException) {
        // Kind 13 only dismisses the home activity's progress dialog. Every other kind shows the
        // no-connection message on the address fragment and sets its state to 5.
        switch (this.kind) {
            case 13:
                PandoraHomeActivity.getProgressDialog((PandoraHomeActivity) this.secondary).dismiss();
                return;
            default:
                SelectAddressFragment selectAddressFragment = (SelectAddressFragment) this.secondary;
                selectAddressFragment.errorMessage = selectAddressFragment.getString(R.string.NO_INTERNET_CONNECTION);
                ((SelectAddressFragment) this.secondary).stateData.setValue(5);
                return;
        }
    }

    public final void handleTokens(Tokens tokens) {
        // Kind 13 passes the new access token and the country-code response to the home activity's
        // language update. Every other kind submits the cart as an order from the address
        // fragment.
        switch (this.kind) {
            case 13:
                PandoraHomeActivity.updateUserLanguage((PandoraHomeActivity) this.secondary, (CountryCodeResponse) this.primary, tokens.getAccessToken());
                return;
            default:
                SelectAddressFragment selectAddressFragment = (SelectAddressFragment) this.secondary;
                ShipTo shipTo = (ShipTo) this.primary;
                String accessToken = tokens.getAccessToken();
                CartDatabase cartDatabase = new CartDatabase(selectAddressFragment.requireContext(), 0);
                try {
                    ArrayList cartItems = cartDatabase.getCartItems();
                    // An empty cart sends nothing and leaves the fragment state unchanged.
                    if (cartItems.size() > 0) {
                        JsonObject body = new JsonObject();
                        JsonArray orders = new JsonArray();
                        JsonObject order = new JsonObject();
                        JsonArray orderItems = new JsonArray();
                        Iterator it = cartItems.iterator();
                        // Line numbers count only the items that are included. For example,
                        // quantities 2, 0 and 1 produce lines "1" and "2".
                        int lineNumber = 1;
                        while (it.hasNext()) {
                            LensObject next = (LensObject) it.next();
                            if (next != null && next.getQty() > 0) {
                                JsonObject item = new JsonObject();
                                Integer qty = next.getQty();
                                item.add("quantity", new JsonPrimitive(qty == null ? null : qty));
                                item.addProperty("ean_upc", next.getEan_upc());
                                item.addProperty("customer_reference", next.getReference());
                                item.addProperty("category", "Z8CP");
                                item.addProperty("line_number", "" + lineNumber);
                                lineNumber++;
                                orderItems.add(item);
                            }
                        }
                        order.add("order_items", orderItems);
                        order.addProperty("order_source", "FTSN");
                        order.addProperty("order_type", "Z8C1");
                        order.addProperty("partner_number", "lss_fitscan");
                        order.addProperty("shipping_condition", "ZY");
                        order.addProperty("customer_service_email", "helpdesk@vendor.example");
                        // The order always carries sequence 1.
                        Integer sequence = 1;
                        order.add("sequence", new JsonPrimitive(sequence == null ? null : sequence));
                        order.addProperty("sales_organization", shipTo.getSalesOrganization());
                        order.addProperty("ship_to", shipTo.getShipTo());
                        ECPUser user = (ECPUser) selectAddressFragment.userData.getValue();
                        // A missing user throws here, and the catch below turns that into state 3.
                        Objects.requireNonNull(user);
                        order.addProperty("text_id", user.getProfile().email);
                        order.addProperty("sold_to", ((ECPUser) selectAddressFragment.userData.getValue()).getProfile().sapId);
                        order.addProperty("shipping_address", shipTo.getShippingAddress());
                        // Each call generates a fresh order id.
                        order.addProperty("order_id", Utils.getRandomNumberString());
                        order.addProperty("order_source2", Utils.getCurrentVersionName());
                        orders.add(order);
                        body.add("orders", orders);
                        // The access token is used to build the API client. The flag chooses which
                        // of the two order endpoints receives the body, and the callback gets the
                        // fragment, the cart items and the order object.
                        FitScanAPIServices fitScanAPIServices = (FitScanAPIServices) RetrofitClientInstance.getMuleSoftOrderRetrofitInstance(accessToken, Utils.MULESOFT_ORDER_CLIENT_ID, Utils.MULESOFT_ORDER_CLIENT_SECRET).create(FitScanAPIServices.class);
                        (Utils.isOrderIRIS ? fitScanAPIServices.mulesoftOrderIRIS(body) : fitScanAPIServices.mulesoftDoOrder(body)).enqueue(new FragmentResponseCallback(selectAddressFragment, cartItems, order, 1));
                    }
                } catch (Exception e) {
                    // Any exception while reading the cart, building the body or enqueuing sets
                    // state 3. The outcome of the request itself is reported through the enqueued
                    // callback.
                    selectAddressFragment.stateData.setValue(3);
                } finally {
                    // Runs on every path, including when the cart is empty or building the order
                    // failed.
                    cartDatabase.close();
                }
                return;
        }
    }

    /**
     * Status 0 delivers the typeface and any other status delivers that status. Both are posted to
     * the handler's thread.
     */
    public final void onResultReceived(FontResult result) {
        int status = result.result;
        // The callback lives in the value field of the holder kept in primary.
        TypefaceResultCallback callback = (TypefaceResultCallback) ((MultiTypeHolder) this.primary).value;
        if (status == 0) {
            ((Handler) this.secondary).post(new NotifySuccessTask(1, callback, result.typeface));
        } else {
            ((Handler) this.secondary).post(new NotifyFailedTask(status, 5, callback));
        }
    }

    /**
     * CardView keeps its shadow bounds and its view padding to itself, so the padding goes through
     * its public setContentPadding: the card stores it and pads each side by it plus the card's
     * own shadow on that side.
     */
    public final void setCardPadding(int i, int i2, int i3, int i4) {
        ((CardView) this.secondary).setContentPadding(i, i2, i3, i4);
    }

    /**
     * Operation role. It publishes the new state through the LiveData holder and, for terminal
     * states, completes the result future.
     */
    public final void setLifecycleState(Operation.State state) {
        boolean wasUnset;
        PostingLiveData liveData = (LiveDataHolder) this.primary;
        // pendingData is read and written under the same lock.
        synchronized (liveData.dataLock) {
            wasUnset = liveData.pendingData == PostingLiveData.NOT_SET;
            liveData.pendingData = state;
        }
        // A post is scheduled only when pendingData held NOT_SET before this call.
        if (wasUnset) {
            Runnable postValueTask = liveData.postValueRunnable;
            ArchTaskExecutor.getInstance().postToMainThread(postValueTask);
        }
        // SUCCESS completes the future with the state, and FAILURE completes it exceptionally with
        // the failure's throwable. Any other state leaves it pending.
        if (state instanceof Operation.State.SUCCESS) {
            ((SettableFuture) this.secondary).set((Operation.State.SUCCESS) state);
        } else if (state instanceof Operation.State.FAILURE) {
            ((SettableFuture) this.secondary).setException(((Operation.State.FAILURE) state).getThrowable());
        }
    }

    @Override
    public final LiveData<Operation.State> getState() {
        return (LiveData) this.primary;
    }

    @Override
    public final ListenableFuture<Operation.State.SUCCESS> getResult() {
        return (ListenableFuture) this.secondary;
    }

    public final void reportFailure() {
        ((DialogDelegate) ((DialogOwner) this.secondary).delegate).getClass();
        throw null;
    }

    /**
     * Results are cached per minimum version. Example: with the cache {5: 0}, minVersion 3 misses,
     * key 5 is higher and holds 0, so 0 is returned and stored for 3. minVersion 7 finds no higher
     * key and asks the checker.
     */
    public final int resolveCachedValue(Context context, VersionedApi api) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(api);
        int minVersion = api.getMinVersion();
        // -1 marks a miss, so a stored -1, including one returned by the checker, is looked up
        // again on the next call.
        int i = ((SparseIntArray) this.primary).get(minVersion, -1);
        if (i != -1) {
            return i;
        }
        for (int i2 = 0; i2 < ((SparseIntArray) this.primary).size(); i2++) {
            int keyAt = ((SparseIntArray) this.primary).keyAt(i2);
            if (keyAt > minVersion && ((SparseIntArray) this.primary).get(keyAt) == 0) {
                i = 0;
            }
        }
        if (i == -1) {
            i = ((AvailabilityBase) this.secondary).checkAvailability(context, minVersion);
        }
        ((SparseIntArray) this.primary).put(minVersion, i);
        return i;
    }

    /**
     * Both labels lead to handleAuthError. An exception that is not an AuthorizationException
     * fails with a ClassCastException.
     */
    @Override // com.okta.oidc.RequestCallback
    public final void onError(String message, Exception exception) {
        switch (this.kind) {
            case 13:
            default:
                handleAuthError(message, (AuthorizationException) exception);
                return;
        }
    }

    /**
     * The result must be a Tokens instance, or the cast throws.
     */
    @Override // com.okta.oidc.RequestCallback
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 13:
            default:
                handleTokens((Tokens) result);
                return;
        }
    }

    /**
     * Pending results are in primary and listeners in secondary, and each map carries a Boolean
     * flag. Entries flagged false are skipped unless force is true.
     */
    public final void notifyCompleted(boolean force, Status status) {
        HashMap pendingCopy;
        HashMap listenerCopy;
        // A synchronizedMap locks on the wrapper itself, so locking it here excludes its other
        // callers while it is copied. The copies are then walked outside the locks, so a callback
        // that calls unregister does not disturb the iteration.
        synchronized (((Map) this.primary)) {
            pendingCopy = new HashMap((Map) this.primary);
        }
        synchronized (((Map) this.secondary)) {
            listenerCopy = new HashMap((Map) this.secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingCopy.entrySet()) {
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                ((PendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry listenerEntry : (Set<Map.Entry>) listenerCopy.entrySet()) {
            if (force || ((Boolean) listenerEntry.getValue()).booleanValue()) {
                ((ResultSink) listenerEntry.getKey()).fail(new StatusException(status));
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 28:
                // Produces the target's simple class name followed by the entries. For example,
                // entries "x=1" and "y=2" on a Foo target give "Foo{x=1, y=2}".
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.primary).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.primary).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                // Every kind except 28 uses the default Object form.
                return super.toString();
        }
    }
}
