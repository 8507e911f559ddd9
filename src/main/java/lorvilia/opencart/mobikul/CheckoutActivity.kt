/*
 * Runs a multi-step checkout screen. onCreate inflates the data-bound layout, sets up the toolbar,
 * sizes the row of step icons and attaches a CheckoutHandler. On first creation it adds the
 * opening fragment to the back stack. Later steps push more entries, and onBackPressed reads the
 * back stack depth to pop one entry and repaint the icons and connector lines for the step it
 * returns to. onActivityResult restarts the activity with its own launch intent, so the flow
 * begins again from the opening fragment.
 */
package lorvilia.opencart.mobikul

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatDelegate
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lorvilia.opencart.mobikul.databinding.ActivityCheckout2Binding
import lorvilia.opencart.mobikul.fragment.CheckoutCartFragment
import lorvilia.opencart.mobikul.fragment.CheckoutFragment
import lorvilia.opencart.mobikul.handlers.CheckoutHandler
import lorvilia.opencart.mobikul.helper.HtmlHelper

class CheckoutActivity : BaseActivity() {
    private var actionBar: ActionBar? = null

    /**
     * Public getter and private setter; assigned once in onCreate, and every other method here
     * dereferences it with !!, so none may run before onCreate.
     */
    var binding: ActivityCheckout2Binding?= null
        private set

    /**
     * Request code matched in onActivityResult; the restart for it also requires RESULT_OK.
     */
    private val addressRequestCode = 101


    private var title: TextView? = null
    private var billingAddress: ImageView? = null
    private var billingAddressImage1: ImageView? = null

    private var shippingAddress: ImageView? = null
    private var paymentMethod: ImageView? = null
    private var confirmOrder: ImageView? = null
    /**
     * Matched against the request code whatever the result code, unlike addressRequestCode.
     */
    private val newAddressRequestCode = 201
    /**
     * Compared with the result code, not the request code, so any request that returns 200
     * triggers the restart.
     */
    private val returnRequestCode = 200

    /**
     * Each matching branch calls finish() and then starts the same intent. That intent carries the
     * original extras, so the new instance picks the same opening fragment. Several conditions can
     * hold at once, and then the restart pair runs more than once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {
            finish()
            startActivity(intent)
        }
        if (requestCode == newAddressRequestCode) {
            finish()
            startActivity(intent)
        }
        if (resultCode == returnRequestCode) {
            finish()
            startActivity(intent)
        }
    }

     /**
      * The depth is read before popBackStack(), which is asynchronous, so a depth of n leaves n-1
      * entries. For example, at depth 4 the screen returns to the third entry: billing and
      * shipping icons get the selected drawable, and only the billing line takes the highlight
      * color.
      */
     override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        val selected = AppCompatResources.getDrawable(this, R.drawable.checkout_selected)
        val nselected = AppCompatResources.getDrawable(this, R.drawable.checkout_unselected)

