/*
 * Delegates to the shared AlertDialogHelper, so the message appears with a single OK button.
 */
package lorvilia.opencart.mobikul.utils

import android.content.Context

/** Shows the server's reply message in an alert. */
class ResponseDialogHelper {
    fun showDialog(context: Context, message: String?) = AlertDialogHelper.instance.showDialog(context, message)
}
