package aero.panasonic.inflight.services.user.v2;

import java.util.Date;
import java.util.List;

/**
 * Base class for the services that synchronize user data with the back-end.<br>
 * Subclasses override the sync operations and delegate them to their own controller.
 */
public abstract class Sync {

    /**
     * Stays null until setConflicts is called, so getConflicts can return null. Subclasses may
     * override getConflicts and bypass this field.
     */
    private List<ConflictItem> conflicts;

    /**
     * Listener for sync events
     */
    public interface SyncListener {

        /**
         * Called when user cloud data has been changed on the remote user profile server
         */
        void onUserDataChanged();

        /**
         * Called when conflict is detected resolving remote with local user data
         * @param pConflicts The list of conflict items detected
         */
        void onConflict(List<? extends ConflictItem> pConflicts);

        /**
         * Called whenever sync has finished successfully
         * @param pLastSuccessfullSyncTime The date of the last successful sync performed
         */
        void onSyncFinished(Date pLastSuccessfullSyncTime);

        /**
         * Called whenever Sync failed for some reason
         */
        void onSyncFailed(SyncError syncError);
    }

    /**
     * Call this method to set a callback to get notification for different services
     * related events such as user cloud data has been changed on the remote user
     * profile server, data conflict is detected or sync has been performed successfully
     * @param pListener set a {@link SyncListener} to be notified for some Sync events
     */
    public void setSyncListener(SyncListener pListener){}

    /**
     * Call this method to explicitly set the conflict strategy used when synchronizing
     * @param pStrategy The {@link ConflictStrategy}
     */
    public void setConflictStrategy(ConflictStrategy pStrategy){}

    /**
     * Call to get the list of conflict items whenever sync has found conflicts
     */
    public List<? extends ConflictItem> getConflicts(){ return conflicts; }
    /**
     * Stores the caller's list reference as is, so later changes to that list show up in
     * getConflicts.
     */
    public void setConflicts(List<ConflictItem> conflictItems) { this.conflicts = conflictItems; };

    /**
     * Perform a synchronization on-demand.
     */
    public void synchronize(){};
}
