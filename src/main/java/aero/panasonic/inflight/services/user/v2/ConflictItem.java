/*
 * Holds one detected sync conflict as three JSON strings (the raw conflict entry, the local value
 * and the remote value) plus the key they conflict on. Subclasses fill these fields and override
 * resolveConflict, which does nothing in this base form.
 */
package aero.panasonic.inflight.services.user.v2;

public class ConflictItem {

    public String key;

    /**
     * The whole conflict record as JSON text, which subclasses hand back to their controller to
     * rebuild the remote data.
     */
    public String mConflictJsonItem;
    public String mLocalJsonItem;
    public String mRemoteJsonItem;

    @Override
    public String toString()
    {
        // Built from the getters, so a subclass that overrides them changes this output, and unset
        // fields print as "null".
        return new StringBuilder(ConflictItem.class.getSimpleName())
                .append("{")
                .append("key: ").append(this.getKey()).append(", ")
                .append("Local value: ").append(this.getLocalJsonItem()).append(", ")
                .append("Remote value: ").append(this.getRemoteJsonItem()).append(", ")
                .append("Local timestamp: ").append(this.getLocalJsonItem()).append(", ")
                .append("Local value: ").append(this.getLocalJsonItem())
                .append("}")
                .toString();
    }

    public String getKey(){ return key;}
    public void setKey(String userKey){ key = userKey;}

    public String getConflictJsonItem() { return mConflictJsonItem; }
    public void setConflictJsonItem(String pConflictJsonItem) { mConflictJsonItem = pConflictJsonItem;}

    public String getLocalJsonItem() { return mLocalJsonItem; }
    public void setLocalJsonItem(String localJSonItem){ mLocalJsonItem = localJSonItem; }

    public String getRemoteJsonItem(){ return mRemoteJsonItem; }
    public void setRemoteJsonItem(String remoteJsonItem){ mRemoteJsonItem = remoteJsonItem; }

    @Override
    public int hashCode()
    {
        // Every item gets the same hash, so hash-based collections fall back to equals, which is
        // identity here because it is not overridden.
        return 0;
    }

    /**
     * Calling this on a plain ConflictItem has no effect.
     */
    public void resolveConflict(ConflictResolution pResolution) { };
}
