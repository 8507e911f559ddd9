/*
 * error stays 0 and message stays null when the reply omits them.
 */
package lorvilia.opencart.mobikul.model.location

/** The reply to a delivery location change. */
class LocationResponse {
    var error: Int = 0
    var message: String? = null
}
