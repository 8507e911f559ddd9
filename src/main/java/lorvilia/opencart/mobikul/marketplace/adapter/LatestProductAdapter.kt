package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context

import lorvilia.opencart.mobikul.Model.MpSellerLatestProductModel.Product
import lorvilia.opencart.mobikul.marketplace.model.ProductAdapterModel

/** The landing page's latest products, shown with the same cards as the full latest-products list. */
class LatestProductAdapter(context: Context, items: ArrayList<ProductAdapterModel>) : LatestProductListAdapter(context,
        items.mapTo(ArrayList()) { Product(it.productId, it.name, it.thumb, it.price, it.special, it.sellerName, null, null) })
