/*
 * Event holding a username and password as public plain strings from its constructor.
 */
package tech.ixnelin.taxi.user.bean.support;

public class RegisterEvent {
    public String username;
    public String password;
    public RegisterEvent(String username,String password){
        this.username = username;
        this.password = password;
    }
}
