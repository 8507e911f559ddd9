package lorvilia.opencart.mobikul.marketplace.AddProduct.Model.ProductListModel

/** One page of the seller's products (marketplace/productList) and their total. */
class ProductListModel(val error: Int?, val message: String?, val products: List<Product2>?, val total: Int?)
