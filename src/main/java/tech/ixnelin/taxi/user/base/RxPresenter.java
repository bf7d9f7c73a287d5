/*
 * Base presenter that stores its view and collects Rx subscriptions so they can be cancelled
 * together.
 */
package tech.ixnelin.taxi.user.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view between attachView and detachView, and the requests started for it; detachView
 * cancels those still running.
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            // An unsubscribed CompositeSubscription stays that way, and anything added to it later
            // is unsubscribed at once.
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            // Created on the first request, so a presenter that never subscribes holds none.
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
        // For that reason a reattach drops the dead composite, and the next addSubscrebe creates a
        // new one.
        if (mCompositeSubscription != null && mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = null;
        }
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
