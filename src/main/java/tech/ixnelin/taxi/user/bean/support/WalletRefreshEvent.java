/*
 * Event type with no members besides the implicit constructor.
 */
package tech.ixnelin.taxi.user.bean.support;

public class WalletRefreshEvent {
}
