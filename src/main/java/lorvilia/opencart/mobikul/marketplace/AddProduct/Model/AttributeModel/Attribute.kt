/*
 * Gson models of a product's attribute tab. Attribute holds the shop's languages and the product's
 * attributes. Each ProductAttribute maps a language id string to an AttributeText with that
 * language's text.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.AttributeModel

import com.google.gson.annotations.SerializedName
import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel.Language

/** The attribute tab of a product (getProductData, function "attribute"): its languages and attributes. */
class Attribute(val error: Int?, val message: String?, val languages: List<Language>?,
                @SerializedName("product_attribute") val attributes: List<ProductAttribute>?)

/** One attribute of the product; its texts are keyed by language id. */
class ProductAttribute(@SerializedName("attribute_id") val attributeId: String?, val name: String?,
                       @SerializedName("product_attribute_description") val descriptions: Map<String, AttributeText>?)

/**
 * Each map value is read from an object with a single text key.
 */
class AttributeText(val text: String?)
