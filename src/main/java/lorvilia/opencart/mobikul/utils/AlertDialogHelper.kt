/*
 * Builds and shows an alert holding the message, with an OK button that just dismisses it.
 * showMessageDialog makes the same call, and the companion holds one shared instance.
 */
package lorvilia.opencart.mobikul.utils

import android.content.Context
import android.support.v7.app.AlertDialog

/** A message in an alert with one OK button. */
class AlertDialogHelper {
    fun showDialog(context: Context, message: String?) {
        AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    fun showMessageDialog(context: Context, message: String?) = showDialog(context, message)

    companion object {
        val instance = AlertDialogHelper()
    }
}
