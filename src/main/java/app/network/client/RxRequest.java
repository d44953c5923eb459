package app.network.client;

import c.a.a0.n;
import c.a.l;
import c.a.s;

public class RxRequest {

    private l observable;

    private RxRequest(l observable) {
        this.observable = observable;
    }

    public static RxRequest from(l observable) {
        return new RxRequest(observable);
    }

    /**
     * Subscribes on the same scheduler as the other methods but has no observeOn, so the observer
     * runs on the emitting thread.
     */
    public <T> void subscribeIo(final s<T> observer) {
        this.observable
                .subscribeOn(c.a.f0.a_2.b())
                .subscribe(observer);
    }

    public l getObservable() {
        return this.observable;
    }

    public <T> void subscribeIoMain(final s<T> observer) {
        this.observable
                .subscribeOn(c.a.f0.a_2.b())
                .observeOn(c.a.x.b.a_2.a())
                .subscribe(observer);
    }

    /**
     * The mapper runs before observeOn, so mapping happens before results are handed to the
     * observer's thread.
     */
    public <T> void subscribeMapped(final n mapper, final s<T> observer) {
        this.observable
                .subscribeOn(c.a.f0.a_2.b())
                .map(mapper)
                .observeOn(c.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public static <T> void zipSubscribe(final c.a.a0.c_2 zipper, final s<T> observer,
                                        final l... observables) {
        // A null array returns silently and the observer is never notified.
        if (observables == null) {
            return;
        }
        l.zipArray(c.a.b0.b.a_2.a(zipper), false, l.bufferSize(), observables)
                .subscribeOn(c.a.f0.a_2.b())
                .observeOn(c.a.x.b.a_2.a())
                .subscribe(observer);
    }
}
