/*
 * Connects MainActivity's view fields and click handlers to the views in its inflated layout, and
 * clears those fields again when the layout is released. bind first lets the parent binder handle
 * the base-activity views. It then looks up each id through the supplied Finder, type-checks it
 * and stores it on the target, attaching a debounced listener where the view forwards clicks to
 * one of seven handler methods. unbind mirrors bind: it calls the parent first, then nulls every
 * field bind assigned. The two methods must stay in step, so adding a field here means adding its
 * lookup in bind and its reset in unbind.
 */
package tech.ixnelin.taxi.user.ui;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseMapActivity$$ViewBinder;

/**
 * Description:MainActivity绑定辅助类
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseMapActivity$$ViewBinder<T> {

    /**
     * Fills every view field on target and wires its click handlers, searching source through
     * finder (for an activity, its own view hierarchy). It runs top to bottom without catching
     * anything, so the first missing or mistyped id stops binding and leaves later fields null;
     * for example, a layout without R.id.rb_kc leaves rbKc and everything after it unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs before any lookup here, so any fields and listeners it sets up
        // are already in place when MainActivity's own views are bound.
        super.bind(finder, target, source);
        // Scratch variable reused for each view that needs both a field and a listener; it only
        // ever holds the view most recently looked up.
        View view;
        // Each lookup passes a description such as "field 'mDrawerLayout'" so a failure names the
        // Java field that could not be filled, not just the numeric id.
        target.mDrawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.index_drawerlayout, "field 'mDrawerLayout'"), R.id.index_drawerlayout, "field 'mDrawerLayout'");
        target.parent = finder.castView((View) finder.findRequiredView(source, R.id.activity_main, "field 'parent'"), R.id.activity_main, "field 'parent'");
        target.rlJourney = finder.castView((View) finder.findRequiredView(source, R.id.rl_journey, "field 'rlJourney'"), R.id.rl_journey, "field 'rlJourney'");
        // The assignment's declared type is what the found view must match: if R.id.rg_journey
        // were a LinearLayout in the layout, binding would fail here instead of at the first later
        // use of rg_journey.
        target.rg_journey = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_journey, "field 'rg_journey'"), R.id.rg_journey, "field 'rg_journey'");
        target.rbNow = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_now, "field 'rbNow'"), R.id.rb_now, "field 'rbNow'");
        target.rbBook = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_book, "field 'rbBook'"), R.id.rb_book, "field 'rbBook'");
        target.llAddress = finder.castView((View) finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
        target.llAddressSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_address_select, "field 'llAddressSelect'"), R.id.ll_address_select, "field 'llAddressSelect'");
        target.llEstimate = finder.castView((View) finder.findRequiredView(source, R.id.ll_estimate, "field 'llEstimate'"), R.id.ll_estimate, "field 'llEstimate'");
        target.tvEstimate = finder.castView((View) finder.findRequiredView(source, R.id.tv_estimate, "field 'tvEstimate'"), R.id.tv_estimate, "field 'tvEstimate'");
        target.tvEstimateCoupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_estimate_coupon, "field 'tvEstimateCoupon'"), R.id.tv_estimate_coupon, "field 'tvEstimateCoupon'");
        // A view that is a subclass of the field's type is accepted, so an EditText under
        // R.id.tv_depature or tv_destination would still bind to a TextView field.
        target.tv_depature = finder.castView((View) finder.findRequiredView(source, R.id.tv_depature, "field 'tv_depature'"), R.id.tv_depature, "field 'tv_depature'");
        target.tv_destination = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_destination, "field 'tv_destination'"), R.id.tv_destination, "field 'tv_destination'");
        target.ivHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvDescribe = finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.tvStar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'"), R.id.tv_star, "field 'tvStar'");
        target.tvOrderNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
        target.starLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.star_layout, "field 'starLayout'"), R.id.star_layout, "field 'starLayout'");
        target.llDriverMsg = finder.castView((View) finder.findRequiredView(source, R.id.ll_driver_msg, "field 'llDriverMsg'"), R.id.ll_driver_msg, "field 'llDriverMsg'");
        target.rlDriverMsg = finder.castView((View) finder.findRequiredView(source, R.id.rl_driver_msg, "field 'rlDriverMsg'"), R.id.rl_driver_msg, "field 'rlDriverMsg'");
        // When a view feeds both a field and a handler, it is looked up once and the description
        // names both, so a missing btn_main reports that the field and the onClick wiring were
        // both lost.
        view = (View) finder.findRequiredView(source, R.id.btn_main, "field 'btn_main' and method 'onClick'");
        target.btn_main = finder.castView(view, R.id.btn_main, "field 'btn_main'");
        // DebouncingOnClickListener takes a single click and ignores further clicks until the next
        // frame, and that gate is shared across every listener of this kind. So a tap on btn_main
        // followed by btn_cancel within the same frame drops the second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // target is the final parameter captured by this listener, so clicks reach the
                // same activity instance that was bound; the clicked view is passed on so one
                // handler can serve many ids.
                target.onClick(p0);
            }
        });
        // Same field-plus-handler pattern as btn_main; the scratch view is overwritten here, so
        // the previous view is only reachable through its field from now on.
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_local, "field 'btnLocal' and method 'onClick'");
        target.btnLocal = finder.castView(view, R.id.btn_local, "field 'btnLocal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookups with no handler attached use the one-expression form: find, check the type,
        // assign, with nothing else retained.
        target.rlPay = finder.castView((View) finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'"), R.id.rl_pay, "field 'rlPay'");
        target.llPayComplete = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pay_complete, "field 'llPayComplete'"), R.id.ll_pay_complete, "field 'llPayComplete'");
        target.rlEvaluate = finder.castView((View) finder.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate'"), R.id.rl_evaluate, "field 'rlEvaluate'");
        target.layoutCarType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_car_type, "field 'layoutCarType'"), R.id.ll_layout_car_type, "field 'layoutCarType'");
        target.rgCarType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_car_type, "field 'rgCarType'"), R.id.rg_car_type, "field 'rgCarType'");
        // The three radio buttons are bound one by one even though they are also reachable through
        // rgCarType, so all four ids must be present in the layout.
        target.rbKc = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_kc, "field 'rbKc'"), R.id.rb_kc, "field 'rbKc'");
        target.rbZc = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_zc, "field 'rbZc'"), R.id.rb_zc, "field 'rbZc'");
        target.rbPc = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pc, "field 'rbPc'"), R.id.rb_pc, "field 'rbPc'");
        target.layoutMoreCarType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_more_car_type, "field 'layoutMoreCarType'"), R.id.ll_more_car_type, "field 'layoutMoreCarType'");
        target.rlRemind = finder.castView((View) finder.findRequiredView(source, R.id.rl_remind, "field 'rlRemind'"), R.id.rl_remind, "field 'rlRemind'");
        target.tvRemind = finder.castView((View) finder.findRequiredView(source, R.id.tv_remind, "field 'tvRemind'"), R.id.tv_remind, "field 'tvRemind'");
        target.llMainNotify = finder.castView((View) finder.findRequiredView(source, R.id.ll_main_notify, "field 'llMainNotify'"), R.id.ll_main_notify, "field 'llMainNotify'");
        target.tv_starting_mmdd = finder.castView((View) finder.findRequiredView(source, R.id.tv_starting_mmdd, "field 'tv_starting_mmdd'"), R.id.tv_starting_mmdd, "field 'tv_starting_mmdd'");
        target.tv_destination_mmdd = finder.castView((View) finder.findRequiredView(source, R.id.tv_destination_mmdd, "field 'tv_destination_mmdd'"), R.id.tv_destination_mmdd, "field 'tv_destination_mmdd'");
        target.tv_starting_week = finder.castView((View) finder.findRequiredView(source, R.id.tv_starting_week, "field 'tv_starting_week'"), R.id.tv_starting_week, "field 'tv_starting_week'");
        target.tv_destination_week = finder.castView((View) finder.findRequiredView(source, R.id.tv_destination_week, "field 'tv_destination_week'"), R.id.tv_destination_week, "field 'tv_destination_week'");
        // bt_check routes to onClick, the same handler as the drawer, journey and bus controls, so
        // that method receives clicks from many unrelated ids in this binder.
        view = (View) finder.findRequiredView(source, R.id.bt_check, "field 'bt_check' and method 'onClick'");
        target.bt_check = finder.castView(view, R.id.bt_check, "field 'bt_check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the label is bound here; clicks on its container are wired separately through
        // R.id.ll_bus_linkman a few lines down.
        target.tv_bus_linkman = finder.castView((View) finder.findRequiredView(source, R.id.tv_bus_linkman, "field 'tv_bus_linkman'"), R.id.tv_bus_linkman, "field 'tv_bus_linkman'");
        target.mRlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back_1, "field 'mRlBack'"), R.id.rl_back_1, "field 'mRlBack'");
        target.main_layout_title = finder.castView((View) finder.findRequiredView(source, R.id.main_layout_title, "field 'main_layout_title'"), R.id.main_layout_title, "field 'main_layout_title'");
        target.tv_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");
        // bt_vip_post is stored as a Button, so the layout element with this id has to be a Button
        // or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.bt_vip_post, "field 'bt_vip_post' and method 'onClick'");
        target.bt_vip_post = (Button) finder.castView(view, R.id.bt_vip_post, "field 'bt_vip_post'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_linkman, "field 'll_bus_linkman' and method 'onClick'");
        target.ll_bus_linkman = finder.castView(view, R.id.ll_bus_linkman, "field 'll_bus_linkman'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id is bound as a plain View with no cast, so any widget type under
        // include_cur_location is accepted; its clicks go to onAddressOnClick, not onClick.
        view = (View) finder.findRequiredView(source, R.id.include_cur_location, "field 'mIncludeCurLocation' and method 'onAddressOnClick'");
        target.mIncludeCurLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        // The search field is looked up under the generic id et_content and the list under lv, so
        // these field names are tied to those ids and not to the field names.
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etSearch'"), R.id.et_content, "field 'etSearch'");
        target.lvSearch = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lvSearch'"), R.id.lv, "field 'lvSearch'");
        target.layoutSelectAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_select_address, "field 'layoutSelectAddress'"), R.id.ll_layout_select_address, "field 'layoutSelectAddress'");
        target.layoutSelectCity = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_city_select, "field 'layoutSelectCity'"), R.id.rl_layout_city_select, "field 'layoutSelectCity'");
        target.etCityContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_city_content, "field 'etCityContent'"), R.id.et_city_content, "field 'etCityContent'");
        // tvAddressCity is both stored and clickable; like the other address-panel controls it
        // reports to onAddressOnClick.
        view = (View) finder.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity' and method 'onAddressOnClick'");
        target.tvAddressCity = (TextView) finder.castView(view, R.id.tv_address_city, "field 'tvAddressCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        target.tvCommonHome = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_home, "field 'tvCommonHome'"), R.id.tv_common_home, "field 'tvCommonHome'");
        target.tvCommonCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_company, "field 'tvCommonCompany'"), R.id.tv_common_company, "field 'tvCommonCompany'");
        // mRbBus is assigned straight from findRequiredView with no castView step, so no type
        // check or field description is applied beyond the lookup itself.
        target.mRbBus = finder.findRequiredView(source, R.id.rb_bs, "field 'mRbBus'");
        // Controls tied to onMoreCarClick are spread across this binder (btn_submit, people_num,
        // add_location and five listener-only ids further down), so that handler must accept each
        // of those sources.
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onMoreCarClick'");
        target.mBtnSubmit = (TextView) finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreCarClick(p0);
            }
        });
        target.mSeat = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seat, "field 'mSeat'"), R.id.tv_seat, "field 'mSeat'");
        // people_num doubles as a label and a tap target; its clicks go to onMoreCarClick, like
        // mBtnSubmit just above.
        view = (View) finder.findRequiredView(source, R.id.people_num, "field 'people_num' and method 'onMoreCarClick'");
        target.people_num = (TextView) finder.castView(view, R.id.people_num, "field 'people_num'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreCarClick(p0);
            }
        });
        target.mFlag = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.flag, "field 'mFlag'"), R.id.flag, "field 'mFlag'");
        // mLinearLayoutBus is declared as a NestedScrollView even though its id reads like a
        // layout, so the view under R.id.linearlayout_bus must be a NestedScrollView.
        target.mLinearLayoutBus = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.linearlayout_bus, "field 'mLinearLayoutBus'"), R.id.linearlayout_bus, "field 'mLinearLayoutBus'");
        target.mBusDestination = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bus_destination, "field 'mBusDestination'"), R.id.tv_bus_destination, "field 'mBusDestination'");
        target.mBusStarting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bus_starting, "field 'mBusStarting'"), R.id.tv_bus_starting, "field 'mBusStarting'");
        target.tv_bus_seat = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bus_seat, "field 'tv_bus_seat'"), R.id.tv_bus_seat, "field 'tv_bus_seat'");
        // check_1 and check_2 are image views that handle clicks; both go to onClick, so that
        // handler receives the clicked view to tell them apart.
        view = (View) finder.findRequiredView(source, R.id.check_1, "field 'mCheck1' and method 'onClick'");
        target.mCheck1 = (ImageView) finder.castView(view, R.id.check_1, "field 'mCheck1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.check_2, "field 'mCheck2' and method 'onClick'");
        target.mCheck2 = (ImageView) finder.castView(view, R.id.check_2, "field 'mCheck2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager and its container rl_view_pager are bound separately; the pager's arrows are
        // wired later as listener-only views that report to onMoreCarClick.
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        target.mRelativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_carpool, "field 'mRelativeLayout'"), R.id.activity_carpool, "field 'mRelativeLayout'");
        // The fields ending in "Up" form a second set of address, price and order views with their
        // own ids, bound independently of the earlier set with similar names.
        view = (View) finder.findRequiredView(source, R.id.btn_main_up, "field 'btn_main_up' and method 'onClick'");
        target.btn_main_up = finder.castView(view, R.id.btn_main_up, "field 'btn_main_up'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.list_common_address_up = finder.castView((View) finder.findRequiredView(source, R.id.list_common_address_up, "field 'list_common_address_up'"), R.id.list_common_address_up, "field 'list_common_address_up'");
        // tvStartUp sends clicks to onAddressOnClick, while the llDepatureUp and llDestinationUp
        // rows below send theirs to onClick, so the two start/destination paths reach different
        // handlers.
        view = (View) finder.findRequiredView(source, R.id.tv_start_up, "field 'tvStartUp' and method 'onAddressOnClick'");
        target.tvStartUp = (TextView) finder.castView(view, R.id.tv_start_up, "field 'tvStartUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        target.ivChangeUp = finder.castView((View) finder.findRequiredView(source, R.id.iv_change_up, "field 'ivChangeUp'"), R.id.iv_change_up, "field 'ivChangeUp'");
        target.tvEndUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_up, "field 'tvEndUp'"), R.id.tv_end_up, "field 'tvEndUp'");
        target.rlMainAddressUp = finder.castView((View) finder.findRequiredView(source, R.id.rl_main_address_up, "field 'rlMainAddressUp'"), R.id.rl_main_address_up, "field 'rlMainAddressUp'");
        target.tvEstimate1Up = finder.castView((View) finder.findRequiredView(source, R.id.tv_estimate1_up, "field 'tvEstimate1Up'"), R.id.tv_estimate1_up, "field 'tvEstimate1Up'");
        target.tvEstimate2Up = finder.castView((View) finder.findRequiredView(source, R.id.tv_estimate2_up, "field 'tvEstimate2Up'"), R.id.tv_estimate2_up, "field 'tvEstimate2Up'");
        target.llPriceUp = finder.castView((View) finder.findRequiredView(source, R.id.ll_price_up, "field 'llPriceUp'"), R.id.ll_price_up, "field 'llPriceUp'");
        target.tvDepatureUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_depature_up, "field 'tvDepatureUp'"), R.id.tv_depature_up, "field 'tvDepatureUp'");
        // The row is stored as a LinearLayout and is also the click target; the text view inside
        // it, tvDepatureUp, is bound on its own without a listener.
        view = (View) finder.findRequiredView(source, R.id.ll_depature_up, "field 'llDepatureUp' and method 'onClick'");
        target.llDepatureUp = (LinearLayout) finder.castView(view, R.id.ll_depature_up, "field 'llDepatureUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDestinationUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_destination_up, "field 'tvDestinationUp'"), R.id.tv_destination_up, "field 'tvDestinationUp'");
        view = (View) finder.findRequiredView(source, R.id.ll_destination_up, "field 'llDestinationUp' and method 'onClick'");
        target.llDestinationUp = (LinearLayout) finder.castView(view, R.id.ll_destination_up, "field 'llDestinationUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAddressSelectUp = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_address_select_up, "field 'llAddressSelectUp'"), R.id.ll_address_select_up, "field 'llAddressSelectUp'");
        target.tvEstimateCouponUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_estimate_coupon_up, "field 'tvEstimateCouponUp'"), R.id.tv_estimate_coupon_up, "field 'tvEstimateCouponUp'");
        target.tvTimeUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_up, "field 'tvTimeUp'"), R.id.tv_time_up, "field 'tvTimeUp'");
        target.ll_order_up = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_up, "field 'll_order_up'"), R.id.ll_order_up, "field 'll_order_up'");
        // main_view, like mRbBus, is assigned without castView, so its field type must accept
        // whatever findRequiredView returns for this id.
        target.main_view = finder.findRequiredView(source, R.id.main_view, "field 'main_view'");
        // The view with id bt_vip is stored in mFloatingActionButton as a TextView, so the field
        // name does not match the widget type the layout must provide.
        view = (View) finder.findRequiredView(source, R.id.bt_vip, "field 'mFloatingActionButton' and method 'onClick'");
        target.mFloatingActionButton = (TextView) finder.castView(view, R.id.bt_vip, "field 'mFloatingActionButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRLVipTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_layout_vip_title, "field 'mRLVipTitle'"), R.id.main_layout_vip_title, "field 'mRLVipTitle'");
        target.rl_bus_vip_car_type = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bus_vip_car_type, "field 'rl_bus_vip_car_type'"), R.id.rl_bus_vip_car_type, "field 'rl_bus_vip_car_type'");
        view = (View) finder.findRequiredView(source, R.id.tv_bus_vip_car_type, "field 'tv_bus_vip_car_type' and method 'onClick'");
        target.tv_bus_vip_car_type = (TextView) finder.castView(view, R.id.tv_bus_vip_car_type, "field 'tv_bus_vip_car_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_bus_vip_car_amount = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bus_vip_car_amount, "field 'rl_bus_vip_car_amount'"), R.id.rl_bus_vip_car_amount, "field 'rl_bus_vip_car_amount'");
        view = (View) finder.findRequiredView(source, R.id.tv_bus_vip_car_amount, "field 'tv_bus_vip_car_amount' and method 'onClick'");
        target.tv_bus_vip_car_amount = (TextView) finder.castView(view, R.id.tv_bus_vip_car_amount, "field 'tv_bus_vip_car_amount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_view_pager = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_view_pager, "field 'rl_view_pager'"), R.id.rl_view_pager, "field 'rl_view_pager'");
        target.tv_bus_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_bus_hint, "field 'tv_bus_hint'"), R.id.tv_bus_hint, "field 'tv_bus_hint'");
        // main_black_view is kept as a plain View and made clickable, with taps going to onClick
        // like the other main-screen controls.
        view = (View) finder.findRequiredView(source, R.id.main_black_view, "field 'main_black_view' and method 'onClick'");
        target.main_black_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_1, "field 'mFloatingActionButton1' and method 'onClick'");
        target.mFloatingActionButton1 = (TextView) finder.castView(view, R.id.bt_1, "field 'mFloatingActionButton1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_2, "field 'mFloatingActionButton2' and method 'onClick'");
        target.mFloatingActionButton2 = (TextView) finder.castView(view, R.id.bt_2, "field 'mFloatingActionButton2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // add_location sends taps to onMoreCarClick, while its container ll_add_location, bound
        // next, gets no listener here.
        view = (View) finder.findRequiredView(source, R.id.add_location, "field 'add_location' and method 'onMoreCarClick'");
        target.add_location = finder.castView(view, R.id.add_location, "field 'add_location'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreCarClick(p0);
            }
        });
        target.ll_add_location = finder.castView((View) finder.findRequiredView(source, R.id.ll_add_location, "field 'll_add_location'"), R.id.ll_add_location, "field 'll_add_location'");
        // tvRequiredUp is clickable through onClick, but the other "Up" labels that follow
        // (tvHumanUp, tv_ping_zuo_up, tv_ping_zuo_no_up) are bound as fields only; their container
        // rows are wired later through ll_pin_up and similar ids.
        view = (View) finder.findRequiredView(source, R.id.tv_required_up, "field 'tvRequiredUp' and method 'onClick'");
        target.tvRequiredUp = finder.castView(view, R.id.tv_required_up, "field 'tvRequiredUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHumanUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_human_up, "field 'tvHumanUp'"), R.id.tv_human_up, "field 'tvHumanUp'");
        target.tv_ping_zuo_up = finder.castView((View) finder.findRequiredView(source, R.id.tv_ping_zuo_up, "field 'tv_ping_zuo_up'"), R.id.tv_ping_zuo_up, "field 'tv_ping_zuo_up'");
        target.tv_ping_zuo_no_up = finder.castView((View) finder.findRequiredView(source, R.id.tv_ping_zuo_no_up, "field 'tv_ping_zuo_no_up'"), R.id.tv_ping_zuo_no_up, "field 'tv_ping_zuo_no_up'");
        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
        target.tvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
        target.tvWallet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'"), R.id.tv_wallet, "field 'tvWallet'");
        // The three payment markers are ImageViews bound without listeners; taps reach onPayClick
        // only through their rows (rl_alipay, rl_wechat, rl_balance).
        target.cbAlipay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'"), R.id.cb_alipay, "field 'cbAlipay'");
        target.cbWechat = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat'"), R.id.cb_wechat, "field 'cbWechat'");
        target.cbBalance = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cb_balance, "field 'cbBalance'"), R.id.cb_balance, "field 'cbBalance'");
        // rlBalance is the only payment row kept as a field; the Alipay and WeChat rows are wired
        // further down without being stored.
        view = (View) finder.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onPayClick'");
        target.rlBalance = (RelativeLayout) finder.castView(view, R.id.rl_balance, "field 'rlBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPayClick(p0);
            }
        });
        // The submit button is found under the id post_btn but stored as paySubmit, and it shares
        // onPayClick with the payment rows.
        view = (View) finder.findRequiredView(source, R.id.post_btn, "field 'paySubmit' and method 'onPayClick'");
        target.paySubmit = (Button) finder.castView(view, R.id.post_btn, "field 'paySubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPayClick(p0);
            }
        });
        // Evaluation amount and coupon labels are display fields only; the evaluation submit
        // button is wired at the end of bind, to onEvaluateClick.
        target.tvEvaluateAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluate_amount, "field 'tvEvaluateAmount'"), R.id.tv_evaluate_amount, "field 'tvEvaluateAmount'");
        target.tvEvaluateCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluate_coupon, "field 'tvEvaluateCoupon'"), R.id.tv_evaluate_coupon, "field 'tvEvaluateCoupon'");
        target.tvDriverUp = finder.castView((View) finder.findRequiredView(source, R.id.tv_driver_up, "field 'tvDriverUp'"), R.id.tv_driver_up, "field 'tvDriverUp'");
        target.ll_common_address_up = finder.castView((View) finder.findRequiredView(source, R.id.ll_common_address_up, "field 'll_common_address_up'"), R.id.ll_common_address_up, "field 'll_common_address_up'");
        target.btn_detail_up = finder.castView((View) finder.findRequiredView(source, R.id.btn_detail_up, "field 'btn_detail_up'"), R.id.btn_detail_up, "field 'btn_detail_up'");
        // Last field-only lookup; every statement after the next listener wires a view that gets
        // no field at all.
        target.common_toolbar = finder.castView((View) finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'"), R.id.common_toolbar, "field 'common_toolbar'");
        view = (View) finder.findRequiredView(source, R.id.bt_check_order, "field 'bt_check_order' and method 'onClick'");
        target.bt_check_order = (Button) finder.castView(view, R.id.bt_check_order, "field 'bt_check_order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Listener-only bindings: the view is needed just to attach the handler, so it is not
        // stored and unbind has nothing to clear for it. The layout must still contain the id, or
        // bind throws here.
        finder.<View>findRequiredView(source, R.id.iv_more_car_delete, "method 'onMoreCarClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreCarClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.iv_more_car_type, "method 'onMoreCarClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreCarClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_seat, "method 'onMoreCarClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreCarClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.iv_left, "method 'onMoreCarClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreCarClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.iv_right_view_pager, "method 'onMoreCarClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreCarClick(p0);
            }
        });
        // The three car-type rows are the only sources for onMoreTypeClick in this binder.
        finder.<View>findRequiredView(source, R.id.ll_car_kc, "method 'onMoreTypeClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreTypeClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_car_zc, "method 'onMoreTypeClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreTypeClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_car_pc, "method 'onMoreTypeClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMoreTypeClick(p0);
            }
        });
        // The start and destination rows of the first address panel send clicks to onClick; their
        // text fields were bound earlier as tv_depature and tv_destination.
        finder.<View>findRequiredView(source, R.id.ll_depature, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_destination, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.iv_more, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.rl_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.iv_call, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.rl_bus_starting, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.rl_bus_destination, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_starting_time, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_destination_time, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.rl_bus_seat, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.btn_bus_local, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.title_rl_vip_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These ids all send clicks to onAddressOnClick, which also receives include_cur_location,
        // tv_address_city and tv_start_up from earlier in bind.
        finder.<View>findRequiredView(source, R.id.ll_cancel, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.tv_city, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_common_home, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_common_company, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_pin_up, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_pin_no_up, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_carpool_driver, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_carpool_human, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.ll_carpool_time, "method 'onAddressOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddressOnClick(p0);
            }
        });
        // tv_cancel is the only view wired to onCityClick here; it is separate from ll_cancel
        // above, which goes to onAddressOnClick.
        finder.<View>findRequiredView(source, R.id.tv_cancel, "method 'onCityClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCityClick(p0);
            }
        });
        // Alipay, WeChat, payment details and coupon rows join rl_balance and post_btn as the six
        // sources for onPayClick.
        finder.<View>findRequiredView(source, R.id.rl_alipay, "method 'onPayClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPayClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.rl_wechat, "method 'onPayClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPayClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.tv_pay_details, "method 'onPayClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPayClick(p0);
            }
        });
        finder.<View>findRequiredView(source, R.id.rl_coupon, "method 'onPayClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPayClick(p0);
            }
        });
        // Last binding: if this id is missing, every field above is already set but the evaluation
        // handler is never attached.
        finder.<View>findRequiredView(source, R.id.btn_evaluate, "method 'onEvaluateClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onEvaluateClick(p0);
            }
        });
    }

    /**
     * Releases the references set by bind so the activity no longer holds its views after the
     * layout is gone. Only fields are cleared; the click listeners set in bind stay on their
     * views.
     */
    public void unbind(T target) {
        // Calling the parent first clears the base-activity fields before this class's own, the
        // same parent-first order that bind uses.
        super.unbind(target);
        // Each assignment here corresponds to one field set in bind; listener-only views have no
        // entry because bind never stored them.
        target.mDrawerLayout = null;
        target.parent = null;
        target.rlJourney = null;
        target.rg_journey = null;
        target.rbNow = null;
        target.rbBook = null;
        target.llAddress = null;
        target.llAddressSelect = null;
        target.llEstimate = null;
        target.tvEstimate = null;
        target.tvEstimateCoupon = null;
        target.tv_depature = null;
        target.tv_destination = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvDescribe = null;
        target.tvStar = null;
        target.tvOrderNum = null;
        target.starLayout = null;
        target.llDriverMsg = null;
        target.rlDriverMsg = null;
        target.btn_main = null;
        target.btnCancel = null;
        target.btnLocal = null;
        target.rlPay = null;
        target.llPayComplete = null;
        target.rlEvaluate = null;
        target.layoutCarType = null;
        target.rgCarType = null;
        target.rbKc = null;
        target.rbZc = null;
        target.rbPc = null;
        target.layoutMoreCarType = null;
        target.rlRemind = null;
        target.tvRemind = null;
        target.llMainNotify = null;
        target.tv_starting_mmdd = null;
        target.tv_destination_mmdd = null;
        target.tv_starting_week = null;
        target.tv_destination_week = null;
        target.bt_check = null;
        target.tv_bus_linkman = null;
        target.mRlBack = null;
        target.main_layout_title = null;
        target.tv_day = null;
        target.bt_vip_post = null;
        target.ll_bus_linkman = null;
        target.mIncludeCurLocation = null;
        target.etSearch = null;
        target.lvSearch = null;
        target.layoutSelectAddress = null;
        target.layoutSelectCity = null;
        target.etCityContent = null;
        target.tvAddressCity = null;
        target.tvCommonHome = null;
        target.tvCommonCompany = null;
        target.mRbBus = null;
        target.mBtnSubmit = null;
        target.mSeat = null;
        target.people_num = null;
        target.mFlag = null;
        target.mLinearLayoutBus = null;
        target.mBusDestination = null;
        target.mBusStarting = null;
        target.tv_bus_seat = null;
        target.mCheck1 = null;
        target.mCheck2 = null;
        target.mViewPager = null;
        target.mRelativeLayout = null;
        target.btn_main_up = null;
        target.list_common_address_up = null;
        target.tvStartUp = null;
        target.ivChangeUp = null;
        target.tvEndUp = null;
        target.rlMainAddressUp = null;
        target.tvEstimate1Up = null;
        target.tvEstimate2Up = null;
        target.llPriceUp = null;
        target.tvDepatureUp = null;
        target.llDepatureUp = null;
        target.tvDestinationUp = null;
        target.llDestinationUp = null;
        target.llAddressSelectUp = null;
        target.tvEstimateCouponUp = null;
        target.tvTimeUp = null;
        target.ll_order_up = null;
        target.main_view = null;
        target.mFloatingActionButton = null;
        target.mRLVipTitle = null;
        target.rl_bus_vip_car_type = null;
        target.tv_bus_vip_car_type = null;
        target.rl_bus_vip_car_amount = null;
        target.tv_bus_vip_car_amount = null;
        target.rl_view_pager = null;
        target.tv_bus_hint = null;
        target.main_black_view = null;
        target.mFloatingActionButton1 = null;
        target.mFloatingActionButton2 = null;
        target.add_location = null;
        target.ll_add_location = null;
        target.tvRequiredUp = null;
        target.tvHumanUp = null;
        target.tv_ping_zuo_up = null;
        target.tv_ping_zuo_no_up = null;
        target.tvAmount = null;
        target.tvCoupon = null;
        target.tvBalance = null;
        target.tvWallet = null;
        target.cbAlipay = null;
        target.cbWechat = null;
        target.cbBalance = null;
        target.rlBalance = null;
        target.paySubmit = null;
        target.tvEvaluateAmount = null;
        target.tvEvaluateCoupon = null;
        target.tvDriverUp = null;
        target.ll_common_address_up = null;
        target.btn_detail_up = null;
        target.common_toolbar = null;
        // bt_check_order is the last field cleared, matching the last field assignment in bind.
        target.bt_check_order = null;
    }
}
