package lorvilia.opencart.mobikul.Model.HyperLocalModel.GetLocationModel;

import java.util.List;

/**
 * Reply of the shop server's getLocation action: one page of the seller's locations.
 */
public class GetLocationModel {
    private List<Location> locations;

    public List<Location> getLocations() {
        return locations;
    }
}
