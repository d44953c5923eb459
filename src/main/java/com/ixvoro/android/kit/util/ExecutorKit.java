/*
 * Runs work on a shared background thread pool and hands work to the Android main thread. A lazily
 * created singleton owns the pool and a lazily created main-looper Handler. execute sends tasks to
 * the pool, post and postDelayed target the main thread, and callAsLiveData joins the two by
 * computing on the pool and publishing the result to observers.
 */
package com.ixvoro.android.kit.util;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorKit extends BaseKit {

    /**
     * Volatile so the unlocked first check in sharedInstance sees a fully built instance.
     */
    private static volatile ExecutorKit instance = null;

    private final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ExecutorKit #" + this.threadCounter.getAndIncrement());
        }
    };
    /**
     * The pool keeps two core threads, has no upper bound, and lets idle extra threads end after
     * 60 seconds. The SynchronousQueue holds no tasks, so each task goes to an idle thread or a
     * new one. A rejected task runs on the calling thread.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            2, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            threadFactory,
            new ThreadPoolExecutor.CallerRunsPolicy()
    );
    private final Object lock = new Object();
    private volatile Handler mainHandler;

    static ExecutorKit sharedInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ExecutorKit.class) {
            // The second check inside the lock makes two threads racing past the first check still
            // create only one instance.
            if (instance == null) {
                instance = new ExecutorKit();
            }
            return instance;
        }
    }

    private ExecutorKit() {
    }

    public void execute(Runnable task) {
        if (task == null) {
            return;
        }
        executor.execute(task);
    }

    public void post(Runnable task) {
        postDelayed(task, 0L);
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void postDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        // On the main thread with no delay, the task runs at once, before this method returns;
        // every other case queues it on the main looper.
        if (isMainThread() && delayMillis == 0) {
            task.run();
        } else {
            getMainHandler().postDelayed(task, delayMillis);
        }
    }

    @SuppressWarnings("unchecked")
    public <V> LiveData<V> callAsLiveData(final Callable<V> callable) {
        final MutableLiveData<V> liveData = new MutableLiveData<>();
        execute(new Runnable() {
            @Override
            public void run() {
                // call logs any exception and yields null, so observers get null on failure;
                // postValue delivers the value on the main thread.
                V value = call(callable);
                liveData.postValue(value);
            }
        });
        return liveData;
    }

}
