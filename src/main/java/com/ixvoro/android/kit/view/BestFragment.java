/*
 * Base for screens shown either full-screen inside a generic host activity or as a dialog, with a
 * process-wide registry of live instances keyed by a random per-instance UUID. Each instance joins
 * the registry in its constructor. show() starts the host activity with that UUID as an intent
 * extra, so get(Activity) can map the activity back to the instance, and onDestroy removes the
 * entry unless state has just been saved. Activity results, permission answers and results handed
 * between screens all pass through one integer-keyed callback map to caller-supplied ViewCallback
 * objects. Click helpers share one timestamp to drop rapid repeats, and most other helpers
 * delegate to the BaseKit singleton.
 */
package com.ixvoro.android.kit.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.ixvoro.android.kit.KitStrings;
import com.ixvoro.android.kit.KitStyles;
import com.ixvoro.android.kit.util.BaseKit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Subclasses need a public no-argument constructor, because get(Class) creates missing screens
 * with newInstance.
 */
public class BestFragment extends AppCompatDialogFragment {

    /**
     * Maps route names to screen classes. register fills it and get(String) reads it, and writes
     * are synchronized on the map itself.
     */
    private static final HashMap<String, Class<? extends BestFragment>> NAVIGATION = new HashMap<>();
    /**
     * Insertion order is creation order, which first(), last() and get(Class) read as a stack.
     * Putting a key that is still present keeps its old position.
     */
    private static final LinkedHashMap<String, BestFragment> BEST_FRAGMENTS = new LinkedHashMap<>();
    /**
     * In milliseconds, compared against differences of System.currentTimeMillis in isFastEvent.
     */
    private static final int DEFAULT_EVENT_INTERVAL = 300;

    /**
     * Intent extra key that carries viewUUID from getIntent to the host activity, where
     * get(Activity) reads it back.
     */
    private static final String BEST_FRAGMENT_UUID = "best_fragment_uuid";
    /**
     * Serves as both registry key and view id, and is fresh for each instance, so two objects of
     * the same class never share an entry.
     */
    private final String viewUUID = UUID.randomUUID().toString();

    private int mEventInterval = DEFAULT_EVENT_INTERVAL;
    private int mLayoutResId;
    /**
     * Set by attach and cleared in onDestroy. first(), last() and get(Class) consider only screens
     * with this flag, so dialogs are skipped.
     */
    private boolean mShowsActivity;
    private boolean waitForTask;
    /**
     * Time of the last event seen by isFastEvent. It starts at zero, so the first event is never
     * treated as fast.
     */
    private long mInitialTimeMillis;
    /**
     * Maps a request code to its callback. There is one callback per code, a later add replaces
     * the earlier one, and entries stay stored after they fire.
     */
    private final HashMap<Integer, ViewCallback> mCallbacks = new HashMap<>();
    /**
     * Non-null only between onSaveInstanceState and the next onActivityCreated or onResume.
     * onDestroy reads it to decide whether to release the registry entry.
     */
    private Bundle mSavedState;
    private CompositeDisposable mCompositeDisposable;
    private final MutableLiveData<Object> mData = new MutableLiveData<>();

    /**
     * 关闭所有的 Fragment
     */
    public static void finishAll() {
        // Loops over a snapshot because finish can lead to onDestroy removing entries from the
        // registry mid-loop. Walking backwards closes the newest screens first.
        List<BestFragment> views = new ArrayList<>(BEST_FRAGMENTS.values());
        for (int i = views.size() - 1; i >= 0; i--) {
            BestFragment view = views.get(i);
            if (view != null) {
                view.finish();
            }
        }
    }

    /**
     * 返回栈顶（最近添加）以 Activity 显示的 BestFragment
     */
    @Nullable
    public static BestFragment first() {
        List<BestFragment> views = new ArrayList<>(BEST_FRAGMENTS.values());
        for (int i = views.size() - 1; i >= 0; i--) {
            BestFragment view = views.get(i);
            if (view != null && view.isShowsActivity()) return view;
        }
        return null;
    }

