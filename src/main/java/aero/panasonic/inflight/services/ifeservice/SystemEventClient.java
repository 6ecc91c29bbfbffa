/*
 * Keeps one TCP connection to the event server and turns what arrives on it into callbacks for
 * client processes. Subscribe and unsubscribe calls keep a count for each event and send a JSON
 * command only when a count goes from zero to one or drops back to zero. Each live subscription is
 * also recorded in activeSubscriptions so that it can be sent again after every reconnect.
 * Commands wait in commandQueue until the run loop, on its own thread, frames them one at a time
 * with a four-byte big-endian header and writes them through a non-blocking channel watched by a
 * Selector. Incoming frames are read the same way, decoded as UTF-8 JSON and routed by
 * handleEventMessage to the matching callback list or listener manager. A lost connection, found
 * through an I/O error or a NO_OP heartbeat that stops arriving, closes the channel and raises a
 * sticky network-availability event; the next loop pass reopens the channel and subscribes again.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.crew.services.creworder.v1.CrewEvents;
import aero.panasonic.inflight.services.globalcart.request.Constants;
import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback;
import aero.panasonic.inflight.services.ifeservice.internal.EPGEvent;
import aero.panasonic.inflight.services.ifeservice.internal.ExConnectEvent;
import aero.panasonic.inflight.services.ifeservice.internal.ShoppingEventType;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.surveys.SurveyEvents;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Socket client for system events
 */

class SystemEventClient implements Runnable {

    private static final String TAG = SystemEventClient.class.getName();

    /**
     * Process-wide single instance; it is null until initInstance runs and null again after
     * deleteInstance.
     */
    private static SystemEventClient instance = null;
    private SystemEventsManager systemEvents = null;
    private FlightDataEventManager flightDataEvents = null;
    private FlightMapImageEventManager flightMapImageEvents = null;
    private SeatPairingEventManager seatPairingEvents = null;
    private IfeService.SystemServiceCallbackList systemServiceCallbacks = null;
    private IfeService.InventoryAdjustmentCallbackList inventoryAdjstCallbacks = null;
    private IfeService.ServiceDiscoveryCallbackList serviceDiscoveryCallbacks = null;
    private IfeService.SurveyCallbackList surveyCallbacks = null;
    private IfeService.ComponentActivationCallbackList componentActivationCallbacks = null;
    private IfeService.StationListingCallbackList stationListingCallbacks = null;
    private IfeService.ConnectingGateCallbackList connectingGateCallbacks = null;
    private IfeService.CallbackList<IEPGEventCallback> epgCallbacks = null;
    /**
     * Read by the run loop on every pass and cleared by stop from another thread, so it is
     * volatile; the loop also clears it itself when select fails.
     */
    private volatile Boolean running = true;
    /**
     * Together with networkUnavailable this makes a two-state latch. Both start false, so a
     * successful write before any failure reports nothing, and only the first failure after a
     * success raises an unavailable event.
     */
    private boolean networkAvailable = false;
    /**
     * True once a network failure has been reported. It is cleared only by the first complete
     * write that follows, which reports the network as available again.
     */
    private boolean networkUnavailable = false;
    /**
     * Encoded UTF-8 JSON command bodies waiting to be sent; the run loop removes one at a time and
     * only while no other command is being written.
     */
    private ConcurrentLinkedQueue<ByteBuffer> commandQueue;
    private ConcurrentLinkedQueue<Integer> pendingRemovals;
    /**
     * One entry per event that has at least one subscriber. onConnected turns these entries back
     * into subscribe names after a reconnect, so every add must insert here and the matching final
     * remove must take it out.
     */
    private ConcurrentLinkedQueue<EventSubscription> activeSubscriptions;
    private SocketChannel channel;
    private Selector selector;

    /**
     * Receives the four-byte frame header, which can arrive across several reads; its first short
     * is the body length and its second short is ignored.
     */
    private ByteBuffer readHeader;
    /**
     * Holds one frame body. It starts at 2048 bytes and is replaced by a larger buffer when a
     * header announces more, but it never shrinks.
     */
    private ByteBuffer readBuffer;
    /**
     * Chooses whether the next readable event fills readHeader or readBuffer; it flips after each
     * part is complete.
     */
    private boolean readingHeader = true;

    /**
     * Outgoing header: the body length as a short, then the short value 1.
     */
    private ByteBuffer writeHeader;
    private ByteBuffer writeBuffer;
    private boolean writingHeader = true;
    /**
     * True from the moment the run loop takes a command off the queue until its last body byte is
     * written; it keeps a second command from starting in the middle of the first.
     */
    private boolean writing = false;
    private SocketAddress address = null;
    /**
     * Holds the last known detail for each event id (PA, zonal PA, decompression, weight on
     * wheels, network availability). A new system-event listener receives the entries that match
     * its ids at once. Every access is made inside synchronized(stickyEvents).
     */
    private ArrayList<EventDetail> stickyEvents = null;
    /**
     * Taken by sendSubscribe while it fills commandQueue and by the run loop while it checks and
     * removes from it.
     */
    private ReentrantLock lock;
    /**
     * Event names staged by callers; the next sendSubscribe or sendUnsubscribe drains the whole
     * queue into a single command.
     */
    private ConcurrentLinkedQueue<String> subscribeEvents;
    private ConcurrentLinkedQueue<String> unsubscribeEvents;
    /**
     * Maps a system event id to the number of registrations for it; the key is removed when the
     * count reaches zero, so a count never goes below zero.
     */
    private HashMap<Integer, Integer> systemEventRefCounts = null;
    private Timer timer = null;
    /**
     * The pending heartbeat check; each NO_OP replaces it with a new one.
     */
    private TimerTask noOpTask = null;
    /**
     * Set by heartBeat on the Timer thread. The run loop performs the disconnect.
     */
    private volatile boolean heartBeatLost = false;
    /**
     * Time after a NO_OP within which the next NO_OP must arrive. When it runs out, heartBeat
     * marks the connection lost.
     */
    private int noOpDelayMs = 9000;

    private HashMap<Integer, Integer> flightDataRefCounts = null;
    /**
     * Keyed by the single map-update event name, so the map holds at most one entry; the same
     * single-key pattern holds for the system service, inventory adjustment and service discovery
     * maps.
     */
    private HashMap<String, Integer> mapImageRefCounts = null;
    private HashMap<Integer, Integer> seatPairingRefCounts = null;
    private HashMap<String, Integer> systemServiceRefCounts = null;
    private HashMap<String, Integer> inventoryAdjstRefCounts = null;
    private HashMap<String, Integer> serviceDiscoveryRefCounts = null;
    /**
     * These four flags are reset and set again by onConnected from activeSubscriptions on every
     * connect.
     */
    private boolean connectingGateSubscribed;
    private boolean epgSubscribed;
    private boolean crewOrderSubscribed;
    private boolean stationListingSubscribed;
    private IfeService.IfeServiceCallbackList ifeServiceCallbacks;
    private EventNameMapper eventMapper = null; // the event-name tables
    /**
     * Raw param1 of the last PA event, kept before dispatchSystemEvent reduces it to 0 or 1; it is
     * -1 until the first PA arrives.
     */
    private int paState = -1;
    /**
     * Set only by the first initInstance call. It is hashed together with the Android id into the
     * DID that goes with every command.
     */
    private static String salt;

    /**
     * Builds the per-kind listener managers and counters and takes the shared callback lists from
     * IfeService. Lists not taken here are fetched again on each update.
     */
    private SystemEventClient() {
        eventMapper = new EventNameMapper();

        systemEvents = new SystemEventsManager();
        flightDataEvents = new FlightDataEventManager();

        // Shares the process-wide map image manager and creates it first if nobody has.
        flightMapImageEvents = FlightMapImageEventManager.getInstance();
        if(flightMapImageEvents == null) {
            FlightMapImageEventManager.initInstance();
            flightMapImageEvents = FlightMapImageEventManager.getInstance();
        }

        seatPairingEvents = new SeatPairingEventManager();
        systemServiceCallbacks = IfeService.getSystemServiceCallbackList();
        inventoryAdjstCallbacks = IfeService.getInventoryAdjstCallbackList();
        ifeServiceCallbacks = IfeService.getIfeServiceEventCallbackList();
        serviceDiscoveryCallbacks = IfeService.getServiceDiscoveryEventCallbackList();
        surveyCallbacks = IfeService.getSurveyEventCallbackList();
        epgCallbacks = IfeService.getEPGEventCallbackList();
        systemEventRefCounts = new HashMap<Integer, Integer>();
        flightDataRefCounts = new HashMap<Integer, Integer>();
        mapImageRefCounts = new HashMap<String, Integer>();
        seatPairingRefCounts = new HashMap<Integer, Integer>();
        systemServiceRefCounts = new HashMap<String, Integer>();
        inventoryAdjstRefCounts = new HashMap<String, Integer>();
        serviceDiscoveryRefCounts = new HashMap<String, Integer>();
        stickyEvents = new ArrayList<>();
        activeSubscriptions = new ConcurrentLinkedQueue<>();
        commandQueue = new ConcurrentLinkedQueue<>();
        pendingRemovals = new ConcurrentLinkedQueue<>();
        subscribeEvents = new ConcurrentLinkedQueue<>();
        unsubscribeEvents = new ConcurrentLinkedQueue<>();
        lock = new ReentrantLock();

        // A failure to open the selector is only logged; the run loop and the send methods then
        // run with a null selector.
        try {
            selector = Selector.open();
        } catch (IOException e) {
            Log.d(TAG, "selector:" + e);
        }
        Log.v(TAG, "selector: "+selector);
        // The Timer thread runs the heartbeat checks scheduled by handleSystemEvent.
        timer = new Timer();

    }


    /**
     * Synchronized so that concurrent first calls still create one instance. Later calls keep the
     * existing instance and ignore their salt argument.
     */
    public static synchronized void initInstance(String _salt) {
        if (instance == null) {
            instance = new SystemEventClient();
            salt = _salt;
        }
    }

    /**
     * Not synchronized. It returns null before initInstance and after deleteInstance.
     */
    public static SystemEventClient getInstance() {
        return instance;
    }


    /**
     * Only drops the static reference without calling stop, so a running loop keeps its thread,
     * socket and timer until stop is called on the old object.
     */
    public static void deleteInstance() {
        instance = null;
    }


    /**
     * Registers the callback and counts each requested id. Only ids going from zero to one are
     * sent to the server, for example: client A adds id 3, so the count becomes 1 and a subscribe
     * is sent; client B adds id 3, so the count becomes 2 and nothing is sent. Afterwards the
     * callback receives at once any sticky details for its ids. A null id list does nothing.
     */
    public final synchronized void addSystemEventListener(int refId, List<Integer> eventIds, ISystemEventCallback callback) throws Exception {

        if (eventIds == null) {
            return;
        }

        ArrayList<Integer> events = new ArrayList<Integer>();

        // The listener is registered for all ids before counting, so a network-availability
        // dispatch in the loop below already reaches this callback.
        systemEvents.addSystemEventListener(refId, eventIds, callback);

        //check if is already subscribed.
        for (Integer eventId : eventIds) {
            if (systemEventRefCounts.containsKey(eventId)) {
                Log.v(TAG, "Event already subscribed");
                int refCount = systemEventRefCounts.get(eventId);
                systemEventRefCounts.put(eventId, refCount + 1);
            } else if (eventId != SystemV1Events.LOCAL_NETWORK_AVAILABILITY.ordinal()) {
                Log.v(TAG, "Event not subscribed: " + eventId);
                systemEventRefCounts.put(eventId, 1);
                events.add(eventId);
                //Add the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(eventId, EventType.SYSTEM);
                activeSubscriptions.add(activeFileUpload);
            } else {
                ArrayList<Integer> eventIdsToDispatch = new ArrayList<>();
                eventIdsToDispatch.add(SystemV1Events.LOCAL_NETWORK_AVAILABILITY.ordinal());
                systemEvents.addSystemEventListener(refId, eventIdsToDispatch, callback);
                // dispatchSystemEvent delivers to every listener of this event, not only the new
                // callback, so existing listeners get the current state again.
                NetworkConnectivityEventDetail nc = new NetworkConnectivityEventDetail();
                // Reports true unless a failure has been reported. Before any connect attempt has
                // failed this is true.
                nc.state = !networkUnavailable;
                Log.v(TAG, "nc.state " + nc.state);
                nc.myEventId = SystemV1Events.LOCAL_NETWORK_AVAILABILITY;
                dispatchSystemEvent(SystemV1Events.getSystemV1EventNum(SystemV1Events.LOCAL_NETWORK_AVAILABILITY),
                        nc);
            }
        }

        if (events.size() > 0) {
            Log.v(TAG, "Subscribing to server:" + events);
            subscribeEvents.addAll(EventNameMapper.getSystemEventNames(events));
            // The logging-set name is sent along with every new system-event subscribe.
            subscribeEvents.add(EventNameMapper.loggingSet());
            sendSubscribe();
        }
        ArrayList<EventDetail> stickyEventsForClient = new ArrayList<EventDetail>();

        // Sticky entries are matched by the ordinal of their event id against the requested ids
        // and delivered in one list.
        synchronized (stickyEvents) {
            for (EventDetail eventDetail : stickyEvents) {
                if (eventIds.contains(eventDetail.myEventId.ordinal())) {
                    stickyEventsForClient.add(eventDetail);
                }
            }
        }

        if (stickyEventsForClient.size() > 0) {
            Log.d(TAG, "Sending sticky events");
            // Called on the caller's thread; a RemoteException from the client leaves this method
            // through its throws clause.
            callback.onSystemEvent(stickyEventsForClient);
        }
    }

    /**
     * Reverses addSystemEventListener for one refId. An unknown refId returns at once. eventIds
     * must be an ArrayList because of the cast below. An id reaching zero loses its active
     * subscription and is unsubscribed on the server.
     */
    public final synchronized void removeSystemEventListener(int refId, List<Integer> eventIds) throws Exception {

        ArrayList<Integer> events = new ArrayList<Integer>();
        if (!this.systemEvents.isListenerRegistered(refId)) {
            Log.v(TAG, "Listener is not registered. ");
            return;
        }
        this.systemEvents.removeSystemEventListener(refId, (ArrayList<Integer>) eventIds);

        for (Integer eventId : eventIds) {
            // Ids that were never counted, such as LOCAL_NETWORK_AVAILABILITY, are skipped;
            // because the key is removed at zero, a later remove for it is skipped too.
            if (systemEventRefCounts.containsKey(eventId)) {
                int refCount = systemEventRefCounts.get(eventId);
                Log.v(TAG, "Event  subscribed" + "." + "Decrease the refCount");
                systemEventRefCounts.put(eventId, refCount - 1);
                Log.d(TAG, "Ref Count for: " + eventId + "is: " + systemEventRefCounts.get(eventId));
                if (systemEventRefCounts.get(eventId) == 0) {
                    events.add(eventId);
                    //Remove the subscription from the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(eventId, EventType.SYSTEM);
                    activeSubscriptions.remove(activeFileUpload);
                    systemEventRefCounts.remove(eventId);
                }
            }
        }

        if (events.size() > 0) {
            pendingRemovals.removeAll(events);
            Log.v(TAG, "Unsubscribing to server");

            unsubscribeEvents.addAll(EventNameMapper.getSystemEventNames(events));
            sendUnsubscribe();
            // Cancels the pending heartbeat check whenever something was unsubscribed; the next
            // NO_OP from the server schedules a new one.
            if (noOpTask != null) {
                noOpTask.cancel();
                noOpTask = null;
            }
        }
    }

