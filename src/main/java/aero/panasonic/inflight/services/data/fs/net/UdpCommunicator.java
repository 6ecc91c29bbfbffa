/*
 * Receives datagrams on a multicast socket bound to port 52550 and hands each one's bytes to the
 * EventSource through its sequence-numbered feed. run() loops on a blocking receive while running
 * is true, then closes the socket and calls onUdpStopped. If an IOException occurs, it instead
 * closes the socket and calls onUdpError. stop() clears the flag and closes the socket.
 */
package aero.panasonic.inflight.services.data.fs.net;

import aero.panasonic.inflight.services.data.fs.event.EventSource;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class UdpCommunicator implements Runnable {
    private static final String TAG = UdpCommunicator.class.getSimpleName();
    private MulticastSocket socket;
    private boolean running;
    private UdpListener listener;
    private EventSource eventSource;

    public interface UdpListener {
        void onUdpStopped();
        void onUdpError();
    }

    public UdpCommunicator(Context context, EventSource eventSource) {
        setEventSource(eventSource);
        running = true;

    }

    public void setEventSource(EventSource source) {
        this.eventSource = source;
    }

    public void setUdpListener(UdpListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.v(TAG, "run() start");
        try {
            socket = new MulticastSocket(52550);
            socket.joinGroup(InetAddress.getByName(""));

            byte[] buffer = new byte[2048];
            while (running) {
                // A fresh packet on each pass resets its length to the full 2048 bytes, because
                // receive shrinks a packet's length to the datagram it got; longer datagrams are
                // truncated to the buffer.
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                if (eventSource != null) {
                    eventSource.feedBytesWithSequenceNumber(buffer, packet.getOffset(), packet.getLength());
                }
            }
            stop();
            if (listener != null) {
                listener.onUdpStopped();
            }

        } catch (IOException e) {
            stop();
            Log.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.onUdpError();
            }
        }
        Log.v(TAG, "run() end");
    }

    /**
     * Closing the socket while receive is blocked makes receive throw, so run() then leaves
     * through the error path rather than the stopped path.
     */
    public void stop() {
        running = false;
        if (socket != null) {
            socket.close();
        }
    }
}
