/*
 * Pairs a view callback receiving a MessageBean with a presenter getMessage method taking a token
 * string plus an int page and an int page size.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.MessageBean;

public interface MessageContract {
    interface View extends BaseContract.BaseView{
        void showMessage(MessageBean messageResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMessage(String token,int page, int pageSize);
    }
}
