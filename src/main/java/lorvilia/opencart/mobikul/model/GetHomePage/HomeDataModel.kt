/*
 * Gson fills this home page reply by field name. Every field has a default, so a missing key
 * leaves 0, false or null.
 */
package lorvilia.opencart.mobikul.model.GetHomePage

/** The home page reply. */
class HomeDataModel {
    var error: Int = 0
    var store: Store? = null
    var brands: List<Brand>? = null
    var banner: List<Banner>? = null
    var locale: Locale? = null
    var cartCount: String? = null
    var notificationStatus: Boolean = false
    var refreshCheck: Int = 0
    var walletAmount: String? = null

    /**
     * Returns brands as they are, or null when the reply had none.
     */
    fun getbrandItemList(): List<Brand>? = brands

    class Store {
        var location: String? = null
    }

    class Brand {
        var brandId: String? = null
        var name: String? = null
        var image: String? = null
        var href: String? = null
    }

    class Banner {
        var path: String? = null
    }

    class Locale {
        var languageId: String? = null
    }
}
