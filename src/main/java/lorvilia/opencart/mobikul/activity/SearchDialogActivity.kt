package lorvilia.opencart.mobikul.activity

import com.dondolo.android.R
import lorvilia.opencart.mobikul.PlainActivity

/** The search screen. */
class SearchDialogActivity : PlainActivity(R.string.title_search)
