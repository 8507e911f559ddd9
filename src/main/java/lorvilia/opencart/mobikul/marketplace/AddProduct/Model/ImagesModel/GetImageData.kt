/*
 * Gson model of the image tab's answer: the product's images with their sort order, both kept as
 * strings.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ImagesModel

import com.google.gson.annotations.SerializedName

/** The image tab of a product (getProductData, function "image"). */
class GetImageData(val error: Int?, val message: String?, @SerializedName("product_image") val images: List<ProductImage>?)

class ProductImage(val image: String?, @SerializedName("sort_order") val sortOrder: String?)
