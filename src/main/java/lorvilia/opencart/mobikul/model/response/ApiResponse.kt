/*
 * Gson fills these by name. A reply without an error field leaves error null, which is neither 0
 * nor 1.
 */
package lorvilia.opencart.mobikul.model.response

/** The shop server's plain reply: error 0 = done, 1 = failed, with a message for the user. */
class ApiResponse {
    var error: Int? = null
    var message: String? = null
    /** The text some replies (contactSeller) carry for the user. */
    var data: Any? = null
}
