/*
 * Stand-in for Smart Engines' Smart IDReader SDK (biz.smartengines.smartid.swig, not served by any
 * registry): StringVector, the list of field names of a RecognitionResult.
 */
package biz.smartengines.smartid.swig;

import java.util.ArrayList;
import java.util.List;

public class StringVector {
    private final List<String> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public String get(int i) {
        return items.get(i);
    }
}
