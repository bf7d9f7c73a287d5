/*
 * Dagger members injector for MessageActivity: it keeps the injector for its base, BaseRVActivity
 * typed with MessageBean.DataBean.RowsBean, and a MessagePresenter provider; injectMembers throws
 * on a null instance, injects the base members, then stores the provider's presenter in the
 * package-visible mPresenter field.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.MessageBean;
import tech.ixnelin.taxi.user.ui.presenter.MessagePresenter;

/**
 * Fills MessageActivity's injected presenter after the members of BaseRVActivity.
 */
public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  /**
   * Typed with the same row type as MessageActivity's base class, so the base injection matches
   * it.
   */
  private final MembersInjector<BaseRVActivity<MessageBean.DataBean.RowsBean>> supertypeInjector;
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(
      MembersInjector<BaseRVActivity<MessageBean.DataBean.RowsBean>> supertypeInjector,
      Provider<MessagePresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; the provider's scoping decides whether the presenter is
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageActivity> create(
      MembersInjector<BaseRVActivity<MessageBean.DataBean.RowsBean>> supertypeInjector,
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
