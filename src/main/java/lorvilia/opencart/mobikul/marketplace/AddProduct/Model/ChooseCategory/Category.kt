package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory

import lorvilia.opencart.mobikul.marketplace.AddProduct.Model.RecuriveCategoryModel.RecurisveCategory

/** Answer of account/customerpartner/addproduct/getcategories: the category tree under one category. */
class Category(val error: Int?, val message: String?, val categories: ArrayList<RecurisveCategory>?)
