package tech.ixnelin.taxi.user.bean.support;

/**
 * Carries the id of the order the user chose to cancel, so only its detail screen acts on it.
 */
public class CancelBusOrderEvent {
    private String order_id;

    public CancelBusOrderEvent(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() { return order_id; }
}
