/*
 * Reduces an RxJava Observer to two callbacks: each onNext item goes to onSuccess and an error
 * goes to onFailure. Subscription and completion are ignored, so no Disposable is kept for
 * cancelling.
 */
package app.network.client;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {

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
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onComplete() {

    }
}
