/*
 * Generic presenter and view contracts: a presenter attaches to and detaches from a typed view,
 * and the view reports either an error or completion.
 */
package tech.ixnelin.taxi.user.base;

public interface BaseContract {
    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }

    interface BaseView  {
        void showError();
        void complete();
    }
}
