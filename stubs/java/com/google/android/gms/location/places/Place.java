// Stand-in for the Places SDK's Place: a picked place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    /**
     * Only coordinates here; the SDK's Place also gives an id, a name and an address.
     */
    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
