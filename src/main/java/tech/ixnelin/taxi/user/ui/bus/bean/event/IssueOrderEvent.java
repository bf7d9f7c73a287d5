/*
 * An empty class with no state, so an instance carries meaning only through its type.
 */
package tech.ixnelin.taxi.user.ui.bus.bean.event;

public class IssueOrderEvent {
}
