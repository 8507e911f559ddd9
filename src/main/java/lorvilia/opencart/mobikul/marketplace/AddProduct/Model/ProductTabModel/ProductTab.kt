package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductTabModel

/** The tabs of the add-product screen (marketplace/getProductTabs). */
class ProductTab(val error: Int?, val message: String?, val tabs: List<Tab>?)

/** A tab: key is the function name of its data ("general", "data", ...), name its title. */
class Tab(val key: String?, val name: String?)
