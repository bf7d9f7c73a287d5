/*
 * Event carrying an order id and an order type, both public strings filled by its one constructor.
 */
package tech.ixnelin.taxi.user.bean.support;

public class EvaluateEvent {
    public String order_id;
    public String order_type;
    public EvaluateEvent(String order_id,String order_type){
        this.order_id = order_id;
        this.order_type = order_type;
    }
}
