package lorvilia.opencart.mobikul.activity

import com.dondolo.android.R
import lorvilia.opencart.mobikul.PlainFragment

/** The category tab of the home screen. */
class SubCategoryV3Theme : PlainFragment(R.string.tab_category)
