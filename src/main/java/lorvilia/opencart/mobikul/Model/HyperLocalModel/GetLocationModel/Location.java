/*
 * Gson fills these by field name, except seller_id, which the annotation maps to sellerId; absent
 * keys leave null, and every value, coordinates included, is kept as a string.
 */
package lorvilia.opencart.mobikul.Model.HyperLocalModel.GetLocationModel;

import com.google.gson.annotations.SerializedName;

/**
 * One seller location in the getLocation reply.
 */
public class Location {
    private String location;
    private String latitude;
    private String longitude;
    private String id;
    @SerializedName("seller_id")
    private String sellerId;

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getId() {
        return id;
    }

    public String getSellerId() {
        return sellerId;
    }
}
