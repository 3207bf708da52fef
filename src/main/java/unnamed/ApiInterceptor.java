/*
 * OkHttp interceptor that hands each request chain, together with the three credentials stored at
 * construction, to one of two static routines in RetrofitClientInstance and returns whatever
 * Response that routine produces.
 */
package unnamed;

import com.example.pandora.api_consumption.RetrofitClientInstance;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ApiInterceptor implements Interceptor {

    public final int kind; // 0 uses proceedOrderRetrofit, any other value proceedAddresses

    public final String partnerId;

    public final String clientId;

    public final String clientSecret;

    public ApiInterceptor(String partnerId, String clientId, String clientSecret, int kind) {
        this.kind = kind;
        this.partnerId = partnerId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        if (kind == 0) {
            return RetrofitClientInstance.proceedOrderRetrofit(partnerId, clientId, clientSecret, chain);
        } else {
            // Unlike the kind 0 call, this one passes clientId first and partnerId last, so the
            // argument order has to match each routine separately.
            return RetrofitClientInstance.proceedAddresses(clientId, clientSecret, partnerId, chain);
        }
    }
}
