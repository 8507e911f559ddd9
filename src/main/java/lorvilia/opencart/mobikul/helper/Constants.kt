/*
 * Keeps the string keys the screens share in a companion object, so every reader and writer of the
 * customer preferences and intent extras uses the same spelling.
 */
package lorvilia.opencart.mobikul.helper

import android.content.Intent

/** Names shared by the screens: the customer preferences file, its keys and intent keys. */
class Constants {
    companion object {
        val deepLink = Intent.ACTION_VIEW
        val connectingSharedPref = "customerData"
        /**
         * Another name for the same preferences file, so both names open the same data.
         */
        val customerPrefsName = connectingSharedPref
        val preferenceCartCount = "cartItems"
        val preferenceCustomerEmailKey = "customerEmail"
        val customerNamePreference = "customerName"
        val preferenceCustomerIdKey = "customerId"
        val socialLogin = "isSocialLogin"
        val openHomeKey = "openHome"

        fun getFileNameKey(): String = "fileName"
    }
}
