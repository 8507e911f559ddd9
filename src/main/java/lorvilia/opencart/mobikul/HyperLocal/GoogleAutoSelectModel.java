/*
 * Immutable: both values are set once in the constructor; the place id is the kind of value
 * PlacesApi.getPlaceDetails takes to fetch details.
 */
package lorvilia.opencart.mobikul.HyperLocal;

/**
 * One place-autocomplete prediction: its place id and the text shown for it.
 */
public class GoogleAutoSelectModel {
    private final String placeId;
    private final String description;

    public GoogleAutoSelectModel(String placeId, String description) {
        this.placeId = placeId;
        this.description = description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getDescription() {
        return description;
    }
}
