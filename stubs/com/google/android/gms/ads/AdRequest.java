// Stand-in for Google's ads SDK, which is not served here: only the members this app calls.
// There is no ad network: a request for a unit answers no-fill, unless a test has called
// fill(unitId) for that unit.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private static final Set<String> filledUnits = new HashSet<>();

    /** Lets requests for the unit load; for tests only. */
    public static void fill(String unitId) {
        filledUnits.add(unitId);
    }

    /** True when a request for the unit loads, false when it answers no-fill. */
    static boolean serve(String unitId) {
        return filledUnits.contains(unitId);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
