// Stand-in of the seat-back system: its event server (the SDK's SystemEventClient channel, TCP port 50710 of the air
// server's host). Frames are a 4-byte header (the body length as an unsigned big-endian short, then two unused bytes)
// and a UTF-8 JSON body. A device sends {"command_name": "subscribe" | "unsubscribe", "events": [names]}; the server
// sends {"event_name": name, "data": text} for the events the device subscribed to.
package seatback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

final class Events {

    static final int PORT = 50710;

    private final ServerSocket server;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();

    private static final class Connection {
        final Socket socket;
        final Set<String> events = ConcurrentHashMap.newKeySet();

        Connection(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(String body) throws IOException {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(ByteBuffer.allocate(4).putShort((short) b.length).putShort((short) 0).array());
            out.write(b);
            out.flush();
        }
    }

    Events(InetAddress host, ExecutorService threads) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(host, PORT));
        threads.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Connection c = new Connection(server.accept());
                    connections.add(c);
                    threads.execute(() -> read(c));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private void read(Connection c) {
        try (DataInputStream in = new DataInputStream(c.socket.getInputStream())) {
            while (true) {
                int length = in.readUnsignedShort();
                in.readUnsignedShort();
                byte[] body = new byte[length];
                in.readFully(body);
                JsonObject command = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                if (Boolean.getBoolean("seatback.log")) {
                    System.err.println("seatback: event command " + command);
                }
                boolean add = "subscribe".equals(command.get("command_name").getAsString());
                for (JsonElement e : command.getAsJsonArray("events")) {
                    if (add) {
                        c.events.add(e.getAsString());
                    } else {
                        c.events.remove(e.getAsString());
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            connections.remove(c);
        }
    }

    /** Sends the event to every device that subscribed to it. */
    void publish(String eventName, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event_name", eventName);
        o.addProperty("data", data);
        for (Connection c : connections) {
            if (c.events.contains(eventName)) {
                try {
                    c.send(o.toString());
                } catch (IOException e) {
                    connections.remove(c);
                }
            }
        }
    }

    void stop() {
        try {
            server.close();
            for (Connection c : connections) {
                c.socket.close();
            }
        } catch (IOException e) {
            // closing anyway
        }
    }
}
