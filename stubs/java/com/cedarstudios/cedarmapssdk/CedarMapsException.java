// Stand-in for the Cedar Maps SDK's CedarMapsException (com.cedarstudios.cedarmapssdk): the SDK is
// not served anywhere, so the address search runs on the stand-in beside this file.
package com.cedarstudios.cedarmapssdk;

public class CedarMapsException extends Exception {
    public CedarMapsException(String message) {
        super(message);
    }
}
