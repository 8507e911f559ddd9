package lorvilia.opencart.mobikul.marketplace.model.SellerCategoryModel

import lorvilia.opencart.mobikul.marketplace.model.SellerProductModel.Category

/** Subcategories of one category of a seller's products (route marketplace/getSellerSubCategory). */
class SellerFilterResponse(val error: Int?, val categories: ArrayList<Category>?)
