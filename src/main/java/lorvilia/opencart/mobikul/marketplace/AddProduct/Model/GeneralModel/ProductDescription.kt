/*
 * Gson model of one language's product texts. Each property takes its JSON key from its
 * annotation, so the Kotlin names differ from the keys.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel

import com.google.gson.annotations.SerializedName

/** The product's texts in one language, under the keys the general tab saves them with. */
class ProductDescription(@SerializedName("language_id") val languageId: Int?,
                         @SerializedName("name") val productName: String?,
                         val description: String?,
                         @SerializedName("meta_title") val metaTagTitle: String?,
                         @SerializedName("meta_description") val metaTagKeyDescription: String?,
                         @SerializedName("meta_keyword") val metaTagKeywords: String?,
                         @SerializedName("tag") val productTag: String?) {
    /**
     * Computed with no backing field, so Gson ignores it. It returns productName under the saved
     * key's name.
     */
    val name: String? get() = productName
}
