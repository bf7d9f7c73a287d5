/*
 * Holds a display name and an int type, set only in the constructor. Unlike the response beans, it
 * does not extend BaseBean.
 */
package tech.ixnelin.taxi.user.ui.bus.bean;

public class SchedulePopuwindowBean {
    private String name;
    private int type;

    public SchedulePopuwindowBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }
    public int getType() { return type; }
}
