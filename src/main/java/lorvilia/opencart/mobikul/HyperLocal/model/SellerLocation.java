/*
 * Immutable: all five values are set once in the constructor. LocationAdapter shows the location
 * and puts latitude and longitude, still strings, into its coordinates text.
 */
package lorvilia.opencart.mobikul.HyperLocal.model;

/**
 * A row of the seller's location list.
 */
public class SellerLocation {
    private final String location;
    private final String latitude;
    private final String longitude;
    private final String id;
    private final String sellerId;

    /**
     * All parameters are strings, so swapped arguments still compile.
     */
    public SellerLocation(String location, String latitude, String longitude, String id, String sellerId) {
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
        this.sellerId = sellerId;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
