package lorvilia.opencart.mobikul.model.sellerreview

/** Reply of the add-seller-review route. */
class ReviewSellerResponse(val message: String?)
