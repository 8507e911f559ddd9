/*
 * On a click on the location row, starts EnterYourLocation from the held MainActivity for a result
 * under the fixed request code 555. The answer arrives in that activity's onActivityResult.
 */
package lorvilia.opencart.mobikul.viewmodel

import android.content.Intent
import lorvilia.opencart.mobikul.HyperLocal.EnterYourLocation.EnterYourLocation
import lorvilia.opencart.mobikul.MainActivity

/** The home screen's location row: opens EnterYourLocation, whose result 555 MainActivity reads. */
class HomeViewModel(private val activity: MainActivity) {

    fun onClickLocation() {
        activity.startActivityForResult(Intent(activity, EnterYourLocation::class.java), LOCATION_REQUEST)
    }

    companion object {
        private const val LOCATION_REQUEST = 555
    }
}
