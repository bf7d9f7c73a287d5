/*
 * Carries only the fields it inherits from BaseBean; it adds no data.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class BusCommentDetailBean extends BaseBean {
}
