/*
 * Event carrying one order id, set in its constructor and public afterwards.
 */
package tech.ixnelin.taxi.user.bean.support;

public class AddOrderSuccessEvent {
    public String order_id;
    public AddOrderSuccessEvent(String order_id){
        this.order_id = order_id;
    }
}
