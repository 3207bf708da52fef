/*
 * Lets one object act as a provider, an Rx function, consumer and predicate, an auth-request
 * callback, a value transformer, a task continuation and a Gson object constructor. `kind` chooses
 * the branch in methods that switch on it, and `target` holds whatever object the called interface
 * method needs. Each method casts `target` to its own expected type, so a handler is only usable
 * through the interfaces that match its target. For example, a Map target serves
 * copyConvertedEntries, a Class target serves test, and an AtomicReference target serves
 * resolveResult.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Matrix;

import androidx.fragment.app.FragmentActivity;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.authentication.OktaLoginFragment;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.internal.ObjectConstructor;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.clients.web.WebAuthClient;
import com.okta.oidc.util.AuthorizationException;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchHandler implements Function, Consumer, RequestCallback, InstanceProvider, ValueTransformer, TaskContinuation, ObjectConstructor, Predicate {
    /**
     * Among the shown methods, only 9 and 18 get their own branches. The constructor also treats 7
     * and 8 specially. Every other value takes the default branch.
     */
    public final int kind;
    /**
     * Nothing checks this value at construction. If a method is called whose cast does not match
     * the target's runtime type, it fails at that cast with a ClassCastException.
     */
    public final Object target;

    /**
     * Kinds 7 and 8 start with an empty HashMap, which is the shape copyConvertedEntries writes
     * into. Every other kind starts with an empty ArrayDeque.
     */
    public DispatchHandler(int n) {
        this.kind = n;
        if (n != 7) {
            if (n != 8) {
                this.target = new ArrayDeque();
            } else {
                this.target = new HashMap();
            }
        } else {
            this.target = new HashMap();
        }
    }

    public DispatchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object provide() {
        // Delegates to the wrapped provider. A null result becomes a NullPointerException here, so
        // callers never receive null.
        Object nullable = ((InstanceProvider) this.target).provide();
        if (nullable == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return nullable;
        }
    }

    @Override
    public final Object apply(Object arg) {
        // Both branches call invokeWithArgs. An argument that is not an Object[] fails at the cast
        // before any length check.
        return switch (this.kind) {
            case 18 -> this.invokeWithArgs((Object[]) arg);
            default -> this.invokeWithArgs((Object[]) arg);
        };
    }

    @Override
    public final void accept(Object t) {
        ((Observer) this.target).onError((Throwable) t);
    }

    /**
     * The expected arity is 3 for kind 18 and 8 for every other kind. For example, kind 18 given
     * two arguments throws "Array of size 3 expected but got 2". The target is checked only after
     * the length passes.
     */
    public final Object invokeWithArgs(Object[] args) {
        switch (this.kind) {
            case 18: {
                if (args.length != 3) {
                    throw new IllegalArgumentException("Array of size 3 expected but got " + args.length);
                }
                SchemaUtil.checkValue(this.target);
                Object first = args[0];
                Object second = args[1];
                Object third = args[2];
                throw null;
            }
            default: {
                if (args.length != 8) {
                    throw new IllegalArgumentException("Array of size 8 expected but got " + args.length);
                }
                SchemaUtil.checkValue(this.target);
                Object first = args[0];
                Object second = args[1];
                Object third = args[2];
                Object fourth = args[3];
                Object fifth = args[4];
                Object sixth = args[5];
                Object seventh = args[6];
                Object eighth = args[7];
                throw null;
            }
        }
    }

    @Override
    public final Object transform(Object object) {
        // The input must be a TextLineData. It is paired with this handler's Matrix target in a
        // new TransformedShapeContent.
        Matrix secondaryTransform = (Matrix) this.target;
        return new TransformedShapeContent((TextLineData) object, secondaryTransform);
    }

    public final void handleAuthError(String dir, AuthorizationException exception) {
        switch (this.kind) {
            default: {
                exception.toString().contains("host");
                break;
            }
            // For kind 9, the target fragment's sign-in dialog is dismissed and its sign-in/out
            // label is reset to the log-in text, so the user can try again.
            case 9: {
                OktaLoginFragment.getSignInDialog((OktaLoginFragment) this.target).dismiss();
                ((OktaLoginFragment) this.target).signInOutView.setText(R.string.SB_LOG_IN);
                exception.getMessage();
            }
        }
    }

    /**
     * Every failure is cast to AuthorizationException before handling. An exception of any other
     * type throws ClassCastException, and both branches behave the same way.
     */
    @Override
    public final void onError(String dir, Exception exception) {
        switch (this.kind) {
            default: {
                this.handleAuthError(dir, (AuthorizationException) exception);
            }
            break;
            case 9: {
                this.handleAuthError(dir, (AuthorizationException) exception);
            }
        }
    }

    @Override
    public final void onSuccess(Object tokens) {
        switch (this.kind) {
            // Default branch: builds the order Retrofit service authorised with the received
            // access token. It then posts a JSON body holding the profile login, the token and the
            // profile country code, all read from the ECPUser singleton. The call is enqueued
            // asynchronously, so this method returns before any response arrives, and
            // CountryDataCallback handles the outcome with this handler.
            default: {
                FitScanAPIServices fitScanServices =
                        RetrofitClientInstance.getMuleSoftOrderRetrofitInstance(((Tokens) tokens).getAccessToken(), Utils.MULESOFT_ORDER_CLIENT_ID, Utils.MULESOFT_ORDER_CLIENT_SECRET).create((FitScanAPIServices.class));
                String str = ECPUser.getInstance().getProfile().login;
                String accessToken = ((Tokens) tokens).getAccessToken();
                String country_code = ECPUser.getInstance().getProfile().country_code;
                JsonObject obj = new JsonObject();
                obj.addProperty("email_id", str);
                obj.addProperty("access_token", accessToken);
                obj.addProperty("country_code", country_code);
                fitScanServices.mulesoftCountryData(obj).enqueue(new CountryDataCallback(this));
            }
            break;
            // Kind 9 signs the user out. It clears the session client, signs out of the web
            // session, dismisses the sign-out dialog, opens SplashScreen, finishes every activity
            // in the task and ends the process.
            case 9: {
                OktaManager oktaManagerObject = ((OktaLoginFragment) this.target).authenticationListener.getOktaManagerObject();
                FragmentActivity activity = ((OktaLoginFragment) this.target).requireActivity();
                WebAuthClient client = oktaManagerObject.webAuthClient;
                client.getSessionClient().clear();
                client.signOutOfOkta(activity);
                OktaLoginFragment.getSignOutDialog((OktaLoginFragment) this.target).dismiss();
                Intent intent = new Intent(((OktaLoginFragment) this.target).requireContext(), SplashScreen.class);
                ((OktaLoginFragment) this.target).startActivity(intent);
                ((OktaLoginFragment) this.target).requireActivity().finishAffinity();
                System.exit(0);
                ((OktaLoginFragment) this.target).signInOutView.setText(R.string.SB_LOG_IN);
            }
        }
    }

    @Override
    public final boolean test(Object item) {
        // True only when the item is an instance of the Class held in target. A null item gives
        // false.
        return ((Class) this.target).isInstance(item);
    }

    // Copies the entries into the target map; primitive arrays are stored as boxed arrays.
    public final void copyConvertedEntries(HashMap convertedMap) {
        // Boxed Boolean, Byte, Integer, Long, Float, Double and String values, and arrays of those
        // boxed types, are stored unchanged. A primitive array of one of the six number and
        // boolean types is boxed element by element, so int[]{1, 2} is stored as Integer[]{1, 2}.
        // Any other type, such as char[] or Short, throws IllegalArgumentException naming the key.
        // Entries copied before that failure stay in the target. The type test uses exact class
        // equality.
        for (Map.Entry entry : (Set<Map.Entry>) convertedMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is kept as an explicit null mapping rather than skipped.
            if (value == null) {
                ((Map) this.target).put(key, null);
                continue;
            }
            Class valueType = value.getClass();
            if (valueType != Boolean.class && valueType != Byte.class && valueType != Integer.class && valueType != Long.class && valueType != Float.class && valueType != Double.class && valueType != String.class && valueType != Boolean[].class && valueType != Byte[].class && valueType != Integer[].class && valueType != Long[].class && valueType != Float[].class && valueType != Double[].class && valueType != String[].class) {
                if (valueType == boolean[].class) {
                    Map map = (Map) this.target;
                    boolean[] source = (boolean[]) value;
                    BoxingHelper boxing = BoxingHelper.INSTANCE;
                    Boolean[] boxed = new Boolean[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    map.put(key, boxed);
                } else if (valueType == byte[].class) {
                    Map map = (Map) this.target;
                    byte[] source = (byte[]) value;
                    BoxingHelper boxing = BoxingHelper.INSTANCE;
                    Byte[] boxed = new Byte[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    map.put(key, boxed);
                } else if (valueType == int[].class) {
                    Map map = (Map) this.target;
                    int[] source = (int[]) value;
                    BoxingHelper boxing = BoxingHelper.INSTANCE;
                    Integer[] boxed = new Integer[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    map.put(key, boxed);
                } else if (valueType == long[].class) {
                    Map map = (Map) this.target;
                    long[] source = (long[]) value;
                    BoxingHelper boxing = BoxingHelper.INSTANCE;
                    Long[] boxed = new Long[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    map.put(key, boxed);
                } else if (valueType == float[].class) {
                    Map map = (Map) this.target;
                    float[] source = (float[]) value;
                    BoxingHelper boxing = BoxingHelper.INSTANCE;
                    Float[] boxed = new Float[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    map.put(key, boxed);
                } else {
                    // Every other accepted type has been handled by now, so anything other than
                    // double[] is rejected here.
                    if (valueType != double[].class) {
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + valueType);
                    }
                    Map map = (Map) this.target;
                    double[] source = (double[]) value;
                    BoxingHelper boxing = BoxingHelper.INSTANCE;
                    Double[] boxed = new Double[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    map.put(key, boxed);
                }
            } else {
                ((Map) this.target).put(key, value);
            }
        }
    }

    public final CompletableTask resolveResult(Object input) {
        // A reference holding a value yields a task already completed with that CachedResult. An
        // empty reference yields a task already failed with a StatusException.
        AtomicReference reference = (AtomicReference) this.target;
        CompletableTask task;
        if (reference.get() != null) {
            CachedResult result = (CachedResult) reference.get();
            task = new CompletableTask();
            task.setResult(result);
        } else {
            StatusException error = new StatusException(Status.k);
            task = new CompletableTask();
            task.setException(error);
        }
        return task;
    }

    @Override
    public final Object construct() {
        // Builds an empty EnumSet for Gson from the declared generic type. For example,
        // EnumSet<Color> gives EnumSet.noneOf(Color.class). A raw EnumSet, or a type argument that
        // is not a plain Class such as a wildcard, throws JsonIOException.
        Object object = this.target;
        if (!(object instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + this.target.toString());
        } else {
            Type typeArgument = ((ParameterizedType) object).getActualTypeArguments()[0];
            if (!(typeArgument instanceof Class)) {
                throw new JsonIOException("Invalid EnumSet type: " + this.target.toString());
            } else {
                return EnumSet.noneOf((Class) typeArgument);
            }
        }
    }
}
