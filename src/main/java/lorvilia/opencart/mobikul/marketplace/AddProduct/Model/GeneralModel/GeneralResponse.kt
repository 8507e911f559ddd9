/*
 * Gson models of the general tab's answer, nested as data.info. Under it, languages.language_list
 * gives the shop's languages and product_description the product's texts.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel

import com.google.gson.annotations.SerializedName

/** The general tab of a product (getProductData, function "general"): the shop's languages and the product's descriptions. */
class GeneralResponse(val error: Int?, val message: String?, val data: GeneralData?)

class GeneralData(val info: GeneralInfo?)

class GeneralInfo(val languages: Languages?, @SerializedName("product_description") val productDescriptions: List<ProductDescription>?)

class Languages(@SerializedName("language_list") val languageList: List<Language>?)

/**
 * id is a string here, while ProductDescription.languageId is an Int.
 */
class Language(val id: String?, val name: String?)
