package aero.panasonic.inflight.services.user.v2.info;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import java.util.Map;
import org.json.JSONObject;

/**
 * Controller behind {@link Info}.
 */
interface IInfoController {

    void addInfoGroup(String group, JSONObject data);

    Map<String, JSONObject> getAllInfoGroups();

    JSONObject getInfo(String group);

    JSONObject getRemoteInfo(String group);

    void removeInfoGroup(String group);

    void resolveConflict(ConflictItem localConflict, ConflictResolution action);

    void setConflictStrategy(ConflictStrategy strategy);

    void setSyncListener(Sync.SyncListener listener);

    void synchronize();
}
