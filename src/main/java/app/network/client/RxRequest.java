/*
 * Wraps an RxJava Observable and subscribes an observer to it with a fixed threading choice: work
 * runs on the io scheduler. Results are delivered on the Android main thread, except through
 * subscribeInBackground and subscribeIo. Several factories and subscribe methods are aliases for
 * the same behaviour, and zipSubscribe combines observables on the same threads.
 */
package app.network.client;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Observer;

public class RxRequest {

    /**
     * Raw type, so item types are not checked; the caller's observer type must match what the
     * observable emits.
     */
    private Observable observable;

    private RxRequest(Observable observable) {
        this.observable = observable;
    }

    public static RxRequest from(Observable observable) {
        return new RxRequest(observable);
    }

    /**
     * The form most callers use: wraps the request; subscribe/execute then run it on io and
     * deliver on the main thread. create, of and wrap are the same under other names.
     */
    public static RxRequest subscribeIoMain(Observable observable) {
        return new RxRequest(observable);
    }

    public static RxRequest create(Observable observable) {
        return new RxRequest(observable);
    }

    public static RxRequest of(Observable observable) {
        return new RxRequest(observable);
    }

    public static RxRequest wrap(Observable observable) {
        return new RxRequest(observable);
    }

    public <T> void subscribe(final Observer<T> observer) {
        subscribeIoMain(observer);
    }

    public <T> void execute(final Observer<T> observer) {
        subscribeIoMain(observer);
    }

    public <T> void subscribeInBackground(final Observer<T> observer) {
        // There is no observeOn here, so the observer's callbacks run on an io thread and must not
        // touch views.
        subscribeIo(observer);
    }

    public <T> void mapSubscribe(final Function mapper, final Observer<T> observer) {
        // The mapper runs on the io thread because map comes before observeOn; only its result is
        // delivered on the main thread.
        subscribeMapped(mapper, observer);
    }

    public <T> void subscribeIo(final Observer<T> observer) {
        this.observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    public Observable getObservable() {
        return this.observable;
    }

    public <T> void subscribeIoMain(final Observer<T> observer) {
        this.observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public <T> void subscribeMapped(final Function mapper, final Observer<T> observer) {
        this.observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(mapper)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static <T> void zipSubscribe(final io.reactivex.functions.BiFunction zipper, final Observer<T> observer,
                                        final Observable... observables) {
        // A null array returns without calling the observer, so it gets neither a result nor an
        // error.
        if (observables == null) {
            return;
        }
        // The two-argument zipper is adapted to the array form zipArray takes. With delayError
        // false, the first error from any source ends the zip at once.
        Observable.zipArray(io.reactivex.internal.functions.Functions.toFunction(zipper), false, Observable.bufferSize(), observables)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
