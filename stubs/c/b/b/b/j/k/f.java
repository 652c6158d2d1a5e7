// Stand-in for the billing library's list helper, which is not served here.
package c.b.b.b.j.k;

import java.util.ArrayList;
import java.util.List;

public class f {
    /** An empty list. */
    public static <T> List<T> d() {
        return new ArrayList<>();
    }
}
