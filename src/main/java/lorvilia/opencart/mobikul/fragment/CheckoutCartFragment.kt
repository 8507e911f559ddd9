package lorvilia.opencart.mobikul.fragment

import com.dondolo.android.R
import lorvilia.opencart.mobikul.PlainFragment

/** The cart step checkout opens with when started with "check". */
class CheckoutCartFragment : PlainFragment(R.string.title_cart)