    /**
     * Drains every staged subscribe name into one command such as
     * {"command_name":"subscribe","events":[...],"DID":"..."}, queues its UTF-8 bytes and asks the
     * selector to wake. If nothing is staged, the command carries an empty events array. Failures
     * are logged and rethrown.
     */
    private synchronized void sendSubscribe() throws Exception {

        JSONObject command = new JSONObject();
        try {
            String action = "subscribe";
            // Same lock the run loop holds while it takes a command from the queue.
            lock.lock();
            Log.v(TAG, "events queue: "+subscribeEvents);
            //Update events json
            JSONArray events = new JSONArray();

            while (!subscribeEvents.isEmpty()) {
                events.put(subscribeEvents.poll());
            }


            Log.v(TAG, "action:" + action);
            Log.v(TAG, "events:" + events);
            command.put("command_name", action);
            command.put("events", events);
            // The DID is recomputed on each command as the MD5 of the Android id joined with the
            // salt.
            String DID = Utils.computeMD5(Constants.getAndroidId() + salt);
            Log.v(TAG, "AndroidId:" + Constants.getAndroidId());
            Log.v(TAG, "DID:" + DID);
            command.put("DID", DID);


            Log.v(TAG, "Event json: " + command.toString());
            Log.v(TAG, "Event json bytes: " + ByteBuffer.wrap(command.toString().getBytes("utf-8")).limit());
            // The body length goes into a 16-bit header field, so the encoded command must stay
            // under 65536 bytes for the reader's unsigned decode to match.
            commandQueue.add(ByteBuffer.wrap(command.toString().getBytes("utf-8")));
            lock.unlock();


        } catch (Exception e) {
            Log.exception(e);
            throw e;
        }
        // While disconnected the channel is null and the command just waits. On connect,
        // onConnected clears the queue if there are active subscriptions and sends their replay in
        // its place.
        if (channel != null) {
            SelectionKey key = channel.keyFor(selector);
            key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
        }
        // Without the wakeup the loop could stay in select for up to 10 seconds before it sees the
        // new command.
        selector.wakeup();   // Forcing select() to return
    }

