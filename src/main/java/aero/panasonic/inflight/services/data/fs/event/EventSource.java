package aero.panasonic.inflight.services.data.fs.event;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Turns the bytes the file server sends (over TCP, and over UDP with a sequence number in front)
 * into events. Each event is a JSON object {"event": name, "data": ...} on its own line; bytes
 * are queued by the network threads and parsed on this source's own thread.
 */
public class EventSource {

    private static final String TAG = EventSource.class.getSimpleName();

    /** Told the parsed events, a source error, and the stop of the source. */
    public interface EventListener {
        void onEventReceived(Event event);

        void onEventSourceError(EventSourceError error);

        void onEventSourceStop();
    }

    /** Why the source reported an error. */
    public enum EventSourceError {
        MALFORMED_EVENT,
        INTERRUPTED
    }

    private static final byte[] STOP = new byte[0];

    private final BlockingQueue<byte[]> chunks = new LinkedBlockingQueue<byte[]>();
    private final StringBuilder pending = new StringBuilder();
    private final Set<byte[]> datagrams =
            Collections.newSetFromMap(new ConcurrentHashMap<byte[], Boolean>());
    private EventListener listener;
    private Thread thread;
    private int lastSequenceNumber = -1;

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        }, TAG);
        thread.start();
    }

    public synchronized void stop() {
        if (thread != null) {
            chunks.offer(STOP);
            thread = null;
        }
    }

    /**
     * Queues bytes from a stream: data[start] up to (not including) data[end].
     */
    public void feedBytes(byte[] data, int start, int end) {
        if (data == null || end <= start) {
            return;
        }
        byte[] copy = new byte[end - start];
        System.arraycopy(data, start, copy, 0, copy.length);
        chunks.offer(copy);
    }

    /**
     * Queues a datagram: a 4-byte big-endian sequence number followed by the event bytes. A
     * datagram whose number is not newer than the last one (a repeat) is dropped.
     */
    public void feedBytesWithSequenceNumber(byte[] data, int offset, int length) {
        if (data == null || length <= 4) {
            return;
        }
        int sequenceNumber = ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
        synchronized (this) {
            if (lastSequenceNumber >= 0 && sequenceNumber <= lastSequenceNumber) {
                return;
            }
            lastSequenceNumber = sequenceNumber;
        }
        byte[] copy = new byte[length - 4];
        System.arraycopy(data, offset + 4, copy, 0, copy.length);
        datagrams.add(copy);
        chunks.offer(copy);
    }

    private void loop() {
        try {
            while (true) {
                byte[] chunk = chunks.take();
                if (chunk == STOP) {
                    break;
                }
                if (datagrams.remove(chunk)) {
                    for (String part : new String(chunk, StandardCharsets.UTF_8).split("\n")) {
                        String line = part.trim();
                        if (!line.isEmpty()) {
                            parse(line);
                        }
                    }
                    continue;
                }
                pending.append(new String(chunk, StandardCharsets.UTF_8));
                int newline;
                while ((newline = pending.indexOf("\n")) >= 0) {
                    String line = pending.substring(0, newline).trim();
                    pending.delete(0, newline + 1);
                    if (!line.isEmpty()) {
                        parse(line);
                    }
                }
            }
        } catch (InterruptedException e) {
            if (listener != null) {
                listener.onEventSourceError(EventSourceError.INTERRUPTED);
            }
        }
        if (listener != null) {
            listener.onEventSourceStop();
        }
    }

    private void parse(String line) {
        try {
            JSONObject json = new JSONObject(line);
            String name = json.optString("event", json.optString("name"));
            Object data = json.opt("data");
            Event event = new Event(name, data != null ? data.toString() : "");
            if (listener != null) {
                listener.onEventReceived(event);
            }
        } catch (JSONException e) {
            Log.w(TAG, "malformed event: " + line);
            if (listener != null) {
                listener.onEventSourceError(EventSourceError.MALFORMED_EVENT);
            }
        }
    }
}
