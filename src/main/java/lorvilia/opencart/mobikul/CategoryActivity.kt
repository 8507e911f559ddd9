package lorvilia.opencart.mobikul

/** The category screen. */
class CategoryActivity : PlainActivity(R.string.title_category)
