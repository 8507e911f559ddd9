package lorvilia.opencart.mobikul.marketplace.AddProduct.Model

import com.google.gson.annotations.SerializedName

/** Answer of marketplace/addProduct: the product the seller's add-product screens now edit (a new one when none was given). */
class AddProductModel(val error: Int?, val message: String?, @SerializedName("product_id") val productId: String?)
