/*
 * Response whose data field holds its whole payload as one String.
 */
package tech.ixnelin.taxi.user.bean;

import tech.ixnelin.taxi.user.bean.base.BaseBean;

/**
 * 法律条文(运营规则等)Bean
 */

public class LegalBean extends BaseBean {
    public String data;
}
