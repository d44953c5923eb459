/*
 * Serializes add-to-cart requests. enqueue appends entries to a running list, and below the limit
 * only its head is started; remove and cancelBySku drop finished entries and start the next head.
 * Later requests for a key that is still queued behind the head are folded into that entry by
 * mergeFrom instead of being sent again. A counter of pending single-item requests caps how many
 * may pile up, and entries over the cap are marked cancelled and end without a network call. When
 * the running list is full, new entries go to a waiting list and are started straight away as
 * space frees.
 */
package app.cart.dispatch;

import android.util.Log;

import app.cart.dispatch.CartTask.CartTaskEntry;

import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class CartDispatcher {
    /**
     * Size limit of runningTasks; at or above it new entries go to waitingTasks instead.
     */
    private int maxConcurrent = 50; //最大负荷
    private int queueLimit = 3;     //加购请求排队上限

    /**
     * 按商品key保存的任务，同一key的新请求会合并到已有任务中，累加商品数量
     */
    private final HashMap<String, CartTaskEntry> taskByKey = new HashMap<>();
    /**
     * 等待执行的网络任务 */
    private final LinkedList<CartTaskEntry> waitingTasks = new LinkedList<>();

    /**
     * 正在执行的网络任务
     */
    private final LinkedList<CartTaskEntry> runningTasks = new LinkedList<>();

    /**
     * 排队中的加购请求数
     */
    private int queuedCount;

    /**
     * 将准备好的任务添加到待执行网络任务中
     */
    synchronized void enqueue(CartTaskEntry task) {
        // runningTasks holds the started head plus the entries queued behind it.
        if (runningTasks.size() < maxConcurrent) {
            //加购请求超过排队上限时标记为废弃
            if (task.getType() == 1) {
                // With queueLimit 3, counts 0 to 3 admit the request and raise the count (to 4 at
                // most); a type-1 request arriving at 4 is cancelled but is still merged or
                // appended below.
                if (queuedCount > queueLimit) {
                    task.markCancelled();
                    Log.d("CartDispatcher", "准备废弃的请求 " + queuedCount);
                } else {
                    // A count driven below zero by earlier decrements restarts from zero.
                    if (queuedCount < 0) {
                        queuedCount = 0;
                    }
                    queuedCount += 1;
                    Log.d("CartDispatcher", "队列数+ 1 " + queuedCount);
                }
            }

            //同一商品key已存在时，合并到已有任务
            if (taskByKey.containsKey(task.getKey())) {
                // A merged request does not stay queued, so its slot is given back; cancelled ones
                // were never counted.
                if (task.getType() == 1 && !task.isCancelled()) {
                    queuedCount -= 1;
                }
                // The merged entry is kept in no list, so only the existing entry is sent and only
                // its listener is called back; its count is added even if it was marked cancelled.
                taskByKey.get(task.getKey()).mergeFrom(task);
                Log.d("CartDispatcher", "合并任务 " + task);
            } else {
                runningTasks.add(task);
                //已有任务在执行时才登记key，以便后续相同商品的请求合并
                if (runningTasks.size() > 1) {
                    // The first entry is not registered because it starts at once; only entries
                    // waiting behind it can absorb later requests for the same key.
                    taskByKey.put(task.getKey(), task);
                }
                Log.d("CartDispatcher", "添加任务到列表里 " + task);
            }

            // When this leaves a single running entry, the given task starts here; later entries
            // wait for remove or cancelBySku to start them.
            if (runningTasks.size() == 1) {
                //只有一个任务时立即执行
                task.run();
            }

        } else {
            // Waiting entries skip counting and merging until they are moved into runningTasks.
            waitingTasks.add(task);
        }
    }

    /**
     * 任务结束后从执行列表中移除，并启动后续任务
     */
    void remove(CartTaskEntry task) {
        // Reached from the success callback and from run for cancelled entries.
        removeFromQueue(runningTasks, task);
    }


    /**
     * Removes task from the deque; throws AssertionError if it is contained but cannot be removed.
     */
    private <T> void removeFromQueue(Deque<T> queue, T task) {
        // Holds the same monitor as the synchronized methods, so removing and starting the next
        // entry cannot interleave with enqueue.
        synchronized (this) {

            // An entry already gone, e.g. after clearAll or cancelBySku, is ignored here.
            if (!queue.contains(task)) {
                return;
            }
            if (!queue.remove(task)) {
                throw new AssertionError("remove Cart Task Error! task " + task.toString());
            }


            // Cancelled entries were never counted at admission, so only live single-item entries
            // give back a slot.
            if (task instanceof CartTaskEntry && ((CartTaskEntry) task).getType() == 1 && !((CartTaskEntry) task).isCancelled()) {
                queuedCount -= 1;
                Log.d("CartDispatcher", "队列数- 1 " + queuedCount);
            }

            if (!runningTasks.isEmpty()) {
                // The new head's key is unregistered before it starts, so later requests for that
                // key queue as a new entry instead of merging into one already sent.
                taskByKey.remove(runningTasks.getFirst().getKey());
                runningTasks.getFirst().run();
            }
            //当前执行的请求结束，增加下一个请求之前，需要将taskByKey里面的数据删掉
            if (runningTasks.size() >= maxConcurrent || waitingTasks.isEmpty()) {
                return;
            }
            // Each promoted entry starts at once rather than queuing behind the head, until the
            // running list is full again.
            for (Iterator<CartTaskEntry> i = waitingTasks.iterator(); i.hasNext(); ) {
                CartTaskEntry cartJob = i.next();
                i.remove();
                runningTasks.add(cartJob);
                taskByKey.remove(cartJob.getKey());
                cartJob.run();
                if (runningTasks.size() >= maxConcurrent) {
                    //达到最大负荷时停止
                    return;
                }
            }
        }
    }


    /**
     * 移除与该商品key相同的执行中请求，并继续执行其余请求
     */
    synchronized void cancelBySku(String sku) {
        if (!runningTasks.isEmpty()) {
            // The head is kept to tell whether the in-flight entry itself was removed; if it
            // stays, nothing new is started.
            CartTaskEntry head = runningTasks.getFirst();
            Iterator<CartTaskEntry> iteratorTasks = runningTasks.iterator();
            while (iteratorTasks.hasNext()) {
                CartTaskEntry task = iteratorTasks.next();
                if (task.matchesSku(sku)) {
                    taskByKey.remove(task.getKey());
                    if (task.getType() == 1 && !task.isCancelled()) {
                        //被废弃的请求不扣减队列数
                        queuedCount -= 1;
                    }
                    Log.d("CartDispatcher", "移除相同商品的请求 " + queuedCount + " " + sku + " " + task.isCancelled());
                    iteratorTasks.remove();
                }
            }
            // For example, running [A(k1), B(k2)] with sku k1 leaves [B], and B starts as the new
            // head.
            if (!runningTasks.isEmpty()) {
                if (runningTasks.getFirst() != head) {
                    Log.d("CartDispatcher", "别的商品请继续 ");
                    taskByKey.remove(runningTasks.getFirst().getKey());
                    runningTasks.getFirst().run();
                }
                return;
            }
        }

        // Reached only when the running list is or has become empty; waiting entries are then
        // promoted and started.
        if (waitingTasks.isEmpty()) {
            return;
        }

        for (Iterator<CartTaskEntry> i = waitingTasks.iterator(); i.hasNext(); ) {
            CartTaskEntry task = i.next();
            i.remove();
            runningTasks.add(task);
            taskByKey.remove(task.getKey());
            task.run();
            if (runningTasks.size() >= maxConcurrent) {
                //达到最大负荷时停止
                break;
            }
        }

    }

    /**
     * 清空所有请求任务并重置排队数
     */
    synchronized void clearAll() {
        // Requests already sent are not stopped; only this bookkeeping is dropped.
        taskByKey.clear();
        Log.d("CartDispatcher", "页面切换了清空所有请求任务 ");
        if (!runningTasks.isEmpty()) {
            runningTasks.clear();
        }
        if (!waitingTasks.isEmpty()) {
            waitingTasks.clear();
        }
        queuedCount = 0;
    }
}
