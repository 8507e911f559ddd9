/*
 * Shows short toast messages through one shared instance that getInstance returns.
 */
package lorvilia.opencart.mobikul.helper

import android.content.Context
import android.widget.Toast

/** Shows a short message to the user. */
class MessageHelper {
    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Built once when the companion loads, so every caller gets the same object.
         */
        private val messageHelper = MessageHelper()

        @JvmStatic
        fun getInstance(): MessageHelper = messageHelper
    }
}
