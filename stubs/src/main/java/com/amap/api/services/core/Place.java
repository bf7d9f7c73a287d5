/*
 * Stand-in for AMap's search service (no AMap class of this name): the place list that the search,
 * geocode and location stand-ins answer from, read from /amap-places.txt on the class path
 * (name|address|district|city|cityCode|adCode|type|lat|lng, UTF-8), plus great-circle distance and
 * delivery of results on the main looper.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Place {
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static List<Place> places;
    public final String id, name, address, district, city, cityCode, adCode, type;
    public final double lat, lng;

    private Place(int index, String[] f) {
        id = String.format("B0FFS%05d", index);
        name = f[0];
        address = f[1];
        district = f[2];
        city = f[3];
        cityCode = f[4];
        adCode = f[5];
        type = f[6];
        lat = Double.parseDouble(f[7]);
        lng = Double.parseDouble(f[8]);
    }

    /** Full address as AMap formats it: district, street address, then the place itself. */
    public String formatAddress() {
        return district + address + name;
    }

    /** A search city may be given as a name (with or without 市), a city code or an area code. */
    public boolean inCity(String c) {
        return city.equals(c) || city.equals(c + "市") || cityCode.equals(c) || adCode.equals(c);
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            InputStream in = Place.class.getResourceAsStream("/amap-places.txt");
            if (in == null) {
                throw new IllegalStateException("/amap-places.txt is not on the class path");
            }
            List<Place> list = new ArrayList<Place>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        list.add(new Place(list.size(), line.split("\\|", -1)));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /**
     * Places whose full address holds the keyword (or whose name the keyword holds) and whose type
     * starts with one of the '|'-separated types; an empty keyword or type list matches all. Only places
     * in the given city count; without cityLimit, places elsewhere are given when the city has none.
     */
    public static List<Place> find(String keyword, String types, String city, boolean cityLimit) {
        String k = keyword == null ? "" : keyword.trim();
        String[] t = types == null || types.trim().isEmpty() ? new String[0] : types.split("\\|");
        boolean anyCity = city == null || city.trim().isEmpty();
        List<Place> inCity = new ArrayList<Place>();
        List<Place> others = new ArrayList<Place>();
        for (Place p : all()) {
            if (!k.isEmpty() && !p.formatAddress().contains(k) && !k.contains(p.name)) {
                continue;
            }
            boolean typeOk = t.length == 0;
            for (String type : t) {
                typeOk |= !type.trim().isEmpty() && p.type.startsWith(type.trim());
            }
            if (typeOk) {
                (anyCity || p.inCity(city.trim()) ? inCity : others).add(p);
            }
        }
        return cityLimit || !inCity.isEmpty() ? inCity : others;
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** AMap answers its listeners on the main thread. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
