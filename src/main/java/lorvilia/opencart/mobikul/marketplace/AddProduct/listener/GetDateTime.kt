/*
 * Callback for GetCalender, called with each date the user confirms.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct.listener

/** Receives the date picked in GetCalender, as yyyy-MM-dd. */
interface GetDateTime {
    fun getCalenderData(date: String)
}
