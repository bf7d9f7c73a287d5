/*
 * Event carrying a name and a phone string, both public and set in the constructor.
 */
package tech.ixnelin.taxi.user.bean.support;

public class ChangeUserEvent {
    public String name;
    public String phone;

    public ChangeUserEvent(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
