/*
 * Gson shapes for the seller-products reply: the paging total, sort choices, category filters and
 * product rows.
 */
package lorvilia.opencart.mobikul.marketplace.model.SellerProductModel

/** One page of a seller's products (route marketplace/getSellerProducts) with its sort options and categories. */
class SellerProductResponse(
        val error: Int?,
        val total: Int?,
        val sorts: ArrayList<Sort>?,
        val categories: ArrayList<Category>?,
        val products: ArrayList<Product>?)

/**
 * One sort choice: a label plus the sort and order pair that fetchProducts sends back.
 */
class Sort(val name: String?, val sort: String?, val order: String?)

/**
 * One category filter. Its path is what fetchProducts and fetchFilters send to narrow the list.
 */
class Category(val label: String?, val path: String?, val expandable: Boolean?)

class Product(
        val id: String?,
        val name: String?,
        val image: String?,
        val price: String?,
        val quantity: String?,
        val isEnabled: Boolean?,
        val sortOrder: String?,
        val url: String?)
