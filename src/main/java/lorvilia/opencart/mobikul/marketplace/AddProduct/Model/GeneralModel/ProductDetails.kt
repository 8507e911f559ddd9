/*
 * Form state for one language of the general tab. The layout writes the var fields, and the
 * read-only aliases return the same values under the saved field names.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.GeneralModel

import android.databinding.BaseObservable

/**
 * The general form of one language, bound two-way to fragment_general. GeneralHandler reads the
 * same values under the names of the saved fields (name, metaTitle, ...).
 */
class ProductDetails : BaseObservable() {
    /**
     * Empty until a language is assigned; every other field starts null.
     */
    var languageId: String = ""
    var productName: String? = null
    var description: String? = null
    var metaTagTitle: String? = null
    var metaTagKeyDescription: String? = null
    var metaTagKeywords: String? = null
    var productTag: String? = null

    val name: String? get() = productName
    val metaTitle: String? get() = metaTagTitle
    val metaDescription: String? get() = metaTagKeyDescription
    val metaKeyword: String? get() = metaTagKeywords
    val tag: String? get() = productTag
}
