/*
 * Chooses and lazily creates the metadata service that the provider queries. getMetadata first
 * calls NetworkDao.ping. On success it returns the cached MetadataV1, starting it once if needed;
 * otherwise it calls pingExternal and uses a GroundMetadataV1, whose flight identifiers are
 * rebuilt on each call. The callbacks complete a MetadataFuture that the calling thread waits on,
 * so getMetadata blocks its caller until one of them fires. A failed start or no connection
 * cancels the future, and the caller receives null.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.UpcomingFlight;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.media.FlightParams;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.metadata.GroundMetadataV1;
import aero.panasonic.inflight.services.metadata.MetadataV1;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetadataTypeManager {

    static final Logger LOG = LoggerFactory.getLogger(MetadataTypeManager.class);
    final NetworkDao networkDao;
    /**
     * Cached onboard service, set by the first successful start and reused afterwards; nothing in
     * this class clears it.
     */
    MetadataV1 metadataV1 = null;
    /**
     * Cached ground service, filled the same way as metadataV1 but by the external path.
     */
    GroundMetadataV1 groundMetadataV1;
    final Context context;
    final InFlight inFlight;
    private final UpcomingFlightManager upcomingFlightManager;
    private final DefaultFlightParamProvider defaultFlightParamProvider;
    private final AppConfiguration appConfiguration;

    public MetadataTypeManager(Context context, NetworkDao networkDao, InFlight inFlight,
                               UpcomingFlightManager upcomingFlightManager, DefaultFlightParamProvider defaultFlightParamProvider,
                               AppConfiguration appConfiguration) {
        this.networkDao = networkDao;
        this.upcomingFlightManager = upcomingFlightManager;
        this.context = context;
        this.inFlight = inFlight;
        this.defaultFlightParamProvider = defaultFlightParamProvider;
        this.appConfiguration = appConfiguration;
    }

    public MetadataV1 getMetadata() {
        // A new future for each call; its latch of one is released by whichever of onResult or
        // cancel comes first.
        final MetadataFuture future = new MetadataFuture();
        networkDao.ping(new NetworkDao.PingListener() {
            @Override
            public void onConnectionReceived(boolean connected) {
                if (connected) {
                    if (metadataV1 == null) {
                        MetadataV1.initService(context, new IInFlightCallback() {
                            @Override
                            public void onInitServiceComplete(Object service, String sessionId) {
                                // The assignment both caches the started service and hands it to
                                // the waiting caller.
                                future.onResult(metadataV1 = (MetadataV1) service);
                            }

                            @Override
                            public void onInitServiceFailed(String sessionId, InFlight.Error error) {
                                LOG.error("Error initializing metadata={}", error.name());
                                // Cancelling leaves the result null, so getMetadata returns null.
                                future.cancel(true);
                            }
                        }, inFlight);
                    } else {
                        future.onResult(metadataV1);
                    }
                } else {
                    // initialize ground metadata service

                    networkDao.pingExternal(new NetworkDao.PingListener() {
                        @Override
                        public void onConnectionReceived(boolean connected) {

                            if (connected) {

                                if (groundMetadataV1 == null) {
                                    GroundMetadataV1.initService(context, new IInFlightCallback() {
                                        @Override
                                        public void onInitServiceComplete(Object service, String sessionId) {

                                            GroundMetadataV1 myGroundMetadataV1 = (GroundMetadataV1) service;
                                            // Flight identifiers are attached before the service
                                            // is cached and published, so the caller always gets a
                                            // configured ground service.
                                            myGroundMetadataV1.setFlightIdentifierAttributes(getFlightIdentifierAttrs(myGroundMetadataV1));
                                            groundMetadataV1 = myGroundMetadataV1;

                                            future.onResult(groundMetadataV1);

                                        }

                                        @Override
                                        public void onInitServiceFailed(String sessionId, InFlight.Error error) {

                                            LOG.error("Error initializing ground metadata={}", error.name());

                                            future.cancel(true);

                                        }
                                    }, inFlight);
                                } else {

                                    // Reapplied on every call even with a cached service, so a
                                    // newly saved flight takes effect on the next request.
                                    groundMetadataV1.setFlightIdentifierAttributes(getFlightIdentifierAttrs(groundMetadataV1));

                                    future.onResult(groundMetadataV1);

                                }

                            } else {
                                // no network at all: the future completes with a null result

                                future.cancel(true);

                            }

                        }

                    });

                }

            }
        });
        try {
            // Waits without a timeout until a ping or start callback completes or cancels the
            // future.
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Reached after the wait is interrupted, in which case the caller gets null as on failure.
        return null;

    }

    /**
     * Builds identifiers in priority order: the saved upcoming flight, then the configured default
     * parameters, then empty strings with today's date.
     */
    final FlightIdentifierAttrs getFlightIdentifierAttrs(GroundMetadataV1 myGroundMetadataV1) {

        long flightDate;

        String flightOriginAirportCode;
        String flightDestinationAirportCode;
        String flightNumber;

        UpcomingFlight upcomingFlight = upcomingFlightManager.getSavedFlight();

        if (upcomingFlight != null) {

            // Any negative date counts as unknown and becomes the current time; for example -1 is
            // replaced by now, while 0 is kept.
            flightDate = upcomingFlight.getDate() > -1 ? upcomingFlight.getDate() : System.currentTimeMillis();

            flightOriginAirportCode = upcomingFlight.getDepartureIata();
            flightDestinationAirportCode = upcomingFlight.getArrivalIata();
            flightNumber = upcomingFlight.getFlightNumber();

        } else if (appConfiguration.requestDefaultFlightParams()) {
            // Default parameters are only consulted when no flight is saved and the configuration
            // enables them.
            FlightParams defaultFlightParams = defaultFlightParamProvider.getDefaultFlightParams(myGroundMetadataV1);

            flightDate = System.currentTimeMillis();

            flightOriginAirportCode = defaultFlightParams.getOrigin();
            flightDestinationAirportCode = defaultFlightParams.getDestination();
            flightNumber = defaultFlightParams.getFlightNumber();

        } else {
            flightDate = System.currentTimeMillis();

            flightOriginAirportCode = "";
            flightDestinationAirportCode = "";
            flightNumber = "";
        }

        // The date is formatted as an eight-digit year-month-day string in the device's default
        // time zone. Locale.US keeps the digits ASCII.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

        // The fourth and sixth constructor arguments are always passed as empty strings.
        return new FlightIdentifierAttrs(
                dateFormat.format(flightDate),
                flightOriginAirportCode,
                flightDestinationAirportCode,
                "",
                flightNumber,
                ""
        );

    }

    /**
     * A minimal one-shot Future backed by a latch; it completes once, by a result or by
     * cancellation.
     */
    public static class MetadataFuture implements Future<MetadataV1> {

        private volatile boolean cancelled;
        private volatile MetadataV1 result = null;
        private CountDownLatch countDownLatch = new CountDownLatch(1);

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Once the future is done, cancel returns false and changes nothing.
            if (isDone()) return false;
            countDownLatch.countDown();
            cancelled = true;
            return true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isDone() {
            return countDownLatch.getCount() == 0;
        }

        @Override
        public MetadataV1 get() throws InterruptedException, ExecutionException {
            countDownLatch.await();
            return result;
        }

        @Override
        public MetadataV1 get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            // Returns whatever result is set when the wait ends, which is null if the time ran
            // out, and never throws TimeoutException.
            countDownLatch.await(timeout, unit);
            return result;
        }

        /**
         * The result is stored before the latch is released, and the volatile field makes it
         * visible to the waiting thread.
         */
        public void onResult(MetadataV1 result) {
            this.result = result;
            countDownLatch.countDown();
        }

    }

}
