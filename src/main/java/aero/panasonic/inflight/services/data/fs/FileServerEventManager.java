package aero.panasonic.inflight.services.data.fs;

import aero.panasonic.inflight.services.data.callbackmanager.ConnectingGateCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ExConnectCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.FlightDataCallbackManager;
import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.data.fs.event.EventSource;
import aero.panasonic.inflight.services.data.fs.net.TcpCommunicator;
import aero.panasonic.inflight.services.data.fs.net.UdpCommunicator;
import aero.panasonic.inflight.services.data.listener.EventListener;
import aero.panasonic.inflight.services.ifeservice.EventType;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileServerEventManager implements EventSource.EventListener, TcpCommunicator.TcpListener, UdpCommunicator.UdpListener {
    private static final String TAG = FileServerEventManager.class.getSimpleName();
    private Context mContext;

    //This class initializes EventSource, UDP & TCP communicator objects
    //Manages the callbacks of UDP, TCP and defines the type of event / update.
    //based on the type of callback calls the respective callback managers

    /**
     * Thread Pool that runs the UDP and TCP communicators.
     */
    private ExecutorService executor;

    /*
        Handler to post tasks for initialization, error handling and retries.
     */
    private Handler handler;

    private EventSource eventSource;

    //Sockets
    private UdpCommunicator udpCommunicator;
    private TcpCommunicator tcpCommunicator;

    private EventListener connectingGateListener;
    private EventListener exConnectListener;
    private EventListener systemEventListener;
    private EventListener pacInternalListener;


    //Number of retry attempts made by UDP and TCP
    private int tcpErrorCount;
    private int udpErrorCount;

    //Flag indicating the state of server(true - running, false - not running)
    private boolean running;


    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread's
     * Looper. All setup work is posted to that thread.
     */
    public FileServerEventManager(final Context context) {
        mContext = context;

        //Create a handler and an executor service.
        handler = new Handler();
        // A fixed pool of three threads. Each UDP or TCP communicator is submitted as a Runnable,
        // including replacements created on restart.
        executor = Executors.newFixedThreadPool(3);

        //Initialize EventSource
        if (handler != null) {
            // This is posted before the communicator setups, so it runs first on the same Looper.
            // That way eventSource is already built when they read it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    eventSource = new EventSource();
                    eventSource.setEventListener(

                            FileServerEventManager.this);
                    eventSource.start();
                }
            }, 0);
        }

        // Both communicators are created asynchronously. Until their runnables run,
        // udpCommunicator and tcpCommunicator stay null.
        initUdpCommunicator(0);
        initTcpCommunicator();

        running = true;
    }

    /**
     * delayInMillis is 0 for an immediate start or restart, and 15000 for a retry after an error.
     */
    private void initUdpCommunicator(int delayInMillis) {
        Log.v(TAG, "initUdpCommunicator()");
        final Handler h = handler;
        if (h != null) {
            final FileServerEventManager fs = this;
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // eventSource is read when this runs, not when it is posted. A communicator
                    // therefore gets whichever EventSource is current at that moment.
                    udpCommunicator = new UdpCommunicator(mContext, eventSource);
                    udpCommunicator.setUdpListener(fs);
                    executor.execute(udpCommunicator);
                }
            }, delayInMillis);
        }
    }

    private void initTcpCommunicator() {
        Log.v(TAG, "initTcpCommunicator()");
        final Handler h = handler;
        if (h != null) {
            final FileServerEventManager fs = this;
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tcpCommunicator = new TcpCommunicator(eventSource);
                    tcpCommunicator.setTcpListener(fs);
                    executor.execute(tcpCommunicator);
                }
            }, 0);
        }
    }

    //----------------- Event Source Event Listener callback implementation---------------------

    @Override
    public void onEventSourceError(EventSource.EventSourceError error) {
    }

    @Override
    public void onEventSourceStop() {
        // After stop() clears running and handler, a stopping EventSource is not recreated.
        if (running && handler != null) {
            //Still running, so recreate and restart the event source.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    eventSource = new EventSource();
                    eventSource.setEventListener(FileServerEventManager.this);
                    eventSource.start();
                    // Point the running communicators at the new event source.
                    if (udpCommunicator != null) {
                        udpCommunicator.setEventSource(eventSource);
                    }
                    if (tcpCommunicator != null) {
                        tcpCommunicator.setEventSource(eventSource);
                    }
                }
            }, 0);
        }
    }

    //----------------------- UDP Listener Callback implementation ----------------------------------
    @Override
    public void onUdpError() {
        if (udpCommunicator != null) {
            udpCommunicator.stop();
        }

        // The post-increment admits counts 0 through 29, so there are at most 30 delayed retries.
        // The counter is never reset here, so the limit covers the manager's whole lifetime, not
        // one failure streak.
        if (running && udpErrorCount++ < 30) {
            initUdpCommunicator(15000);
        }
    }

    @Override
    public void onUdpStopped() {
        // A plain stop is not counted against the retry limit and restarts with no delay.
        if (udpCommunicator != null) {
            udpCommunicator.stop();
        }

        if (running) {
            initUdpCommunicator(0);
        }
    }

    //----------------------- TCP Listener Callback implementation ----------------------------------

    @Override
    public void onTcpError() {
        if (tcpCommunicator != null) {
            tcpCommunicator.stop();
        }

        // This has its own retry limit of 30, counted separately from UDP errors.
        if (running && tcpErrorCount++ < 30) {
            //In case of TCP error we will reset only the TCP object.
            initTcpCommunicator();
        }
    }

    @Override
    public void onTcpStop() {
        // The TCP communicator always restarts immediately here, with no retry limit.
        if (tcpCommunicator != null) {
            tcpCommunicator.stop();
        }

        if (running) {
            initTcpCommunicator();
        }
    }

    //----------------------- Event Listener Callback implementation --------------------------------
    //Event Listener implementation to handle the events and trigger the corresponding callbacks.


    @Override
    public void onEventReceived(Event event) {
        String eventName = event.getEventName();

        EventType type = EventType.UNKNOWN;

        // The checks run in order and the first match wins. A name found in more than one table
        // takes the earliest type.
        if (FlightDataCallbackManager.FLIGHT_DATA_EVENTS_MAP.containsKey(eventName)) {
            type = EventType.FLIGHT_DATA;
        } else if (ConnectingGateCallbackManager.CONNECTING_GATE_EVENTS.contains(eventName)) {
            type = EventType.CG_UPDATE;
        } else if (ExConnectCallbackManager.EX_CONNECT_EVENTS.containsKey(eventName)) {
            type = EventType.EX_CONNECT;
        } else if (TextUtils.equals("core.service_control.service_change", eventName)) {
            type = EventType.SYSTEM_SERVICE;
        } else if (TextUtils.equals("core.logging.set", eventName)) {
            type = EventType.PAC_INTERNAL;
        }

        switch (type) {
            // Names that match no table stay UNKNOWN and fall through to default, where they are
            // ignored.
            case FLIGHT_DATA:
                //Flight data events are not dispatched here.
                break;
            case CG_UPDATE:
                // If no listener has been set yet, the event is dropped, not queued.
                if (connectingGateListener != null) {
                    connectingGateListener.onEventUpdate(event);
                }
                break;
            case EX_CONNECT:
                if (exConnectListener != null) {
                    exConnectListener.onEventUpdate(event);
                }
                break;
            case SYSTEM_SERVICE:
                triggerSystemServiceEvent(event);
                break;
            case PAC_INTERNAL:
                triggerPacInternalEvent(event);
                break;
            default:
        }

    }

    public void setConnectingGateCallbackManager(EventListener listener) {
        connectingGateListener = listener;
    }

    public void setExConnectListener(EventListener listener) {
        exConnectListener = listener;
    }

    public void setSystemEventListener(EventListener systemServiceCallbackManager) {
        systemEventListener = systemServiceCallbackManager;
    }

    public void triggerSystemServiceEvent(Event event) {
        if (systemEventListener != null) {
            systemEventListener.onEventUpdate(event);
        }
    }

    public void setPacInternalListener(EventListener pacInternalListener) {
        this.pacInternalListener = pacInternalListener;
    }

    public void triggerPacInternalEvent(Event event) {
        if (pacInternalListener != null) {
            pacInternalListener.onEventUpdate(event);
        }
    }

    //--------------------------------Stop Methods---------------------------------------------------
    public void stop() {
        //Stop the event source and the UDP and TCP communicators, then release them.


        handler = null;

        //Flag indicating that server has stopped now.
        running = false;

        //stop the event source
        if (eventSource != null) {
            // handler and running are cleared before the components are stopped. Any stop
            // callbacks these calls trigger then find no handler and no running flag, so nothing
            // is restarted.
            eventSource.stop();
        }

        //stop the UDP and TCP receiver
        if (udpCommunicator != null) {
            udpCommunicator.stop();
        }

        if (tcpCommunicator != null) {
            tcpCommunicator.stop();
        }

        //reset the objects;
        eventSource = null;
        // After this, the error and stop callbacks find null communicators and skip their stop
        // calls.
        udpCommunicator = null;
        tcpCommunicator = null;

    }
}
