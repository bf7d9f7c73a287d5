/*
 * Event with one public int type, assigned by its sole constructor.
 */
package tech.ixnelin.taxi.user.bean.support;

/**
 * Description: 编辑用户资料的事件
 */

public class UserInfoEditEvent {
    //0表示编辑用户名,1表示编辑性别,2表示编辑邮箱
    public int type;
    public UserInfoEditEvent(int type){
        this.type = type;
    }
}
