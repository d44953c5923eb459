/*
 * Performs form-encoded POST requests and parses their JSON responses into the subclass's type
 * argument. Subclasses call url and add to fill the builders. execute then runs synchronously:
 * getRequest builds the POST, and either proceedCache answers from the cache kit or proceedHttp
 * calls OkHttp, both storing the status code and parsed result on the instance. Any throwable is
 * kept as the failure instead of propagating. enqueue runs execute on the executor kit and then
 * posts a completion callback, and the LiveData variant delivers the request itself when done.
 */
package com.ixvoro.android.kit.net.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.util.BaseKit;
import com.ixvoro.android.kit.view.develop.LogView;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public abstract class HttpRequest<T> {

  /**
   * Shared by every instance that has no client of its own, and built lazily on first use.
   */
  private static OkHttpClient mDefaultHttpClient;

  private OkHttpClient mHttpClient;
  private FormBody.Builder mFormBuilder;
  private Request.Builder mRequestBuilder;
  private Type mType;

  private boolean mRunning = false;
  private boolean mLoggable = true;
  private long mCacheTime = 0L;

  private T mResult;
  private int mCode;
  private Throwable mFailureException;

  protected HttpRequest() {
    // Needs a subclass with a concrete type argument, e.g. new HttpRequest<List<Item>>() {}. A
    // subclass declared without type arguments yields a plain Class and is rejected.
    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof Class) {
      throw new IllegalArgumentException(
          "Internal error: Http constructed without actual type information");
    }
    mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
  }

  protected FormBody.Builder getFormBuilder() {
    if (mFormBuilder == null) {
      mFormBuilder = new FormBody.Builder();
    }
    return mFormBuilder;
  }

  protected Request.Builder getRequestBuilder() {
    if (mRequestBuilder == null) {
      mRequestBuilder = new Request.Builder();
    }
    return mRequestBuilder;
  }

  protected Type getType() {
    return mType;
  }

  /**
   * A client set through setHttpClient wins; otherwise the static default with 30-second connect,
   * read and write timeouts is used.
   */
  private OkHttpClient getHttpClient() {
    OkHttpClient client = mHttpClient;
    if (client == null) {
      if (mDefaultHttpClient == null) {
        mDefaultHttpClient = okHttpBuilder(30, TimeUnit.SECONDS).build();
      }
      client = mDefaultHttpClient;
    }
    return client;
  }

  protected OkHttpClient.Builder okHttpBuilder(long time, TimeUnit unit) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(time, unit);
    builder.readTimeout(time, unit);
    builder.writeTimeout(time, unit);
    return builder;
  }

  protected HttpRequest<T> setHttpClient(OkHttpClient client) {
    mHttpClient = client;
    return this;
  }

  private boolean isLoggable() {
    return mLoggable;
  }

  protected HttpRequest<T> setLoggable(boolean loggable) {
    mLoggable = loggable;
    return this;
  }

  protected BaseKit kit() {
    return BaseKit.getInstance();
  }

  protected HttpRequest<T> cacheTime(long cacheTime) {
    mCacheTime = cacheTime;
    return this;
  }

  private long getCacheTime() {
    return mCacheTime;
  }

  protected void setResult(T result) {
    mResult = result;
  }

  public T getResult() {
    return mResult;
  }

  public boolean isRunning() {
    return mRunning;
  }

  void setRunning(boolean running) {
    mRunning = running;
  }

  protected Class<?> getRawType() {
    return kit().getReflectKit().getRawType(getType());
  }

  public int getCode() {
    return mCode;
  }

  protected void setCode(int code) {
    this.mCode = code;
  }

  public final Throwable getFailure() {
    return mFailureException;
  }

  /**
   * The code starts at 0, so a request that never ran or failed before a response reports false.
   */
  public boolean isSuccess() {
    int code = mCode;
    return code >= 200 && code < 300;
  }

  /**
   * Rejects null and empty collections, so an empty list neither counts as a cache hit nor gets
   * stored.
   */
  protected boolean isCacheEnabled(T result) {
    return result != null && (!(result instanceof Collection) || !((Collection) result).isEmpty());
  }

  /**
   * Each value is first serialized to JSON, then converted by the string kit before being added as
   * a form field.
   */
  protected HttpRequest<T> add(String key, Object value) {
    String json = kit().getJsonKit().toJson(value);
    getFormBuilder().add(key, kit().getStringKit().toFormValue(json));
    return this;
  }

  protected HttpRequest<T> url(String url) {
    getRequestBuilder().url(url);
    return this;
  }

  /**
   * Always a POST with the accumulated form, even when no field was added.
   */
  protected Request getRequest() {
    Request.Builder builder = getRequestBuilder();
    builder.post(getFormBuilder().build());
    return builder.build();
  }

  /**
   * Blocks the calling thread. mRunning stays true for the duration and is reset even after a
   * failure, because the catch swallows every throwable.
   */
  public HttpRequest<T> execute() {
    setRunning(true);
    long time = System.nanoTime();
    Request request = null;
    try {
      request = getRequest();
      if (getCacheTime() > 0L) {
        proceedCache(time, request);
      } else {
        proceedHttp(time, request);
      }
    } catch (Throwable throwable) {
      mFailureException = throwable;

      // request is still null only when getRequest itself threw, so the log then has no request to
      // show.
      String msg =
          request == null ? "getRequest error " + getCode() : getCode() + " " + request.toString();
      kit().formatLog(throwable, msg, (System.nanoTime() - time) / 1e6d);
    }
    setRunning(false);
    return this;
  }

  /**
   * Callers read the result, code and failure from this instance once complete has been posted.
   */
  protected void enqueue(final Runnable complete) {
    BaseKit.getInstance()
        .getExecutorKit()
        .execute(
            new Runnable() {
              @Override
              public void run() {
                execute();
                BaseKit.getInstance().getExecutorKit().post(complete);
              }
            });
  }

  private void proceedCache(long time, Request request) throws Exception {
    // The full URL string plus the encoded form fields is the cache key.
    final String key = cacheKey(request);

    // The configured cache time is passed as the maximum age of an acceptable entry.
    T cache = (T) kit().getCacheKit().getIfNotOlderThan(key, getType(), getCacheTime());
    boolean notNull = isCacheEnabled(cache);

    if (notNull) {
      // A hit reports 200 without any network call, so isSuccess is true.
      setCode(200);
      setResult(cache);
      if (kit().getLogKit().isEnabled() && isLoggable()) {
        StringBuilder sb = cacheLog(time, request);
        kit().formatLog(sb.toString());
      }
    } else {
      proceedHttp(time, request);
      // Stores only 2xx results that are not empty, so error responses and empty lists are fetched
      // again next time.
      if (isSuccess() && isCacheEnabled(getResult())) {
        kit().getCacheKit().put(key, getResult());
      }
    }
  }

  /**
   * Example: the URL followed by "\npage=2\nsize=10" for fields page and size; the same fields in
   * another order give a different key.
   */
  private String cacheKey(Request request) {
    StringBuilder sb = new StringBuilder(request.url().toString());
    if (request.body() instanceof FormBody) {
      FormBody form = (FormBody) request.body();
      for (int i = 0; i < form.size(); i++) {
        sb.append('\n').append(form.encodedName(i)).append('=').append(form.encodedValue(i));
      }
    }
    return sb.toString();
  }

  private void proceedHttp(long time, Request request) throws Exception {
    Response response = getHttpClient().newCall(request).execute();

    // The code is recorded before parsing, so a parse exception still leaves it for the failure
    // log in execute.
    setCode(response.code());

    if (kit().getLogKit().isEnabled() && isLoggable()) {
      kit().formatLog(LogView.formatHttpLog(time, request, response));
    }

    T t = parseResponse(response);
    setResult(t);
  }

  private StringBuilder cacheLog(long time, Request request) {
    StringBuilder sb = new StringBuilder();
    // Milliseconds since execute started, so the figure includes the cache lookup.
    double l = (System.nanoTime() - time) / 1e6d;
    sb.append("\r\n").append("Request ").append(request.url()).append(" ").append(l).append("ms");
    sb.append("\r\n").append("Cache");

    String json = kit().getJsonKit().toJson(getResult());
    // only pretty-print payloads below the size limit
    if (kit().isNotNull(json) && json.length() < 40000) {
      json = kit().getJsonKit().prettyPrint(json);
    }
    sb.append("\r\n").append(json);
    return sb;
  }

  protected T parseResponse(final Response response) throws Exception {
    ResponseBody body = response.body();
    // A missing body, like an empty string in parseResult, gives a null result.
    if (body == null) return null;
    String result = body.string();
    return parseResult(result);
  }

  protected T parseResult(String result) {
    if (kit().isNotEmpty(result)) {
      return kit().getJsonKit().fromJson(result, getType());
    }
    return null;
  }

  /**
   * Returns at once; the value is set a single time, to this same request, after execute finishes
   * and the completion is posted.
   */
  public LiveData<HttpRequest<T>> enqueue() {
    final MutableLiveData<HttpRequest<T>> liveData = new MutableLiveData<>();
    enqueue(
        new Runnable() {
          @Override
          public void run() {
            liveData.setValue(HttpRequest.this);
          }
        });
    return liveData;
  }
}
