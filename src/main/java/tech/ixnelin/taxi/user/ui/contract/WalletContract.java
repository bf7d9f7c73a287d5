/*
 * Pairs a paged card list request, taking uid with int startIndex and count, with showCardsResult,
 * and a card update request with showUpdateCardResult, which receives a plain BaseBean.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.CardsBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;

public interface WalletContract {
    interface View extends BaseContract.BaseView {
        void showCardsResult(CardsBean cardsBean);
        void showUpdateCardResult(BaseBean baseBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCreditcard(String uid, int startIndex,int count);
        void updateCreditcard(String cardId, String cardName, String personId, String payPassword);
    }
}
