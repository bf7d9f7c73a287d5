/*
 * Response type carrying only the inherited code and msg, with no payload.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class Evaluate extends BaseBean {
}
