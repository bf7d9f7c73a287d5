/*
 * Event wrapping one message string passed to its constructor unchanged.
 */
package tech.ixnelin.taxi.user.bean.support;

public class SocketNewMessageEvent {
    public String message;
    public SocketNewMessageEvent(String message){
        this.message = message;
    }

}
