/*
 * Callback handing a raw response string back, used for place lookups.
 */
package lorvilia.opencart.mobikul.HyperLocal;


public interface ResponseCallback {
    void getResponse(String response);
}
