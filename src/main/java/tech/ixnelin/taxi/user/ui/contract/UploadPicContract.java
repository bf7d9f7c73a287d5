/*
 * Pairs an upload request taking an authorization string, a java.io.File and a url with
 * showUploadPicResult, which receives an UploadPicBean.
 */
package tech.ixnelin.taxi.user.ui.contract;

import java.io.File;

import tech.ixnelin.taxi.user.base.BaseContract;
import tech.ixnelin.taxi.user.bean.UploadPicBean;

public interface UploadPicContract {
    interface View extends BaseContract.BaseView {
        void showUploadPicResult(UploadPicBean uploadPicBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void uploadPic(String authorization, File head_icon ,String url);
    }
}
