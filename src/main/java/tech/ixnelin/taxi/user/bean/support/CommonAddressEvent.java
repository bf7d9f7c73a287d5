/*
 * Address event whose four fields are all public and can be changed after construction.
 */
package tech.ixnelin.taxi.user.bean.support;

public class CommonAddressEvent {
    public String address, name;
    public double lat, lng;

    public CommonAddressEvent(String address, String name, double lat, double lng) {
        this.address = address;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }
}
