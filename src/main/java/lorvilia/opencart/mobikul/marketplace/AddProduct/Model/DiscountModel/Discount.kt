package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountModel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountRequestModel.DiscountReqModel

/** The discount tab of a product (getProductData, function "discount"). */
class Discount(val error: Int?, val message: String?, @SerializedName("product_discount") val discounts: ArrayList<DiscountReqModel>?)