        // A single entry is the opening fragment; popping it would leave an empty container, so
        // the activity closes instead.
        if (count == 1) {
            finish()
            return
        } else if (count == 2) {
            supportFragmentManager.popBackStack()
            binding!!.billingAddressLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.shippingAddressLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.paymentMethodLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.billingAddressImage1.setBackground(nselected)
            binding!!.billingAddressLine1.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.billingAddressImage.setBackground(selected)
            binding!!.shippingAddressImage.setBackground(nselected)
            binding!!.paymentMethodImage.setBackground(nselected)


        } else if (count == 3) {
            // Same repaint as depth 2, except billingAddressImage1 keeps whatever background it
            // already has.
            supportFragmentManager.popBackStack()
            binding!!.billingAddressLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.shippingAddressLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.paymentMethodLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))

            binding!!.billingAddressLine1.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.billingAddressImage.setBackground(selected)
            binding!!.shippingAddressImage.setBackground(nselected)
            binding!!.paymentMethodImage.setBackground(nselected)


        } else if (count == 4) {
            supportFragmentManager.popBackStack()

            binding!!.billingAddressImage.setBackground(selected)
            binding!!.billingAddressLine.setBackgroundColor(Color.parseColor("#1D89E3"))
            binding!!.shippingAddressImage.setBackground(selected)
            binding!!.shippingAddressLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.paymentMethodLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.paymentMethodImage.setBackground(nselected)


        } else if (count == 5) {
            supportFragmentManager.popBackStack()
            binding!!.billingAddressLine.setBackgroundColor(Color.parseColor("#1D89E3"))
            binding!!.shippingAddressLine.setBackgroundColor(Color.parseColor("#1D89E3"))
            binding!!.paymentMethodLine.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray_color1))
            binding!!.billingAddressImage.setBackground(selected)
            binding!!.shippingAddressImage.setBackground(selected)
            binding!!.paymentMethodImage.setBackground(nselected)

        } else {
            // A depth of 0 or above 5 falls through to default handling, and the return skips the
            // confirm icon reset below.
            super.onBackPressed()
            return
        }

        // Runs only after one of the pop branches, since those have no return of their own.
        binding!!.confirmOrderImage.setBackground(nselected)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the layout inflates so that vector drawables referenced from
        // resources load on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout2)
         hideSoftKeyboard(binding!!.root)
        setupToolbar(findViewById<View>(R.id.toolbar) as Toolbar)
        setSupportActionBar(toolbar)
        actionBar = supportActionBar
        // The title view sits inside the included toolbar layout, so it is looked up there rather
        // than on the binding itself.
        title = binding?.toolbarLayout?.findViewById<View>(R.id.title) as TextView?
        title?.text = getString(R.string.checkout)
        billingAddress = binding?.billingAddressImage
        billingAddressImage1 = binding?.billingAddressImage1
        shippingAddress = binding?.shippingAddressImage
        paymentMethod = binding?.paymentMethodImage
        confirmOrder = binding?.confirmOrderImage
        billingAddress?.setPadding(10, 10, 10, 10)
        billingAddressImage1?.setPadding(10, 10, 10, 10)
        shippingAddress?.setPadding(10, 10, 10, 10)
        paymentMethod?.setPadding(10, 10, 10, 10)
        confirmOrder?.setPadding(10, 10, 10, 10)

        // Each icon is square, with a side of screen width divided by 14.4, truncated. A 720-pixel
        // width gives 50 by 50. All five icons share one params instance.
        var params = LinearLayout.LayoutParams((HtmlHelper.screenWidth() / 14.4).toInt(), (HtmlHelper.screenWidth() / 14.4).toInt())
        billingAddress?.setLayoutParams(params)
        billingAddressImage1?.setLayoutParams(params)
        shippingAddress?.setLayoutParams(params)
        paymentMethod?.setLayoutParams(params)
        confirmOrder?.setLayoutParams(params)

        actionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(resources.getString(R.string.checkout))

        // The handler gets this activity and is bound to the layout's handler variable, so views
        // in the layout that reference it can call into it.
        binding?.setHandler(CheckoutHandler(this))

        // Opens the cart fragment when started with the "check" extra, else the checkout fragment.
        // A recreated activity has its fragments and back stack restored already.
        if (savedInstanceState != null) return
        // The single entry added here is the depth-1 entry that onBackPressed answers with
        // finish(). Its tag and back stack name are both the fragment's class simple name.
        val ft = supportFragmentManager.beginTransaction()
        ft.apply {
            if (intent.hasExtra("check")) {
                val fragment = CheckoutCartFragment()
                add(R.id.checkout_container, fragment, CheckoutCartFragment::class.java.simpleName)
                addToBackStack(CheckoutCartFragment::class.java.simpleName)
            } else {
                val fragment = CheckoutFragment()
                add(R.id.checkout_container, fragment, CheckoutFragment::class.java.simpleName)
                addToBackStack(CheckoutFragment::class.java.simpleName)
            }
        }.commit()
    }


    /**
     * Returning true shows the options menu, but nothing is inflated into it here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Leaves the menu unchanged before each display.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
