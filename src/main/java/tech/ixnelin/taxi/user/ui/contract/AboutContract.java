/*
 * Pairs a view that receives an AboutUsBean and an AppUpDataEntity through two callbacks with a
 * presenter exposing parameterless getAbout and update methods.
 */
package tech.ixnelin.taxi.user.ui.contract;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.AboutUsBean;
import tech.ixnelin.taxi.user.bean.AppUpDataEntity;

public interface AboutContract {
    interface View extends BaseContract.BaseView {
        void showAbout(AboutUsBean data);
        void showUpdate(AppUpDataEntity data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getAbout();
        void update();
    }

}
