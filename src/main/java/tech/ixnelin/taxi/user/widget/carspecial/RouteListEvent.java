/*
 * Event that wraps one route list entry. SelectAreaDialog posts it on the default EventBus when a
 * route row is tapped, and subscribers read the entry with getListsBean.
 */
package tech.ixnelin.taxi.user.widget.carspecial;

import tech.ixnelin.taxi.user.widget.carspecial.newroute.bean.RouteListBean2;

public class RouteListEvent {
    private RouteListBean2.DataBean.ListsBean mListsBean;

    public RouteListEvent(RouteListBean2.DataBean.ListsBean listsBean) {
        mListsBean = listsBean;
    }

    public RouteListBean2.DataBean.ListsBean getListsBean() {
        return mListsBean;
    }

    public void setListsBean(RouteListBean2.DataBean.ListsBean listsBean) {
        mListsBean = listsBean;
    }
}
