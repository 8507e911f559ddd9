/*
 * Gson fills id and name from the JSON keys of the same names; the class has only getters.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel;

/** One choice of the data tab's LengthClass list. */
public class LengthClass {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
