/*
 * Stands in as an IAdditionalController where every method does nothing: mutators and sync calls
 * return at once, and every getter returns null. Additional starts with this as its controller, so
 * its get methods return null until that field is replaced.
 */
package aero.panasonic.inflight.services.user.v2.additional;

import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import java.util.Map;

final class NoOpAdditionalController implements IAdditionalController {
    public NoOpAdditionalController() {}

    @Override
    public final void addAdditonal(String key, String val) {}

    @Override
    public final String getAdditional(String key) {
        // Null rather than an empty string, so callers must check for null.
        return null;
    }

    @Override
    public final Map<String, String> getAdditional() {
        return null;
    }

    @Override
    public final void removeAdditonal(String key) {}

    @Override
    public final Map<String, String> getRemoteAdditional(String aJson) {
        return null;
    }

    @Override
    public final void resolveConflict(ConflictResolution pResolution) {}

    @Override
    public final void setConflictStrategy(ConflictStrategy pStrategy) {

    }

    @Override
    public final void setSyncListener(Sync.SyncListener pListener) {

    }

    @Override
    public final void synchronize() {

    }
}
