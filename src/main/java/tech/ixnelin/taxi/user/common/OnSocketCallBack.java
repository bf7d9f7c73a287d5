/*
 * Callback that receives each new socket message as text.
 */
package tech.ixnelin.taxi.user.common;

public interface OnSocketCallBack {
    void newMessageCallBack(String text);
}
