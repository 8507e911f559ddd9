/*
 * AccountFragment's Google button calls this with check set to true.
 */
package lorvilia.opencart.mobikul.callback

/** Implemented by the screen that runs Google sign-in for the fragments it hosts. */
interface GoogleLogin {
    fun openGoogleLogin(check: Boolean)
}
