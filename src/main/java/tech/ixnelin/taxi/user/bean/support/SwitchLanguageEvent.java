/*
 * Event class without fields; receivers react to its type alone.
 */
package tech.ixnelin.taxi.user.bean.support;

public class SwitchLanguageEvent {
    //语言切换事件
}
