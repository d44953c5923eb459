/*
 * Builds the Retrofit instance used for API calls. ClientBuilder picks the base URL from the saved
 * environment and an optional sub path. It then assembles an OkHttp client whose interceptors add
 * identity and token headers, track requests, optionally report download progress, and either log
 * full bodies or monitor listed paths for errors. Gson converts bodies and RxJava 2 adapts calls
 * to observables. isServerUrlMatched lets callers detect that the saved environment's server has
 * changed since this client was built.
 */
package app.network.client;

import android.os.Build;
import android.text.TextUtils;

import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.resp.Environment;
import com.ixvoro.reslibrary.resp.UserResp;

import app.log.AppLogger;
import app.net.model.NetMonitorModel;
import app.net.model.NetTrackModel;
import app.net.monitor.MonitorCallback;
import app.net.monitor.NetMonitorConfig;
import app.net.monitor.NetMonitorInterceptor;
import app.net.monitor.NetTrackConfig;
import app.net.monitor.NetTrackInterceptor;
import app.net.monitor.TrackCallback;
import app.network.ApiPaths;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Package-private so ServiceManager can create service interfaces from it; fixed at
     * construction.
     */
    final Retrofit retrofit;

    /**
     * Default constructor.
     */
    RetrofitClient() {
        this(new ClientBuilder(null));
    }

    public boolean isServerUrlMatched() {
        // The environment JSON is read again on each call, so the result follows the current
        // settings while the base URL stays fixed. Only hosts are compared, so a change of scheme,
        // port or path alone still counts as matched.
        Environment environment = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(), Environment.class);
        if (this.retrofit.baseUrl().host().equals(HttpUrl.parse(environment.serverUrl).host())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Constructor with sub path.
     */
    RetrofitClient(String path) {
        this(new ClientBuilder(path));
    }

    /**
     * Retrofit client with progress listener.
     */
    RetrofitClient(ProgressListener listener) {
        // The listener is set after the builder has already built its OkHttp client. This still
        // works because the progress interceptor reads the builder's field on every response.
        this(new ClientBuilder(null).setProgressListener(listener));
    }

    RetrofitClient(ClientBuilder builder) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(builder.baseUrl).client((OkHttpClient) builder.okHttpClient);
        if (builder.callAdapterFactory != null) {
            retrofitBuilder.addCallAdapterFactory(builder.callAdapterFactory);
        }
        if (builder.converterFactory != null) {
            retrofitBuilder.addConverterFactory(builder.converterFactory);
        }
        retrofit = retrofitBuilder.build();
    }

    public static final class ClientBuilder {
        String baseUrl;
        okhttp3.Call.Factory okHttpClient;
        Converter.Factory converterFactory;
        CallAdapter.Factory callAdapterFactory;
        ProgressListener progressListener;

        public ClientBuilder(String path) {
            final Environment environment = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(), Environment.class);
            // No sub path gives the server URL plus service/. A path containing mock goes to a
            // fixed mock host instead of the environment server, and any other path is appended to
            // the server URL. Retrofit requires the resulting base URL to end in a slash, so a sub
            // path must end in one.
            if (TextUtils.isEmpty(path)) {
                this.baseUrl = environment.serverUrl + "service/";
            } else if (path.contains("mock")) {
                this.baseUrl = "http://mock-api.example/" + path;
            } else {
                this.baseUrl = environment.serverUrl + path;
            }
            final NetTrackConfig trackerConfig;
            // In the test environment or for any sub-path client, every request is tracked;
            // otherwise tracking is limited to the listed paths.
            if (BaseApplication.getInstance().getAppConfig().isTestEnvironment() || !TextUtils.isEmpty(path)) {
                // No url filters
                trackerConfig = new NetTrackConfig();
            } else {
                // Filter the listed api paths
                trackerConfig = new NetTrackConfig();
                trackerConfig.setUrlFilters(ApiPaths.getApiPaths());
            }

            trackerConfig.setRecordResponseText(true);
            trackerConfig.setRecordResponseBody(true);
            NetTrackInterceptor trackerInterceptor = new NetTrackInterceptor(trackerConfig);
            trackerInterceptor.setListener(new TrackCallback() {
                @Override
                public void onTrack(NetTrackModel model) {
                    // The logged URL is the environment server URL with the model's url appended.
                    // The status code string is parsed as an int, so it must be numeric.
                    AppLogger.logApiRequest(String.format("%s%s", environment.serverUrl, model.url),
                            Integer.parseInt(model.code),
                            model.requestText, model.requestHeaders, model.responseBody);
                }
            });

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Added first, so it is the outermost application interceptor, and the headers it adds
            // are present in the request the later interceptors see. The user and identity are
            // read on each request, so a new login token takes effect without rebuilding the
            // client. With no user or an empty token, the XTOKEN header is left out.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                    UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                    String token;
                    if (user == null || TextUtils.isEmpty(user.token)) {
                        token = "";
                    } else {
                        token = user.token;
                    }
                    String device;
                    String model = Build.MODEL + " " + Build.VERSION.RELEASE;
                    // OkHttp rejects header values with characters outside printable ASCII, so a
                    // model and release string that fails this check is replaced by a fixed
                    // placeholder.
                    if (AppUtils.isPrintable(model)) {
                        device = Build.MODEL + " " + Build.VERSION.RELEASE;
                    } else {
                        device = "unKnowModel";
                    }
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.addHeader("CUSTOMER", "android");
                    requestBuilder.addHeader("SYSTEMVERSION", device);
                    requestBuilder.addHeader("APPVERSION", "6.13.1");
                    requestBuilder.addHeader("idfy", GsonUtils.toJson(IdentityManager.getInstance().getIdentity()));
                    if (!TextUtils.isEmpty(token)) {
                        requestBuilder.addHeader("XTOKEN", token);
                    }
                    return chain.proceed(requestBuilder.build());
                }
            });
            builder.addInterceptor(trackerInterceptor);
            // The body coming back from the inner interceptors is replaced by a
            // ProgressResponseBody. Progress is then reported as the caller reads the body, not
            // while this interceptor runs.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    if (progressListener == null) {
                        return originalResponse;
                    } else {
                        Response.Builder responseBuilder = originalResponse.newBuilder();
                        return responseBuilder.body(new ProgressResponseBody(originalResponse.body(), progressListener))
                                .build();
                    }
                }
            });

            // These timeouts apply to every client, including the progress client, so a single
            // read stalling past 35 seconds fails the call.
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.readTimeout(35, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            // Same condition as the tracking choice: test or sub-path clients log full bodies,
            // while others get path-limited monitoring instead.
            if (BaseApplication.getInstance().getAppConfig().isTestEnvironment() || !TextUtils.isEmpty(path)) {
                // Log request and response bodies
                okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
                interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(interceptor);
            } else {
                // Monitor the listed api paths
                NetMonitorConfig monitorConfig = new NetMonitorConfig();
                monitorConfig.setIncludeUrls(ApiPaths.getApiPaths());
                NetMonitorInterceptor monitorInterceptor = new NetMonitorInterceptor(monitorConfig);
                monitorInterceptor.setListener(new MonitorCallback() {
                    @Override
                    public void onResult(NetMonitorModel model, boolean error, boolean slow) {
                        // Only failed requests are logged, with duration and both IPs; slow but
                        // successful requests produce nothing.
                        if (error) {
                            // Just focus on error request
                            AppLogger.logApiCost(String.format("%s%s", environment.serverUrl, model.displayUrl),
                                    model.duration, model.localIp, model.remoteIp);
                        }
                    }
                });
                builder.addInterceptor(monitorInterceptor);
            }

            this.okHttpClient = builder.build();
            this.converterFactory = GsonConverterFactory.create();
            this.callAdapterFactory = RxJava2CallAdapterFactory.create();
        }

        /**
         * Returns the builder for chaining. The listener is read at response time by the
         * interceptor, not copied into the built client.
         */
        public ClientBuilder setProgressListener(ProgressListener listener) {
            this.progressListener = listener;
            return this;
        }
    }
}
