/*
 * Sets the order layout, makes its toolbar the action bar, and titles the screen by formatting
 * view_order_title with the orderId extra.
 */
package lorvilia.opencart.mobikul

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/** One order, opened from a seller's order row with the extras orderId, status and isSeller. */
class ViewMyOrderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_my_order)
        setSupportActionBar(findViewById(R.id.toolbar))
        title = getString(R.string.view_order_title, intent.getStringExtra("orderId"))
    }
}
