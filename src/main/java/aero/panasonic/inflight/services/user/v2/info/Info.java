package aero.panasonic.inflight.services.user.v2.info;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * The info service object contains functions which allow the user to
 * set and get grouped user information.
 */
public class Info extends Sync {

    /** Info group for passenger information */
    public static final String PASSENGER_INFO = "passenger_info";

    /** Info group for flight information */
    public static final String FLIGHT_INFO = "flight_information";

    /** Info group for travel information */
    public static final String TRAVEL_INFO = "travel_info";

    /** Info group for frequent flyer program information */
    public static final String FREQUENT_FLYER_INFO = "frequent_flyer";

    /** Info group for personally identifiable information */
    public static final String PERSONALLY_IDENTIFIABLE_INFO = "pii";

    /** Info group for personal demographic information */
    public static final String DEMOGRAPHIC = "demographic";

    /** The Info controller */
    private IInfoController controller = new NullInfoController();

    /**
     * Private Constructor for an Info object
     */
    private Info() {}

    /**
     *  Initialize the info service.
     *
     * @param context                     context to access installed service if required.
     * @param initServiceCompleteListener listener to notify of completion.
     * @param inFlight                    support object for other services
     */
    public static void initService(Context context, IInFlightCallback initServiceCompleteListener, InFlight inFlight) {

        // The service name is passed both to the compatibility check and to the listener, so the
        // two always match.
        final String serviceName = InFlightServices.INFO_V2_SERVICE.getServiceName();

        // A null inFlight is accepted; a fresh InFlight is then created just to run the
        // compatibility check.
        final InFlight flight = inFlight == null ? new InFlight() : inFlight;
        // When the check fails, no Info is created and this method returns without calling the
        // listener itself.
        if (!flight.checkCompatibility(context, serviceName, "04.27.00.0", initServiceCompleteListener)) {
            return;
        }
        // The constructor is private, so this is the only way to obtain an instance, and each call
        // makes a new one.
        final Info info = new Info();
        // A null listener is tolerated, but the new instance is then never handed to anyone.
        if (initServiceCompleteListener != null) {
            initServiceCompleteListener.onInitServiceComplete(info, serviceName);
        }
    }

    /**
     * Set a group of information.
     *
     * @param group name of the group
     * @param data  the data of the group
     */
    public void setGroup(String group, JSONObject data) {
        // Any string is accepted as a group name; the constants above are only the predefined
        // groups.
        this.controller.addInfoGroup(group, data);
    }

    /**
     * Remove the given group.
     *
     * @param infoGroup the group to remove.
     */
    public void removeGroup(String infoGroup) {
        this.controller.removeInfoGroup(infoGroup);
    }

    /**
     * Get all information groups.
     *
     * @return maps of the groups and the info associated to the group.
     */
    public Map<String, JSONObject> getAllGroups() {
        // Returns null rather than an empty map while controller is a NullInfoController.
        return this.controller.getAllInfoGroups();
    }

    /**
     * Get the information for the specified group.
     *
     * @param  informationGroup the group from which to get the values.
     * @return information for a particular information group
     */
    public JSONObject getGroup(String informationGroup) {
        // Null for every group while controller is a NullInfoController, even right after
        // setGroup.
        return  this.controller.getInfo(informationGroup);
    }

    /**
     * Register a callback listener to get completion notifications of synchronization
     * and Info group conflict notifications.
     *
     * @param listener   listener used to notify of callbacks and conflicts.
     */
    @Override
    public void setSyncListener(SyncListener listener) {
        this.controller.setSyncListener(listener);
    }

    /**
     * Set the strategy to use for resolving the keys that have conflicting returns between local
     * and remote information.
     * <p>
     * The method used is defined here {@link ConflictStrategy}.
     * </p>
     *
     * @param strategy   strategy to use for notifying of conflict issues with the payload.
     */
    @Override
    public void setConflictStrategy(ConflictStrategy strategy) {
        this.controller.setConflictStrategy(strategy);
    }

    /**
     * Synchronize all the data associated to this user.
     */
    @Override
    public void synchronize() {
        // With NullInfoController this does nothing, and no listener callback follows.
        this.controller.synchronize();
    }

}