    /**
     * Same framing and queueing as sendSubscribe, but for staged unsubscribe names and without
     * taking the lock.
     */
    private synchronized void sendUnsubscribe() throws Exception {

        JSONObject command = new JSONObject();
        try {
            String action = "unsubscribe";
            Log.v(TAG, "events queue: "+subscribeEvents);
            //Update events json
            JSONArray events = new JSONArray();

            while (!unsubscribeEvents.isEmpty()) {
                events.put(unsubscribeEvents.poll());
            }


            Log.v(TAG, "action:" + action);
            Log.v(TAG, "events:" + events);
            command.put("command_name", action);
            command.put("events", events);
            String DID = Utils.computeMD5(Constants.getAndroidId() + salt);
            Log.v(TAG, "DID:" + DID);
            command.put("DID", DID);

            commandQueue.add(ByteBuffer.wrap(command.toString().getBytes("utf-8")));


        } catch (Exception e) {
            Log.exception(e);
            throw e;
        }


        if (channel != null) {
            SelectionKey key = channel.keyFor(selector);
            key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
        }
        selector.wakeup();   // Forcing select() to return
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void run() {
        Log.v(TAG, "System event thread started");
        String hostName = HostNameManager.getAirServerHostName();
        // 50710 is the port passed to InetSocketAddress. openChannel builds the address again on
        // every attempt. A host name set with its HTTPS port (host:port) gives its host.
        address = new InetSocketAddress(hostName.replaceFirst(":\\d+$", ""), 50710);
        // Both headers are four bytes in network byte order: a 16-bit body length and a second
        // 16-bit field.
        readHeader = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
        writeHeader = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
        readBuffer = ByteBuffer.allocate(2048);
        writeBuffer = null;
        channel = null;
        this.openChannel();

        while (running) {


            try {
                // Returns on ready keys, on a wakeup, or after 10 seconds, so a missing channel is
                // retried at most about every 10 seconds when nothing wakes the loop. An I/O
                // failure of the selector ends the loop.
                selector.select(10 * 1000);
            } catch (IOException e) {
                running = false;
                continue;
            }

            // The Timer thread only sets this flag, so the channel is closed here on the loop
            // thread, which owns the channel and selector.
            if (heartBeatLost) {
                heartBeatLost = false;
                onDisconnect();
            }


            // A null channel means the connection was closed or never opened; the new channel is
            // registered and connects in the background.
            if (channel == null) {
                Log.v(TAG, "Open channel");
                openChannel();
            } else if (channel != null && channel.isConnected()) {

                lock.lock();
                Log.v(TAG, "Is CommandQueue empty? : " + commandQueue.isEmpty() + ", is command in progress: " + writing);
                // Only one command is in flight at a time. The next is taken only after handleKey
                // has written the whole body and cleared writing.
                if (!commandQueue.isEmpty() && !writing) {
                    Log.v(TAG, "Populate CommandQueue: " + commandQueue.peek().limit());
                    writeBuffer = commandQueue.poll();
                    writeHeader.clear();
                    // Example: a 120-byte body gives the header bytes 00 78 00 01. The cast keeps
                    // the low 16 bits of the length.
                    writeHeader.putShort((short) writeBuffer.limit())
                            .putShort((short) 1);
                    writeHeader.flip();
                    writingHeader = true;
                    writing = true;
                    SelectionKey key = channel.keyFor(selector);
                    // Write interest makes select report the socket as writable, and handleKey
                    // then sends the header and the body.
                    key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
                }
                lock.unlock();
                // Trigger connect if it was previously closed
            } else if (channel != null && !channel.isConnectionPending()) {
                openChannel();
            }

            Set<SelectionKey> keys = selector.selectedKeys();
            // Any exception from handleKey counts as loss of the network: the unavailable event is
            // raised once per outage and the channel is closed.
            for (SelectionKey key : keys) {
                try {
                    Log.v(TAG, "handleIO : isConnectable = " + key.isConnectable()
                            + ", isReadable " + key.isReadable()
                            + ", isWritable " + key.isWritable());
                    handleKey(key);
                } catch (Exception e) {
                    if (!networkUnavailable) {
                        networkAvailable = false;
                        networkUnavailable = true;
                        NetworkConnectivityEventDetail nc = new NetworkConnectivityEventDetail();
                        nc.state = false;
                        nc.myEventId = SystemV1Events.LOCAL_NETWORK_AVAILABILITY;
                        Log.d(TAG, "Send network unavailable event");
                        // The availability sticky entry is replaced rather than added, so the list
                        // holds at most one availability entry.
                        synchronized (stickyEvents) {
                            for (Iterator<EventDetail> iterator = stickyEvents.iterator(); iterator.hasNext(); ) {
                                EventDetail eventDetail = iterator.next();
                                if (eventDetail.myEventId == nc.myEventId) {
                                    Log.d(TAG, "PA exists already replace with new: " + nc.state);
                                    iterator.remove();
                                }
                            }
                            stickyEvents.add(nc);
                        }
                        this.dispatchSystemEvent(SystemV1Events.getSystemV1EventNum(SystemV1Events.
                                LOCAL_NETWORK_AVAILABILITY), nc);

                    }
                    onDisconnect();
                }
            }
            // The Selector does not remove handled keys from the selected set itself, so without
            // this the same keys would be handled again on the next pass.
            keys.clear();
        }
        Log.d(TAG, "SystemV1Events client stopped.");

        // Reached only after running turns false. The timer is cancelled so that no heartbeat
        // fires after the loop has ended.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        closeChannel();
        try {
            selector.close();
        } catch (IOException e) {
        }
    }

    /**
     * Queues an unsubscribe for the logging set and NO_OP, ends the loop and drops all count maps.
     * After stop the instance must not take subscription calls, because those maps are then null.
     */
    public final void stop() {

        Log.v(TAG, "Stop the system event proxy thread");
        try {
            Log.v(TAG, "Unsubscibing Pac Internal event: ");
            unsubscribeEvents.add(EventNameMapper.loggingSet());
            unsubscribeEvents.add(EventNameMapper.getSystemEventName(SystemV1Events.NO_OP));
            this.sendUnsubscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }

        running = false;
        if (selector != null) {
            // Wakes select so the loop sees running is false at once instead of after its timeout.
            selector.wakeup();
        }

        systemEventRefCounts.clear();
        systemEventRefCounts = null;
        flightDataRefCounts.clear();
        flightDataRefCounts = null;
        mapImageRefCounts.clear();
        mapImageRefCounts = null;
        seatPairingRefCounts.clear();
        seatPairingRefCounts = null;
        systemServiceRefCounts.clear();
        systemServiceRefCounts = null;
        inventoryAdjstRefCounts.clear();
        inventoryAdjstRefCounts = null;
        serviceDiscoveryRefCounts.clear();
        serviceDiscoveryRefCounts = null;

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleKey(SelectionKey key) throws IOException {

        if (key.isConnectable()) {
            try {
                // finishConnect returns false while the handshake is still going on. On success
                // onConnected sets interest to read only and queues the resubscribe.
                if (channel != null && channel.finishConnect()) {
                    onConnected(key);
                    key.interestOps(key.interestOps() & ~SelectionKey.OP_CONNECT);
                    Log.d(TAG, "connected.");
                } else {
                    Log.d(TAG, "Not yet connected.");
                }
            } catch (IOException e) {
                Log.v(TAG, "TEST-ISSUE : IN HERE 1");
                // Both exception kinds are turned into IOException so that the run loop's catch
                // reports network loss and disconnects.
                throw new IOException();
            } catch (Exception e) {
                Log.v(TAG, "TEST-ISSUE : IN HERE 2");
                throw new IOException();
            }
        } else if (key.isReadable()) {
            // Handle clients reading from this server.
            int bytesRead = 0;

            Log.v(TAG, " Read Event received mIsReadingHeader=" + readingHeader);
            // The header may arrive in pieces; each readable event adds bytes until all four are
            // present.
            if (readingHeader) {
                try {
                    // A read failure here reports the outage itself and disconnects; bytesRead is
                    // then set to 0 so the code goes on to the header check below.
                    bytesRead = channel != null ? channel.read(readHeader) : 0;
                } catch (IOException e) {
                    if (!networkUnavailable) {
                        networkAvailable = false;
                        networkUnavailable = true;
                        NetworkConnectivityEventDetail nc = new NetworkConnectivityEventDetail();
                        nc.state = false;
                        nc.myEventId = SystemV1Events.LOCAL_NETWORK_AVAILABILITY;
                        Log.d(TAG, "Send network unavailable event");
                        synchronized (stickyEvents) {
                            for (Iterator<EventDetail> iterator = stickyEvents.iterator(); iterator.hasNext(); ) {
                                EventDetail eventDetail = iterator.next();
                                if (eventDetail.myEventId == nc.myEventId) {
                                    Log.d(TAG, "LOCAL_NETWORK_AVAILABILITY exists already replace with new: " + nc.state);
                                    iterator.remove();
                                }
                            }
                            stickyEvents.add(nc);
                        }
                        this.dispatchSystemEvent(SystemV1Events.getSystemV1EventNum(SystemV1Events.
                                LOCAL_NETWORK_AVAILABILITY), nc);

                    }
                    Log.v(TAG, "TEST-ISSUE : IN HERE 3");
                    onDisconnect();
                    bytesRead = 0;
                }

                // -1 means the server closed the stream in order, which is handled as a
                // disconnect.
                if (bytesRead == -1) {
                    Log.v(TAG, "TEST-ISSUE : IN HERE 4");
                    onDisconnect();
                    return;
                }

                if (readHeader.hasRemaining()) {
                    return;
                }

                readHeader.flip();
                // The length is read unsigned: bytes 01 2C give 300, and FF FF give 65535 instead
                // of -1. The second header short is not read.
                int bodySize = (int) readHeader.getShort() & 0xffff;
                readHeader.clear().limit(4);
                // Grows the body buffer only when a frame exceeds its capacity; smaller frames
                // reuse the larger buffer.
                if (readBuffer.capacity() < bodySize) {
                    readBuffer = ByteBuffer.allocate(bodySize);
                }
                // The limit stops the body read exactly at the frame boundary, so bytes of the
                // next frame stay in the socket.
                readBuffer.clear().limit(bodySize);
                readingHeader = false;
                return;
            }

            Log.v(TAG, " Reached here 3");
            try {
                Log.v(TAG, " Reached here 4");
                bytesRead = channel != null ? channel.read(readBuffer) : 0;
            } catch (IOException e) {
                Log.v(TAG, "Disconnect 6: " + networkUnavailable);
                onDisconnect();
            }

            if (bytesRead == -1) {
                Log.v(TAG, "Disconnect 7: " + networkUnavailable);
                onDisconnect();
                return;
            }

            Log.v(TAG, " Reached here 5");

            // An incomplete body waits for the next readable event with readingHeader still false.
            if (readBuffer.hasRemaining()) {
                return;
            }

            Log.v(TAG, " Reached here 6");

            // The header flag is set back before decoding, so a frame that fails to decode is
            // dropped without losing track of where the next frame starts.
            readingHeader = true;
            readBuffer.flip();
            // Returns null on malformed UTF-8, and the frame is then skipped.
            String jsonStr = decodeUtf8(readBuffer);
            if (jsonStr == null) {
                return;
            } else {
                handleEventMessage(jsonStr);
            }
            return;
        } else if (key.isWritable()) {
            Log.v(TAG, "Write event received");

            // A socket is nearly always writable, so write interest is dropped when there is
            // nothing to send; otherwise select would return at once on every pass.
            if (!writing) {
                key.interestOps(key.interestOps() & ~SelectionKey.OP_WRITE);
                return;
            }

            // The header is written in full before any body bytes; the body follows on a later
            // writable event.
            if (writingHeader) {
                try {
                    if (channel != null) {
                        channel.write(writeHeader);
                    }
                } catch (IOException e) {
                    Log.v(TAG, "TEST-ISSUE : IN HERE 5");
                    onDisconnect();
                }
                if (writeHeader.hasRemaining()) {
                    return;
                }
                writingHeader = false;
                return;
            }

            Log.v(TAG, "Output Buffer limit: " + writeBuffer.limit());
            Log.v(TAG, "Bytes remaining: " + writeBuffer.remaining());
            int bytesWritten = 0;
            try {
                // Non-blocking writes can be partial; writeBuffer keeps its position, so the next
                // writable event continues where this one stopped.
                bytesWritten = channel != null ? channel.write(writeBuffer) : 0;
            } catch (IOException e) {
                Log.v(TAG, "TEST-ISSUE : IN HERE 6");
                onDisconnect();
            }
            Log.v(TAG, "Bytes written: " + bytesWritten + ", has remaining? " + writeBuffer.hasRemaining());

            if (channel != null) {
                Log.v(TAG, "channel desc: " + channel.socket().getInetAddress());
                Log.v(TAG, "channel desc: " + channel.socket().getPort());
                Log.v(TAG, "channel desc: " + channel.socket().getLocalAddress());
                Log.v(TAG, "channel desc: " + channel.socket().getLocalPort());
            }

            // Write interest stays set until the body is fully written.
            if (writeBuffer.hasRemaining()) {
                return;
            }


            // Resets the write state so the run loop can take the next queued command.
            writingHeader = true;
            writing = false;
            writeBuffer.clear();

            key.interestOps(key.interestOps() & ~SelectionKey.OP_WRITE);

            Log.v(TAG, "bytes_written: " + bytesWritten + "" +
                    "mSendNetworkAvailable: " + networkAvailable + " mSendNetworkUnAvailable: " + networkUnavailable);

            // The first complete write after a reported outage proves the link works again: the
            // flags flip back and a true availability event is stored as sticky and dispatched. A
            // write with no reported outage changes nothing.
            if ((bytesWritten > 0) && (!networkAvailable && networkUnavailable)) {
                networkAvailable = true;
                networkUnavailable = false;
                Log.d(TAG, "Network available event received");
                NetworkConnectivityEventDetail nc = new NetworkConnectivityEventDetail();
                nc.state = true;
                synchronized (stickyEvents) {
                    for (Iterator<EventDetail> iterator = stickyEvents.iterator(); iterator.hasNext(); ) {
                        EventDetail eventDetail = iterator.next();
                        if (eventDetail.myEventId == nc.myEventId) {
                            Log.d(TAG, "LOCAL_NETWORK_AVAILABILITY exists already replace with new: " + nc.state);
                            iterator.remove();
                        }
                    }
                    stickyEvents.add(nc);
                }
                this.dispatchSystemEvent(SystemV1Events.getSystemV1EventNum(SystemV1Events.
                        LOCAL_NETWORK_AVAILABILITY), nc);
            }

        }
    }



    /**
     * Dispatches one event message of the event server ({"event_name": ..., "data": ...}) to the subscribed
     * clients. Called for every frame read from the server; also the entry point of the UI-test helpers
     * (IfeTestHelper), which inject events.
     */
    final void handleEventMessage(String jsonStr) {
        try {
            Log.v(TAG, "json : " + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            String event = json.getString("event_name");
            // If the mapper returns null for an unknown name, the switch throws a
            // NullPointerException, which the catch below logs, and the message is dropped.
            EventType eventtype = EventNameMapper.getEventType(event);
            switch (eventtype) {
                case SURVEYS: {
                    Log.v(TAG, "Got survey event");
                    notifySurveyEvent(jsonStr);
                    break;
                }
                case BROADCAST_MAPS: {
                    notifyFlightMapImageUpdate(jsonStr);
                    break;
                }
                case SEAT_PAIRING: {
                    notifySeatPairingUpdate(jsonStr);
                    break;
                }
                case FLIGHT_DATA: {
                    notifyFlightDataUpdate(jsonStr);
                    break;
                }
                case SYSTEM_SERVICE: {
                    notifySystemServiceUpdate(jsonStr);
                    break;
                }
                case PAC_INTERNAL: {
                    // Logging-set messages are first handed to the logging helper and then sent to
                    // the internal-event callbacks.
                    PacInternalEventHelper.handleLoggingSet(jsonStr);
                    notifyPacInternalEventUpdate(jsonStr);
                    break;
                }
                case INVT_ADJST: {
                    notifyInventoryAdjstUpdate(jsonStr);
                    break;
                }
                case SERVICE_DISCOVERY: {
                    notifyServiceDiscoveryUpdate(jsonStr);
                    break;
                }
                case CMNT_ACTIVATION: {
                    notifyComponentActivationUpdate(jsonStr);
                    break;
                }
                case LTN_UPDATE: {
                    // getString throws when "data" is missing; the exception is caught below and
                    // the event is not delivered.
                    String data = json.getString("data");
                    notifyLiveTextNewsUpdate(data);
                    break;
                }
                case STN_LISTING_CHANGED: {
                    notifyStationListingUpdate(jsonStr);
                    break;
                }
                case SHOPPING_AVAILABILITY: {
                    notifyShoppingEvent(ShoppingEventType.
                            getShoppingEventByServerEvent(event), jsonStr);
                    break;
                }
                case CG_UPDATE: {
                    notifyConnectingGateUpdate(jsonStr);
                    break;
                }
                case CREW_ORDER: {
                    // optString gives an empty string when "data" is missing, and
                    // notifyCrewOrderEvent then skips every callback.
                    notifyCrewOrderEvent(
                            CrewEvents.getCrewOrderEventByServerEvent(event),
                            json.optString("data"));
                    break;
                }
                case EX_CONNECT: {
                    notifyExConnectEvent(
                            ExConnectEvent.getExConnectionEventByServerEvent(event),
                            json.optString("data"));
                    break;
                }
                case EPG: {
                    notifyEpgEvent(EPGEvent.getEPGEventByServerEvent(event),
                            json.optString("data"));
                    break;
                }
                case SYSTEM: {
                    handleSystemEvent(jsonStr);
                    break;
                }

            }

        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Opens a non-blocking channel to the host with any trailing ":port" removed (for example
     * "host:8443" gives "host") on port 50710, registers it, and starts connecting. Any failure
     * reports the outage once, updates the sticky entry and closes the channel, so the run loop
     * retries on its next pass.
     */
    private void openChannel() {
        try {
            Log.v(TAG, "Open  socket channel");
            String hostName = HostNameManager.getAirServerHostName();
            address = new InetSocketAddress(hostName.replaceFirst(":\\d+$", ""), 50710);
            channel = selector.provider().openSocketChannel();
            channel.configureBlocking(false);
            // Keep-alive lets the operating system find a dead peer on an idle link; the NO_OP
            // heartbeat does the same faster.
            channel.socket().setKeepAlive(true);
            channel.socket().setSoLinger(false, 0);
            // Registered before connect so that completion is reported through the selector as a
            // connectable key.
            channel.register(selector, SelectionKey.OP_CONNECT | SelectionKey.OP_READ);
            Log.v(TAG, "Channel connecting");

            // A non-blocking connect returns true only when it completes at once; otherwise
            // handleKey finishes it.
            if (channel.connect(address)) {
                onConnected(channel.keyFor(selector));
            }
            Log.v(TAG, "Channel opened");

        } catch (Exception e) {
            Log.d(TAG, "Channel open exception: " + networkUnavailable);
            // The unavailable event is raised only on the first failure of an outage; repeated
            // retries stay silent until a write succeeds.
            if (!networkUnavailable) {
                networkAvailable = false;
                networkUnavailable = true;
                NetworkConnectivityEventDetail nc = new NetworkConnectivityEventDetail();
                nc.state = false;
                nc.myEventId = SystemV1Events.LOCAL_NETWORK_AVAILABILITY;
                Log.d(TAG, "Send network unavailable event");
                this.dispatchSystemEvent(SystemV1Events.getSystemV1EventNum(SystemV1Events.
                        LOCAL_NETWORK_AVAILABILITY), nc);
                synchronized (stickyEvents) {
                    for (Iterator<EventDetail> iterator = stickyEvents.iterator(); iterator.hasNext(); ) {
                        EventDetail eventDetail = iterator.next();
                        if (eventDetail.myEventId == nc.myEventId) {
                            Log.d(TAG, "LOCAL_NETWORK_AVAILABILITY exists already replace with new: " + nc.state);
                            iterator.remove();
                        }
                    }
                    stickyEvents.add(nc);
                }
            }
            closeChannel();

        }
    }

    /**
     * Closing the channel also cancels its selection key. Setting channel to null is what makes
     * the run loop open a new one.
     */
    private void closeChannel() {
        Log.v(TAG, "closeChannel ");
        if (channel == null) {
            return;
        }
        try {
            channel.close();
        } catch (Exception e) {
        }
        channel = null;
        address = null;
    }

    /**
     * Runs when a connection is established. It resets the read and write state, rebuilds every
     * active subscription into subscribe names, adds the logging set and NO_OP, queues one
     * subscribe command and tells each client family that the connection was reset.
     */
    private void onConnected(SelectionKey k) throws Exception {

        readingHeader = true;
        writing = false;

        // Replaces any write or connect interest with read only. sendSubscribe below adds write
        // interest again for the new command.
        k.interestOps(SelectionKey.OP_READ);
        readHeader.clear().limit(4);

        // Send active subscriptions on connect.
        Log.v(TAG, "on Connect");
        if (!activeSubscriptions.isEmpty()) {
            // Commands queued while offline are dropped here, because the replay below rebuilds
            // the server's view from the current subscriptions. When there are no active
            // subscriptions the queue is kept.
            commandQueue.clear();
            ArrayList<Integer> sysIds = new ArrayList<Integer>();
            ArrayList<Integer> flightIds = new ArrayList<Integer>();
            ArrayList<Integer> seatIds = new ArrayList<Integer>();
            ArrayList<Integer> surveyIds = new ArrayList<Integer>();
            boolean isMapImage = false;
            boolean isSystemService = false;
            boolean isInventoryAdjst = false;
            boolean isServiceDiscovery = false;
            boolean isComponentActivationEvent = false;
            boolean isLiveTextNews = false;
            boolean isShopping = false;
            boolean isExConnect = false;
            // These flags are recomputed from scratch on each connect and only when there are
            // active subscriptions.
            stationListingSubscribed = false;
            connectingGateSubscribed = false;
            crewOrderSubscribed = false;
            epgSubscribed = false;
            for (EventSubscription activeSubscription : activeSubscriptions) {
                if (activeSubscription.getEventType() == EventType.SYSTEM) {
                    sysIds.add(activeSubscription.getEventId());
                } else if (activeSubscription.getEventType() == EventType.FLIGHT_DATA) {
                    flightIds.add(activeSubscription.getEventId());
                } else if (activeSubscription.getEventType() == EventType.BROADCAST_MAPS) {
                    isMapImage = true;
                } else if (activeSubscription.getEventType() == EventType.SEAT_PAIRING) {
                    seatIds.add(activeSubscription.getEventId());
                } else if (activeSubscription.getEventType() == EventType.SYSTEM_SERVICE) {
                    isSystemService = true;
                } else if (activeSubscription.getEventType() == EventType.INVT_ADJST) {
                    isInventoryAdjst = true;
                } else if (activeSubscription.getEventType() == EventType.SERVICE_DISCOVERY) {
                    isServiceDiscovery = true;
                } else if (activeSubscription.getEventType() == EventType.CMNT_ACTIVATION) {
                    isComponentActivationEvent = true;
                } else if (activeSubscription.getEventType() == EventType.STN_LISTING_CHANGED) {
                    stationListingSubscribed = true;
                } else if (activeSubscription.getEventType() == EventType.CG_UPDATE) {
                    connectingGateSubscribed = true;
                } else if (activeSubscription.getEventType() == EventType.CREW_ORDER) {
                    crewOrderSubscribed = true;
                } else if (activeSubscription.getEventType() == EventType.SURVEYS) {
                    surveyIds.add(activeSubscription.getEventId());
                } else if (activeSubscription.getEventType() == EventType.EPG) {
                    epgSubscribed = true;
                } else if (activeSubscription.getEventType() == EventType.LTN_UPDATE) {
                    isLiveTextNews = true;
                } else if (activeSubscription.getEventType() == EventType.SHOPPING_AVAILABILITY) {
                    isShopping = true;
                } else if (activeSubscription.getEventType() == EventType.EX_CONNECT) {
                    isExConnect = true;
                }
            }

            if (!sysIds.isEmpty()) {
                subscribeEvents.addAll(EventNameMapper.getSystemEventNames(sysIds));
            }

            if (!flightIds.isEmpty()) {
                subscribeEvents.addAll(EventNameMapper.getFlightDataNames(flightIds));

            }

            if (!seatIds.isEmpty()) {
                subscribeEvents.addAll(EventNameMapper.getSeatEventNames(seatIds));

            }

            if (!surveyIds.isEmpty()) {
                subscribeEvents.addAll(EventNameMapper.getSurveyEventNames(surveyIds));
            }

            if (isMapImage) {
                subscribeEvents.add(EventNameMapper.mapUpdate());
            }

            if (isSystemService) {
                subscribeEvents.add(EventNameMapper.serviceChange());
                // Clients of server-side state are told about the reset right after their
                // subscribe names are staged, before the command is sent.
                this.notifySystemServiceReset();
            }

            if (isInventoryAdjst) {
                subscribeEvents.add(EventNameMapper.itemAdjustment());
                this.notifyInventoryAdjstReset();
            }

            if (isServiceDiscovery) {
                subscribeEvents.add(EventNameMapper.serviceDiscoveryStateChange());
            }

            if (isComponentActivationEvent) {
                subscribeEvents.add(EventNameMapper.packageLoadStatus());
                this.notifyComponentActivationReset();
            }

            if (stationListingSubscribed) {
                subscribeEvents.add(EventNameMapper.stationsChanged());
                notifyStationListingReset();
            }

            if (connectingGateSubscribed) {
                subscribeEvents.add(EventNameMapper.connectingGateDataUpdate());
                subscribeEvents.add(EventNameMapper.connectingGateDataClear());
                notifyConnectingGateReset();
            }

            if (epgSubscribed) {
                // The EPG replay subscribes EX_TV_DATA_CHANGE by name.
                subscribeEvents.add(EventNameMapper.getEpgEventName(EPGEvent.EX_TV_DATA_CHANGE));
                notifyEpgReset();
            }

            if (crewOrderSubscribed) {
                List<CrewEvents> crews = new ArrayList<>();
                // Crew events with ids 0, 1 and 2 are resubscribed.
                crews.add(CrewEvents.getCrewEventsById(0));
                crews.add(CrewEvents.getCrewEventsById(1));
                crews.add(CrewEvents.getCrewEventsById(2));
                subscribeEvents.addAll(EventNameMapper.getCrewEventNames(crews));
            }

            if (isLiveTextNews) {
                subscribeEvents.add(EventNameMapper.ltnLastUpdateTime());
            }

            if (isShopping) {
                // Index positions 0 to 3 select the first four ShoppingEventType constants.
                List<Integer> events = Arrays.asList(0, 1, 2, 3);
                for (int event : events) {
                    subscribeEvents.add(EventNameMapper.getShoppingEventName(ShoppingEventType.values()[event]));
                }
            }

            if (isExConnect) {
                // The first three ExConnectEvent constants are resubscribed.
                List<Integer> events = Arrays.asList(0, 1, 2);
                for (int event : events) {
                    subscribeEvents.add(EventNameMapper.getExConnectEventName(ExConnectEvent.values()[event]));
                }
            }
        }

        // These two are added on every connect whatever was subscribed; NO_OP is what keeps the
        // heartbeat going.
        subscribeEvents.add(EventNameMapper.loggingSet());
        subscribeEvents.add(EventNameMapper.getSystemEventName(SystemV1Events.NO_OP));
        sendSubscribe();

        // Flight data and seat pairing listeners are reset on every connect, even with no active
        // subscriptions.
        for (FlightDataEventListenerDetails flightDataEventListenerDetail : flightDataEvents.getListenerDetails()) {
            Log.v(TAG, "on Connect...Call FlightData onConnectionReset()");
            flightDataEventListenerDetail.getCallback().onConnectionReset();
        }

        for (SeatPairingEventListenerDetails seatPairingEventListenerDetail : seatPairingEvents.getListenerDetails()) {
            Log.v(TAG, "on Connect...Call SeatPairing onConnectionReset()");
            seatPairingEventListenerDetail.getCallback().onConnectionReset();
        }

        notifyShoppingReset();
        notifyExConnectReset();
        // Tells IfeService clients that the connection came back.
        this.notifyIfeServiceConnectionState(true);
    }


    /**
     * Calls onConnectionReset on each EPG client. An exception ends the broadcast for the clients
     * after it, and finishBroadcast always runs, because RemoteCallbackList refuses a new
     * beginBroadcast until the previous one is finished.
     */
    private void notifyEpgReset() {
        if (epgCallbacks != null) {
            try {

                int n = epgCallbacks.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    Log.v(TAG, "on Connect...Call EPG's onConnectionReset()");
                    epgCallbacks.getBroadcastItem(i).onConnectionReset();

                }
            } catch (RemoteException | NullPointerException | IllegalStateException e) {
                Log.exception(e);
            } finally {
                try {
                    epgCallbacks.finishBroadcast();
                } catch (IllegalStateException e) {
                    Log.exception(e);
                }
            }
        }
    }

    /**
     * connectingGateCallbacks is set only by notifyConnectingGateUpdate, so this reset reaches
     * nobody until the first connecting-gate update has been received.
     */
    private void notifyConnectingGateReset() {

        if (connectingGateCallbacks != null) {
            try {
                int n = connectingGateCallbacks.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    Log.v(TAG, "on Connect...Call Connecting Gate's onConnectionReset()");
                    ((IConnectingGateInfoChangedCallback) connectingGateCallbacks.getBroadcastItem(i)).onConnectionReset();
                }
            } catch (RemoteException | NullPointerException | IllegalStateException e) {
                Log.exception(e);
            } finally {
                try {
                    connectingGateCallbacks.finishBroadcast();
                } catch (IllegalStateException e) {
                    Log.exception(e);
                }

            }
        }
    }

    /**
     * stationListingCallbacks is filled by notifyStationListingUpdate; until then the field is
     * null and this reset does nothing.
     */
    private void notifyStationListingReset() {
        if (stationListingCallbacks != null) {

            try {
                int n = stationListingCallbacks.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    Log.v(TAG, "on Connect...Call Station listing's onConnectionReset()");
                    ((IStationListingChangedCallback) stationListingCallbacks.getBroadcastItem(i)).onConnectionReset();

                }
            } catch (RemoteException | NullPointerException | IllegalStateException e) {
                Log.exception(e);
            } finally {
                try {
                    stationListingCallbacks.finishBroadcast();
                } catch (IllegalStateException e) {
                    Log.exception(e);
                }
            }
        }
    }

    /**
     * componentActivationCallbacks is filled by notifyComponentActivationUpdate; before that this
     * reset does nothing.
     */
    private void notifyComponentActivationReset() {


        if (componentActivationCallbacks != null) {

            try {
                int n = componentActivationCallbacks.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    Log.v(TAG, "on Connect...Call Component Manager's onConnectionReset()");
                    ((IComponentActivationCallback) componentActivationCallbacks.getBroadcastItem(i)).onConnectionReset();

                }
            } catch (RemoteException | NullPointerException | IllegalStateException e) {
                Log.exception(e);
            } finally {
                try {
                    componentActivationCallbacks.finishBroadcast();
                } catch (IllegalStateException e) {
                    Log.exception(e);
                }
            }
        }
    }

    /**
     * Uses the list taken in the constructor and refreshed on every inventory update.
     */
    private void notifyInventoryAdjstReset() {
        Log.v(TAG, "mInventoryAdjstEventManager == null: " + (inventoryAdjstCallbacks == null));
        if (inventoryAdjstCallbacks != null) {
            try {
                int n = inventoryAdjstCallbacks.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    Log.v(TAG, "on Connect...Call Inventory Adjustment onConnectionReset()");
                    ((IInventoryAdjstEventCallback) inventoryAdjstCallbacks.getBroadcastItem(i)).onConnectionReset();

                }
            } catch (RemoteException | NullPointerException | IllegalStateException e) {
                Log.exception(e);
            }

            finally {
                try {
                    inventoryAdjstCallbacks.finishBroadcast();
                } catch (IllegalStateException e) {
                    Log.exception(e);
                }
            }

        }
    }

