/*
 * Gson fills id and name from JSON keys of the same names; the class offers getters only.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel;

/** One choice of the data tab's TaxClass list. */
public class TaxClass {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
