// Stand-in for Google's ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads;

public class AdError {

    /**
     * Only the code is kept; the SDK's AdError also holds a message and a domain.
     */
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
