package lorvilia.opencart.mobikul.models.about

import lorvilia.opencart.mobikul.marketplace.model.SellerProductModel.Product
import lorvilia.opencart.mobikul.marketplace.model.SellerReview

/** One seller's profile as the seller-profile route returns it: the about block, latest products and reviews. */
class AboutModel(
        val title: String?,
        val profileImage: String?,
        val address: String?,
        val email: String?,
        val telephone: String?,
        val description: String?,
        val products: ArrayList<Product>?,
        val reviews: ArrayList<SellerReview>?)
