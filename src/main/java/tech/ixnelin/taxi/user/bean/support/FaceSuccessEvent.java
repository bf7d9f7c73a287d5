/*
 * Event carrying one path string, public and set by its constructor.
 */
package tech.ixnelin.taxi.user.bean.support;

public class FaceSuccessEvent {
    public String path;
    public FaceSuccessEvent(String path){
        this.path=path;
    }
}
