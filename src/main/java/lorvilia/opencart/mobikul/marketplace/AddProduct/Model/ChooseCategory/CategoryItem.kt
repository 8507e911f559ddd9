package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ChooseCategory

/** One row of the category picker; count is the number of its subcategories. */
class CategoryItem(val id: String?, val name: String?, val count: Int)
