package lorvilia.opencart.mobikul.handlers

import lorvilia.opencart.mobikul.CheckoutActivity

/** The checkout layout's handler, held for the checkout screens. */
class CheckoutHandler(val activity: CheckoutActivity)
