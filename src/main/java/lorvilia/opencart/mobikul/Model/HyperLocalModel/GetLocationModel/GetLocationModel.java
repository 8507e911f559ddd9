/*
 * Gson maps total_count to totalCount through the annotation and locations by its own name; a
 * missing count reads 0 and a missing list null.
 */
package lorvilia.opencart.mobikul.Model.HyperLocalModel.GetLocationModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the shop server's getLocation action: one page of the seller's locations.
 */
public class GetLocationModel {
    @SerializedName("total_count")
    private int totalCount;
    private List<Location> locations;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
