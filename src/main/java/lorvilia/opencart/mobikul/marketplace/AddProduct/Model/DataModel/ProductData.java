/*
 * Gson model of the product's data tab, which is also the object the data form edits and sends
 * back. Gson fills the private fields by reflection, using the key in the annotation or else the
 * field name, so renaming an unannotated field changes its JSON key. Editable values have getter
 * and setter pairs for two-way binding. The four choice lists have only getters, since they are
 * only read as the choices whose ids go into taxClassId, stockStatusId, lengthClassId and
 * weightClassId.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The product's data tab with its choice lists; bound two-way to activity_data and sent back by
 * DataHandler under the same keys.
 */
public class ProductData {
    /**
     * The product codes are kept as strings, so empty values and leading zeros pass through
     * unchanged.
     */
    private String model;
    private String sku;
    private String upc;
    private String ean;
    private String jan;
    private String isbn;
    private String mpn;
    private String location;
    /**
     * Price, quantity and minimum are also strings; nothing here parses or checks them, so
     * whatever text the form holds is what gets sent.
     */
    private String price;
    @SerializedName("tax_class_id") private String taxClassId;
    private String quantity;
    private String minimum;
    /**
     * Holds the server's value until setStockStatus replaces it with the decimal text of the int
     * it is given.
     */
    private String subtract;
    @SerializedName("stock_status_id") private String stockStatusId;
    /**
     * Holds the server's value until setShipped replaces it with the decimal text of the int it is
     * given.
     */
    private String shipping;
    private String keyword;
    /**
     * Has no setter; the only image value written here is imageFileCode.
     */
    private String image;
    /**
     * Kept as unparsed text.
     */
    @SerializedName("date_available") private String dateAvailable;
    /**
     * Length, width, height and weight are unparsed text; lengthClassId and weightClassId hold the
     * ids of their chosen classes.
     */
    private String length;
    private String width;
    private String height;
    @SerializedName("length_class_id") private String lengthClassId;
    private String weight;
    @SerializedName("weight_class_id") private String weightClassId;
    @SerializedName("sort_order") private String sortOrder;
    /**
     * The only scalar that is an Integer rather than a string. It has only a getter, so it stays
     * whatever the server sent, or null when absent.
     */
    private Integer status;
    /**
     * Write-only here: it is set through setImageFileCode, and no getter reads it.
     */
    @SerializedName("image_file_code") private String imageFileCode;
    /**
     * The choice lists come only from the server's answer and are null when the JSON lacks them.
     */
    @SerializedName("weight_classes") private List<WeightClass> weightClasses;
    @SerializedName("stock_statuses") private List<StockStatus> stockStatuses;
    @SerializedName("tax_classes") private List<TaxClass> taxClasses;
    @SerializedName("length_classes") private List<LengthClass> lengthClasses;

    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getUpc() { return upc; }
    public void setUpc(String upc) { this.upc = upc; }
    public String getEan() { return ean; }
    public void setEan(String ean) { this.ean = ean; }
    public String getJan() { return jan; }
    public void setJan(String jan) { this.jan = jan; }
    public String getIsbn() { return isbn; }
    public void setIsbn(String isbn) { this.isbn = isbn; }
    public String getMpn() { return mpn; }
    public void setMpn(String mpn) { this.mpn = mpn; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getTaxClassId() { return taxClassId; }
    public void setTaxClassId(String taxClassId) { this.taxClassId = taxClassId; }
    public String getQuantity() { return quantity; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public String getMinimum() { return minimum; }
    public void setMinimum(String minimum) { this.minimum = minimum; }
    public String getSubtract() { return subtract; }
    public String getStockStatusId() { return stockStatusId; }
    public void setStockStatusId(String stockStatusId) { this.stockStatusId = stockStatusId; }
    public String getShipping() { return shipping; }
    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public String getImage() { return image; }
    public String getDateAvailable() { return dateAvailable; }
    public void setDateAvailable(String dateAvailable) { this.dateAvailable = dateAvailable; }
    public String getLength() { return length; }
    public void setLength(String length) { this.length = length; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getLengthClassId() { return lengthClassId; }
    public void setLengthClassId(String lengthClassId) { this.lengthClassId = lengthClassId; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getWeightClassId() { return weightClassId; }
    public void setWeightClassId(String weightClassId) { this.weightClassId = weightClassId; }
    public String getSortOrder() { return sortOrder; }
    public void setSortOrder(String sortOrder) { this.sortOrder = sortOrder; }

    /**
     * Returns null when the answer had no status key, so callers that unbox it to an int must
     * check for null first.
     */
    public Integer getStatus() { return status; }
    public void setImageFileCode(String imageFileCode) { this.imageFileCode = imageFileCode; }
    /** The shipping choice: 1 for yes, 0 for no. */
    public void setShipped(int shipped) { this.shipping = String.valueOf(shipped); }
    /** The subtract-stock choice: 1 for yes, 0 for no. */
    public void setStockStatus(int subtract) { this.subtract = String.valueOf(subtract); }
    public List<WeightClass> getWeightClasses() { return weightClasses; }
    public List<StockStatus> getStockStatuses() { return stockStatuses; }
    public List<TaxClass> getTaxClasses() { return taxClasses; }
    public List<LengthClass> getLengthClasses() { return lengthClasses; }
}
