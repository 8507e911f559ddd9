package lorvilia.opencart.mobikul.fragment

import com.dondolo.android.R
import lorvilia.opencart.mobikul.PlainFragment

/** The first checkout step. */
class CheckoutFragment : PlainFragment(R.string.checkout)
