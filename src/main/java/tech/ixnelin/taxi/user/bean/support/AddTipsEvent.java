/*
 * Event pairing a tips string with an int type, both public and set together.
 */
package tech.ixnelin.taxi.user.bean.support;

public class AddTipsEvent {
    public String tips;
    //0是新增,1是编辑
    public int type;
    public AddTipsEvent(String tips,int type){
        this.tips = tips;
        this.type = type;
    }
}
