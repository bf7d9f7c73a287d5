/*
 * Event pairing a coupon amount kept as a String with an int couponId.
 */
package tech.ixnelin.taxi.user.bean.support;

public class SelectCouponEvent {
     public String amount;
     public int couponId;
    public SelectCouponEvent(String amount,int couponId){
        this.amount = amount;
        this.couponId = couponId;
    }
}
