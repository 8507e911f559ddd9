package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.RecuriveCategoryModel

import com.google.gson.annotations.SerializedName

/** A category with its subcategories. */
class RecurisveCategory(@SerializedName("category_id") val categoryId: String?, val name: String?,
                        val children: List<RecurisveCategory>?)