    /**
     * Same broadcast pattern for system service clients, using the list taken in the constructor
     * or the latest update.
     */
    private void notifySystemServiceReset() {
        if (systemServiceCallbacks != null) {


            try {
                int n = systemServiceCallbacks.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    Log.v(TAG, "on Connect...Call System Service onConnectionReset()");
                    ((ISystemServiceEventCallback) systemServiceCallbacks.getBroadcastItem(i)).onConnectionReset();

                }
            } catch (RemoteException | NullPointerException | IllegalStateException e) {
                Log.exception(e);
            } finally {
                try {
                    systemServiceCallbacks.finishBroadcast();
                } catch (IllegalStateException e) {
                    Log.exception(e);
                }
            }
        }
    }

    /**
     * Sends the ordinal of RECONNECTION when true and of DISCONNECTION when false, tagged
     * "IfeServiceEvent". The list is fetched again if the constructor got none.
     */
    private void notifyIfeServiceConnectionState(boolean isReconnection) {
        Log.v(TAG, "sendConnectionStateChangeForIfeService()");
        if (ifeServiceCallbacks == null) {
            ifeServiceCallbacks = IfeService.getIfeServiceEventCallbackList();
        }
        if (ifeServiceCallbacks != null) {

            try {
                int n = ifeServiceCallbacks.beginBroadcast();
                Log.v(TAG, "notify " + n + " remote callbacks");

                for (int i = 0; i < n; i++) {
                    Log.v(TAG, "on Connect...Call Ife Service onConnectionReset()");
                    IfeService.IfeServiceEvent ifeServiceEvent = isReconnection == true ? IfeService.IfeServiceEvent.RECONNECTION : IfeService.IfeServiceEvent.DISCONNECTION;
                    ((IIfeServiceEventCallback) ifeServiceCallbacks.getBroadcastItem(i)).
                            onConnectionStateChange(ifeServiceEvent.ordinal(), "IfeServiceEvent");
                }
            } catch (RemoteException | NullPointerException | IllegalStateException e) {
                Log.exception(e);
            } finally {
                try {
                    ifeServiceCallbacks.finishBroadcast();
                } catch (IllegalStateException e) {
                    Log.exception(e);
                }
            }
        }
    }

    /**
     * Closes the channel, so the next loop pass reconnects, and tells IfeService clients about the
     * disconnection. It is called from the run loop, handleKey and the read and write error paths.
     */
    private void onDisconnect() {
        Log.v(TAG, "onDisconnect()");
        closeChannel();
        this.notifyIfeServiceConnectionState(false);
    }


    /**
     * A fresh decoder reports malformed or unmappable input as an exception instead of replacing
     * it, so the method returns null for such a frame.
     */
    private static String decodeUtf8(ByteBuffer buf) {
        Charset cs = Charset.forName("utf-8");
        CharsetDecoder decoder = cs.newDecoder();
        String ret = null;
        try {
            ret = decoder.decode(buf).toString();
        } catch (CharacterCodingException e) {
            Log.exception(e);
        }
        return ret;
    }

    /**
     * Static and stateless: it fetches the EPG list on each call and sends the numeric id of the
     * event with its data string.
     */
    private static void notifyEpgEvent(EPGEvent eventId, String eventData) {
        RemoteCallbackList<IEPGEventCallback> callbackList = IfeService.getEPGEventCallbackList();
        if (callbackList == null) {
            return;
        }

        try {
            int reqCnt = callbackList.beginBroadcast();
            for (int i = 0; i < reqCnt; i++) {
                callbackList.getBroadcastItem(i).onEPGEventUpdate(EPGEvent.
                        getEPGEventId(eventId), eventData);
            }
        } catch (RemoteException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "calling remote IEPGEventCallback error");
        } finally {
            try {
                callbackList.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * For every client, parses the event data, reads the string form of "param1", parses that as
     * JSON again and passes its "params" string on; for example data
     * {"param1":"{\"params\":\"p\"}"} delivers "p". Empty data skips all clients. A JSON or remote
     * error on one client is logged and the loop goes on.
     */
    private static void notifyCrewOrderEvent(CrewEvents eventId, String eventData) {
        RemoteCallbackList callbackList = IfeService.
                getCrewOrderEventCallbackList();
        if (callbackList == null) {
            return;
        }

        try {
            int reqCnt = callbackList.beginBroadcast();
            for (int i = 0; i < reqCnt; i++) {
                if (eventData == null || eventData.isEmpty()) {
                    continue;
                }

                IOrderStatusChangedCallback callback = (IOrderStatusChangedCallback) callbackList.getBroadcastItem(i);

                try {
                    JSONObject jsonObject = new JSONObject(eventData);
                    if (jsonObject.has("param1")) {
                        JSONObject jo = new JSONObject(jsonObject.getString("param1"));
                        if (jo.has("params")) {
                            String parms = jo.getString("params");
                            if (parms != null) {
                                callback.onCrewOrderEvent(CrewEvents.getCrewEventsId(eventId), parms);

                            }
                        }
                    }
                } catch (JSONException | RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, "calling remote IOrderStatusChangedCallback error");
                }
            }
        } catch (NullPointerException | IllegalStateException e) {
            Log.e(TAG, "calling remote IOrderStatusChangedCallback error");
        } finally {
            try {
                callbackList.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Sends the whole message, event_name and data, re-serialized, to each connecting-gate client.
     * A failing client triggers removeConnectingGateSubscription, which unsubscribes only when the
     * list has no callbacks left.
     */
    private void notifyConnectingGateUpdate(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            connectingGateCallbacks = IfeService.getConnectingGateEventCallbackList();

            int n = connectingGateCallbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    Log.i(TAG, "Sending connecting gate info changed update to listener: " + connectingGateCallbacks.getBroadcastItem(i) + " for event_name: " + json.optString("event_name", "") + ", data: " + json.optString("data", ""));
                    ((IConnectingGateInfoChangedCallback) connectingGateCallbacks.getBroadcastItem(i)).onConnectingGateInfoChangedEvent(json.toString());
                } catch (RemoteException | IllegalStateException e) {
                    Log.e(TAG, "Error occured while sending connecting gate changed update to listener. " + e.getMessage());
                    try {
                        removeConnectingGateSubscription();
                    } catch (Exception ee) {
                        Log.e(TAG, "Error occured while unsubscribing and removing connecting gate changed listener. " + ee.getMessage());
                        ee.printStackTrace();
                    }
                    Log.exception(e);
                }
            }
        } catch (JSONException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "Error occured while sending connecting gate changed update to listener...1 " + e.getMessage());
        } finally {
            try {
                connectingGateCallbacks.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Passes only the "data" string, empty when missing, to each station listing client; a failure
     * tries to drop the server subscription once no callbacks remain.
     */
    private void notifyStationListingUpdate(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            stationListingCallbacks = IfeService.getStationListingCallbackList();

            int n = stationListingCallbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    Log.i(TAG, "Sending Station Listing changed update to listener: " + stationListingCallbacks.getBroadcastItem(i) + " for event_name: " + json.optString("event_name", "") + ", data: " + json.optString("data", ""));
                    ((IStationListingChangedCallback) stationListingCallbacks.getBroadcastItem(i)).onStationListingChangedEvent(json.optString("data", ""));
                } catch (RemoteException | IllegalStateException e) {
                    Log.e(TAG, "Error occured while sending station listing changed update to listener. " + e.getMessage());
                    try {
                        removeStationListingSubscription();
                    } catch (Exception ee) {
                        Log.e(TAG, "Error occured while unsubscribing and removing station listing changed listener. " + ee.getMessage());
                        ee.printStackTrace();
                    }
                    Log.exception(e);
                }
            }
        } catch (JSONException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "Error occured while sending station listing changed update to listener...1 " + e.getMessage());
        } finally {
            try {
                stationListingCallbacks.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Gets the data string already pulled out by handleEventMessage; any failure ends the
     * broadcast for the remaining clients.
     */
    private static void notifyLiveTextNewsUpdate(String eventData) {
        RemoteCallbackList callbackList = IfeService.getLiveTextNewsUpdateEventCallbackList();
        if (callbackList == null) {
            return;
        }

        try {
            int reqCnt = callbackList.beginBroadcast();
            for (int i = 0; i < reqCnt; i++) {
                ((ILiveTextNewsUpdateCallback) callbackList.getBroadcastItem(i)).onLiveTextNewsUpdated(eventData);
            }
        } catch (RemoteException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "calling remote LiveTextNewsCallback error");
        } finally {
            try {
                callbackList.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Sends the "data" string to each component activation client; a failing client leads to an
     * unsubscribe attempt, which only acts when the list is empty.
     */
    private void notifyComponentActivationUpdate(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            componentActivationCallbacks = IfeService.getComponentActivationCallbackList();

            int n = componentActivationCallbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    Log.i(TAG, "Sending Component activation update to listener: " + componentActivationCallbacks.getBroadcastItem(i) + " for event_name: " + json.optString("event_name", "") + ", data: " + json.optString("data", ""));
                    ((IComponentActivationCallback) componentActivationCallbacks.getBroadcastItem(i)).onComponentActivationEvent(json.optString("data", ""));
                } catch (RemoteException | IllegalStateException e) {
                    Log.e(TAG, "Error occured while sending component activation update to listener. " + e.getMessage());
                    try {
                        removeComponentActivationSubscription();
                    } catch (Exception ee) {
                        Log.e(TAG, "Error occured while unsubscribing and removing component activation listener. " + ee.getMessage());
                        ee.printStackTrace();
                    }
                    Log.exception(e);
                }
            }
        } catch (JSONException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "Error occured while sending component activation update to listener...1 " + e.getMessage());
        } finally {
            try {
                componentActivationCallbacks.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Sends the "data" string to each inventory adjustment client. A failure calls
     * removeInventoryAdjstSubscription with Integer.MIN_VALUE, which clears no callback slot and
     * only lowers the count by one.
     */
    private void notifyInventoryAdjstUpdate(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            inventoryAdjstCallbacks = IfeService.getInventoryAdjstCallbackList();

            int n = inventoryAdjstCallbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    Log.i(TAG, "Sending Inventory adjustment update to listener: " + inventoryAdjstCallbacks.getBroadcastItem(i) + " for event_name: " + json.optString("event_name", "") + ", data: " + json.optString("data", ""));
                    ((IInventoryAdjstEventCallback) inventoryAdjstCallbacks.getBroadcastItem(i)).onCatalogItemAdjstEventUpdate(json.optString("data", ""));
                } catch (RemoteException | IllegalStateException e) {
                    Log.e(TAG, "Error occured while sending Inventory adjustment update to listener. " + e.getMessage());
                    try {
                        removeInventoryAdjstSubscription(Integer.MIN_VALUE);
                    } catch (Exception ee) {
                        Log.e(TAG, "Error occured while unsubscribing and removing Inventory adjustment listener. " + ee.getMessage());
                        ee.printStackTrace();
                    }
                    Log.exception(e);
                }
            }
        } catch (JSONException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "Error occured while sending Inventory adjustment update to listener...1 " + e.getMessage());
        } finally {
            try {
                inventoryAdjstCallbacks.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Sends the "data" string to each system service client; a failed delivery lowers the system
     * service count by one, and the subscription goes away if it reaches zero.
     */
    private void notifySystemServiceUpdate(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            systemServiceCallbacks = IfeService.getSystemServiceCallbackList();

            int n = systemServiceCallbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    Log.i(TAG, "Sending System Service update to listener: " + systemServiceCallbacks.getBroadcastItem(i) + " for event_name: " + json.optString("event_name", "") + ", data: " + json.optString("data", ""));
                    ((ISystemServiceEventCallback) systemServiceCallbacks.getBroadcastItem(i)).onSystemServiceEventUpdate(json.optString("data", ""));
                } catch (RemoteException | IllegalStateException e) {
                    Log.e(TAG, "Error occured while sending System service update to listener. " + e.getMessage());
                    try {
                        removeSystemServiceSubscription(Integer.MIN_VALUE);
                    } catch (Exception ee) {
                        Log.e(TAG, "Error occured while unsubscribing and removing System Service listener. " + ee.getMessage());
                        ee.printStackTrace();
                    }
                    Log.exception(e);
                }
            }
        } catch (JSONException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "Error occured while sending Inventory adjustment update to listener...1 " + e.getMessage());
        } finally {
            try {
                systemServiceCallbacks.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Fetches the internal-event list from IfeService for begin, each item and finish, and sends
     * each client the whole message as JSON text.
     */
    private static void notifyPacInternalEventUpdate(String jsonStr) {

        Log.v(TAG, "sendLoggingEventUpdate()");
        try {
            JSONObject json = new JSONObject(jsonStr);
            int n = IfeService.getPacInternalEventCallbackList().beginBroadcast();
            Log.v(TAG, "n = " + n);
            for (int i = 0; i < n; i++) {
               try {
                    Log.e(TAG, "Sending Logging Service update to listener: " + " for event_name: " + json.optString("event_name", "") + ", data: " + json.optString("data", ""));
                    ((IPacInternalEventCallback) IfeService.getPacInternalEventCallbackList().getBroadcastItem(i)).onPacInternalEventUpdate(json.toString());
                } catch (RemoteException | IllegalStateException e) {
                    Log.e(TAG, "Error occured while sending Logging service update to listener. " + e.getMessage());
                    Log.exception(e);
                }
            }
        } catch (JSONException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "Error occured while sending FlightmapImage update to listener...1 " + e.getMessage());
        } finally {
            try {
                IfeService.getPacInternalEventCallbackList().finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Works on the manager's listener list instead of a RemoteCallbackList and sends the "data"
     * string; a listener whose call fails is removed through removeFlightMapImageEventListener,
     * which also adjusts the count.
     */
    private void notifyFlightMapImageUpdate(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            ArrayList<FlightMapImageEventListenerDetails> listenerList = flightMapImageEvents.getListenerDetails();
            for (final FlightMapImageEventListenerDetails listener : listenerList) {
                try {
                    Log.i(TAG, "Sending FlightmapImage update to listener: " + listener.getRefId() + " for event_name: " + json.optString("event_name", "") + ", data: " + json.optString("data", ""));
                    listener.getCallback().onFlightMapImageAvailableResolutionUpdate(json.optString("data", ""));
                } catch (RemoteException e) {
                    Log.e(TAG, "Error occured while sending FlightmapImage update to listener. " + e.getMessage());
                    try {
                        removeFlightMapImageEventListener(listener.getRefId());
                    } catch (Exception ee) {
                        Log.e(TAG, "Error occured while unsubscribing and removing FlightmapImage listener. " + ee.getMessage());
                        ee.printStackTrace();
                    }
                    Log.exception(e);
                }

            }
        } catch (JSONException e) {
            Log.e(TAG, "Error occured while sending FlightmapImage update to listener...1 " + e.getMessage());
            e.printStackTrace();
        }


    }

    /**
     * Maps event_name to a flight data info value. Listeners registered for its ordinal receive
     * that ordinal and the data string, and a listener whose call fails is unregistered from all
     * its events through onFlightDataListenerDied.
     */
    public final void notifyFlightDataUpdate(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            ArrayList<FlightDataEventListenerDetails> listenerList = flightDataEvents.getListenerDetails(EventNameMapper.getFlightDataInfoByName(json.optString("event_name", "")).ordinal());
            for (final FlightDataEventListenerDetails listener : listenerList) {
                try {
                    Log.i(TAG, "Sending FlightData update to listener: " + listener.getRefId() + " for event_name: " + EventNameMapper.getFlightDataInfoByName(json.optString("event_name", "")) + ", data: " + json.optString("data", ""));
                    listener.getCallback().onFlightDataEventUpdate(EventNameMapper.getFlightDataInfoByName(json.optString("event_name", "")).ordinal(), json.optString("data", ""));
                } catch (RemoteException e) {
                    Log.e(TAG, "Error occured while sending FlightData update to listener. " + e.getMessage());
                    try {
                        onFlightDataListenerDied(listener.getRefId());
                    } catch (Exception ee) {
                        Log.e(TAG, "Error occured while unsubscribing and removing FlightData listener. " + ee.getMessage());
                        ee.printStackTrace();
                    }
                    Log.exception(e);
                }

            }
        } catch (JSONException e) {
            Log.e(TAG, "Error occured while sending FlightData update to listener...1 " + e.getMessage());
            e.printStackTrace();
        }


    }

    /**
     * Sends the whole message text to each survey client. Any exception, including a
     * RemoteException, ends the broadcast for the rest, and finishBroadcast still runs.
     */
    private void notifySurveyEvent(String jsonStr) {
        Log.d(TAG, "Survey Events received.");
        try {
            JSONObject json = new JSONObject(jsonStr);
            surveyCallbacks = IfeService.getSurveyEventCallbackList();

            int n = surveyCallbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                Log.i(TAG, "send onSurveyShow(), listener is " + surveyCallbacks.getBroadcastItem(i) + ", event name is " + json.optString("event_name", "") + ", data: " + json.optString("data", ""));
                ((ISurveyEventCallback) surveyCallbacks.getBroadcastItem(i)).onShowEvent(jsonStr);
            }
        } catch (RemoteException | NullPointerException | IllegalStateException | JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                surveyCallbacks.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Builds an event detail for PA, zonal PA, decompression and weight on wheels, stores it as
     * the sticky entry for its id and dispatches it. NO_OP instead restarts the heartbeat check
     * and returns without dispatching. Other system event types reach dispatchSystemEvent with a
     * null detail.
     */
    private void handleSystemEvent(String jsonStr) {

        try {
            Log.d(TAG, "System Events received.");
            EventDetail eventDetail = null;
            JSONObject json = (JSONObject) new JSONTokener(jsonStr).nextValue();
            JSONObject eventValue;
            int intEventType = EventNameMapper.getSystemEventByName(json.optString("event_name", "")).ordinal();
            Log.d(TAG, "System Events received." + EventNameMapper.getSystemEventByName(json.optString("event_name", "")));
            // Messages without "data" use an empty object, so the opt calls below fall back to
            // their defaults.
            if (json.has("data")) {
                eventValue = json.getJSONObject("data");
            } else {
                eventValue = new JSONObject();
            }
            if (intEventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.PA)) {
                Log.d(TAG, "PA event received");
                FlightDataPAEventDetail flightDataPAEventDetail = new FlightDataPAEventDetail();

                eventDetail = flightDataPAEventDetail;
                // The raw value goes into paState and the detail. Missing param1 defaults to 8,
                // which dispatchSystemEvent turns into PA on. The sticky list holds this same
                // object, so the sticky entry shows the 0 or 1 written later by
                // dispatchSystemEvent.
                paState = flightDataPAEventDetail.state = eventValue.optInt("param1", 8);
                Log.d(TAG, "PA state received: " + flightDataPAEventDetail.state);

                synchronized (stickyEvents) {
                    for (Iterator<EventDetail> iterator = stickyEvents.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().myEventId == eventDetail.myEventId) {
                            Log.d(TAG, "PA exists already replace with new: " + flightDataPAEventDetail.state);

                            iterator.remove();
                        }
                    }
                    stickyEvents.add(eventDetail);
                }

            } else if (intEventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.ZONAL_PA)) {
                Log.d(TAG, "Zonal PA event received");
                FlightDataPAEventDetail flightDataPAEventDetail = new FlightDataPAEventDetail();

                eventDetail = flightDataPAEventDetail;
                // The zonal string is stored as given, empty when missing. The sticky match below
                // uses the event id the new detail starts with, because dispatchSystemEvent sets
                // ZONAL_PA on this object only afterwards.
                flightDataPAEventDetail.setZonalPAState(eventValue.optString("param1", ""));

                synchronized (stickyEvents) {
                    for (Iterator<EventDetail> iterator = stickyEvents.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().myEventId == eventDetail.myEventId) {
                            Log.d(TAG, "PA exists already replace with new: " + flightDataPAEventDetail.state);

                            iterator.remove();
                        }
                    }
                    stickyEvents.add(eventDetail);
                }


            } else if (intEventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.DECOMPRESSION)) {
                Log.d(TAG, "DECOMPRESSION event received");
                FlightDataDecompressionEventDetail flightDataDecompressionEventDetail =
                        new FlightDataDecompressionEventDetail();
                eventDetail = flightDataDecompressionEventDetail;
                // Only param1 equal to 1 counts as decompression; a missing value or any other
                // number gives false.
                flightDataDecompressionEventDetail.state = eventValue.optInt("param1", 0) == 1;
                synchronized (stickyEvents) {
                    for (Iterator<EventDetail> iterator = stickyEvents.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().myEventId == eventDetail.myEventId) {
                            Log.d(TAG, "decompression exists already replace with new: " + flightDataDecompressionEventDetail.state);

                            iterator.remove();
                        }
                    }
                    stickyEvents.add(eventDetail);
                }


            } else if (intEventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.WEIGHT_ON_WHEELS)) {
                Log.d(TAG, "WEIGHT_ON_WHEELS event received");
                FlightDataWeightOnWheelsEventDetail flightDataWeightOnWheelsEventDetail =
                        FlightDataWeightOnWheelsEventDetail.getFlightDataWeightOnWheelsEventDetail(eventValue.optInt("param1"));
                eventDetail = flightDataWeightOnWheelsEventDetail;
                synchronized (stickyEvents) {
                    for (Iterator<EventDetail> iterator = stickyEvents.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().myEventId == eventDetail.myEventId) {
                            Log.d(TAG, "wow exists already replace with new: " + flightDataWeightOnWheelsEventDetail.state);

                            iterator.remove();
                        }
                    }
                    stickyEvents.add(eventDetail);
                }


            } else if (intEventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.NO_OP)) {
                Log.d(TAG, "NO_OP event received");
                // Each NO_OP cancels the previous check and schedules a new one noOpDelayMs ahead,
                // so heartBeat runs only when no NO_OP has come within 9 seconds.
                if (noOpTask != null) {
                    noOpTask.cancel();
                    noOpTask = null;
                }
                if (noOpTask == null) {
                    // Checks the connection if no further NO_OP arrives in time
                    noOpTask = new TimerTask() {
                        @Override
                        public void run() {
                            heartBeat();
                        }
                    };
                }
                // The timer is null only if the constructor failed to create it; the check is then
                // simply not scheduled.
                if (timer != null) {
                    timer.schedule(noOpTask, noOpDelayMs);
                }
                return;
            }

            this.dispatchSystemEvent(intEventType, eventDetail);
        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Returns the raw param1 of the last PA event, not the 0 or 1 given to listeners, or -1 if no
     * PA has arrived.
     */
    public final int getPaState() {
        return paState;
    }

    /**
     * Looks up listeners by the seat event matching event_name and sends each the event ordinal
     * and data string. The callback's lookup falls back to "core." where the listener lookup used
     * an empty name. A failing listener is removed from the manager, while the counts are left
     * unchanged.
     */
    private void notifySeatPairingUpdate(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            ArrayList<SeatPairingEventListenerDetails> listenerList = seatPairingEvents.getListenerDetails(EventNameMapper.getSeatEventByName(json.optString("event_name", "")).ordinal());

            for (final SeatPairingEventListenerDetails listener : listenerList) {
                try {
                    listener.getCallback().onSeatEvent(EventNameMapper.getSeatEventByName(json.optString("event_name", "core.")).ordinal(), json.optString("data", ""));
                } catch (RemoteException e) {
                    seatPairingEvents.removeSeatPairingEventListener(listener.getRefId(), (ArrayList<Integer>) listener.getSubscribedEvents());
                    Log.e(TAG, "Error occured while sending SeatPairing update to listener. " + e.getMessage());
                    Log.exception(e);
                }

            }
        } catch (JSONException e) {
            Log.e(TAG, "Error occured while sending SeatPairing update to listener...1 " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * One try covers the whole broadcast, so a RemoteException from any client stops delivery to
     * the rest and lowers the service discovery count by one through the Integer.MIN_VALUE path.
     */
    private void notifyServiceDiscoveryUpdate(String jsonStr) {

        try {
            JSONObject json = new JSONObject(jsonStr);
            serviceDiscoveryCallbacks = IfeService.getServiceDiscoveryEventCallbackList();
            int n = serviceDiscoveryCallbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                Log.i(TAG, "sendServiceDiscoveryEventUpdate(), listener is "
                        + serviceDiscoveryCallbacks.getBroadcastItem(i)
                        + ", event name is " + json.optString("event_name", "")
                        + ", data: " + json.optString("data", ""));
                ((IServiceDiscoveryEventCallback) serviceDiscoveryCallbacks.getBroadcastItem(i)).
                        onServiceDiscoveryEventUpdate(json.optString("data", ""));
            }

        } catch (JSONException | NullPointerException | IllegalStateException e) {
            e.printStackTrace();
            Log.e(TAG, "sendServiceDiscoveryEventUpdate() JSONException: " + e.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "sendServiceDiscoveryEventUpdate() RemoteException: " + e.toString());
            try {
                removeServiceDiscoverySubscription(Integer.MIN_VALUE);
            } catch (Exception ee) {
                ee.printStackTrace();
                Log.e(TAG, "sendServiceDiscoveryEventUpdate(): unsubscribeServiceDiscoveryEvent() "
                        + "error: " + ee.toString());
            }
            Log.exception(e);
        } finally {
            try {
                serviceDiscoveryCallbacks.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }

    }

    /**
     * Runs on the Timer thread when no NO_OP arrived in time. While an outage is already reported
     * it does nothing. Otherwise it sets heartBeatLost and wakes the selector, and the run loop
     * closes the channel and reconnects.
     */
    public final void heartBeat() {
        Log.v(TAG, "HeartBeat check " + networkUnavailable);
        // This runs on the Timer thread. It does nothing while the network is already marked
        // unavailable. The run loop performs the disconnect and opens a new channel on its next
        // pass.
        if (!networkUnavailable) {
            heartBeatLost = true;
            if (selector != null) {
                selector.wakeup();
            }
            if (noOpTask != null) {
                noOpTask.cancel();
                noOpTask = null;
            }
        }
    }

    /**
     * Delivers a one-item detail list to every listener registered for the event type. PA is first
     * reduced to 0 or 1 and zonal PA gets its event id set. Types not tested here are ignored.
     */
    private void dispatchSystemEvent(int eventType, EventDetail eventDetail) {
        Log.d(TAG, "" + eventType + " ");
        if (eventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.PA)) {
            Log.d(TAG, "Received PA state");
            ArrayList<SystemEventListenerDetails> systemEventListeners = systemEvents.getListenerDetails(eventType);
            ArrayList<EventDetail> systemEventdetailsList = new ArrayList<EventDetail>();
            FlightDataPAEventDetail flightDataPAEventDetail =
                    (FlightDataPAEventDetail) eventDetail;
            Log.d(TAG, "Received PA state:" + flightDataPAEventDetail.getState());
            boolean paOn = false;
            // Any of the four PA bits means PA is on
            if (((flightDataPAEventDetail.getState() & 1) |
                    (flightDataPAEventDetail.getState() & 2) |
                    (flightDataPAEventDetail.getState() & 4) |
                    (flightDataPAEventDetail.getState() & 8)) != 0) {
                paOn = true;
            }
            if (paOn) {
                // The detail is changed in place, so the sticky list, which holds the same object,
                // keeps the reduced value.
                flightDataPAEventDetail.state = 1;
            } else {
                flightDataPAEventDetail.state = 0;
            }
            Log.d(TAG, "Audio PA state:" + flightDataPAEventDetail.getState());
            systemEventdetailsList.add(flightDataPAEventDetail);
            for (SystemEventListenerDetails listener : systemEventListeners) {
                try {
                    Log.d(TAG, "Send PA event to listener");
                    listener.getCallback().onSystemEvent(systemEventdetailsList);
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        } else if (eventType == SystemV1Events.getSystemV1EventNum(
                SystemV1Events.ZONAL_PA)) {
            Log.d(TAG, "Received Zonal PA");
            ArrayList<SystemEventListenerDetails> systemEventListeners = systemEvents.getListenerDetails(eventType);
            ArrayList<EventDetail> systemEventdetailsList = new ArrayList<EventDetail>();
            FlightDataPAEventDetail flightDataPAEventDetail =
                    (FlightDataPAEventDetail) eventDetail;
            // Marks the shared PA detail type as zonal so that listeners and later sticky matches
            // see ZONAL_PA.
            flightDataPAEventDetail.myEventId = SystemV1Events.ZONAL_PA;
            Log.d(TAG, "Zonal PA state" + flightDataPAEventDetail.getZonalPAState());
            systemEventdetailsList.add(flightDataPAEventDetail);
            for (SystemEventListenerDetails listener : systemEventListeners) {
                try {
                    Log.d(TAG, "Send Zonal PA event to listener");
                    listener.getCallback().onSystemEvent(systemEventdetailsList);
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        } else if (eventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.DECOMPRESSION)) {
            ArrayList<SystemEventListenerDetails> systemEventListeners = systemEvents.getListenerDetails(eventType);
            ArrayList<EventDetail> systemEventdetailsList = new ArrayList<EventDetail>();
            systemEventdetailsList.add(eventDetail);
            for (SystemEventListenerDetails listener : systemEventListeners) {
                try {
                    listener.getCallback().onSystemEvent(systemEventdetailsList);
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        } else if (eventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.
                LOCAL_NETWORK_AVAILABILITY)) {
            Log.d(TAG, "Received Network connectivity state");
            ArrayList<SystemEventListenerDetails> systemEventListeners = systemEvents.getListenerDetails(eventType);
            ArrayList<EventDetail> systemEventdetailsList = new ArrayList<EventDetail>();
            systemEventdetailsList.add(eventDetail);
            Log.d(TAG, "Received Network connectivity state: " + systemEventListeners.size());
            for (SystemEventListenerDetails listener : systemEventListeners) {
                try {
                    Log.v(TAG, "Calling callback");
                    listener.getCallback().onSystemEvent(systemEventdetailsList);
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        } else if (eventType == SystemV1Events.getSystemV1EventNum(SystemV1Events.
                WEIGHT_ON_WHEELS)) {
            Log.d(TAG, "Received Wow state");
            ArrayList<SystemEventListenerDetails> systemEventListeners = systemEvents.getListenerDetails(eventType);
            ArrayList<EventDetail> systemEventdetailsList = new ArrayList<EventDetail>();
            systemEventdetailsList.add(eventDetail);
            Log.d(TAG, "Received wow state: " + ((FlightDataWeightOnWheelsEventDetail) eventDetail).getState());
            for (SystemEventListenerDetails listener : systemEventListeners) {
                try {
                    Log.v(TAG, "Calling callback");
                    listener.getCallback().onSystemEvent(systemEventdetailsList);
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        }
    }

    /**
     * Same counting as for system events: each id going from zero to one is recorded as active and
     * sent in one subscribe. A send failure is only logged, so the counts and active entries
     * remain even if the command was not queued. A null id list does nothing.
     */
    public final void addFlightDataEventListener(int refId, ArrayList<Integer> eventIds,
                                                 IFlightDataEventCallback callback) {
        if (eventIds == null) {
            return;
        }

        ArrayList<Integer> events = new ArrayList<Integer>();

        flightDataEvents.addFlightDataEventListener(refId, eventIds, callback);

        //check if is already subscribed.
        for (Integer eventId : eventIds) {
            if (flightDataRefCounts.containsKey(eventId)) {
                Log.v(TAG, "Event already subscribed");
                int refCount = flightDataRefCounts.get(eventId);
                flightDataRefCounts.put(eventId, refCount + 1);
            } else {
                Log.v(TAG, "Event not subscribed");
                flightDataRefCounts.put(eventId, 1);
                events.add(eventId);

                //Add the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(eventId, EventType.FLIGHT_DATA);
                activeSubscriptions.add(activeFileUpload);
            }
        }

        if (events.size() > 0) {
            Log.v(TAG, "Subscribing flight data events to server:" + events);
            try {
                subscribeEvents.addAll(EventNameMapper.getFlightDataNames(events));
                this.sendSubscribe();
            } catch (Exception e) {
                Log.exception(e);
            }
        }

        return;
    }

    /**
     * Lowers the count of each given id for a registered refId. Ids that reach zero leave
     * activeSubscriptions and the map and are unsubscribed together. eventIds must not be null.
     */
    public final void removeFlightDataEventListener(int refId, ArrayList<Integer> eventIds) throws Exception {

        ArrayList<Integer> events = new ArrayList<Integer>();
        if (!this.flightDataEvents.isListenerRegistered(refId)) {
            Log.v(TAG, "Flightdata Listener is not registered. ");
            return;
        }

        this.flightDataEvents.removeFlightDataEventListener(refId, eventIds);

        for (Integer eventId : eventIds) {
            if (flightDataRefCounts.containsKey(eventId)) {
                int refCount = flightDataRefCounts.get(eventId);
                Log.v(TAG, "Event  Unsubscribed. " + "Decrease the refCount");
                flightDataRefCounts.put(eventId, refCount - 1);
                Log.d(TAG, "Ref Count for: " + eventId + " is: " + flightDataRefCounts.get(eventId));
                if (flightDataRefCounts.get(eventId) == 0) {
                    events.add(eventId);
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(eventId, EventType.FLIGHT_DATA);
                    activeSubscriptions.remove(activeFileUpload);
                    flightDataRefCounts.remove(eventId);
                }
            }
        }

        if (events.size() > 0) {
            Log.v(TAG, "Unsubscribing FlightData to server");
            unsubscribeEvents.addAll(EventNameMapper.getFlightDataNames(events));
            this.sendUnsubscribe();
        }
    }

    /**
     * Cleanup for a flight data client whose callback failed: every event that listener held is
     * released as if it had asked to remove all of them.
     */
    public final void onFlightDataListenerDied(int refId) throws Exception {

        ArrayList<Integer> events = new ArrayList<Integer>();
        if (!this.flightDataEvents.isListenerRegistered(refId)) {
            Log.v(TAG, "Flightdata Listener is not registered. ");
            return;
        }

        ArrayList<Integer> eventIds =
                flightDataEvents.getSubscribedEventForListener(refId);
        flightDataEvents.removeFlightDataEventListener(refId, eventIds);

        for (Integer eventId : eventIds) {
            if (flightDataRefCounts.containsKey(eventId)) {
                int refCount = flightDataRefCounts.get(eventId);
                Log.v(TAG, "Event  Unsubscribed. " + "Decrease the refCount");
                flightDataRefCounts.put(eventId, refCount - 1);
                Log.d(TAG, "Ref Count for: " + eventId + "is: " + flightDataRefCounts.get(eventId));
                if (flightDataRefCounts.get(eventId) == 0) {
                    events.add(eventId);
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(eventId, EventType.FLIGHT_DATA);
                    activeSubscriptions.remove(activeFileUpload);
                    flightDataRefCounts.remove(eventId);
                }
            }
        }

        if (events.size() > 0) {
            Log.v(TAG, "Unsubscribing FlightData to server when process dies");
            unsubscribeEvents.addAll(EventNameMapper.getFlightDataNames(events));
            this.sendUnsubscribe();
        }
    }

    /**
     * All map image listeners share one server event, the map-update name, so only the first
     * listener causes a subscribe. The active entry uses id 0 with BROADCAST_MAPS, the form
     * onConnected looks for.
     */
    public final void addFlightMapImageEventListener(int refId,
                                                     IFlightMapImageEventCallback callback) {

        String filepath = EventNameMapper.mapUpdate();
        boolean toBeSubscribed = false;
        flightMapImageEvents.addFlightMapImageEventListener(refId, callback);

        //check if is already subscribed.
        if (mapImageRefCounts.containsKey(filepath)) {
            Log.v(TAG, "Event already subscribed");
            int refCount = mapImageRefCounts.get(filepath);
            mapImageRefCounts.put(filepath, refCount + 1);
        } else {
            Log.v(TAG, "Event not subscribed");
            mapImageRefCounts.put(filepath, 1);
            toBeSubscribed = true;
            //Add the subscription in the active subscription list
            EventSubscription activeFileUpload = new EventSubscription(0, EventType.BROADCAST_MAPS);
            activeSubscriptions.add(activeFileUpload);
        }

        if (toBeSubscribed) {
            Log.v(TAG, "Subscribing flight map image events to server:" + filepath);
            try {
                Log.v(TAG, "Adding Broadcast Map event: " + EventNameMapper.mapUpdate());
                subscribeEvents.add(EventNameMapper.mapUpdate());
                this.sendSubscribe();
            } catch (Exception e) {
                Log.exception(e);
            }
        }
        return;
    }

    /**
     * The last listener to leave clears the single-entry map and unsubscribes the map-update name;
     * an unregistered refId returns before any count changes.
     */
    public final void removeFlightMapImageEventListener(int refId) throws Exception {

        String filepath = EventNameMapper.mapUpdate();

        if (!this.flightMapImageEvents.isListenerRegistered(refId)) {
            Log.v(TAG, "FlightMapImage Listener is not registered. ");
            return;
        }

        this.flightMapImageEvents.removeFlightMapImageEventListener(refId);
        boolean toBeUnSubscribed = false;

        if (mapImageRefCounts.containsKey(filepath)) {
            int refCount = mapImageRefCounts.get(filepath);
            Log.v(TAG, "Event  Unsubscribed. " + "Decrease the refCount");
            mapImageRefCounts.put(filepath, refCount - 1);
            Log.d(TAG, "Ref Count for: " + filepath + " is: " + mapImageRefCounts.get(filepath));
            if (mapImageRefCounts.get(filepath) == 0) {
                toBeUnSubscribed = true;
                //Remove the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(0, EventType.BROADCAST_MAPS);
                activeSubscriptions.remove(activeFileUpload);
                mapImageRefCounts.clear();
            }
        }

        if (toBeUnSubscribed) {
            Log.v(TAG, "Unsubscribing FlightMapImage to server");
            Log.v(TAG, "Adding Broadcast Map event: " + EventNameMapper.mapUpdate());
            unsubscribeEvents.add(EventNameMapper.mapUpdate());
            this.sendUnsubscribe();
        }
    }

    /**
     * Counts seat pairing ids like flight data and subscribes the names of ids seen for the first
     * time; send failures are only logged.
     */
    public final void addSeatPairingEventListener(int refId, ArrayList<Integer> eventIds, ISeatEventCallback callback) {
        if (eventIds == null) {
            return;
        }

        ArrayList<Integer> events = new ArrayList<Integer>();

        seatPairingEvents.addSeatPairingEventListener(refId, eventIds, callback);

        //check if is already subscribed.
        for (Integer eventId : eventIds) {
            if (seatPairingRefCounts.containsKey(eventId)) {
                Log.v(TAG, "Event already subscribed");
                int refCount = seatPairingRefCounts.get(eventId);
                seatPairingRefCounts.put(eventId, refCount + 1);
            } else {
                Log.v(TAG, "Event not subscribed");
                seatPairingRefCounts.put(eventId, 1);
                events.add(eventId);

                //Add the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(eventId, EventType.SEAT_PAIRING);
                activeSubscriptions.add(activeFileUpload);
            }
        }

        if (events.size() > 0) {
            Log.v(TAG, "Subscribing flight data events to server:" + events);
            try {
                subscribeEvents.addAll(EventNameMapper.getSeatEventNames(events));
                this.sendSubscribe();
            } catch (Exception e) {
                Log.exception(e);
            }
        }

        return;
    }

    /**
     * Finds the ids whose count reaches zero first, then removes their active entries and map keys
     * in a second pass and sends one unsubscribe for all of them.
     */
    public final void removeSeatPairingEventListener(int refId,
                                                     ArrayList<Integer> eventIds)
            throws Exception {
        ArrayList<Integer> events = new ArrayList<>();
        if (!this.seatPairingEvents.isListenerRegistered(refId)) {
            Log.v(TAG, "SeatPairing Listener is not registered. ");
            return;
        }

        this.seatPairingEvents.removeSeatPairingEventListener(refId, eventIds);

        for (int eventId : eventIds) {
            if (seatPairingRefCounts.containsKey(eventId)) {
                int refCount = seatPairingRefCounts.get(eventId);
                Log.v(TAG, "Event  Unsubscribed. " + "Decrease the refCount");
                seatPairingRefCounts.put(eventId, refCount - 1);
                Log.d(TAG, "Ref Count for: " + eventId + " is: " + seatPairingRefCounts.get(eventId));
                if (seatPairingRefCounts.get(eventId) == 0) {
                    events.add(eventId);
                }
            }
        }

        if (events.size() > 0) {
            for (int eventId : events) {
                //Remove the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(eventId, EventType.SEAT_PAIRING);
                activeSubscriptions.remove(activeFileUpload);
                seatPairingRefCounts.remove(eventId);
            }
            Log.v(TAG, "Unsubscribing SeatPairing to server");
            unsubscribeEvents.addAll(EventNameMapper.getSeatEventNames(events));
            this.sendUnsubscribe();
        }
    }

    /**
     * Releases every seat event held by a client whose callback failed. A refId with no recorded
     * events returns without changes.
     */
    public final void onSeatPairingListenerDied(int refId) throws Exception {

        ArrayList<Integer> events = new ArrayList<Integer>();
        if (!this.seatPairingEvents.isListenerRegistered(refId)) {
            Log.v(TAG, "Flightdata Listener is not registered. ");
            return;
        }

        ArrayList<Integer> eventIds =
                (ArrayList<Integer>) seatPairingEvents.getSubscribedEventForListener(refId);
        if (eventIds == null) {
            return;
        }
        seatPairingEvents.removeSeatPairingEventListener(refId, eventIds);

        for (Integer eventId : eventIds) {
            if (seatPairingRefCounts.containsKey(eventId)) {
                int refCount = seatPairingRefCounts.get(eventId);
                Log.v(TAG, "Event  Unsubscribed. " + "Decrease the refCount");
                seatPairingRefCounts.put(eventId, refCount - 1);
                Log.d(TAG, "Ref Count for: " + eventId + "is: " + seatPairingRefCounts.get(eventId));
                if (seatPairingRefCounts.get(eventId) == 0) {
                    events.add(eventId);
                }
            }
        }

        if (events.size() > 0) {
            for (Integer eventId : events) {
                //Remove the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(eventId, EventType.SEAT_PAIRING);
                activeSubscriptions.remove(activeFileUpload);
                seatPairingRefCounts.remove(eventId);
            }

            Log.v(TAG, "Unsubscribing FlightData to server when process dies");
            unsubscribeEvents.addAll(EventNameMapper.getSeatEventNames(events));
            this.sendUnsubscribe();
        }
    }

    /**
     * Counts system service users under the service-change name. The callback itself is kept in
     * systemServiceCallbacks by the caller, and only the first user sends a subscribe.
     */
    public final void addSystemServiceSubscription() {

        String eventName = EventNameMapper.serviceChange();
        boolean toBeSubscribed = false;

        //check if is already subscribed.
        if (systemServiceRefCounts.containsKey(eventName)) {
            Log.v(TAG, "Event already subscribed");
            int refCount = systemServiceRefCounts.get(eventName);
            systemServiceRefCounts.put(eventName, refCount + 1);
        } else {
            Log.v(TAG, "Event not subscribed");
            systemServiceRefCounts.put(eventName, 1);
            toBeSubscribed = true;
            //Add the subscription in the active subscription list
            EventSubscription activeFileUpload = new EventSubscription(0, EventType.SYSTEM_SERVICE);
            activeSubscriptions.add(activeFileUpload);
        }

        if (toBeSubscribed) {
            Log.v(TAG, "Subscribing system service events to server:" + eventName);
            try {
                Log.v(TAG, "Adding System Service event: " + EventNameMapper.serviceChange());
                subscribeEvents.add(EventNameMapper.serviceChange());
                this.sendSubscribe();
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Integer.MIN_VALUE means no particular client: the callback slot is left alone and only the
     * count drops by one. Any other refId also clears that client's slot in the callback list. At
     * zero the active entry and map are cleared and the server is unsubscribed.
     */
    public final void removeSystemServiceSubscription(int refId) throws Exception {

        String eventName = EventNameMapper.serviceChange();

        if (refId != Integer.MIN_VALUE) {
            //Remove corresponding CallbackList from the listener
            if (this.systemServiceCallbacks != null) {
                if (this.systemServiceCallbacks.getCallback(refId) != null) {
                    Log.v(TAG, "System Service Listener is registered. ");
                    this.systemServiceCallbacks.setCallback(refId, null);
                }
            }
        }

        boolean toBeUnSubscribed = false;

        if (systemServiceRefCounts.containsKey(eventName)) {
            int refCount = systemServiceRefCounts.get(eventName);
            Log.v(TAG, "Event  Unsubscribed. " + "Decrease the refCount");
            systemServiceRefCounts.put(eventName, refCount - 1);
            Log.d(TAG, "Ref Count for: " + eventName + " is: " + systemServiceRefCounts.get(eventName));
            if (systemServiceRefCounts.get(eventName) == 0) {
                toBeUnSubscribed = true;
                //Remove the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(0, EventType.SYSTEM_SERVICE);
                activeSubscriptions.remove(activeFileUpload);
                systemServiceRefCounts.clear();
            }
        }


        if (toBeUnSubscribed) {
            Log.v(TAG, "Unsubscribing System Service to server");

            unsubscribeEvents.add(EventNameMapper.serviceChange());
            this.sendUnsubscribe();
        }
    }

    /**
     * Counts inventory adjustment users under the item-adjustment name; only the first one
     * subscribes on the server.
     */
    public final void addInventoryAdjstSubscription() {

        String eventName = EventNameMapper.itemAdjustment();
        boolean toBeSubscribed = false;

        //check if is already subscribed.
        if (inventoryAdjstRefCounts.containsKey(eventName)) {
            Log.v(TAG, "Event already subscribed");
            int refCount = inventoryAdjstRefCounts.get(eventName);
            inventoryAdjstRefCounts.put(eventName, refCount + 1);
        } else {
            Log.v(TAG, "Event not subscribed");
            inventoryAdjstRefCounts.put(eventName, 1);
            toBeSubscribed = true;
            //Add the subscription in the active subscription list
            EventSubscription activeFileUpload = new EventSubscription(0, EventType.INVT_ADJST);
            activeSubscriptions.add(activeFileUpload);
        }

        if (toBeSubscribed) {
            Log.v(TAG, "Subscribing inventory adjustment event to server:" + eventName);
            try {
                Log.v(TAG, "Adding Inventory adjustment event: " + EventNameMapper.itemAdjustment());
                subscribeEvents.add(EventNameMapper.itemAdjustment());
                this.sendSubscribe();
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Same refId rules as removeSystemServiceSubscription: Integer.MIN_VALUE only lowers the
     * count, and any other value also clears that callback slot.
     */
    public final void removeInventoryAdjstSubscription(int refId) throws Exception {

        String eventName = EventNameMapper.itemAdjustment();

        if (refId != Integer.MIN_VALUE) {
            //Remove corresponding CallbackList from the listener
            if (this.inventoryAdjstCallbacks != null) {
                if (this.inventoryAdjstCallbacks.getCallback(refId) != null) {
                    Log.v(TAG, "Inventory adjustment Listener is registered. ");
                    this.inventoryAdjstCallbacks.setCallback(refId, null);
                }
            }
        }

        boolean toBeUnSubscribed = false;

        if (inventoryAdjstRefCounts.containsKey(eventName)) {
            int refCount = inventoryAdjstRefCounts.get(eventName);
            Log.v(TAG, "Event  Unsubscribed. " + "Decrease the refCount");
            inventoryAdjstRefCounts.put(eventName, refCount - 1);
            Log.d(TAG, "Ref Count for: " + eventName + " is: " + inventoryAdjstRefCounts.get(eventName));
            if (inventoryAdjstRefCounts.get(eventName) == 0) {
                toBeUnSubscribed = true;
                //Remove the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(0, EventType.INVT_ADJST);
                activeSubscriptions.remove(activeFileUpload);
                inventoryAdjstRefCounts.clear();
            }
        }


        if (toBeUnSubscribed) {
            Log.v(TAG, "Unsubscribing Inventory adjustment to server");
            unsubscribeEvents.add(EventNameMapper.itemAdjustment());
            this.sendUnsubscribe();
        }
    }

    /**
     * Counts service discovery users under one event name; the first user adds the active entry
     * and subscribes.
     */
    public final void addServiceDiscoverySubscription() {

        String eventName = EventNameMapper.serviceDiscoveryStateChange();
        //check if is already subscribed.
        boolean toBeSubscribed = false;
        if (serviceDiscoveryRefCounts.containsKey(eventName)) {
            Log.v(TAG, "ServiceDiscovery event is already subscribed");
            int refCount = serviceDiscoveryRefCounts.get(eventName);
            serviceDiscoveryRefCounts.put(eventName, refCount + 1);
        } else {
            Log.v(TAG, "ServiceDiscovery event is not subscribed");
            serviceDiscoveryRefCounts.put(eventName, 1);
            toBeSubscribed = true;

            //Add subscription to active subscriptions
            EventSubscription activeSubscription =
                    new EventSubscription(0, EventType.SERVICE_DISCOVERY);
            activeSubscriptions.add(activeSubscription);
        }

        if (toBeSubscribed) {
            Log.v(TAG, "Subscribing service discovery events from server: " + eventName);
            try {
                Log.v(TAG, "Adding Service Discovery event: " + EventNameMapper.serviceDiscoveryStateChange());
                subscribeEvents.add(EventNameMapper.serviceDiscoveryStateChange());
                this.sendSubscribe();
            } catch (Exception e) {
                Log.exception(e);
            }
        }

    }


    /**
     * Integer.MIN_VALUE skips clearing a callback slot. The last user removes the active entry and
     * unsubscribes.
     */
    public final void removeServiceDiscoverySubscription(int refId) throws Exception {

        String eventName = EventNameMapper.serviceDiscoveryStateChange();
        if (refId != Integer.MIN_VALUE) {
            //Remove corresponding CallbackList from the listener
            if (serviceDiscoveryCallbacks != null) {
                if (serviceDiscoveryCallbacks.getCallback(refId) != null) {
                    Log.v(TAG, "Service Discovery listener is registered.");
                    serviceDiscoveryCallbacks.setCallback(refId, null);
                }
            }
        }

        boolean toBeUnsubscribed = false;
        if (serviceDiscoveryRefCounts.containsKey(eventName)) {
            int refCount = serviceDiscoveryRefCounts.get(eventName);
            Log.v(TAG, "Event unsubscribed. Decrease the refCount");
            serviceDiscoveryRefCounts.put(eventName, refCount - 1);
            Log.d(TAG, "refCount for: " + eventName + " is: " + serviceDiscoveryRefCounts.get(eventName));
            if (serviceDiscoveryRefCounts.get(eventName) == 0) {
                toBeUnsubscribed = true;
                //Remove the subscription from active subscriptions
                EventSubscription activeSubscription =
                        new EventSubscription(0, EventType.SERVICE_DISCOVERY);
                activeSubscriptions.remove(activeSubscription);
                serviceDiscoveryRefCounts.clear();
            }
        }


        if (toBeUnsubscribed == true) {
            Log.v(TAG, "Unsubscribing Service discovery to server");
            Log.v(TAG, "Removing Service Discovery event: " + EventNameMapper.serviceDiscoveryStateChange());
            unsubscribeEvents.add(EventNameMapper.serviceDiscoveryStateChange());
            this.sendUnsubscribe();
        }
    }


    /**
     * Uses the callback list size instead of a counter: the subscribe is sent only when exactly
     * one callback is registered. The caller must therefore register its callback before calling
     * this, and the first registration triggers the subscribe.
     */
    public final void addComponentActivationSubscription() {

        try {
            if (IfeService.getComponentActivationCallbackList() != null) {
                if (IfeService.getComponentActivationCallbackList().size() == 1) {
                    //Add the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.CMNT_ACTIVATION);
                    activeSubscriptions.add(activeFileUpload);
                    Log.v(TAG, "Adding component activation event: " + EventNameMapper.packageLoadStatus());
                    subscribeEvents.add(EventNameMapper.packageLoadStatus());
                    this.sendSubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Unsubscribes only when the list is empty, so the caller must unregister the callback first;
     * also used by the delivery error path.
     */
    public final void removeComponentActivationSubscription() throws Exception {

        try {
            if (IfeService.getComponentActivationCallbackList() != null) {
                if (IfeService.getComponentActivationCallbackList().size() == 0) {
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.CMNT_ACTIVATION);
                    activeSubscriptions.remove(activeFileUpload);
                    Log.v(TAG, "Removing component activation event: " + EventNameMapper.packageLoadStatus());
                    unsubscribeEvents.add(EventNameMapper.packageLoadStatus());
                    this.sendUnsubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }


    /**
     * Subscribes the last-update-time event when exactly one live text news callback is
     * registered; the callback must be registered before this call.
     */
    public final void addLiveTextNewsSubscription() {

        try {
            if (IfeService.getLiveTextNewsUpdateEventCallbackList() != null) {
                if (IfeService.getLiveTextNewsUpdateEventCallbackList().getCallbackCount() == 1) {
                    //Add the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.LTN_UPDATE);
                    activeSubscriptions.add(activeFileUpload);
                    subscribeEvents.add(EventNameMapper.ltnLastUpdateTime());
                    this.sendSubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Drops the live text news subscription once the callback list is empty.
     */
    public final void removeLiveTextNewsSubscription() {

        try {
            if (IfeService.getLiveTextNewsUpdateEventCallbackList() != null) {
                if (IfeService.getLiveTextNewsUpdateEventCallbackList().getCallbackCount() == 0) {
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.LTN_UPDATE);
                    activeSubscriptions.remove(activeFileUpload);
                    unsubscribeEvents.add(EventNameMapper.ltnLastUpdateTime());
                    this.sendUnsubscribe();
                }
            }
        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Station listing follows the same size-equals-one rule and must be called after the callback
     * is added.
     */
    public final void addStationListingSubscription() {

        try {
            if (IfeService.getStationListingCallbackList() != null) {
                if (IfeService.getStationListingCallbackList().size() == 1) {
                    //Add the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.STN_LISTING_CHANGED);
                    activeSubscriptions.add(activeFileUpload);
                    Log.v(TAG, "Adding station listing event: " + EventNameMapper.stationsChanged());
                    subscribeEvents.add(EventNameMapper.stationsChanged());
                    this.sendSubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Unsubscribes stations-changed when no station listing callback remains; also called after a
     * failed delivery.
     */
    public final void removeStationListingSubscription() throws Exception {

        try {
            if (IfeService.getStationListingCallbackList() != null) {
                if (IfeService.getStationListingCallbackList().size() == 0) {
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.STN_LISTING_CHANGED);
                    activeSubscriptions.remove(activeFileUpload);
                    Log.v(TAG, "Removing station listing event: " + EventNameMapper.stationsChanged());
                    unsubscribeEvents.add(EventNameMapper.stationsChanged());
                    this.sendUnsubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Sends each shopping client the ordinal of the shopping event type and the whole message
     * text; any failure ends the broadcast for the rest.
     */
    private static void notifyShoppingEvent(ShoppingEventType eventId, String eventData) {
        RemoteCallbackList callbackList = IfeService.
                getShoppingUpdateEventCallbackList();
        if (callbackList == null) {
            return;
        }

        try {
            int reqCnt = callbackList.beginBroadcast();
            for (int i = 0; i < reqCnt; i++) {
                ((ICatalogStatusUpdateCallback) callbackList.getBroadcastItem(i)).onCatalogStatusUpdate(eventId.ordinal(), eventData);
            }
        } catch (RemoteException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "calling remote LiveTextNewsCallback error");
        } finally {
            try {
                callbackList.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Tells every shopping client the connection was reset; called by onConnected whether or not
     * shopping is subscribed.
     */
    private static void notifyShoppingReset() {
        RemoteCallbackList callbackList = IfeService.
                getShoppingUpdateEventCallbackList();
        if (callbackList == null) {
            return;
        }

        try {
            int reqCnt = callbackList.beginBroadcast();
            for (int i = 0; i < reqCnt; i++) {
                ((ICatalogStatusUpdateCallback) callbackList.getBroadcastItem(i)).onConnectionReset();
            }
        } catch (RemoteException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "calling remote LiveTextNewsCallback error");
        } finally {
            try {
                callbackList.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Converts the event to its numeric id and sends it with the data string to each ExConnect
     * client.
     */
    private static void notifyExConnectEvent(ExConnectEvent eventId, String eventData) {
        RemoteCallbackList callbackList = IfeService.
                getExConnectEventCallbackList();
        if (callbackList == null) {
            return;
        }

        try {

            int reqCnt = callbackList.beginBroadcast();
            for (int i = 0; i < reqCnt; i++) {
                ((IExConnectEventCallback) callbackList.getBroadcastItem(i)).onExConnectEventUpdate(
                        ExConnectEvent.getExConnectEventId(eventId), eventData);
            }
        } catch (RemoteException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "calling remote IExConnectEventCallback error");
        } finally {
            try {
                callbackList.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Reset notice for ExConnect clients on every connect.
     */
    private static void notifyExConnectReset() {
        RemoteCallbackList callbackList =
                IfeService.getExConnectEventCallbackList();
        if (callbackList == null) {
            return;
        }

        try {
            int reqCnt = callbackList.beginBroadcast();
            for (int i = 0; i < reqCnt; i++) {
                ((IExConnectEventCallback) callbackList.getBroadcastItem(i)).onConnectionReset();

            }
        } catch (RemoteException | NullPointerException | IllegalStateException e) {
            Log.e(TAG, "calling remote IExConnectEventCallback error");
        } finally {
            try {
                callbackList.finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Subscribes both the update and the clear event names together when the first connecting-gate
     * callback is present.
     */
    public final void addConnectingGateSubscription() {

        try {
            if (IfeService.getConnectingGateEventCallbackList() != null) {
                if (IfeService.getConnectingGateEventCallbackList().getCallbackCount() == 1) {
                    //Add the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.CG_UPDATE);
                    activeSubscriptions.add(activeFileUpload);
                    Log.v(TAG, "Adding connecting gate event: " + EventNameMapper.connectingGateDataUpdate());
                    subscribeEvents.add(EventNameMapper.connectingGateDataUpdate());
                    subscribeEvents.add(EventNameMapper.connectingGateDataClear());
                    this.sendSubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Unsubscribes both connecting-gate names once no callback is registered; delivery errors call
     * this too.
     */
    public final void removeConnectingGateSubscription() {

        try {
            if (IfeService.getConnectingGateEventCallbackList() != null) {
                if (IfeService.getConnectingGateEventCallbackList().getCallbackCount() == 0) {
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.CG_UPDATE);
                    activeSubscriptions.remove(activeFileUpload);
                    Log.v(TAG, "Removing connecting gate event: " + EventNameMapper.connectingGateDataUpdate());
                    unsubscribeEvents.add(EventNameMapper.connectingGateDataUpdate());
                    unsubscribeEvents.add(EventNameMapper.connectingGateDataClear());
                    this.sendUnsubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }


    }

    /**
     * On the first shopping callback, subscribes the names of the first four ShoppingEventType
     * constants, the same set onConnected replays.
     */
    public final void addShoppingSubscription() {

        try {
            if (IfeService.getShoppingUpdateEventCallbackList() != null) {
                if (IfeService.getShoppingUpdateEventCallbackList().getCallbackCount() == 1) {
                    //Add the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.SHOPPING_AVAILABILITY);
                    activeSubscriptions.add(activeFileUpload);
                    List<Integer> events = Arrays.asList(0, 1, 2, 3);
                    for (int event : events) {
                        subscribeEvents.add(EventNameMapper.getShoppingEventName(ShoppingEventType.values()[event]));
                    }
                    this.sendSubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Unsubscribes the same four shopping names once the callback list is empty.
     */
    public final void removeShoppingSubscription() {

        try {
            if (IfeService.getShoppingUpdateEventCallbackList() != null) {
                if (IfeService.getShoppingUpdateEventCallbackList().getCallbackCount() == 0) {
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.SHOPPING_AVAILABILITY);
                    activeSubscriptions.remove(activeFileUpload);
                    List<Integer> events = Arrays.asList(0, 1, 2, 3);
                    for (int event : events) {
                        unsubscribeEvents.add(EventNameMapper.getShoppingEventName(ShoppingEventType.values()[event]));
                    }
                    this.sendUnsubscribe();
                }
            }


        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * On the first survey callback, subscribes only the name for the first SurveyEvents constant.
     */
    public final void addSurveySubscription() {

        try {
            if (IfeService.getSurveyEventCallbackList() != null) {
                if (IfeService.getSurveyEventCallbackList().getCallbackCount() == 1) {
                    Log.v(TAG, "Survey Event subscription");
                    //Add the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.SURVEYS);
                    activeSubscriptions.add(activeFileUpload);
                    List<Integer> events = Arrays.asList(0);
                    for (int event : events) {
                        Log.v(TAG, "Adding Surveyevent: " + event);
                        Log.v(TAG, "Adding Surveyevent: " + EventNameMapper.getSurveyEventName(SurveyEvents.values()[event]));
                        subscribeEvents.add(EventNameMapper.getSurveyEventName(SurveyEvents.values()[event]));
                    }
                    this.sendSubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * When no survey callback remains, unsubscribes the names for survey indexes 0, 1 and 2 in one
     * command.
     */
    public final void removeSurveySubscription() {

        try {
            if (IfeService.getSurveyEventCallbackList() != null) {
                if (IfeService.getSurveyEventCallbackList().getCallbackCount() == 0) {
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.SURVEYS);
                    activeSubscriptions.remove(activeFileUpload);
                    List<Integer> events = Arrays.asList(0, 1, 2);
                    unsubscribeEvents.addAll(EventNameMapper.getSurveyEventNames(events));
                    this.sendUnsubscribe();
                }
            }


        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * On the first ExConnect callback, subscribes the names of the first three ExConnectEvent
     * constants.
     */
    public final void addExConnectSubscription() {

        try {
            if (IfeService.getExConnectEventCallbackList() != null) {
                if (IfeService.getExConnectEventCallbackList().getCallbackCount() == 1) {
                    //Add the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.EX_CONNECT);
                    activeSubscriptions.add(activeFileUpload);
                    List<Integer> events = Arrays.asList(0, 1, 2);
                    for (int event : events) {
                        subscribeEvents.add(EventNameMapper.getExConnectEventName(ExConnectEvent.values()[event]));
                        Log.i(TAG, "put: " + ExConnectEvent.values()[event]);
                    }
                    this.sendSubscribe();
                }
            }
        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Unsubscribes the same three ExConnect names once no callback remains.
     */
    public final void removeExConnectSubscription() {

        try {
            if (IfeService.getExConnectEventCallbackList() != null) {
                if (IfeService.getExConnectEventCallbackList().getCallbackCount() == 0) {
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.EX_CONNECT);
                    activeSubscriptions.remove(activeFileUpload);
                    List<Integer> events = Arrays.asList(0, 1, 2);
                    for (int event : events) {
                        unsubscribeEvents.add(EventNameMapper.getExConnectEventName(ExConnectEvent.values()[event]));
                        Log.i(TAG, "get: " + ExConnectEvent.values()[event]);
                    }
                    this.sendUnsubscribe();
                }
            }


        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * On the first crew order callback, subscribes the names of the first three CrewEvents
     * constants.
     */
    public final void addCrewOrderSubscription() {

        try {
            if (IfeService.getCrewOrderEventCallbackList() != null) {
                if (IfeService.getCrewOrderEventCallbackList().getCallbackCount() == 1) {
                    //Add the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.CREW_ORDER);
                    activeSubscriptions.add(activeFileUpload);


                    List<Integer> events = Arrays.asList(0, 1, 2);
                    for (int event : events) {
                        subscribeEvents.add(EventNameMapper.getCrewEventName(CrewEvents.values()[event]));
                        Log.i(TAG, "put: " + CrewEvents.values()[event]);
                    }
                    this.sendSubscribe();
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Unsubscribes the three crew order names once the callback list is empty.
     */
    public final void removeCrewOrderSubscription() {

        try {
            if (IfeService.getCrewOrderEventCallbackList() != null) {
                if (IfeService.getCrewOrderEventCallbackList().getCallbackCount() == 0) {
                    //Remove the subscription in the active subscription list
                    EventSubscription activeFileUpload = new EventSubscription(0, EventType.CREW_ORDER);
                    activeSubscriptions.remove(activeFileUpload);

                    List<Integer> events = Arrays.asList(0, 1, 2);
                    for (int event : events) {
                        unsubscribeEvents.add(EventNameMapper.getCrewEventName(CrewEvents.values()[event]));
                        Log.i(TAG, "get: " + CrewEvents.values()[event]);
                    }
                    this.sendUnsubscribe();
                }
            }
        } catch (Exception e) {
            Log.exception(e);
        }

    }

    /**
     * Uses the EPG list taken in the constructor. On its first callback it subscribes the name of
     * the first EPGEvent constant; if the list is null the exception is caught and logged.
     */
    public final void addEpgSubscription() {

        try {
            if (epgCallbacks.getCallbackCount() == 1) {
                Log.v(TAG, "EPG Event subscription");
                //Add the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(0, EventType.EPG);
                activeSubscriptions.add(activeFileUpload);

                List<Integer> events = Arrays.asList(0);
                for (int event : events) {
                    subscribeEvents.add(EventNameMapper.getEpgEventName(EPGEvent.values()[event]));
                    Log.i(TAG, "put: " + EPGEvent.values()[event]);
                }
                this.sendSubscribe();
            }
        } catch (Exception e) {
            Log.exception(e);
        }

    }


    /**
     * Unsubscribes the first EPGEvent name once no EPG callback remains.
     */
    public final void removeEpgSubscription() {

        try {
            if (epgCallbacks.getCallbackCount() == 0) {
                //Remove the subscription in the active subscription list
                EventSubscription activeFileUpload = new EventSubscription(0, EventType.EPG);
                activeSubscriptions.remove(activeFileUpload);

                List<Integer> events = Arrays.asList(0);
                for (int event : events) {
                    unsubscribeEvents.add(EventNameMapper.getEpgEventName(EPGEvent.values()[event]));
                    Log.i(TAG, "get: " + EPGEvent.values()[event]);
                }
                this.sendUnsubscribe();
            }


        } catch (Exception e) {
            Log.exception(e);
        }

    }

}
