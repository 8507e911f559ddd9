package lorvilia.opencart.mobikul.adaptermodel

/** One brand of the home screen's brand list. */
class BrandItemList(val brandId: String, val name: String, val image: String, val href: String?)
