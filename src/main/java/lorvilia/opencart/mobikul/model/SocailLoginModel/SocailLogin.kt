/*
 * Gson sets these fields by name. When the reply omits one, error stays 0 and the strings stay
 * null.
 */
package lorvilia.opencart.mobikul.model.SocailLoginModel

/** The social sign-in reply: the customer the shop signed in. */
class SocailLogin {
    var error: Int = 0
    var message: String? = null
    var cartCount: String? = null
    var customerEmail: String? = null
    var customerName: String? = null
    var customerId: String? = null
}
