package lorvilia.opencart.mobikul.adaptermodel

/** One row of the recently viewed list. */
class RecentViewProductModel(val productId: String?, val name: String?, val thumb: String?, val price: String?, val special: String?,
                             val rating: String?, val hasOption: Boolean?, val isInWishlist: Boolean, val bgColor: String)
