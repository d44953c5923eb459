package app.network.client;

import c.a.s;

/**
 * Routes onNext to onSuccess and onError to onFailure. The subscription handle is not kept, and
 * completion does nothing.
 */
public abstract class BaseObserver<T> implements s<T> {

    /**
     * Called when success.
     */
    public abstract void onSuccess(T result);

    /**
     * Called when failed
     */
    public abstract void onFailure(Throwable exception);

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onSubscribe(c.a.y.b_2 d) {

    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onComplete() {

    }
}
