/*
 * Builds a vertical layout in code each time the view is created, and chooses its content from the
 * stored isLoggedIn flag. Signed-in customers see their stored name; otherwise two buttons hand
 * sign-in to the host activity through its GoogleLogin and FacebookLogin implementations, both
 * passing true.
 */
package lorvilia.opencart.mobikul.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dondolo.android.R
import lorvilia.opencart.mobikul.callback.FacebookLogin
import lorvilia.opencart.mobikul.callback.GoogleLogin
import lorvilia.opencart.mobikul.helper.Constants

/** The account tab: the signed-in customer's name, or the Google and Facebook sign-in its host runs. */
class AccountFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(32, 32, 32, 32)
        // activity!! throws if the fragment is detached when the view is built.
        val prefs = activity!!.getSharedPreferences(Constants.connectingSharedPref, Context.MODE_PRIVATE)
        val title = TextView(context)
        layout.addView(title)
        if (prefs.getBoolean("isLoggedIn", false)) {
            // A missing name preference gives null, which shows as an empty title.
            title.text = prefs.getString(Constants.customerNamePreference, null)
        } else {
            title.text = getString(R.string.tab_account)
            val google = Button(context)
            google.text = getString(R.string.sign_in_google)
            // The host activity must implement GoogleLogin, or the tap throws ClassCastException,
            // and the same holds for FacebookLogin below.
            google.setOnClickListener { (activity as GoogleLogin).openGoogleLogin(true) }
            layout.addView(google)
            val facebook = Button(context)
            facebook.text = getString(R.string.sign_in_facebook)
            facebook.setOnClickListener { (activity as FacebookLogin).openFaceBookLogin(true) }
            layout.addView(facebook)
        }
        return layout
    }
}
