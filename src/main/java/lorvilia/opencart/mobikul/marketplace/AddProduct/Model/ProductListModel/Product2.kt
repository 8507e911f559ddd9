package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductListModel

import com.google.gson.annotations.SerializedName

/** A product in the seller's product list. */
class Product2(@SerializedName("product_id") val productId: String?, val name: String?, val price: String?,
               val quantity: String?, val image: String?, val status: String?)
