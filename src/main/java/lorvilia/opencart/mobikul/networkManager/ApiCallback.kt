/*
 * Wraps a screen's Retrofit callback. Success passes straight through, while a failure first
 * cleans up the UI.
 */
package lorvilia.opencart.mobikul.networkManager

import android.content.Context
import android.widget.Toast
import com.dondolo.android.R
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the shop server's reply to the screen's callback. A failed call (no connection, unreadable
 * reply) also closes the progress dialog and tells the user.
 */
class ApiCallback<T>(private val callback: Callback<T>?, private val context: Context) : Callback<T> {

    /**
     * An HTTP error status also arrives here, so the progress dialog stays open for the screen to
     * close.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        callback?.onResponse(call, response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Dismisses the shared dialog and shows the toast before the wrapped callback runs, so the
        // screen's own onFailure needs to do neither. A null callback still gets this cleanup.
        ProgressDialogHelper.dismissProgressDialog()
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
        callback?.onFailure(call, t)
    }
}
