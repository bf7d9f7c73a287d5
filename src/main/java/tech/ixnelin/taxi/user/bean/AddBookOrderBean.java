/*
 * Declares nothing beyond BaseBean, so it carries only what BaseBean defines.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

public class AddBookOrderBean extends BaseBean {
}
