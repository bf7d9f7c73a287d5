/*
 * Base for the app's fragments. It fixes the setup order around the view lifecycle and keeps one
 * loading dialog per created view.
 */
package tech.ixnelin.taxi.user.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialog;

/**
 * Inflates getLayoutResId into parentView, binds it, injects the fragment, then runs attachView,
 * initDatas and configViews in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected View parentView;
    protected Activity mContext;
    private CustomDialog dialog;

    @LayoutRes
    public abstract int getLayoutResId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void attachView();

    public abstract void initDatas();

    public abstract void configViews();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        // mContext is set here, so showDialog and the injection in onViewCreated both depend on
        // onCreateView having run.
        mContext = getActivity();
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view, since a fragment has no content view of its own to
        // search.
        ButterKnife.bind(this, view);
        // The cast requires MyApplication as the application class; injection comes before the
        // three setup calls so they can use injected fields.
        setupActivityComponent(((MyApplication) mContext.getApplication()).getAppComponent());
        attachView();
        initDatas();
        configViews();
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = CustomDialog.instance(mContext);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        // Cleared so the next view creates a fresh dialog instead of reusing one built for the
        // destroyed view.
        dialog = null;
        super.onDestroyView();
    }
}
