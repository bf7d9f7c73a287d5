/*
 * Event bundling a full order request as public Strings: both endpoints with coordinates, booking
 * flag and time, distance, duration and tips.
 */
package tech.ixnelin.taxi.user.bean.support;

public class ReAddOrderEvent {
    public String departure;//出发地
    public String startLat;
    public String startLng;

    public String destination;//目的地
    public String endLat;
    public String endLng;

    public String book_time;
    public String isBook;
    public String distance;//里程
    public String duration;//总时长
    public String tips;
    /**
     * Arguments come destination first and departure fourth, not in field order, so swapping them
     * would store the trip reversed. Even the coordinates and isBook are Strings.
     */
    public ReAddOrderEvent(String destination, String endLat, String endLng,String departure, String startLat,
                           String startLng, String isBook,  String distance, String duration,String book_time,String tips){
        this.destination = destination;
        this.endLat = endLat;
        this.endLng = endLng;
        this.departure = departure;
        this.startLat = startLat;
        this.startLng = startLng;
        this.isBook = isBook;
        this.distance = distance;
        this.duration = duration;
        this.book_time = book_time;
        this.tips  = tips;
    }
}