    /**
     * 返回栈底（最早添加）以 Activity 显示的 BestFragment
     */
    @Nullable
    public static BestFragment last() {
        for (BestFragment view : new ArrayList<>(BEST_FRAGMENTS.values())) {
            if (view != null && view.isShowsActivity()) return view;
        }
        return null;
    }

    /**
     * 返回所有 BestFragment
     */
    public static List<BestFragment> fragments() {
        // Returns a copy, so callers cannot change the registry. It also includes dialogs and
        // instances that were constructed but never shown.
        return new ArrayList<>(BEST_FRAGMENTS.values());
    }

    /**
     * 返回指定 Activity 的 BestFragment
     */
    @Nullable
    static BestFragment get(Activity activity) {
        if (activity == null) return null;
        Intent intent = activity.getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is missing, and the lookup then finds
            // nothing. An activity not started through getIntent therefore maps to null.
            BestFragment fragment = BEST_FRAGMENTS.get(intent.getStringExtra(BEST_FRAGMENT_UUID));
            if (fragment != null) return fragment;
        }
        return null;
    }

    /**
     * 返回指定类型的 BestFragment，并关闭在它之后打开的页面；不存在时新建一个
     */
    @Nullable
    public static BestFragment get(@NonNull Class<? extends BestFragment> fragmentClass) {
        List<BestFragment> views = new ArrayList<>(BEST_FRAGMENTS.values());
        BestFragment result = null;
        List<BestFragment> others = new ArrayList<>();
        // Scans from newest to oldest among activity-shown screens, collecting those opened after
        // the match. Example: with A, B, C registered in that order and A's class requested, C and
        // B go into others, A becomes the result, then B and C are finished.
        for (int i = views.size() - 1; i >= 0; i--) {
            BestFragment view = views.get(i);
            if (view == null || !view.isShowsActivity()) {
                continue;
            }
            if (view.getClass() == fragmentClass) {
                result = view;
                break;
            } else {
                others.add(view);
            }
        }
        if (result != null) {
            for (BestFragment other : others) {
                other.finish();
            }
        } else {
            // When nothing matches, a new instance is created that is not yet shown but already
            // registered by its constructor. If construction throws, the error is logged and null
            // is returned.
            try {
                result = fragmentClass.newInstance();
            } catch (Throwable e) {
                BaseKit.getInstance().getLogKit().formatLog(e);
            }
        }
        return result;
    }

    /**
     * 字符串方式获取 BestFragment
     */
    @Nullable
    public static BestFragment get(String className) {
        Class<? extends BestFragment> fragmentClass = NAVIGATION.get(className);
        return fragmentClass == null ? null : get(fragmentClass);
    }

    /**
     * 注册 BestFragment 到路由中
     */
    public static void register(String className, Class<? extends BestFragment> clazz) {
        register(className, clazz, false);
    }

    /**
     * 注册 BestFragment 到路由中
     */
    public static void register(String className, Class<? extends BestFragment> clazz, boolean force) {
        synchronized (NAVIGATION) {
            // A duplicate name without force is only logged, so the first registration stays in
            // place.
            if (!force && NAVIGATION.containsKey(className)) {
                BaseKit.getInstance().getLogKit().formatLog(new IllegalArgumentException("The name is already existed"), className, clazz);
            } else {
                NAVIGATION.put(className, clazz);
                BaseKit.getInstance().getLogKit().formatLog(className + " " + clazz + " is registered " + force);
            }
        }
    }

    /**
     * Every construction registers the instance, including instances the framework builds on
     * re-creation and instances that are never shown.
     */
    public BestFragment() {
        BEST_FRAGMENTS.put(viewUUID, this);
    }

    /**
     * 主要做一些额外的初始化设置
     */
    protected void initView() {

    }

    private void setOnKeyListener() {
        // Only a dialog-shown screen whose dialog already exists gets this listener.
        if (getShowsDialog() && getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN is routed, so each press reaches the handlers once.
                    // Returning false lets the dialog apply its default handling, such as
                    // cancelling on back.
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return onBackPressed();
                        } else {
                            return BestFragment.this.onKeyDown(keyCode, event);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Places this screen in the activity's content container, tagged with its canonical class
     * name; replace removes any fragment already in that container.
     */
    void addView(AppCompatActivity activity) {
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    this, getClass().getCanonicalName()).commit();
        }
    }

    void attach(Activity activity) {
        // This must be set before onCreate runs, because onCreate reads it to decide whether to
        // enable the home-as-up button.
        mShowsActivity = true;
        onApplyTheme(activity);
    }

    protected void onNewIntent(Intent intent) {

    }

    /**
     * 方便 DataBinding 的扩展
     */
    protected Fragment getFragment() {
        return this;
    }

    /**
     * 标题栏的返回键 或 返回按钮
     * 返回 true 表示已处理该事件
     */
    protected boolean onBackPressed() {
        return false;
    }


    /**
     * 点击物理按键
     * 返回 true 表示已处理该事件
     */
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 把当前主题应用到 Activity 上
     */
    protected void onApplyTheme(Activity activity) {
        // getTheme() returns the style set through setTheme or setStyle. Zero means none was
        // chosen, and the activity keeps its own theme.
        if (activity != null && getTheme() != 0) {
            activity.setTheme(getTheme());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only screens hosted in an activity get the up arrow; dialogs leave the action bar alone.
        if (mShowsActivity) {
            setDisplayHomeAsUp(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A layout id set through setContentView before this point is inflated without attaching
        // to the container. With no id, the base class decides the view.
        if (getLayoutId() > 0) {
            return inflater.inflate(getLayoutId(), container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing here and in onResume means a state save followed by the screen becoming live
        // again does not stop it from being released later in onDestroy.
        mSavedState = null;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSavedState = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnKeyListener();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeping this reference marks that the framework saved state and may re-create the
        // screen. onDestroy then keeps the registry entry and the callbacks.
        mSavedState = outState;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription added through addSubscribe. Nulling the field lets a later
        // addSubscribe start a fresh container.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        // Cleared so registry lookups stop treating this screen as an open activity page.
        mShowsActivity = false;
        // Only release when no state was saved, i.e. the fragment will not be re-created
        if (mSavedState == null) {
            BEST_FRAGMENTS.remove(viewUUID);
            mCallbacks.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The raw result code is also copied into the returned intent under "result_code",
            // because the Pair only records whether it equalled RESULT_OK.
            data.putExtra("result_code", resultCode);
        }
        // Goes to the callback stored under this request code, for example by startActivity. Any
        // code other than RESULT_OK yields Pair(false, data), and data may be null.
        onViewCallback(requestCode, Pair.create(resultCode == Activity.RESULT_OK, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback receives true only if every requested permission was granted. An empty
        // result array, as when the request was interrupted, counts as false.
        onViewCallback(requestCode, verifyPermissions(grantResults));
    }

    /**
     * 添加一个状态回调
     */
    protected <V> void addViewCallback(ViewCallback<V> callback) {
        // Code 0 is the default slot, shared with onViewCallback(V).
        addViewCallback(0, callback);
    }

    protected <V> void addViewCallback(int requestCode, ViewCallback<V> callback) {
        synchronized (mCallbacks) {
            try {
                mCallbacks.put(requestCode, callback);
            } catch (Exception e) {
                log(e);
            }
        }
    }

    /**
     * 执行一个状态回调
     */
    protected <V> void onViewCallback(V callback) {
        onViewCallback(0, callback);
    }

    protected <V> void onViewCallback(int requestCode, V callback) {
        synchronized (mCallbacks) {
            // Returns early when nothing is stored; a code with no callback is also ignored
            // without notice.
            if (mCallbacks.isEmpty()) return;
            try {
                //noinspection unchecked
                ViewCallback<V> viewCallback = mCallbacks.get(requestCode);
                if (viewCallback != null) {
                    viewCallback.onViewCallback(callback);
                }
            } catch (Exception e) {
                log(e);
            }
        }
    }

    /**
     * 启动一个页面
     */
    protected void startActivity(Intent intent, ViewCallback<Pair<Boolean, Intent>> callback) {
        try {
            // The request code is the current callback count plus one; with two callbacks stored,
            // this one gets code 3.
            int requestCode = mCallbacks.size() + 1;
            // Stored before launching, so onActivityResult finds the callback under the same code.
            addViewCallback(requestCode, callback);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * 设置View的回调监听
     */
    protected void setOnClickListener(List<? extends View> viewList, ViewCallback<Integer> callback) {
        // The default interval is read now, so a later setEventInterval does not affect listeners
        // already set through this method.
        setOnClickListener(viewList, mEventInterval, callback);
    }

    /**
     * 设置View的回调监听
     */
    protected void setOnClickListener(List<? extends View> viewList, final int duration,
            final ViewCallback<Integer> callback) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timestamp is shared by every listener on this screen. Example: with the
                // default 300 ms, tapping one view and then another 200 ms later drops the second
                // tap.
                if (!isFastEvent(duration) && callback != null) {
                    // Passes the clicked view's index in the given list, so one callback can serve
                    // several views.
                    callback.onViewCallback(viewList.indexOf(view));
                }
            }
        };
        kit().getActivityKit().setOnClickListeners(viewList, onClickListener);
    }

    /**
     * 申请允许后执行
     */
    protected void callPhonePermission(final ViewCallback<Boolean> callback) {
        // The wrapper allows a null callback, because hasPermissions calls its callback without a
        // null check when the permission is already held.
        hasPermissions(new String[]{Manifest.permission.CALL_PHONE}, new ViewCallback<Boolean>() {
            @Override
            public void onViewCallback(Boolean result) {
                if (callback != null) {
                    callback.onViewCallback(result);
                }
            }
        });
    }

    /**
     * 申请允许
     */
    protected void hasPermissions(String[] permissions, ViewCallback<Boolean> callback) {
        // Uses the kit's default rationale text as the dialog message.
        String message = kit().getActivityKit().getString(getContext(), KitStrings.permission_message);
        hasPermissions(permissions, message, callback);
    }

    /**
     * 申请允许
     */
    protected void hasPermissions(String[] permissions, String message, ViewCallback<Boolean> callback) {
        // Already granted: the callback runs at once and is never stored, so it must not be null
        // here. Otherwise it is stored under the code that onRequestPermissionsResult will
        // receive; as in startActivity, code 0 stays the default slot's.
        int requestCode = mCallbacks.size() + 1;
        if (hasRequestPermissions(this, message, requestCode, permissions)) {
            callback.onViewCallback(true);
        } else {
            addViewCallback(requestCode, callback);
        }
    }

    /**
     * 打开相机
     */
    protected void cameraPermission(final ViewCallback<Boolean> callback) {
        hasPermissions(new String[]{Manifest.permission.CAMERA}, new ViewCallback<Boolean>() {
            @Override
            public void onViewCallback(Boolean result) {
                if (callback != null) {
                    callback.onViewCallback(result);
                }
            }
        });
    }

    /**
     * 申请允许后执行
     */
    protected boolean hasRequestPermissions(final Fragment fragment, String msg, final int code,
            final String... permissions) {
        // Below API level M, permissions are granted at install, so this reports them as granted
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment requests nothing and reports not granted.
        if (activity == null) return false;
        List<String> list = new ArrayList<>();
        boolean showRequestPermission = false;
        for (String permission : permissions) {
            int type = PermissionChecker.checkSelfPermission(activity, permission);
            // A permission is requested when it is missing or when the system asks for a
            // rationale. The dialog is shown first when at least one collected permission has no
            // rationale flag.
            if (type != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                list.add(permission);
                showRequestPermission = showRequestPermission
                        || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!list.isEmpty()) {
            final String[] needRequestPermissions = list.toArray(new String[list.size()]);
            if (showRequestPermission) {
                // The dialog cannot be cancelled by touch or back. Its positive button makes the
                // request and its negative button only closes it. The message falls back to the
                // kit's default when the kit reports msg as empty.
                new AlertDialog.Builder(activity).setMessage(kit().isEmpty(msg)
                        ? getString(KitStrings.permission_message) : msg).setCancelable(false).setPositiveButton(
                        KitStrings.permission_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getHost is null once the fragment is detached, and
                                // requestPermissions would then fail, so the request is skipped.
                                if (fragment.getHost() != null) {
                                    fragment.requestPermissions(needRequestPermissions, code);
                                }
                            }
                        }).setNegativeButton(KitStrings.permission_cancel, null).show();
            } else {
                if (fragment.getHost() != null) {
                    fragment.requestPermissions(needRequestPermissions, code);
                }
            }
            // False means a dialog or request is pending, and the answer arrives through
            // onRequestPermissionsResult under the same code.
            return false;
        } else {
            return true;
        }
    }

    /**
     * 配置底部显示、宽度铺满的 Dialog
     */
    protected void configDialog() {
        // Does nothing until the dialog exists, so call it after the dialog is created.
        // Activity-shown screens are unaffected.
        if (getShowsDialog() && getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * 配置线性布局的 RecyclerView
     */
    protected void configRecyclerView(RecyclerView recyclerView) {
        configRecyclerView(recyclerView, false);
    }

    protected void configRecyclerView(RecyclerView recyclerView, boolean showDivider) {
        // LinearLayoutManager defaults to vertical, and the divider follows whatever orientation
        // the manager has.
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(manager);
        if (showDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                    manager.getOrientation()));
        }
    }

    /**
     * 配置是否显示标题返回按钮
     */
    protected void setDisplayHomeAsUp(boolean enable) {
        if (getAppCompatActivity() != null && getAppCompatActivity().getSupportActionBar() != null) {
            getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        }
    }

    /**
     * 说明使用Toolbar替换标题
     */
    protected void setSupportActionBar(Toolbar toolbar) {
        // Installs the toolbar only when the activity has no action bar, because AppCompat rejects
        // a toolbar when the window already supplies one.
        if (getAppCompatActivity() != null && getAppCompatActivity().getSupportActionBar() == null) {
            getAppCompatActivity().setSupportActionBar(toolbar);
        }
    }

    /**
     * 点击多次View会启动多个Activity，或弹出多个Dialog
     * 此时需要判断是否短时间内再次响应
     */
    protected boolean isFastEvent() {
        return isFastEvent(mEventInterval);
    }

    /**
     * 点击多次View会启动多个Activity，或弹出多个Dialog
     * 此时需要判断是否短时间内再次响应
     */
    protected boolean isFastEvent(int duration) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: last event at 10000 ms, now 10200 ms, duration 300 gives 200 < 300, so the
        // event counts as fast. The timestamp is updated even for rejected events, so taps every
        // 200 ms keep being rejected. The absolute value covers a clock moved backwards.
        boolean isFastClick = Math.abs(currentTimeMillis - mInitialTimeMillis) < duration;
        mInitialTimeMillis = currentTimeMillis;
        return isFastClick;
    }

    /**
     * 设置点击事件防止快速点击
     */
    protected void setOnClickListener(View view, ViewCallback<Integer> callback) {
        setOnClickListener(Collections.singletonList(view), callback);
    }

    /**
     * 设置点击事件防止快速点击
     */
    protected void setOnClickListener(View[] viewArray, ViewCallback<Integer> callback) {
        setOnClickListener(Arrays.asList(viewArray), callback);
    }

    /**
     * 设置长按事件
     */
    protected void setOnLongClickListener(List<? extends View> viewList,
            final ViewCallback<Integer> callback) {
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a callback exists. Otherwise false lets the
                // view fall back to its normal handling.
                if (callback != null) {
                    callback.onViewCallback(viewList.indexOf(v));
                    return true;
                }
                return false;
            }
        };
        kit().getActivityKit().setOnLongClickListeners(viewList, onLongClickListener);
    }

    /**
     * 设置点击事件防止快速点击
     */
    protected void setOnClickListener(View view, View.OnClickListener onClickListener) {
        setOnClickListener(Collections.singletonList(view), onClickListener);
    }

    /**
     * 设置点击事件防止快速点击
     */
    protected void setOnClickListener(View[] viewArray, View.OnClickListener onClickListener) {
        setOnClickListener(Arrays.asList(viewArray), onClickListener);
    }

    /**
     * 设置点击事件防止快速点击
     */
    protected void setOnClickListener(List<? extends View> viewList,
            View.OnClickListener onClickListener) {
        // Here too the default interval is captured when the listener is set, not when it fires.
        setOnClickListener(viewList, mEventInterval, onClickListener);
    }

    /**
     * 设置点击事件防止快速点击
     */
    protected void setOnClickListener(List<? extends View> viewList, final int duration,
            final View.OnClickListener onClickListener) {
        View.OnClickListener onClickListenerWrap = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFastEvent(duration) && onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        };
        kit().getActivityKit().setOnClickListeners(viewList, onClickListenerWrap);
    }

    /**
     * 设置点击事件防止快速点击
     */
    protected void setOnClickListener(final View.OnClickListener onClickListener, View... viewArray) {
        View.OnClickListener onClickListenerWrap = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the list variants, this one reads the default interval at click time, so
                // a later setEventInterval does apply.
                if (!isFastEvent() && onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        };
        kit().getActivityKit().setOnClickListeners(Arrays.asList(viewArray), onClickListenerWrap);
    }

    /**
     * 根据 id 查找当前视图
     */
    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(int resId) {
        // Returns null before the view is created or after it is destroyed. Because the cast is
        // unchecked, a wrong type shows up as a ClassCastException at the caller.
        if (getView() == null) {
            return null;
        } else {
            return (T) getView().findViewById(resId);
        }
    }

    /**
     * 获取视图的唯一标识
     */
    protected final String getViewId() {
        return viewUUID;
    }

    /**
     * 系统sp转化为px
     */
    protected float sppx(float value) {
        // These conversions use getContext, which is null while the fragment is detached.
        return kit().getActivityKit().spToPx(getContext(), value);
    }

    /**
     * 系统dp转化为px
     */
    protected float dppx(float value) {
        return kit().getActivityKit().dpToPx(getContext(), value);
    }

    /**
     * 系统px转化为dp
     */
    protected float pxdp(float value) {
        return kit().getActivityKit().pxToDp(getContext(), value);
    }

    protected boolean verifyPermissions(int... grantResults) {
        // An empty array counts as not granted; otherwise every entry must be PERMISSION_GRANTED.
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置布局页面的 LayoutId
     */
    protected void setContentView(int resId) {
        // Takes effect only if called before onCreateView runs, for example in the constructor or
        // in onCreate.
        mLayoutResId = resId;
    }

    /**
     * 得到布局页面的LayoutId
     */
    protected int getLayoutId() {
        return mLayoutResId;
    }

    /**
     * 是否已经正在活动
     */
    protected boolean isActive() {
        // True only while the screen is started or resumed; the created and destroyed states give
        // false.
        return getLifecycle().getCurrentState() == Lifecycle.State.STARTED
                || getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    /**
     * 是否已经调用了 onDestroy
     */
    protected boolean isDestroyed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /**
     * 是否等待任务
     */
    protected boolean isWaitForTask() {
        return waitForTask;
    }

    /**
     * 设置是否等待任务
     */
    protected void setWaitForTask(boolean waitForTask) {
        this.waitForTask = waitForTask;
    }

    /**
     * 配置默认的事件间隔时间
     */
    protected void setEventInterval(int interval) {
        mEventInterval = interval;
    }

    /**
     * Kits manager
     */
    protected BaseKit kit() {
        return BaseKit.getInstance();
    }

    /**
     * 添加订阅监听
     */
    protected void addSubscribe(Disposable disposable) {
        // The container is created lazily on first use.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 执行异步任务，结果通过 LiveData 返回
     */
    protected <V> LiveData<V> asyncTask(Callable<V> callable) {
        return kit().getExecutorKit().callAsLiveData(callable);
    }

    /**
     * 运行在 UI 线程的任务
     */
    protected void runOnUiThread(Runnable runnable) {
        runOnUiThread(runnable, 0L);
    }

    protected void runOnUiThread(Runnable runnable, long delay) {
        kit().getExecutorKit().postDelayed(runnable, delay);
    }

    /**
     * 运行在 IO 线程
     */
    protected void runOnIoThread(Runnable runnable) {
        kit().getExecutorKit().execute(runnable);
    }

    /**
     * 得到 Handler 对象
     */
    protected Handler getHandler() {
        return kit().getExecutorKit().getMainHandler();
    }

    /**
     * 输出Log日志
     */
    protected void log(Object... msgs) {
        kit().getLogKit().formatLog(msgs);
    }

    protected void log(Throwable throwable, Object... msgs) {
        kit().getLogKit().formatLog(throwable, msgs);
    }

    protected AppCompatActivity getAppCompatActivity() {
        // Throws ClassCastException when the host is not an AppCompatActivity, and returns null
        // while detached.
        return (AppCompatActivity) getActivity();
    }

    protected int getColor(int colorId) {
        return kit().getActivityKit().getColor(getContext(), colorId);
    }

    protected Drawable getDrawable(int drawableId) {
        return kit().getDrawableKit().getDrawable(getContext(), drawableId);
    }

    /**
     * 添加监听事件
     */
    protected void logEvent(@NonNull String eventName, Map<String, Object> eventParams) {
        kit().getEventKit().post(eventName, eventParams);
    }

    protected boolean isShowsActivity() {
        return mShowsActivity;
    }

    protected boolean isShowsDialog() {
        return super.getShowsDialog();
    }


    /**
     * Toast msg
     */
    protected void toast(int toastResId) {
        kit().getViewKit().showResource(getContext(), toastResId);
    }

    protected void toast(String msg) {
        kit().getViewKit().showText(getContext(), msg);
    }

    /**
     * 设置标题
     */
    protected void setTitle(int resId) {
        // getString needs the fragment to be attached.
        setTitle(getString(resId));
    }

    /**
     * 设置标题
     */
    protected void setTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /**
     * Dialog 设置主题
     */
    public BestFragment setTheme(int resId) {
        // Returns this for chaining, and must be called before the dialog is created to take
        // effect. A non-zero theme also reaches the host activity through onApplyTheme and stops
        // showAsDialog from applying its default style.
        setStyle(STYLE_NO_TITLE, resId);
        return this;
    }

    protected androidx.appcompat.app.AlertDialog.Builder newDialogBuilder() {
        return new androidx.appcompat.app.AlertDialog.Builder(getAppCompatActivity());
    }

    // ------------------------------------------ progress for dialog -------------------------------------------------------

    /**
     * 显示加载框
     */
    protected void showLoadingView(String msg) {
        showLoadingView(msg, true);
    }

    protected void showLoadingView(String msg, boolean cancelable) {
        LoadingView.show(getActivity(), msg, cancelable);
    }

    protected void showLoadingView(int resId) {
        showLoadingView(getString(resId), true);
    }

    protected void showLoadingView(int resId, boolean cancelable) {
        showLoadingView(getString(resId), cancelable);
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoadingView() {
        LoadingView.dismissCurrent();
    }

    // ------------------------------------------ Activity Start Or Dialog Show -------------------------------------------------------

    /**
     * 获取将要打开的Activity的Intent
     */
    protected Intent getIntent(Context contextActivity) {
        Intent intent = new Intent(contextActivity, BestActivity.class);
        // The host activity finds this instance again through this UUID extra via get(Activity).
        intent.putExtra(BEST_FRAGMENT_UUID, viewUUID);
        return intent;
    }

    /**
     * 打开视图
     */
    public BestFragment show(Context contextActivity) {
        try {
            // Already-added screens are skipped, so a second call does nothing.
            if (!isAdded()) {
                Intent intent = getIntent(contextActivity);
                intent.putExtra(BEST_FRAGMENT_UUID, viewUUID);
                // Re-registers the instance in case onDestroy already removed its entry, for
                // example when a closed instance is shown again.
                BEST_FRAGMENTS.put(viewUUID, this);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(contextActivity instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                contextActivity.startActivity(intent);
            }
        } catch (Exception e) {
            log(e);
        }
        return this;
    }

    /**
     * 打开悬浮框
     */
    public BestFragment showAsDialog(final Activity activity) {
        try {
            if (activity instanceof FragmentActivity) {
                final FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                showAsDialog(manager);
            } else {
                log("The activity must be FragmentActivity");
            }
        } catch (Exception e) {
            log(e);
        }
        return this;
    }


    public BestFragment showAsDialog(final FragmentManager manager) {
        try {
            if (manager.isDestroyed()) {
                log("Can't access AppView from onDestroy");
                return this;
            }
            // A tag is set once the fragment has been added to a manager, so this check blocks
            // showing the same instance twice.
            if (getTag() != null || isAdded()) {
                log("this Fragment already added");
                return this;
            }
            // Dialogs without a chosen theme get the kit's dialog style with no title.
            if (getTheme() == 0) {
                setStyle(STYLE_NO_TITLE, KitStyles.BestKitDialog);
            }
            show(manager, getClass().getCanonicalName());
        } catch (Exception e) {
            // show commits normally, which throws once the activity has saved its state. The
            // fallback adds the fragment through the kit with commitAllowingStateLoss, so the
            // transaction may be lost on re-creation.
            kit().call(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(getFragment(), getFragment().getClass().getCanonicalName());
                    transaction.commitAllowingStateLoss();
                    return true;
                }
            });
        }
        return this;
    }

    /**
     * 设置LiveData信息
     */
    public final BestFragment setData(Object data) {
        // setValue works only on the main thread, so other threads use postValue. When several
        // posts happen before the main thread runs, only the last value is delivered.
        if (kit().getExecutorKit().isMainThread()) {
            mData.setValue(data);
        } else {
            mData.postValue(data);
        }
        return this;
    }

    /**
     * 设置接收 onFragmentResult 的回调
     */
    public final BestFragment setFragmentResult(ViewCallback<Object> callback) {
        // Stored under the hash of this instance's UUID, the same key onFragmentResult looks up.
        // Example: an opener calls b.setFragmentResult(cb).show(ctx), and when b later calls
        // onFragmentResult(data) on itself, cb receives data.
        addViewCallback(getViewId().hashCode(), callback);
        return this;
    }

    /**
     * 获取LiveData信息
     */
    protected final LiveData<Object> getData() {
        return mData;
    }

    /**
     * 接收来自 onFragmentResult
     */
    public final void onFragmentResult(Object data) {
        onViewCallback(getViewId().hashCode(), data);
    }

    /**
     * 关闭视图
     */
    public void finish() {
        try {
            // Dialogs are dismissed with state loss allowed, so closing after onSaveInstanceState
            // does not throw; activity-shown screens close their host activity. Exceptions are
            // swallowed so that finishAll keeps going.
            if (getShowsDialog()) {
                dismissAllowingStateLoss();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Single-method callback used for activity results, permission answers, clicks and screen
     * results; the value type depends on the call site.
     */
    public interface ViewCallback<V> {

        void onViewCallback(V result);
    }
}
