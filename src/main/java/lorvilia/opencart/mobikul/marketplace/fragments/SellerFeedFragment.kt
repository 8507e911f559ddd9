package lorvilia.opencart.mobikul.marketplace.fragments

import android.support.v4.app.Fragment

/** A seller-profile page that the profile creates but does not show. */
class SellerFeedFragment : Fragment()
