/*
 * Gson models of the option tab's answer. Each ProductOption carries either a single value or a
 * list of OptionValue rows, depending on its type.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.OptionModel

import com.google.gson.annotations.SerializedName

/** The option tab of a product (getProductData, function "option"). */
class Option(val error: Int?, val message: String?, @SerializedName("product_option") val options: List<ProductOption>?)

/** An option of the product: choice types carry their values, text and date/time types one value. */
class ProductOption(@SerializedName("option_id") val optionId: String?, val name: String?, val type: String?,
                    val required: String?, @SerializedName("option_value") val value: String?,
                    @SerializedName("product_option_value") val values: List<OptionValue>?)

/**
 * One value row of a choice option. Each amount and its prefix arrive as separate strings, and
 * nothing here parses them.
 */
class OptionValue(@SerializedName("option_value_id") val optionValueId: String?, val quantity: String?, val subtract: String?,
                  @SerializedName("price_prefix") val pricePrefix: String?, val price: String?,
                  @SerializedName("points_prefix") val pointsPrefix: String?, val points: String?,
                  @SerializedName("weight_prefix") val weightPrefix: String?, val weight: String?)
