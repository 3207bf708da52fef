/*
 * Builds and caches Retrofit instances for several back-end services, each kept in its own static
 * field. Each getter makes an OkHttp client whose first interceptor adds that service's credential
 * headers and whose second logs full bodies with sensitive headers redacted. It then wraps that
 * client with a Gson converter, plus a scalars converter for most services, against a base URL
 * from Utils. All getters but the order getter build once and return the cached instance
 * afterwards. resetData clears four of the fields, so the two token-based getters pick up new
 * tokens on their next call.
 */
package com.example.pandora.api_consumption;

import com.example.pandora.baseclasses.Utils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import unnamed.ApiInterceptor;
import unnamed.GsonSettings;

public class RetrofitClientInstance {
    /**
     * A null field makes its getter build a new instance on the next call; a non-null one is
     * returned as is, whatever arguments that call passes.
     */
    private static Retrofit retrofit, retrofitOkta, axonOrder, retrofitAddress, axonOrderHistory, sendMail, commercialAccount;

    /**
     * Evaluates to 120, and every builder here passes it with TimeUnit.MINUTES for both connect
     * and read, so each waits up to 120 minutes.
     */
    public final static int TIMEOUT = 60 * 2;

    // Trust managers of the platform, which validate certificate chains
    private static TrustManager[] defaultTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trusted certificates.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }


    /**
     * Returns a shared client for Utils.AXON_BASE_URL that sends a bearer token on every request.
     */
    public static Retrofit getAxonECPRetrofitInstance(final String accessToken) {

        if (retrofitOkta == null) {
            try {
                HttpLoggingInterceptor loggingInterceptor =
                        new HttpLoggingInterceptor();

                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                loggingInterceptor.redactHeader("Authorization");
                // The lambda captures accessToken at build time, so every request through the
                // cached instance carries the token from the first call after a reset, and tokens
                // passed later are ignored.
                Interceptor headerInterceptor = chain -> {
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("Accept", "application/json; okta-version=1.0.0")
                            .addHeader("Authorization", "Bearer " + accessToken)
                            .build();
                    return chain.proceed(newRequest);
                };

                // Interceptors run in the order they are added: the headers are attached first,
                // then the logger prints the finished request, which is why Authorization is
                // redacted above.
                OkHttpClient.Builder client = new OkHttpClient.Builder()
                        .addInterceptor(headerInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(TIMEOUT, TimeUnit.MINUTES).readTimeout(TIMEOUT, TimeUnit.MINUTES);


                OkHttpClient okHttpClient = client.build();
                // Both token-based getters set lenient as well as serializeNulls; the four service
                // getters below set only serializeNulls.
                GsonSettings gsonSettings = new GsonSettings();
                gsonSettings.lenient = true;
                gsonSettings.serializeNulls = true;
                Gson gson = gsonSettings.create();
                retrofitOkta = new Retrofit.Builder()
                        .baseUrl(Utils.AXON_BASE_URL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

            } catch (Exception e) {
                // If setup throws, retrofitOkta stays null, so this call returns null and the next
                // call tries to build again.
                e.getMessage();
            }
        }
        return retrofitOkta;
    }

    /**
     * Adds the client id, the client secret, the versioned JSON Accept header and a bearer token,
     * then passes the request on. addHeader appends, so a header the request already carries is
     * sent twice rather than replaced.
     */
    public static Response proceedAddresses(String clientId, String clientSecret, String accessToken, Interceptor.Chain chain) throws IOException {
        Request newRequest = chain.request().newBuilder()
                .addHeader("client_id", clientId)
                .addHeader("client_secret", clientSecret)
                .addHeader("Accept", "application/json; okta-version=1.0.0")
                .addHeader("Authorization", "Bearer " + accessToken)
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * Uses the same build-once pattern for Utils.AXON_ECP_USER_ADDRESS_BASE_URL; the token, client
     * id and secret are all fixed at the first successful build until resetData clears
     * retrofitAddress.
     */
    public static Retrofit getECPAddressesRetrofitInstance(final String accessToken,
                                                           final String clientId, final String clientSecret) {

        if (retrofitAddress == null) {
            try {
                HttpLoggingInterceptor loggingInterceptor =
                        new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                loggingInterceptor.redactHeader("client_secret");
                loggingInterceptor.redactHeader("Authorization");

                // The headers this client adds come from ApiInterceptor, built here with a last
                // argument of 1, while the order getter passes 0.
                Interceptor apiInterceptor = new ApiInterceptor(accessToken, clientId, clientSecret, 1);

                OkHttpClient.Builder client = new OkHttpClient.Builder()
                        .addInterceptor(apiInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(TIMEOUT, TimeUnit.MINUTES).readTimeout(TIMEOUT, TimeUnit.MINUTES);

                OkHttpClient okHttpClient = client.build();
                GsonSettings gsonSettings = new GsonSettings();
                gsonSettings.lenient = true;
                gsonSettings.serializeNulls = true;
                Gson gson = gsonSettings.create();
                retrofitAddress = new Retrofit.Builder()
                        .baseUrl(Utils.AXON_ECP_USER_ADDRESS_BASE_URL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

            } catch (Exception e) {
                e.getMessage();
            }
        }
        return retrofitAddress;
    }

    /**
     * Sends the client id and secret with a form-encoded content type and no Authorization header;
     * its only caller is the lambda in the order-history getter.
     */
    private static Response proceedOrderHistory(String clientId, String clientSecret, Interceptor.Chain chain) throws IOException {
        Request newRequest = chain.request().newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("client_id", clientId)
                .addHeader("client_secret", clientSecret)
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * Build-once client for the order-history base URL, authenticated only by client id and
     * secret. Unlike the two getters above, it hands OkHttp the platform trust store explicitly
     * and adds a scalars converter.
     */
    public static Retrofit getMuleSoftOrderHistoryInstance(final String clientId, final String clientSecret) {
        if (axonOrderHistory == null) {
            try {
                // Install the platform's trust manager
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                final TrustManager[] trustManagers = defaultTrustManagers();
                // A null key-manager array means the client presents no certificate of its own.
                sslContext.init(null, trustManagers, new SecureRandom());

                // Create an ssl socket factory with that trust manager
                final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                HttpLoggingInterceptor loggingInterceptor =
                        new HttpLoggingInterceptor();

                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // Only client_secret needs hiding, because this client sends no Authorization
                // header.
                loggingInterceptor.redactHeader("client_secret");

                Interceptor clientInterceptor = chain -> proceedOrderHistory(clientId, clientSecret, chain);

                OkHttpClient.Builder client = new OkHttpClient.Builder()
                        .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                        .addInterceptor(clientInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(TIMEOUT, TimeUnit.MINUTES).readTimeout(TIMEOUT, TimeUnit.MINUTES);

                OkHttpClient okHttpClient = client.build();
                GsonSettings gsonSettings = new GsonSettings();
                gsonSettings.serializeNulls = true;
                Gson gson = gsonSettings.create();
                axonOrderHistory = new Retrofit.Builder()
                        .baseUrl(Utils.MULESOFT_ORDER_HISTORY_BASE_URL)
                        .client(okHttpClient)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

            } catch (Exception e) {
                e.getMessage();
            }
        }
        return axonOrderHistory;
    }

    // Adds the client credentials and the bearer token, stripped of line breaks
    public static Response proceedOrderRetrofit(String accessToken, String clientId, String clientSecret, Interceptor.Chain chain) throws IOException {
        // Removes every newline: a token wrapped as "ab\ncd" is sent as "Bearer abcd", while other
        // whitespace such as \r is kept. A null accessToken throws here before any header is
        // added.
        final String token = accessToken.replace("\n", "");

        Request newRequest = chain.request().newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("client_id", clientId)
                .addHeader("client_secret", clientSecret)
                .addHeader("Authorization","Bearer " + token)
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * Has no null check, unlike the other getters: each call builds a new client with the current
     * token and credentials, overwrites axonOrder and returns it. If the build throws, the
     * previous axonOrder, or null, is returned instead.
     */
    public static Retrofit getMuleSoftOrderRetrofitInstance(final String accessToken, final String clientId, final String clientSecret) {
        try {
            //Install the platform's trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            final TrustManager[] trustManagers = defaultTrustManagers();
            sslContext.init(null, trustManagers, new SecureRandom());

            //Create an ssl socket factory with that trust manager
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            HttpLoggingInterceptor loggingInterceptor =
                    new HttpLoggingInterceptor();

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.redactHeader("client_secret");
            loggingInterceptor.redactHeader("Authorization");

            // Built with a last argument of 0, where the address getter uses 1; what that value
            // changes is decided inside ApiInterceptor.
            Interceptor apiInterceptor = new ApiInterceptor(accessToken, clientId, clientSecret, 0);

            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                    .addInterceptor(apiInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(TIMEOUT, TimeUnit.MINUTES).readTimeout(TIMEOUT, TimeUnit.MINUTES);


            OkHttpClient okHttpClient = client.build();
            GsonSettings gsonSettings = new GsonSettings();
            gsonSettings.serializeNulls = true;
            Gson gson = gsonSettings.create();
            axonOrder = new Retrofit.Builder()
                    .baseUrl(Utils.MULESOFT_BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

        } catch (Exception e) {
            e.getMessage();
        }
        return axonOrder;
    }

    /**
     * Adds the same three headers as proceedOrderHistory; its only caller is the lambda in the
     * send-mail getter.
     */
    private static Response proceedSendMail(String clientId, String clientSecret, Interceptor.Chain chain) throws IOException {
        Request newRequest = chain.request().newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("client_id", clientId)
                .addHeader("client_secret", clientSecret)
                .build();
        return chain.proceed(newRequest);
    }

      /**
       * Build-once client for Utils.MULESOFT_SEND_EMAIL, with the same TLS, header, logging and
       * converter setup as the order-history client. resetData leaves sendMail alone, so the
       * credentials from the first successful build stay until the process ends.
       */
      public static Retrofit getMuleSoftSendMailInstance(final String clientId, final String clientSecret) {
        if (sendMail == null) {
            try {
                // Install the platform's trust manager
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                final TrustManager[] trustManagers = defaultTrustManagers();
                sslContext.init(null, trustManagers, new SecureRandom());

                // Create an ssl socket factory with that trust manager
                final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                HttpLoggingInterceptor loggingInterceptor =
                        new HttpLoggingInterceptor();

                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                loggingInterceptor.redactHeader("client_secret");

                Interceptor clientInterceptor = chain -> proceedSendMail(clientId, clientSecret, chain);

                OkHttpClient.Builder client = new OkHttpClient.Builder()
                        .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                        .addInterceptor(clientInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(TIMEOUT, TimeUnit.MINUTES).readTimeout(TIMEOUT, TimeUnit.MINUTES);

                OkHttpClient okHttpClient = client.build();
                GsonSettings gsonSettings = new GsonSettings();
                gsonSettings.serializeNulls = true;
                Gson gson = gsonSettings.create();
                sendMail = new Retrofit.Builder()
                        .baseUrl(Utils.MULESOFT_SEND_EMAIL)
                        .client(okHttpClient)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

            } catch (Exception e) {
                // On failure sendMail stays null, and the next call tries again.
                e.getMessage();
            }
        }
        return sendMail;
    }

    /**
     * Like proceedSendMail, but also sends an Authorization header whose value is a single space,
     * so no bearer token reaches this service.
     */
    private static Response proceedTerritory(String clientId, String clientSecret, Interceptor.Chain chain) throws IOException {
        Request newRequest = chain.request().newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("client_id", clientId)
                .addHeader("client_secret", clientSecret)
                .addHeader("Authorization", " ")
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * Build-once client for Utils.COMMERCIAL_ACCOUNT_BASE_URL, cached in commercialAccount, which
     * resetData also leaves untouched.
     */
    public static Retrofit getTerritoryInstance(final String clientId, final String clientSecret) {
        if (commercialAccount == null) {
            try {
                // Install the platform's trust manager
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                final TrustManager[] trustManagers = defaultTrustManagers();
                sslContext.init(null, trustManagers, new SecureRandom());

                // Create an ssl socket factory with that trust manager
                final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                HttpLoggingInterceptor loggingInterceptor =
                        new HttpLoggingInterceptor();

                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                loggingInterceptor.redactHeader("client_secret");

                Interceptor clientInterceptor = chain -> proceedTerritory(clientId, clientSecret, chain);
                OkHttpClient.Builder client = new OkHttpClient.Builder()
                        .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                        .addInterceptor(clientInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(TIMEOUT, TimeUnit.MINUTES).readTimeout(TIMEOUT, TimeUnit.MINUTES);

                OkHttpClient okHttpClient = client.build();
                GsonSettings gsonSettings = new GsonSettings();
                gsonSettings.serializeNulls = true;
                Gson gson = gsonSettings.create();
                commercialAccount = new Retrofit.Builder()
                        .baseUrl(Utils.COMMERCIAL_ACCOUNT_BASE_URL)
                        .client(okHttpClient)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();

            } catch (Exception e) {
                e.getMessage();
            }
        }
        return commercialAccount;
    }

    /**
     * Clears only retrofit, retrofitOkta, axonOrder and retrofitAddress; axonOrderHistory,
     * sendMail and commercialAccount keep their instances and the credentials they were built
     * with.
     */
    public static void resetData(){
        retrofit = null; retrofitOkta = null; axonOrder = null; retrofitAddress = null;
    }
}
