/*
 * Inflates the wishlist layout through data binding, makes its toolbar the action bar and writes
 * the title into the toolbar's title TextView.
 */
package lorvilia.opencart.mobikul

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.widget.TextView
import lorvilia.opencart.mobikul.databinding.WishlistBinding

/** The wishlist screen (layout wishlist): its empty view, whose button goes back to shopping. */
class MyWishlistActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<WishlistBinding>(this, R.layout.wishlist)
        // The cast requires the bound wishlistToolbar view to be a Toolbar.
        setSupportActionBar(binding.wishlistToolbar as Toolbar)
        binding.wishlistToolbar.findViewById<TextView>(R.id.title).text = getString(R.string.title_wishlist)
        // Finishing returns to whichever screen opened the wishlist.
        binding.shoppingBtn.setOnClickListener { finish() }
    }
}
