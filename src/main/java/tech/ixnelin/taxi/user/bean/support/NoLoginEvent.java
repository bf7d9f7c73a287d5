package tech.ixnelin.taxi.user.bean.support;

/**
 * 没有登录账号
 */

public class NoLoginEvent {
}
