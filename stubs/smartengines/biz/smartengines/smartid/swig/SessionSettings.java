/*
 * Stand-in for Smart Engines' Smart IDReader SDK (biz.smartengines.smartid.swig, not served by any
 * registry): SessionSettings, the document types and options of a recognition session.
 */
package biz.smartengines.smartid.swig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionSettings {
    private final List<String> enabledDocumentTypes = new ArrayList<>();
    private final Map<String, String> options = new HashMap<>();

    public void AddEnabledDocumentTypes(String documentTypesMask) {
        enabledDocumentTypes.add(documentTypesMask);
    }

    public void SetOption(String name, String value) {
        options.put(name, value);
    }

    String GetOption(String name) {
        return options.get(name);
    }
}
