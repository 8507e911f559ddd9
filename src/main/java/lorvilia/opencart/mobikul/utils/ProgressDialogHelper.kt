/*
 * Holds at most one ProgressDialog, in the companion's progressDialog field, shared by every
 * caller. show dismisses and clears the current dialog before building the next;
 * dismissProgressDialog closes and clears it. Every other show, dismiss or hide name calls one of
 * these two, and every accessor returns the same private helper.
 */
package lorvilia.opencart.mobikul.utils

import android.app.ProgressDialog
import android.content.Context
import com.dondolo.android.R

/**
 * The one progress dialog of the app: every show replaces it and every dismiss/hide closes it,
 * whichever instance or companion member is used.
 */
class ProgressDialogHelper {

    fun show(context: Context) {
        dismissProgressDialog()
        val dialog = ProgressDialog(context)
        dialog.setMessage(context.getString(R.string.please_wait))
        // Back and outside taps cannot close it, so it stays until dismissProgressDialog runs.
        dialog.setCancelable(false)
        dialog.show()
        progressDialog = dialog
    }

    fun showDialog(context: Context) = show(context)

    fun showProgressDialog(context: Context) = show(context)

    fun dismiss() = dismissProgressDialog()

    /** A message dialog (title may be empty) with an OK button; it closes the progress dialog first. */
    fun showDialog(context: Context, title: String?, message: String?) {
        // Closing the spinner first keeps it from staying up behind the alert.
        dismissProgressDialog()
        android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
                .show()
    }

    fun showError(context: Context, title: String?, message: String?) = showDialog(context, title, message)

    companion object {
        var progressDialog: ProgressDialog? = null

        private val helper = ProgressDialogHelper()

        // Renames the Java getter of instance so it does not clash with the explicit
        // getInstance().
        @get:JvmName("instanceValue")
        val instance: ProgressDialogHelper
            get() = helper

        fun getInstance(): ProgressDialogHelper = helper

        fun get(): ProgressDialogHelper = helper

        fun dismissProgressDialog() {
            progressDialog?.dismiss()
            // Clearing the field makes a second dismiss a no-op.
            progressDialog = null
        }

        fun dismissDialog() = dismissProgressDialog()

        fun dismiss() = dismissProgressDialog()

        fun hide() = dismissProgressDialog()
    }
}
