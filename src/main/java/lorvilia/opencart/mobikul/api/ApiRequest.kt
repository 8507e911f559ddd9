/*
 * Flattens a JSON object into string fields, adds the stored token, sends them through the shared
 * Retrofit service and answers by reflection on the Context. Any failure, including a reply
 * without a body, dismisses the shared progress dialog and shows a network error toast.
 */
package lorvilia.opencart.mobikul.api

import android.content.Context
import android.widget.Toast
import com.dondolo.android.R
import lorvilia.opencart.mobikul.networkManager.NetworkManager
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends one action of the shop server's hyperlocal area and hands the reply text to the calling
 * screen's public method `<function>Response(String)`, on the main thread.
 */
class ApiRequest(private val context: Context) {

    /** method: 1 = POST (form fields), 0 = GET (query fields); jsonBody: the fields as a JSON object. */
    fun makeRequest(method: Int, function: String, jsonBody: String) {
        val fields = HashMap<String, String>()
        val json = JSONObject(jsonBody)
        for (key in json.keys()) {
            // Values become strings: 5 becomes "5" and a nested object becomes its JSON text,
            // while a jsonBody that is not valid JSON throws before any request is made.
            fields[key] = json.get(key).toString()
        }
        // This is set after the loop, so it overrides any wk_token key in jsonBody.
        fields["wk_token"] = NetworkManager.getToken(context)
        val url = "?route=api/wkrestapi/hyperlocal/$function"
        val service = NetworkManager.service(context)
        val call = if (method == 1) service.post(url, fields) else service.get(url, fields)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                if (body == null) {
                    onFailure(call, IllegalStateException("HTTP " + response.code()))
                    return
                }
                // The Context's class must have a public method matching the name, such as
                // getStoresResponse(String) for function getStores, or getMethod throws.
                context.javaClass.getMethod(function + "Response", String::class.java).invoke(context, body.string())
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDialogHelper.dismissProgressDialog()
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
