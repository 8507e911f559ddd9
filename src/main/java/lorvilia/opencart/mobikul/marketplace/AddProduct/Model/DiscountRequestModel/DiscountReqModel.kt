package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.DiscountRequestModel

import com.google.gson.annotations.SerializedName

/** One discount or special row of a product. */
class DiscountReqModel(@SerializedName("customer_group_id") val customerGroupId: String?, val quantity: String?,
                       val priority: String?, val price: String?,
                       @SerializedName("date_start") val dateStart: String?, @SerializedName("date_end") val dateEnd: String?)
