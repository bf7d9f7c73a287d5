/*
 * Event carrying a single public int type set by the constructor.
 */
package tech.ixnelin.taxi.user.bean.support;

public class TimeOutEvent {
    //0表示订单确认页面轮询，1表示乘车页面轮询
    public int type;
    public TimeOutEvent(int type){
        this.type = type;
    }
}
