/*
 * Lets the user choose a location in three ways: the Place Picker, typed suggestions from the
 * places API, or the device's network location. It hands back a place name plus longitude and
 * latitude strings to the activity that launched it. Every path ends in setResultBack, which shows
 * a confirmation dialog; on OK it sets result code 555 and finishes. Typed suggestions come from
 * the inner adapter, whose filter fills the shared autoModelSelectModelList, and a dropdown click
 * indexes that same list to fetch the place details. The current-location path needs
 * ACCESS_FINE_LOCATION and, when that is missing, resumes in onRequestPermissionsResult.
 */
package lorvilia.opencart.mobikul.HyperLocal.EnterYourLocation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.android.gms.location.places.ui.PlacePicker

import java.util.ArrayList
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.HyperLocal.GoogleAutoSelectModel
import lorvilia.opencart.mobikul.HyperLocal.PlacesApi
import lorvilia.opencart.mobikul.HyperLocal.ResponseCallback
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.databinding.ActivityEnterYourLocationBinding
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper

/**
 * Registers itself as the LocationListener, so fixes arrive in onLocationChanged; the status and
 * provider callbacks are required by the interface but do nothing.
 */
class EnterYourLocation : BaseActivity(), LocationListener {
    companion object {
        /**
         * Request code that onActivityResult matches to recognise the Place Picker's answer.
         */
        val PLACE_PICKER_REQ = 231
    }

    private lateinit var mLocationBinding: ActivityEnterYourLocationBinding

    /**
     * Shared by the adapter's filter, getCount and getItem, and by the dropdown click listener.
     * Each autocomplete response replaces it with a new list, and dropdown row positions are
     * indexes into it. It stays null until the first response, and getCount reports 0 until then.
     */
    private var autoModelSelectModelList: java.util.ArrayList<GoogleAutoSelectModel>? = null
    /**
     * Kept in a field so updates can be removed after the first fix and again in onDestroy.
     */
    private var locationManager: LocationManager? = null

