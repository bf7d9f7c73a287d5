/*
 * Holds an order id, a driver order id and a status as strings. The constructor sets all three
 * together, and setters can replace them afterwards.
 */
package tech.ixnelin.taxi.user.ui.bus.bean.event;

public class Socket202Event {

    private String order_id;
    private String driver_order_id;
    private String status;

    /**
     * There is no no-argument constructor, so all three values must be supplied at creation. Nulls
     * are accepted as given.
     */
    public Socket202Event(String order_id, String driver_order_id, String status) {
        this.order_id = order_id;
        this.driver_order_id = driver_order_id;
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDriver_order_id() {
        return driver_order_id;
    }

    public void setDriver_order_id(String driver_order_id) {
        this.driver_order_id = driver_order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
