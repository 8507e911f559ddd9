/*
 * Gson model of the links tab's answer, nested as payload.links. It carries the product's
 * categories, category names, downloads, filters and related products.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.LinksModel

import com.google.gson.annotations.SerializedName

/** The links tab of a product (getProductData, function "links"). */
class LinksResponse(val error: Int?, val message: String?, val payload: LinksPayload?)

class LinksPayload(val links: LinkData?)

/**
 * product_category is typed as Any, so Gson keeps each element as its generic JSON value.
 * Downloads are read as FilterData and take their id from filter_id.
 */
class LinkData(@SerializedName("product_category") val productCategories: List<Any?>?,
               val categories: List<LinkCategory>?, val downloads: List<FilterData>?,
               val filters: List<FilterData>?, @SerializedName("related_products") val relatedProducts: List<RelatedProduct>?)

class LinkCategory(@SerializedName("category_id") val categoryId: String?, val name: String?)
