/*
 * Event carrying a single boolean flag, isItemClick, supplied at construction.
 */
package tech.ixnelin.taxi.user.bean.support;

public class MyTravelChangeEvent {
    public boolean isItemClick;
    public MyTravelChangeEvent(boolean isItemClick){
        this.isItemClick = isItemClick;

    }
}
