// Stand-in for the classroom screen (the teaching PC / whiteboard) and its command hub: a plain websocket peer
// (RFC 6455 over a ServerSocket on 127.0.0.1) that logs and keeps every message the phone sends and answers the
// commands the phone waits for. The teaching server hands out its address as the user's websocket link (the command
// hub); with the server address setting given, the app's fixed annotation and file-transfer sockets come here too.
// Paths: /register... is the annotation (strokes) socket, .../webSocket/... the file transfer, any other the hub.
package com.galbetro.stubclassroom;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ClassroomStandIn {
    /** The name the classroom screen shows to the phone. */
    public static final String DEVICE_NAME = "Classroom";
    public static final String SENDER_ID = "classroom-1";

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private final List<Integer> opened = Collections.synchronizedList(new ArrayList<>());
    private final Set<OutputStream> quit = ConcurrentHashMap.newKeySet(); // phones that quit the screen, by their connection
    private final Gson gson = new Gson();
    private volatile String mediaAddress = System.getProperty("amdox.server");

    private ClassroomStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "classroom-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port. */
    public static ClassroomStandIn start(int port) throws IOException {
        return new ClassroomStandIn(port);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Websocket address of the classroom, e.g. ws://127.0.0.1:41234 (add a path such as /mqtt for the hub link). */
    public String getAddress() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** The text of the login QR code the screen shows (its id and a fresh code), as the phone's scanner reads it. */
    public String loginCode() {
        return SENDER_ID + "&&&code=" + Long.toHexString(System.nanoTime());
    }

    /** Address of the media server (its token service and LiveKit room) that the screen hands to the phone for a push. */
    public void setMediaAddress(String address) {
        mediaAddress = address;
    }

    /** The teacher opens a courseware (by its cloud-space id) on the screen, or closes it; the screen lists those it has open. */
    public void openCourseware(String id) {
        opened.add(Integer.valueOf(id));
    }

    public void closeCourseware(String id) {
        opened.remove(Integer.valueOf(id));
    }

    /** Every text message received so far, in order. */
    public List<String> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ClassroomStandIn classroom = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[classroom] listening at " + classroom.getAddress() + ", login code: " + classroom.loginCode());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                sockets.add(socket);
                Thread peer = new Thread(() -> serve(socket), "classroom-peer");
                peer.setDaemon(true);
                peer.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String requestLine = readLine(in);
            String path = requestLine.split(" ").length > 1 ? requestLine.split(" ")[1] : "/";
            String key = null;
            boolean upgrade = false;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("Sec-WebSocket-Key")) key = value;
                if (name.equalsIgnoreCase("Upgrade") && value.equalsIgnoreCase("websocket")) upgrade = true;
            }
            if (!upgrade || key == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Channel channel = path.startsWith("/register") ? Channel.DRAW
                    : path.contains("/webSocket/") ? Channel.FILE_TRANSFER : Channel.COMMANDS;
            System.out.println("[classroom] " + channel + " connected: " + path);
            readFrames(in, out, channel);
        } catch (EOFException e) {
            // the phone went away
        } catch (Exception e) {
            if (!server.isClosed()) System.out.println("[classroom] " + e);
        } finally {
            sockets.remove(socket);
        }
    }

    private void readFrames(DataInputStream in, OutputStream out, Channel channel) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            int opcode = b0 & 0x0f;
            long length = b1 & 0x7f;
            if (length == 126) length = in.readUnsignedShort();
            else if (length == 127) length = in.readLong();
            byte[] mask = new byte[4];
            if ((b1 & 0x80) != 0) in.readFully(mask);
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            switch (opcode) {
                case 0x0: // continuation
                case 0x1: // text
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        String text = message.toString(StandardCharsets.UTF_8);
                        message.reset();
                        onText(out, channel, text);
                    }
                    break;
                case 0x8: // close: answer it and end
                    writeFrame(out, 0x8, payload);
                    return;
                case 0x9: // ping
                    writeFrame(out, 0xA, payload);
                    break;
                default: // pong, binary: nothing the phone sends that needs an answer
                    break;
            }
        }
    }

    private void onText(OutputStream out, Channel channel, String text) throws IOException {
        System.out.println("[classroom] " + channel + " <- " + text);
        received.add(text);
        JsonObject json;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) return;
            json = element.getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (channel == Channel.COMMANDS) {
            String cmd = string(json, "cmd");
            if (cmd.equals("logout")) {
                // the phone quit the screen: its heartbeats go unanswered until it scans the screen's code again
                quit.add(out);
            } else if (cmd.equals("login")) {
                if (string(json, "type").equals("1")) quit.remove(out);
                if (quit.contains(out)) return;
                // the phone's heartbeat: the teaching screen answers that it is there
                send(out, channel, Map.of("cmd", "login", "pcType", "授课端", "deviceName", DEVICE_NAME, "senderId", SENDER_ID));
                // and which coursewares it has open
                send(out, channel, Map.of("cmd", "coursewareList", "coursewareIds", List.copyOf(opened)));
            } else if (cmd.equals("start")) {
                // the phone asked to open a courseware: the screen has opened it
                send(out, channel, Map.of("cmd", "coursewareReady", "coursewareId", string(json, "coursewareId")));
            } else if (cmd.equals("sendScreen") && mediaAddress != null) {
                // the phone asked to push its screen or camera: the screen opens a room and tells where
                send(out, channel, Map.of("cmd", "reply", "type", string(json, "type"),
                        "rtc", Map.of("host", mediaAddress, "room", "room-" + SENDER_ID)));
            }
        } else if (channel == Channel.FILE_TRANSFER) {
            JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject();
            if (string(data, "code").equals("connected")) {
                // the phone announced itself: the screen announces itself back
                send(out, channel, Map.of("targetIdList", List.of(SENDER_ID), "type", "",
                        "data", Map.of("code", "connected", "deviceType", "pc", "deviceName", DEVICE_NAME)));
            }
        }
    }

    private void send(OutputStream out, Channel channel, Object message) throws IOException {
        String text = gson.toJson(message);
        System.out.println("[classroom] " + channel + " -> " + text);
        writeFrame(out, 0x1, text.getBytes(StandardCharsets.UTF_8));
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    private static synchronized void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) frame.write((int) ((long) payload.length >> shift));
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new EOFException();
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    private enum Channel { COMMANDS, FILE_TRANSFER, DRAW }
}
