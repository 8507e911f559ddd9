package lorvilia.opencart.mobikul.orders

import android.databinding.BaseObservable

/** The order list OrderListBinding holds. */
class OrderListModel : BaseObservable()
