/*
 * Runs a non-blocking TCP server on the local address returned by Util.getIPAddress(true), port
 * 52551, and passes the bytes read from the connected client to an EventSource. run() is meant to
 * execute on its own thread. One Selector handles both accepting and reading, and only one client
 * is kept at a time, so a new connection closes the previous one. The running flag is set true in
 * the constructor and false by stop(), which also closes both channels. The TcpListener gets
 * onTcpStop after a normal exit and onTcpError after any IOException.
 */
package aero.panasonic.inflight.services.data.fs.net;

import aero.panasonic.inflight.services.data.fs.Util;
import aero.panasonic.inflight.services.data.fs.event.EventSource;
import aero.panasonic.inflight.services.utils.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

public class TcpCommunicator implements Runnable {
    private static final String TAG = TcpCommunicator.class.getSimpleName();

    private SocketChannel clientChannel;
    private ServerSocketChannel serverChannel;
    /**
     * Checked only at the top of the select loop in run(), so clearing it takes effect only after
     * the current select returns.
     */
    private boolean running;
    private TcpListener listener;
    private EventSource eventSource;
    /**
     * Counts reads that returned zero or fewer bytes over the life of this object.
     */
    private int errorCount;

    public interface TcpListener {
        void onTcpStop();
        void onTcpError();
    }

    public TcpCommunicator(EventSource eventSource) {
        setEventSource(eventSource);
        errorCount = 0;
        running = true;
    }

    public void setEventSource(EventSource source) {
        this.eventSource = source;
    }

    public void setTcpListener(TcpListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        try {
            // One 2048-byte buffer is reused for every read, so a single read delivers at most
            // 2048 bytes to the event source.
            ByteBuffer buffer = ByteBuffer.allocate(2048);
            buffer.order(ByteOrder.BIG_ENDIAN);
            SocketAddress socketAddress;
            Selector selector = Selector.open();

            String localIpAddress = Util.getIPAddress(true);
            socketAddress = new InetSocketAddress(InetAddress.getByName(localIpAddress), 52551);

            serverChannel = ServerSocketChannel.open();
            ServerSocket serverSocket = serverChannel.socket();
            serverSocket.bind(socketAddress);
            // The channel must be non-blocking before it can be registered with a selector;
            // register throws IllegalBlockingModeException otherwise.
            serverChannel.configureBlocking(false);
            serverChannel.register(selector, SelectionKey.OP_ACCEPT);
            Log.v(TAG, "bind to " + socketAddress);

            while (true) {
                if (!running) {
                    stop();
                    if (listener != null) {
                        listener.onTcpStop();
                    }
                    return;
                }

                // Blocks until a registered channel is ready or the selector is woken up.
                selector.select();
                Set<SelectionKey> keys = selector.selectedKeys();

                Iterator<SelectionKey> it = keys.iterator();
                while (it.hasNext()) {
                    SelectionKey key = it.next();
                    // The selector never removes handled keys from its selected set, so without
                    // this the same key would be handled again after the next select.
                    it.remove();

                    if (!key.isValid()) {
                        Log.w(TAG, "not valid key, continue");
                        continue;
                    }

                    SelectableChannel selectableChannel = key.channel();
                    if (key.isAcceptable() && selectableChannel == this.serverChannel) {
                        Log.v(TAG, "accept new tcp connection");

                        // Closing the old client also cancels its selection key, so reads only
                        // ever come from the newest connection.
                        if (clientChannel != null) {
                            clientChannel.close();
                            Log.w(TAG, "close previous tcp connection");
                        }
                        clientChannel = this.serverChannel.accept();
                        clientChannel.configureBlocking(false);
                        clientChannel.register(selector, SelectionKey.OP_READ);
                        Log.v(TAG, "accept a new connection from client: " + clientChannel);

                    } else if (key.isReadable()) {
                        // Readable keys for any channel other than the current client, such as one
                        // left over from a replaced connection, are ignored.
                        if (clientChannel != null && selectableChannel == clientChannel) {

                            // Resets position to 0 and limit to 2048, so the read fills the buffer
                            // from the start.
                            buffer.clear();
                            int numBytesRead = ((SocketChannel) key.channel()).read(buffer);
                            Log.v(TAG, "tcp read " + String.valueOf(numBytesRead));
                            Log.v(TAG, new String(buffer.array()));

                            // read returns -1 at end of stream and 0 when no bytes were ready.
                            // With the post-increment, the close happens once the count is already
                            // 65 before this read, which is the 66th non-positive read.
                            if (numBytesRead <= 0) {
                                // too many empty reads: drop the client connection
                                if (errorCount++ > 64) {
                                    Log.w(TAG, "close tcp connect");
                                    clientChannel.close();
                                    clientChannel = null;
                                }
                                continue;
                            } else {
                                // the first byte is skipped
                                eventSource.feedBytes(buffer.array(), 1, numBytesRead);
                            }
                        }
                    }

                }
            }

        } catch (IOException e) {
            // Any IOException from binding, accepting, reading or closing ends the loop, and
            // stop() releases both channels before the listener is told.
            Log.exception(e);
            stop();
            if (listener != null) {
                listener.onTcpError();
            }
        }
    }

    /**
     * Sets the flag and closes whichever channels are open. If a close throws, both references are
     * still cleared.
     */
    public void stop() {
        running = false;
        try {
            if (clientChannel != null) {
                clientChannel.close();
                clientChannel = null;
            }
            if (serverChannel != null) {
                serverChannel.close();
                serverChannel = null;
            }
        } catch (IOException e) {
            clientChannel = null;
            serverChannel = null;
            Log.exception(e);
            e.printStackTrace();
        }
    }
}
