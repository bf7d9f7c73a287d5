/*
 * Fills the injected fields of MainActivity. The members of the map-screen base class come from a
 * separate supertype injector. Then seventeen fields, sixteen presenters and one SocketManager,
 * each receive whatever their matching provider returns. The providers are held from construction
 * and consulted on every injectMembers call, so one injector can serve many activity instances.
 * Whether each call yields a fresh or a shared object is up to each provider. The constructor,
 * create and injectMembers all list the dependencies in the same order, and that order must be
 * kept in step when one is added or removed.
 */
package tech.ixnelin.taxi.user.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.manager.SocketManager;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusVipPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CurrentOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.EvaluatePresenter;
import tech.ixnelin.taxi.user.ui.presenter.GetCodePresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainRemarkPresenter;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter;
import tech.ixnelin.taxi.user.ui.presenter.PayPresenter;
import tech.ixnelin.taxi.user.ui.presenter.RegisterPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UpdatePasswordPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Covers only the members declared on BaseMapActivity, so this class handles just the fields
   * MainActivity declares itself.
   */
  private final MembersInjector<BaseMapActivity> supertypeInjector;
  /**
   * There is one provider per injected field of MainActivity, and each is read once per
   * injectMembers call in the order injectMembers lists them.
   */
  private final Provider<SpecialCarPresenter> specialCarPresenterProvider;
  private final Provider<RegisterPresenter> registerPresenterProvider;
  private final Provider<GetCodePresenter> getCodePresenterProvider;
  private final Provider<SignInPresenter> signInPresenterProvider;
  private final Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider;
  private final Provider<CurrentOrderPresenter> currentOrderPresenterProvider;
  private final Provider<MainPresenter> mainPresenterProvider;
  /**
   * Unlike its neighbours, this provider supplies a SocketManager rather than a presenter, and its
   * result lands in the activity's socketManager field.
   */
  private final Provider<SocketManager> socketManagerProvider;
  private final Provider<CommonAddressPresenter> commonAddressPresenterProvider;
  private final Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;
  private final Provider<EvaluatePresenter> evaluatePresenterProvider;
  private final Provider<AboutPresenter> aboutPresenterProvider;
  /**
   * The m-prefixed provider names mirror the activity's m-prefixed fields, which injectMembers
   * writes to directly.
   */
  private final Provider<SchedulePresenter> mSchedulePresenterProvider;
  private final Provider<BusPostPresenter> mBusPostPresenterProvider;
  private final Provider<BusVipPostPresenter> mBusVipPostPresenterProvider;
  private final Provider<MainRemarkPresenter> mMainRemarkPresenterProvider;
  private final Provider<PayPresenter> payPresenterProvider;

  /**
   * Takes the supertype injector plus seventeen providers in field order. create forwards its
   * arguments here unchanged and in the same order.
   */
  public MainActivity_MembersInjector(
      MembersInjector<BaseMapActivity> supertypeInjector,
      Provider<SpecialCarPresenter> specialCarPresenterProvider,
      Provider<RegisterPresenter> registerPresenterProvider,
      Provider<GetCodePresenter> getCodePresenterProvider,
      Provider<SignInPresenter> signInPresenterProvider,
      Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider,
      Provider<CurrentOrderPresenter> currentOrderPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<CommonAddressPresenter> commonAddressPresenterProvider,
      Provider<OrderDetailsPresenter> orderDetailsPresenterProvider,
      Provider<EvaluatePresenter> evaluatePresenterProvider,
      Provider<AboutPresenter> aboutPresenterProvider,
      Provider<SchedulePresenter> mSchedulePresenterProvider,
      Provider<BusPostPresenter> mBusPostPresenterProvider,
      Provider<BusVipPostPresenter> mBusVipPostPresenterProvider,
      Provider<MainRemarkPresenter> mMainRemarkPresenterProvider,
      Provider<PayPresenter> payPresenterProvider) {
    // Each assert-then-assign pair rejects a null argument only when Java assertions are enabled.
    // Otherwise the null is kept and fails with a NullPointerException when injectMembers calls
    // get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert specialCarPresenterProvider != null;
    this.specialCarPresenterProvider = specialCarPresenterProvider;
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
    assert getCodePresenterProvider != null;
    this.getCodePresenterProvider = getCodePresenterProvider;
    assert signInPresenterProvider != null;
    this.signInPresenterProvider = signInPresenterProvider;
    assert updatePasswordPresenterProvider != null;
    this.updatePasswordPresenterProvider = updatePasswordPresenterProvider;
    assert currentOrderPresenterProvider != null;
    this.currentOrderPresenterProvider = currentOrderPresenterProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert socketManagerProvider != null;
    this.socketManagerProvider = socketManagerProvider;
    assert commonAddressPresenterProvider != null;
    this.commonAddressPresenterProvider = commonAddressPresenterProvider;
    assert orderDetailsPresenterProvider != null;
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
    assert evaluatePresenterProvider != null;
    this.evaluatePresenterProvider = evaluatePresenterProvider;
    assert aboutPresenterProvider != null;
    this.aboutPresenterProvider = aboutPresenterProvider;
    assert mSchedulePresenterProvider != null;
    this.mSchedulePresenterProvider = mSchedulePresenterProvider;
    assert mBusPostPresenterProvider != null;
    this.mBusPostPresenterProvider = mBusPostPresenterProvider;
    assert mBusVipPostPresenterProvider != null;
    this.mBusVipPostPresenterProvider = mBusVipPostPresenterProvider;
    assert mMainRemarkPresenterProvider != null;
    this.mMainRemarkPresenterProvider = mMainRemarkPresenterProvider;
    assert payPresenterProvider != null;
    this.payPresenterProvider = payPresenterProvider;
  }

  /**
   * Fills an existing activity's fields in place and returns nothing. The caller must pass the
   * very activity it is about to use.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected at once with a NullPointerException that names the cause, before
    // any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseMapActivity members are injected before any MainActivity field, so base-class state
    // is in place first. If a provider throws midway, the fields assigned before it keep their new
    // values and the later ones stay as they were.
    supertypeInjector.injectMembers(instance);
    // Each line calls get on its provider and writes the result straight into the package-visible
    // field of the same name. This class shares the activity's package, so no setters are needed.
    instance.specialCarPresenter = specialCarPresenterProvider.get();
    instance.registerPresenter = registerPresenterProvider.get();
    instance.getCodePresenter = getCodePresenterProvider.get();
    instance.signInPresenter = signInPresenterProvider.get();
    instance.updatePasswordPresenter = updatePasswordPresenterProvider.get();
    instance.currentOrderPresenter = currentOrderPresenterProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
    // The SocketManager sits in the middle of the presenter list. Moving this line only changes
    // the order in which providers are consulted.
    instance.socketManager = socketManagerProvider.get();
    instance.commonAddressPresenter = commonAddressPresenterProvider.get();
    instance.orderDetailsPresenter = orderDetailsPresenterProvider.get();
    instance.evaluatePresenter = evaluatePresenterProvider.get();
    instance.aboutPresenter = aboutPresenterProvider.get();
    instance.mSchedulePresenter = mSchedulePresenterProvider.get();
    instance.mBusPostPresenter = mBusPostPresenterProvider.get();
    instance.mBusVipPostPresenter = mBusVipPostPresenterProvider.get();
    instance.mMainRemarkPresenter = mMainRemarkPresenterProvider.get();
    instance.payPresenter = payPresenterProvider.get();
  }

  /**
   * This static factory matches the constructor's signature and adds no checks of its own, so the
   * same assertion rules apply to its arguments.
   */
  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseMapActivity> supertypeInjector,
      Provider<SpecialCarPresenter> specialCarPresenterProvider,
      Provider<RegisterPresenter> registerPresenterProvider,
      Provider<GetCodePresenter> getCodePresenterProvider,
      Provider<SignInPresenter> signInPresenterProvider,
      Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider,
      Provider<CurrentOrderPresenter> currentOrderPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<CommonAddressPresenter> commonAddressPresenterProvider,
      Provider<OrderDetailsPresenter> orderDetailsPresenterProvider,
      Provider<EvaluatePresenter> evaluatePresenterProvider,
      Provider<AboutPresenter> aboutPresenterProvider,
      Provider<SchedulePresenter> mSchedulePresenterProvider,
      Provider<BusPostPresenter> mBusPostPresenterProvider,
      Provider<BusVipPostPresenter> mBusVipPostPresenterProvider,
      Provider<MainRemarkPresenter> mMainRemarkPresenterProvider,
      Provider<PayPresenter> payPresenterProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector,
        specialCarPresenterProvider,
        registerPresenterProvider,
        getCodePresenterProvider,
        signInPresenterProvider,
        updatePasswordPresenterProvider,
        currentOrderPresenterProvider,
        mainPresenterProvider,
        socketManagerProvider,
        commonAddressPresenterProvider,
        orderDetailsPresenterProvider,
        evaluatePresenterProvider,
        aboutPresenterProvider,
        mSchedulePresenterProvider,
        mBusPostPresenterProvider,
        mBusVipPostPresenterProvider,
        mMainRemarkPresenterProvider,
        payPresenterProvider);
  }
}
