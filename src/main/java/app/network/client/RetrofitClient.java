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

import d.a0;
import d.c0;
import d.t;
import d.u;
import d.x;

import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit with a base URL taken from the stored environment, plus header, tracking,
 * logging or monitoring, and optional progress interceptors.
 */
public class RetrofitClient {

    final Retrofit retrofit;

    /**
     * Default constructor.
     */
    RetrofitClient() {
        this(new ClientBuilder(null));
    }

    /**
     * The environment is parsed again on each call, so this reflects the current setting rather
     * than the one used at build time.
     */
    public boolean isServerUrlMatched() {
        Environment environment = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(), Environment.class);
        if (this.retrofit.baseUrl().g().equals(t.d(environment.serverUrl).g())) {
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
        this(new ClientBuilder(null).setProgressListener(listener));
    }

    /**
     * The converter and call adapter are added only when set. The builder constructor always sets
     * both.
     */
    RetrofitClient(ClientBuilder builder) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(builder.baseUrl).client((x) builder.okHttpClient);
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
        d.e_2.a_2 okHttpClient;
        Converter.Factory converterFactory;
        CallAdapter.Factory callAdapterFactory;
        ProgressListener progressListener;

        public ClientBuilder(String path) {
            final Environment environment = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(), Environment.class);
            // An empty path targets "service/" under the server URL, and a path containing "mock"
            // goes to the mock host. Retrofit rejects base URLs that do not end in a slash, so
            // serverUrl and any path must end with one.
            if (TextUtils.isEmpty(path)) {
                this.baseUrl = environment.serverUrl + "service/";
            } else if (path.contains("mock")) {
                this.baseUrl = "http://mock-api.example/" + path;
            } else {
                this.baseUrl = environment.serverUrl + path;
            }
            final NetTrackConfig trackerConfig;
            // Only production clients with no path pass ApiPaths to the tracker. Test builds and
            // custom paths set no filter.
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
                    // Integer.parseInt throws if model.code is not a number.
                    AppLogger.logApiRequest(String.format("%s%s", environment.serverUrl, model.path),
                            Integer.parseInt(model.code),
                            model.method, model.request, model.response);
                }
            });

            x.b_2 builder = new x.b_2();
            builder.a(new u() {
                @Override
                public c0 a(u.a_2 chain) {
                    // The user and token are read from settings on every request, so a login or
                    // logout applies without rebuilding the client.
                    UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
                    String token;
                    if (user == null || TextUtils.isEmpty(user.token)) {
                        token = "";
                    } else {
                        token = user.token;
                    }
                    String device;
                    String model = Build.MODEL + " " + Build.VERSION.RELEASE;
                    // OkHttp rejects header values with non-printable characters, so an unusual
                    // model or release string is replaced with a fixed label.
                    if (AppUtils.isPrintable(model)) {
                        device = Build.MODEL + " " + Build.VERSION.RELEASE;
                    } else {
                        device = "unKnowModel";
                    }
                    a0.a_2 requestBuilder = chain.request().f();
                    requestBuilder.a("CUSTOMER", "android");
                    requestBuilder.a("SYSTEMVERSION", device);
                    requestBuilder.a("APPVERSION", "6.13.1");
                    // The identity is serialized on every request, so its refreshed location goes
                    // out each time.
                    requestBuilder.a("idfy", GsonUtils.toJson(IdentityManager.getInstance().getIdentity()));
                    // XTOKEN is sent only when a stored user has a non-empty token.
                    if (!TextUtils.isEmpty(token)) {
                        requestBuilder.a("XTOKEN", token);
                    }
                    return chain.a(requestBuilder.a());
                }
            });
            // Added after the header interceptor, so tracking sees the added headers.
            builder.a(trackerInterceptor);
            builder.a(new u() {
                @Override
                public c0 a(u.a_2 chain) {
                    c0 originalResponse = chain.a(chain.request());
                    // Without a progress listener the response passes through unchanged.
                    if (progressListener == null) {
                        return originalResponse;
                    } else {
                        c0.a_2 bu = originalResponse.r();
                        return bu.a(new ProgressResponseBody(originalResponse.a(), progressListener))
                                .a();
                    }
                }
            });

            // These three calls set the client timeouts to 10, 35 and 60 seconds.
            builder.a(10, TimeUnit.SECONDS);
            builder.b(35, TimeUnit.SECONDS);
            builder.c(60, TimeUnit.SECONDS);
            // Body logging applies only in test builds or for custom paths. Production clients
            // instead monitor ApiPaths and log only failed calls.
            if (BaseApplication.getInstance().getAppConfig().isTestEnvironment() || !TextUtils.isEmpty(path)) {
                // Log request and response bodies
                d.h0.a_2 interceptor = new d.h0.a_2();
                interceptor.a(d.h0.a_2.a_3.BODY);
                builder.a(interceptor);
            } else {
                // Monitor the listed api paths
                NetMonitorConfig monitorConfig = new NetMonitorConfig();
                monitorConfig.setIncludeUrls(ApiPaths.getApiPaths());
                NetMonitorInterceptor monitorInterceptor = new NetMonitorInterceptor(monitorConfig);
                monitorInterceptor.setListener(new MonitorCallback() {
                    @Override
                    public void onResult(NetMonitorModel model, boolean error, boolean slow) {
                        // Slow but successful calls are not logged.
                        if (error) {
                            // Just focus on error request
                            AppLogger.logApiCost(String.format("%s%s", environment.serverUrl, model.path),
                                    model.costTime, model.code, model.message);
                        }
                    }
                });
                builder.a(monitorInterceptor);
            }

            this.okHttpClient = builder.a();
            this.converterFactory = GsonConverterFactory.create();
            this.callAdapterFactory = RxJava2CallAdapterFactory.create();
        }

        public ClientBuilder setProgressListener(ProgressListener listener) {
            this.progressListener = listener;
            return this;
        }
    }
}
