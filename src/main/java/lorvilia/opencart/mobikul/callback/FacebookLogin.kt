/*
 * AccountFragment's Facebook button calls this with check set to true.
 */
package lorvilia.opencart.mobikul.callback

/** Implemented by the screen that runs Facebook sign-in for the fragments it hosts. */
interface FacebookLogin {
    fun openFaceBookLogin(check: Boolean)
}
