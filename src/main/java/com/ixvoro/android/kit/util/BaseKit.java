/*
 * Acts both as the shared root of every utility kit and as the place that hands the kits out. A
 * single BaseKit instance holds the application Context set by init, and getAppContext always
 * reads it from that instance, so every kit sees the same context. Most getters build a kit once
 * by reflection and keep it in a static map keyed by class. The executor, log and cache kits come
 * from their own singletons instead. The null, empty and equality helpers, formatLog and
 * callOrDefault are inherited by every kit.
 */
package com.ixvoro.android.kit.util;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class BaseKit {


    /**
     * 初始化，在Applicatin上做初始化，把上下文对象作为getAppContext的默认对象
     *
     * @param appContext 应用上下文对象
     */
    public static void init(Context appContext) {
        // Call this once, before any kit reads getAppContext; CacheKit, for one, opens its
        // database with this context when it is first created.
        getInstance().setAppContext(appContext);
    }

    /**
     * The map is static, so a kit reached through any other kit is the same cached object:
     * getInstance().getFileKit() and getEncodeKit().getFileKit() return one FileKit.
     */
    @SuppressWarnings("unchecked")
    private static final HashMap<Class<? extends BaseKit>, BaseKit>
            kits = new HashMap<Class<? extends BaseKit>, BaseKit>();

    public static BaseKit getInstance() {
        return Holder.INSTANCE;
    }

    private Context appContext = null;

    /**
     * 如果传入的context是null，则取getAppContext的值
     *
     * @param context 上下文对象
     * @return context
     */
    final Context orAppContext(Context context) {
        return isNull(context) ? getAppContext() : context;
    }


    final void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * 获取应用全局的上下文对象
     *
     * @return 应用对象
     */
    public final Context getAppContext() {
        // Reads from the shared instance rather than this, because kits created through
        // getOrCreateKit never have their own appContext set.
        return getInstance().appContext;
    }


    public ResUtil getActivityKit() {
        return getOrCreateKit(ResUtil.class);
    }

    public ClipboardKit getClipboardKit() {
        return getOrCreateKit(ClipboardKit.class);
    }

    public DrawableKit getDrawableKit() {
        return getOrCreateKit(DrawableKit.class);
    }

    public EncodeKit getEncodeKit() {
        return getOrCreateKit(EncodeKit.class);
    }

    public EventKit getEventKit() {
        return getOrCreateKit(EventKit.class);
    }

    public ExecutorKit getExecutorKit() {
        return ExecutorKit.sharedInstance();
    }

    public FileKit getFileKit() {
        return getOrCreateKit(FileKit.class);
    }

    public IoKit getIoKit() {
        return getOrCreateKit(IoKit.class);
    }

    public JsonKit getJsonKit() {
        return getOrCreateKit(JsonKit.class);
    }

    public LogKit getLogKit() {
        return LogKit.sharedInstance();
    }

    public ReflectKit getReflectKit() {
        return getOrCreateKit(ReflectKit.class);
    }

    public StringKit getStringKit() {
        return getOrCreateKit(StringKit.class);
    }

    public ScreenKit getScreenKit() {
        return getOrCreateKit(ScreenKit.class);
    }

    public ToastHelper getViewKit() {
        return getOrCreateKit(ToastHelper.class);
    }

    public CacheKit getCacheKit() {
        return CacheKit.sharedInstance();
    }

    public LocaleKit getLocaleKit() {
        return getOrCreateKit(LocaleKit.class);
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseKit> T getOrCreateKit(Class<T> kitClass) {
        // On a miss, the class's no-argument constructor is called. For these kits that
        // constructor is package-private, and it is reachable because this class is in the same
        // package. Any constructor failure is rethrown as a RuntimeException that wraps the cause.
        T kit = (T) kits.get(kitClass);
        if (kit == null) {
            try {
                kit = kitClass.newInstance();
                kits.put(kitClass, kit);

            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + kitClass, e);
            }
        }
        return kit;
    }

    public boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public boolean isEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public boolean isEqual(Object left, Object right) {
        // The same reference, including both null, counts as equal; otherwise the result comes
        // from left.equals, so a null left with a non-null right gives false.
        return (left == right) || (left != null && left.equals(right));
    }

    public boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public boolean isNotEmpty(Collection<?> value) {
        return !isEmpty(value);
    }

    public boolean isNotNull(Object value) {
        return !isNull(value);
    }

    public boolean isNull(Object value) {
        return value == null;
    }

    public String formatLog(Object... params) {
        return getLogKit().formatLog(params);
    }

    public String formatLog(Throwable t, Object... params) {
        return getLogKit().formatLog(t, params);
    }

    public <V> V call(Callable<V> callable) {
        return callOrDefault(callable, null);
    }

    /**
     * Any Throwable from the callable, errors included, is caught, logged through LogKit and
     * replaced by defVal; call passes null as that default.
     */
    public <V> V callOrDefault(Callable<V> callable, V defVal) {
        try {
            return callable.call();
        } catch (Throwable t) {
            formatLog(t);
            return defVal;
        }
    }

    /**
     * The instance is created on the first call to getInstance, and class initialization makes
     * that creation happen once.
     */
    private static class Holder {
        private static final BaseKit INSTANCE = new BaseKit();
    }

}
