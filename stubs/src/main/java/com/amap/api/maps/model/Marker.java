/* Stand-in for AMap's Marker: a point on the map that keeps its position, icon, rotation and visibility. */
package com.amap.api.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final Consumer<Marker> infoWindowShower;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotateAngle;
    private boolean visible = true;

    /** Made by AMap.addMarker; showInfoWindow hands the marker back to its map. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        this.infoWindowShower = infoWindowShower;
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }
}
