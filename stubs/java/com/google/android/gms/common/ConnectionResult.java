// Stand-in for Play services' ConnectionResult (com.google.android.gms.common): only SUCCESS, the
// code the app compares with.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
