package lorvilia.opencart.mobikul.marketplace.model

/** One customer review of a seller. */
class SellerReview(val title: String?, val comment: String?, val date: String?)
