/*
 * Immutable location event carrying name, address, latitude, longitude and city. The fields are
 * set once in the constructor and only read afterwards.
 */
package tech.ixnelin.taxi.user.event;

public class CurLocationEvent {
    private String name, address;
    private double lat, lon;
    private String city;

    /**
     * Argument order is name, address, lat, lon, city, which differs from CommonAddressEvent's
     * address-first order, so arguments are easy to swap by mistake.
     */
    public CurLocationEvent(String name, String address, double lat, double lon, String city) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lon = lon;
        this.city = city;
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
    public double getLat() { return lat; }
    public double getLon() { return lon; }
    public String getCity() { return city; }
}
