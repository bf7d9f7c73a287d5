/*
 * Event carrying a content string, a time string and an isSfc flag, all public and set together.
 */
package tech.ixnelin.taxi.user.bean.support;

public class SelectTimeEvent {
    public String content;
    public String time;
    public boolean isSfc;

    public SelectTimeEvent(String content,String time,boolean isSfc){
        this.content = content;
        this.time = time;
        this.isSfc = isSfc;
    }
}
