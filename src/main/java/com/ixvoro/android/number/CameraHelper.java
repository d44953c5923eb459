/*
 * Static helpers used around the camera: running work on a shared worker pool or the main thread,
 * caller-tagged logging, permission checks and requests, toasts and phone-number checks. The
 * static entry points reach a lazily created singleton that owns the thread pool and a main-thread
 * Handler. hasRequestPermissions starts the system permission flow, and the caller later checks
 * the grant array it receives with verifyPermissions.
 */
package com.ixvoro.android.number;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description:相机助手 <br/>
 */
public class CameraHelper {
    /**
     * 是否打印日志
     */
    private static boolean mLoggable = false;


    /**
     * 创建线程池
     */
    private final ExecutorService mExecutor = new ThreadPoolExecutor(
            2,//核心线程数
            Integer.MAX_VALUE,//最大线程数
            60,//空闲线程存活时间
            TimeUnit.SECONDS,//时间单位
            new SynchronousQueue<Runnable>(),//线程队列
            new ThreadFactory() {//创建线程
                // Numbers the threads from 1, so they are named "Executor #1", "Executor #2" and
                // so on.
                private final AtomicInteger mCount = new AtomicInteger(1);

                @Override
                public Thread newThread(@NonNull final Runnable r) {
                    return new Thread(r, "Executor #" + mCount.getAndIncrement());
                }
            },
            new ThreadPoolExecutor.CallerRunsPolicy());//由调用线程（提交任务的线程）处理该任务

    /**
     * volatile so that the double-checked locking in get publishes a fully built instance to other
     * threads.
     */
    private static volatile CameraHelper sInstance;

    private CameraHelper() {
    }

    //获取单例
    private static CameraHelper get() {
        // The fast path takes no lock; the second null check inside the lock stops two threads
        // from each creating an instance.
        if (sInstance != null) {
            return sInstance;
        } else {
            synchronized (CameraHelper.class) {
                if (sInstance == null) {
                    sInstance = new CameraHelper();
                }
            }
            return sInstance;
        }
    }

    /**
     * Created on first use under mLock, with the same double-checked pattern as the singleton.
     */
    private volatile Handler mMainHandler;
    private final Object mLock = new Object();

    //执行IO（耗时）线程
    private void executeOnIoThread(final Runnable runnable) {
        if (null != runnable) {
            // The queue is a SynchronousQueue and holds no tasks, so each task goes to an idle
            // thread or to a newly created one, with no fixed limit on the thread count.
            mExecutor.execute(runnable);
        }
    }

    //执行UI线程
    private void executeOnMainThread(final Runnable runnable) {
        if (null != runnable) {
            // Runs the task at once when already on the main thread, so it runs before this method
            // returns; from any other thread it is posted and runs later.
            if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
                runnable.run();
            } else {
                this.getMainHandler().post(runnable);
            }
        }
    }

    private Handler getMainHandler() {
        if (null == mMainHandler) {
            synchronized (mLock) {
                if (null == mMainHandler) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mMainHandler;
    }

    /**
     * 在UI线程执行Runnable
     */
    public static void runOnUiThread(final Runnable runnable) {
        CameraHelper.get().executeOnMainThread(runnable);

    }

    /**
     * 在IO线程执行Runnable
     * 耗时操作
     */
    public static void runOnIoThread(final Runnable runnable) {
        CameraHelper.get().executeOnIoThread(runnable);

    }

    /**
     * 输出日志
     */
    public static void log(final Object... messages) {
        CameraHelper.log(null, messages);
    }

    /**
     * Info messages appear only when mLoggable is true; a non-null throwable is always logged, at
     * error level, with its stack trace.
     */
    public static void log(final Throwable throwable, final Object... messages) {
        if (mLoggable || throwable != null) {
            String msg = "";
            if (messages.length > 0) {
                msg = Arrays.toString(messages);
            }

            if (throwable != null) {
                msg += "\n" + android.util.Log.getStackTraceString(throwable);
            }

            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            for (final StackTraceElement item : stackTrace) {
                if (item.isNativeMethod()) {
                    continue;
                }
                if (item.getClassName().equals(Thread.class.getName())) {
                    continue;
                }
                if (item.getClassName().equals(CameraHelper.class.getName())) {
                    continue;
                }
                // An empty message becomes a space, so the caller prefix is still followed by a
                // separator.
                if (TextUtils.isEmpty(msg)) {
                    msg = " ";
                }
                msg = String.format(Locale.CHINA, "%s.%s(%s:%s) %s",
                        item.getClassName().substring(item.getClassName().lastIndexOf(".") + 1),
                        item.getMethodName(),
                        item.getFileName(),
                        item.getLineNumber(),
                        msg);
                if (throwable == null) {
                    android.util.Log.i("CameraLog", msg);
                } else {
                    android.util.Log.e("CameraLog", msg);
                }
                // Only the first caller frame is used, and the message is logged once.
                break;
            }
        }
    }

    /**
     * 检查权限，未授权时发起授权请求
     */
    public static boolean hasRequestPermissions(final Activity target, final int requestCode, final String... permissions) {
        // Returns true only when every permission is already granted. Otherwise it asks for the
        // missing ones and returns false, and the answer arrives later in the activity's
        // permission callback with requestCode.
        final List<String> lists = new ArrayList<>();
        boolean need = false;
        for (final String permission : permissions) {
            boolean denied = false;
            try {
                if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                    lists.add(permission);
                    denied = true;
                }
            } catch (final Exception e) {
                //检测权限出错时，6.0以上视为未授权
                if (Build.VERSION.SDK_INT >= 23) {
                    lists.add(permission);
                    denied = true;
                }
            }
            // need becomes true when a denied permission needs no rationale, as on a first request
            // or after "don't ask again", and it then stays true. For example, with CAMERA granted
            // and storage denied for the first time, lists holds only storage and need is true.
            if (denied && !need) {
                try {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(target, permission)) {
                        need = true;
                    } else {
                        need = false;
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
        final String[] requestPermissions = lists.toArray(new String[]{});
        boolean hasPermission;
        if (requestPermissions.length > 0) {
            hasPermission = false;
            if (need) {
                // When need is true, a non-cancelable dialog asks first, and the request starts
                // only if the user presses the positive button.
                new AlertDialog.Builder(target).setMessage("该操作需要获取权限,请在设置管理中配置权限")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                ActivityCompat.requestPermissions(target, requestPermissions, requestCode);
                            }
                        })
                        .setNegativeButton("取消", null).show();
            } else {
                ActivityCompat.requestPermissions(target, requestPermissions, requestCode);
            }
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     * An empty array counts as failure, which is how Android reports a permission request that was
     * cancelled.
     */
    public static boolean verifyPermissions(final int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (final int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasCameraPermission(final Activity mActivity, final int requestCode) {
        return CameraHelper.hasRequestPermissions(mActivity, requestCode, Manifest.permission.CAMERA);
    }

    /**
     * 弹出短暂提示
     *
     * @param text 文字
     */
    public static void toast(final Context context, final String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 判断手机号码是否合理
     */
    public static boolean isPhone(final String str) {
        // Exactly eleven digits with a leading 1; spaces, a + prefix or a country code fail the
        // match.
        final String format = "^1\\d{10}$";
        if (TextUtils.isEmpty(str) || !str.matches(format)) {
            return false;
        } else {
            return true;
        }
    }

}
