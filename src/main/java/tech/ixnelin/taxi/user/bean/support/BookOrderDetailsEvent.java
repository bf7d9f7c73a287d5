/*
 * Event holding one public order id string passed to its constructor.
 */
package tech.ixnelin.taxi.user.bean.support;

public class BookOrderDetailsEvent {
    public String order_id;

    public BookOrderDetailsEvent(String order_id){
        this.order_id = order_id;
    }
}
