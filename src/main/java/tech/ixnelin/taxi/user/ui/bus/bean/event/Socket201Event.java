/*
 * Event that carries one order id, set once in the constructor.
 */
package tech.ixnelin.taxi.user.ui.bus.bean.event;

public class Socket201Event {
    private String order_id;

    public Socket201Event(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() { return order_id; }
}
