/*
 * Holds one place from the suggestion list: two display strings, an icon string, a place id, and
 * its coordinates both as a LatLng and as whole-degree ints.
 */
package com.brimeria.add_mint_showroom.map;

import com.google.android.gms.maps.model.LatLng;

public class PlaceBean {

    public String place_identification;
    public String localityName;
    public String icon;
    public String place_id;
    /**
     * Whole-degree parts of the coordinates, set by the callers' int casts, which truncate toward
     * zero, so -33.87 becomes -33.
     */
    public int lat;
    public int lang;
    public LatLng location;

    public PlaceBean(String place_identification,String localityName,LatLng location,String icon,String place_id,int  lat,int lang){

        this.place_identification = place_identification;
        this.location = location;
        this.localityName = localityName;
        this.icon = icon;
        this.place_id = place_id;
        this.lat = lat;
        this.lang = lang;
    }

    public String getPlaceId() {
        return place_id;
    }

    public String getPlaceIdentification() {
        return place_identification;
    }

    public String getIcon() {
        return icon;
    }


    public LatLng getLocation() {
        return location;
    }

    public String getLocalityName() {
        return localityName;
    }

    public int getLat(){
        return lat;
    }

    public int getLang(){
        return lang;
    }
}
