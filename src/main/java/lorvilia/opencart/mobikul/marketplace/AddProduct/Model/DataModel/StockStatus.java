/*
 * Gson fills id and name from the JSON keys of the same names; the class has no setters.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel;

/** One choice of the data tab's StockStatus list. */
public class StockStatus {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
