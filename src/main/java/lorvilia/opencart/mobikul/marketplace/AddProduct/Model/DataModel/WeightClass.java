/*
 * Gson sets id and name by reflection from same-named JSON keys; there are no setters.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel;

/** One choice of the data tab's WeightClass list. */
public class WeightClass {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
