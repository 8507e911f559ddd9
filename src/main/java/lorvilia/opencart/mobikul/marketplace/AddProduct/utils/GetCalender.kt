/*
 * Opens the platform DatePickerDialog on the current date and passes each confirmed date,
 * formatted, to GetDateTime.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.utils

import android.app.Activity
import android.app.DatePickerDialog
import java.util.Calendar
import java.util.Locale
import lorvilia.opencart.mobikul.marketplace.AddProduct.listener.GetDateTime

/** Shows a date picker opened on today and hands the picked date to the listener as yyyy-MM-dd. */
object GetCalender {
    fun show(activity: Activity, listener: GetDateTime) {
        val today = Calendar.getInstance()
        // DatePickerDialog counts months from 0, hence month + 1. %02d pads month 0 to "01" and
        // day 3 to "03", and Locale.US keeps ASCII digits under any device locale.
        DatePickerDialog(activity, { _, year, month, day ->
            listener.getCalenderData(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }
}
