// Stand-in for Google Play services' ConnectionResult: why a client could not connect (the stand-in client always connects, so none is made).
package com.google.android.gms.common;

public final class ConnectionResult {
}
