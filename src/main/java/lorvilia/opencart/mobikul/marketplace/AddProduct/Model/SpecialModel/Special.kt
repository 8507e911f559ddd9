package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.SpecialModel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountRequestModel.DiscountReqModel

/** The special-price tab of a product (getProductData, function "special"). */
class Special(val error: Int?, val message: String?, @SerializedName("product_special") val specials: ArrayList<DiscountReqModel>?)
