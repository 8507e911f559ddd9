/*
 * Gson model of the data tab's answer. The product's fields sit two levels down, at
 * info.product_data, and are reached through getImageInfo().getProductData().
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DataModel;

import com.google.gson.annotations.SerializedName;

/** The data tab of a product (getProductData, function "data"). */
public class DataResponse {
    private Integer error;
    private String message;
    @SerializedName("info")
    private ImageInfo imageInfo;

    public Integer getError() { return error; }
    public String getMessage() { return message; }
    public ImageInfo getImageInfo() { return imageInfo; }

    /**
     * Holds the product_data object of info; either level is null when the JSON lacks it.
     */
    public static class ImageInfo {
        @SerializedName("product_data")
        private ProductData productData;

        public ProductData getProductData() { return productData; }
    }
}