    // Asks for confirmation, then hands the chosen location back to the caller
    private fun setResultBack(loc: String, longitude: String, latitude: String) {
        val mDialog = SweetAlertDialog(this)
        mDialog.setTitleText(getString(R.string.change_your_location))
        mDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE)
        mDialog.setContentText(getString(R.string.change_loc_warning))
        mDialog.setConfirmText(getString(R.string.dialog_ok))
        // OK is the only button, and the result is set only from its click listener.
        mDialog.showCancelButton(false)
        mDialog.setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                val resultBack = Intent()
                resultBack.putExtra("loc", loc)
                resultBack.putExtra("long", longitude)
                resultBack.putExtra("lat", latitude)
                resultBack.putExtra("updateHome", true)
                // The result code is 555, not RESULT_OK, so the caller must test for 555. All
                // three location extras are strings, for example "long" = "73.85" and "lat" =
                // "18.52", and "updateHome" is always true.
                setResult(555, resultBack)
                this@EnterYourLocation.finish()
                sweetAlertDialog.dismissWithAnimation()
            }
        })
        // Details responses and location fixes can arrive after the user has left, so the dialog
        // is only attached while this activity is not finishing.
        if (!this@EnterYourLocation.isFinishing) {
            mDialog.show()
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String?) {

    }


    override fun onProviderDisabled(provider: String?) {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and cancelled picks fall through and change nothing.
        if (requestCode == PLACE_PICKER_REQ) {
            if (resultCode == Activity.RESULT_OK) {
                val place = PlacePicker.getPlace(this, data)
                var geocoder: Geocoder
                var addresses: List<Address>
                geocoder = Geocoder(this, Locale.getDefault())

                // Synchronous reverse geocoding that asks for at most one address for the picked
                // coordinates.
                addresses = geocoder.getFromLocation(
                        place.latLng.latitude,
                        place.latLng.longitude,
                        1)

                // An empty list means no address matched, and a null locality means no city name
                // was found; either case shows a toast and keeps the screen open.
                if (addresses.isEmpty() || addresses[0].locality == null) {
                    Toast.makeText(this, R.string.address_not_found, Toast.LENGTH_SHORT).show()
                    return
                }
                var city = addresses[0].locality
                // The locality and the admin area are joined, for example "Pune" and "Maharashtra"
                // give "Pune, Maharashtra".
                city = city + ", " + addresses[0].adminArea
                // Longitude comes before latitude to match setResultBack's parameter order.
                setResultBack(city, place.latLng.longitude.toString(), place.latLng.latitude.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLocationBinding = DataBindingUtil.setContentView(this, R.layout.activity_enter_your_location)
        // The picker's choice comes back through onActivityResult under PLACE_PICKER_REQ.
        mLocationBinding.pickLocation.setOnClickListener({ view ->
            val builder = PlacePicker.IntentBuilder()
            startActivityForResult(builder.build(this), PLACE_PICKER_REQ)
        })
        // The toolbar and title live inside the included toolbarLayout, so each lookup is
        // null-safe.
        val mToolbar = mLocationBinding.toolbarLayout?.findViewById(R.id.toolbar) as Toolbar?
        val title = mLocationBinding.toolbarLayout?.findViewById(R.id.title) as TextView?
        title?.setText(getString(R.string.enter_your_location))
        setSupportActionBar(mToolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The adapter is an inner class and reads the activity's autoModelSelectModelList, not its
        // own storage.
        mLocationBinding.enterLoc.setAdapter(GooglePlacesAutocompleteAdapter(this, R.layout.suggestion_list))
        mLocationBinding.enterLoc.setOnItemClickListener { adapterView, view, position, id ->
            val placesApi: PlacesApi = PlacesApi()
            // position indexes autoModelSelectModelList, the same list getItem reads to draw each
            // row, so the place id belongs to the clicked suggestion.
            placesApi.getPlaceDetails(this@EnterYourLocation, autoModelSelectModelList!!.get(position).getPlaceId()!!,
                    object : ResponseCallback {

                        // Walks result.geometry.location. If any key is missing nothing happens
                        // and no message is shown, and malformed JSON is only logged. getString
                        // turns a numeric lat of 18.52 into "18.52".
                        override fun getResponse(response: String) {
                            try {
                                val jsonObject = JSONObject(response)
                                if (jsonObject.has("result")) {
                                    if (jsonObject.getJSONObject("result").has("geometry")) {
                                        if (jsonObject.getJSONObject("result").getJSONObject("geometry").has("location")) {
                                            mLatitude = jsonObject.getJSONObject("result").getJSONObject("geometry").getJSONObject("location").getString("lat")
                                            mLongtitude = jsonObject.getJSONObject("result").getJSONObject("geometry").getJSONObject("location").getString("lng")
                                            // After a selection, the field holds the chosen
                                            // suggestion's description, because getItem returns
                                            // that string.
                                            val loc = mLocationBinding.enterLoc.getText().toString()
                                            setResultBack(loc, mLongtitude!!, mLatitude!!)
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    })
        }

        mLocationBinding.currentLocation.setOnClickListener { view ->
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Updates for this path start in onRequestPermissionsResult under code 112, and no
                // progress dialog is shown there.
                ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        112)
            } else {
                // The dialog is hidden by the first fix in onLocationChanged or by onDestroy.
                ProgressDialogHelper.getInstance().show(this)
                // A minimum time of 0 and a minimum distance of 0f ask for fixes as often as
                // possible, but onLocationChanged removes updates on the first one.
                locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, this)
            }
        }
    }

    /**
     * Returns true without inflating anything, so the menu has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onLocationChanged(location: Location?) {
        ProgressDialogHelper.hide()
        // Removing updates first stops later fixes from geocoding again and opening more dialogs.
        locationManager?.removeUpdates(this)
        val gcd = Geocoder(this@EnterYourLocation, Locale.getDefault())
        var city: String
        var addresses: List<Address>
        addresses = gcd.getFromLocation(location?.latitude!!, location.longitude, 1)
        if (addresses.isEmpty() || addresses[0].locality == null) {
            Toast.makeText(this, R.string.address_not_found, Toast.LENGTH_SHORT).show()
            return
        }
        // Only the locality is returned, for example "Pune", without the admin area that the
        // picker path appends.
        city = addresses[0].locality
        setResultBack(city, location.longitude.toString(), location.latitude.toString())
    }


    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onDestroy() {
        // No fix arrives any more, so this screen's progress dialog, waiting for one, closes with it.
        locationManager?.removeUpdates(this)
        // Only hides the shared dialog when its context wraps this activity, so a dialog owned by
        // another screen stays open.
        if ((ProgressDialogHelper.progressDialog?.context as? ContextWrapper)?.baseContext == this) {
            ProgressDialogHelper.hide()
        }
        super.onDestroy()
    }

    /**
     * The permission is verified through grantResults just below before updates are requested.
     */
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 112 matches the request made by the current-location click listener.
        if (requestCode == 112) {
            // An empty grantResults array, which happens when the request is interrupted, is
            // treated like a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, this)
            } else {
                // After a denial, a false rationale means the system will not show the prompt
                // again, so the snackbar offers the app's settings page instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest
                                .permission.ACCESS_FINE_LOCATION)) {
                    val snackbar = Snackbar.make(findViewById(android.R.id.content),
                            resources.getString(R.string.allow_permission_setting),
                            Snackbar.LENGTH_LONG)
                    snackbar.setAction(resources.getString(R.string.settings)) { v ->
                        if (this == null) {
                            return@setAction
                        }
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package" URI built from this app's package name makes the settings
                        // screen open this app's details.
                        val uri = Uri.fromParts("package", this.packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                    snackbar.show()
                }
            }
        }
    }

    /**
     * The row count and text come from the activity's autoModelSelectModelList, so whatever is
     * added to the base ArrayAdapter is never shown.
     */
    private inner class GooglePlacesAutocompleteAdapter(context: Context, resource: Int)
        : ArrayAdapter<String>(context, resource), Filterable {
        private var resultList: ArrayList<String>? = null

        override fun getCount(): Int {
            if (autoModelSelectModelList != null) {
                return autoModelSelectModelList!!.size
            }
            return 0
        }

        /**
         * A row's text is the prediction's description.
         */
        override fun getItem(index: Int): String? {
            return getResultString(index)
        }

        fun getResultString(index: Int): String {
            try {
                if (autoModelSelectModelList!!.size >= index) {
                    return autoModelSelectModelList!!.get(index).getDescription().toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return autoModelSelectModelList!!.get(index).getDescription().toString()
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Runs on the filter's worker thread and only queries for more than two
                 * characters, so "Pun" searches and "Pu" returns empty results.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val filterResults = FilterResults()
                    Log.d("publishResults", "------>11" + constraint)
                    if (constraint != null && constraint.length > 2) {
                        Log.d("publishResults", "------>22")
                        val placesApi: PlacesApi = PlacesApi()
                        // The response arrives through the callback, which rebuilds the shared
                        // list and posts its own refresh.
                        placesApi.autoComplete(this@EnterYourLocation, constraint.toString(), object : ResponseCallback {
                            override fun getResponse(response: String) {
                                // New lists are created instead of clearing the old ones, so a
                                // FilterResults still holding the previous list is not changed
                                // under it.
                                resultList = java.util.ArrayList()
                                autoModelSelectModelList = java.util.ArrayList()
                                try {
                                    val jsonObject = JSONObject(response)
                                    for (i in 0 until jsonObject.getJSONArray("predictions").length()) {
                                        resultList!!.addAll(getList(jsonObject.getJSONArray("predictions").getJSONObject(i).getString("description")))
                                        autoModelSelectModelList!!.add(GoogleAutoSelectModel(jsonObject.getJSONArray("predictions").getJSONObject(i).getString("place_id"), jsonObject.getJSONArray("predictions").getJSONObject(i).getString("description")))
                                    }
                                    // A refresh is only posted here when there are at least two
                                    // predictions, so a single prediction shows through
                                    // publishResults or a later change.
                                    if (jsonObject.getJSONArray("predictions").length() > 1) {
                                        // Adapter notifications must run on the UI thread, and the
                                        // callback's thread is not guaranteed.
                                        this@EnterYourLocation.runOnUiThread(Runnable { notifyDataSetChanged() })
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        })
                        // filterResults takes whatever list is held when this line runs, which is
                        // the one left by the latest completed response.
                        if (autoModelSelectModelList != null) {
                            filterResults.values = autoModelSelectModelList
                            filterResults.count = autoModelSelectModelList!!.size
                        }
                    }
                    Log.d("publishResults", "------>FilterResults" + constraint)

                    return filterResults
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    Log.d("publishResults", "------>" + results + "------------>" + results?.values)
                    if (results != null && results.values != null) {
                        Log.d("publishResults", "------>" + results + "------------>" + results.values)
                        Log.d("publishResults", "------>" + results + "----if_00-------->" + results.values)
                        // publishResults runs on the UI thread and makes the filtered list the
                        // shared one that getCount and getItem read.
                        autoModelSelectModelList = results.values as ArrayList<GoogleAutoSelectModel>
                    }
                    // A count of 0, from a short query or no list yet, invalidates the data and
                    // hides the dropdown.
                    if (results != null && results.count > 0) {
                        Log.d("publishResults", "------>" + results + "----if_11-------->" + results.values)
                        notifyDataSetChanged()
                    } else {
                        Log.d("publishResults", "------>" + results + "----else-------->" + results?.values)
                        notifyDataSetInvalidated()
                    }
                }
            }
        }
    }

    @Synchronized
    private fun getList(city: String): java.util.ArrayList<String> {
        val cList: java.util.ArrayList<String> = java.util.ArrayList()
        cList.add(city)
        return cList
    }

    /**
     * Set from the place-details response just before being passed to setResultBack, and empty
     * strings until then.
     */
    private var mLatitude: String? = ""
    private var mLongtitude: String? = ""
}
