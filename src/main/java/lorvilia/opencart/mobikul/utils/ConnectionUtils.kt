/*
 * Reads and writes customer flags and values in SharedPreferences, and checks the active network.
 * Almost every member goes through prefs, the private file Constants.connectingSharedPref, and
 * writes with apply, so the change is in memory at once and reaches disk later.
 * setStringPreference and setSocialLogin take the file name from the caller instead.
 */
package lorvilia.opencart.mobikul.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import lorvilia.opencart.mobikul.helper.Constants

/** Network state and the customer preferences (file Constants.connectingSharedPref). */
class ConnectionUtils {
    companion object {
        private fun prefs(context: Context): SharedPreferences =
                context.getSharedPreferences(Constants.connectingSharedPref, Context.MODE_PRIVATE)

        @JvmStatic
        fun setStringPreference(context: Context, prefName: String, key: String, value: String?) {
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
        }

        /** A social sign-in also signs the user in. */
        @JvmStatic
        fun setSocialLogin(context: Context, prefName: String, key: String, value: Boolean) {
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit()
                    .putBoolean(key, value).putBoolean("isLoggedIn", value).apply()
        }

        @JvmStatic
        fun setCartCount(context: Context, count: String?) {
            // A null count removes the entry, so getCartCount then reads "0".
            prefs(context).edit().putString(Constants.preferenceCartCount, count).apply()
        }

        @JvmStatic
        fun getCartCount(context: Context, key: String): String = prefs(context).getString(key, "0") ?: "0"

        @JvmStatic
        fun setNotificationStatus(context: Context, status: Boolean?) {
            // Both null and false store false.
            prefs(context).edit().putBoolean("notificationStatus", status == true).apply()
        }

        @JvmStatic
        fun setRefreshCheckForPdp(context: Context, refresh: Boolean) {
            prefs(context).edit().putBoolean("refreshCheckForPdp", refresh).apply()
        }

        @JvmStatic
        fun setWalletAmount(context: Context, amount: String) {
            prefs(context).edit().putString("walletAmount", amount).apply()
        }

        @JvmStatic
        fun getPreference(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

        @JvmStatic
        fun isLoggedIn(context: Context): Boolean = prefs(context).getBoolean("isLoggedIn", false)

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            // No active network gives null info and false; a network that exists but is not
            // connected also gives false.
            return info != null && info.isConnected
        }

        /**
         * This method and the next two are other names for isNetworkConnected and always agree
         * with it.
         */
        @JvmStatic
        fun isInternetAvailable(context: Context): Boolean = isNetworkConnected(context)

        @JvmStatic
        fun isOnline(context: Context): Boolean = isNetworkConnected(context)

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)
    }
}
