/*
 * Holds Retrofit-created ApiService instances: a default manager, rebuilt when the saved server
 * host changes, and a custom manager built with a progress listener. Both live in a lazily loaded
 * holder class, so the first access to a static getter builds the default client and a mock
 * client.
 */
package app.network.client;

import app.network.ApiService;

public class ServiceManager {

    private RetrofitClient defaultClient;
    private ApiService defaultService;

    private RetrofitClient customClient;
    private ApiService customService;

    private RetrofitClient mockClient;

    /**
     * Fields and the static block run in textual order on first access. First comes the default
     * manager, then a mock-path manager that is discarded, then a custom manager from an empty
     * path, which sets no client.
     */
    private static final class ServiceHolder {
        /**
         * Default service manager
         */
        static ServiceManager defaultInstance = new ServiceManager();

        static {
            // Mock data service manager, built but not kept
            new ServiceManager("mock/1180/service/");
        }

        /**
         * Custom service manager, replaced once a progress listener is given
         */
        static ServiceManager customInstance = new ServiceManager("");
    }

    public static ServiceManager getCustomInstance(ProgressListener listener) {
        // The placeholder has no custom client, so the first call replaces it with one built on
        // this listener. Later calls return that manager and ignore their own listener argument.
        if (ServiceHolder.customInstance.customClient == null) {
            ServiceHolder.customInstance = new ServiceManager(listener);
        }
        return ServiceHolder.customInstance;
    }

    public static ServiceManager getDefaultInstance() {
        // A new default manager, with a new client and service, is built whenever the saved
        // environment's host differs from the current client's.
        if (ServiceHolder.defaultInstance != null && !ServiceHolder.defaultInstance.defaultClient.isServerUrlMatched()) {
            ServiceHolder.defaultInstance = new ServiceManager();
        }
        return ServiceHolder.defaultInstance;
    }

    public static ServiceManager getInstance() {
        return getDefaultInstance();
    }

    /**
     * getApi, getApiService, getService and getNewAccountService are the default service under the
     * names other callers use.
     */
    public ApiService getApi() {
        return defaultService;
    }

    public ApiService getApiService() {
        return defaultService;
    }

    public ApiService getService() {
        return defaultService;
    }

    public ApiService getNewAccountService() {
        return defaultService;
    }

    /**
     * Null on a manager from the no-argument constructor, which never builds a custom client.
     */
    public ApiService getCustomService() {
        return customService;
    }

    private ServiceManager() {
        defaultClient = new RetrofitClient();
        defaultService = defaultClient.retrofit.create(ApiService.class);
    }

    public ApiService getDefaultService() {
        return defaultService;
    }

    private ServiceManager(ProgressListener listener) {
        customClient = new RetrofitClient(listener);
        customService = customClient.retrofit.create(ApiService.class);
    }

    private ServiceManager(String path) {
        // Any other path, including the empty one, leaves every field null.
        if ("mock/1180/service/".equals(path)) {
            mockClient = new RetrofitClient(path);
            ApiService mockService = mockClient.retrofit.create(ApiService.class);
        }
    }
}
