package aero.panasonic.inflight.services.user.v2.custom;

import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import java.util.List;
import org.json.JSONObject;

/**
 * Settings controller behind {@link Custom}.
 */
interface ICustomController {

    void addCustomSetting(String key, JSONObject setting);

    List<CustomConflictItem> getConflicts();

    JSONObject getCustomSetting(String key);

    JSONObject getCustomSetting();

    JSONObject getRemoteCustom(String key);

    void removeCustomSetting(String key);

    void resolveConflict(ConflictResolution action);

    void setConflictStrategy(ConflictStrategy defaultResolutionPolicy);

    void setSyncListener(Sync.SyncListener cListener);

    void synchronize();
}
