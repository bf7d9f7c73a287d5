/*
 * Has no fields, so instances are interchangeable and only the class matters.
 */
package tech.ixnelin.taxi.user.bean.support;

public class PaySuccessEvent {
    //只是个支付成功之后的标志.
}
