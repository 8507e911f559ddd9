package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.LinksModel

import com.google.gson.annotations.SerializedName

/** A product by id and name, as customerpartner/autocomplete/product lists them. */
class RelatedProduct(@SerializedName("product_id") val productId: String?, val name: String?)
