/*
 * Holds an int state from its constructor, read back through getState.
 */
package tech.ixnelin.taxi.user.bean.support;

public class WXPayStat {

    private int state=100;
    public WXPayStat(int val) {
        state=val;
    }
    public int getState(){
        return state;
    }

}
