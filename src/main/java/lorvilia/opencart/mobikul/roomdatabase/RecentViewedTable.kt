package lorvilia.opencart.mobikul.roomdatabase

/** One recently viewed product. */
class RecentViewedTable(val productId: String?, val name: String?, val thumb: String?, val price: String?, val special: String?,
                        val rating: String?, val hasOption: Boolean?, val isInWishlist: Boolean?)
