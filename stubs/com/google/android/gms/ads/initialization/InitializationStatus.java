// Stand-in for Google's ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads.initialization;

/**
 * Declares no members; the SDK's interface gives each adapter's status in a map.
 */
public interface InitializationStatus {
}
