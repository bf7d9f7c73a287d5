/*
 * Declares a view callback that receives an AdvertisementBean and a parameterless presenter
 * request, both built on the shared BaseContract view and presenter bases.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.AdvertisementBean;

public interface AdvertisementContract {
    interface View extends BaseContract.BaseView{
        void showAdvertisementResult(AdvertisementBean advertisementResult);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getAdvertisement();
    }
}
