package lorvilia.opencart.mobikul

/** The cart screen. */
class Cart : PlainActivity(R.string.title_cart)
