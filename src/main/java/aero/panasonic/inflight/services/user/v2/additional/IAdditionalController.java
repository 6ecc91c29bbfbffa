package aero.panasonic.inflight.services.user.v2.additional;

import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import java.util.Map;

/**
 * Controller behind {@link Additional}.
 */
interface IAdditionalController {

    void addAdditonal(String key, String val);

    String getAdditional(String key);

    Map<String, String> getAdditional();

    void removeAdditonal(String key);

    Map<String, String> getRemoteAdditional(String aJson);

    void resolveConflict(ConflictResolution pResolution);

    void setConflictStrategy(ConflictStrategy pStrategy);

    void setSyncListener(Sync.SyncListener pListener);

    void synchronize();
}
