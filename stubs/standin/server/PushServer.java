/*
 * Stand-in for the app server's push socket (not the real server), for SocketService's "tcp"
 * client (client.NettyClient). Framing, both ways: one frame per line ('\n'); a frame is a JSON
 * string literal whose text is the message JSON (PushMessageDecoder). The client sends
 * AndaMessage {header:{serviceCode}, body}: 200 login (body.token), 100 heartbeat, 301 push
 * acknowledgement (body.pushUuid); and a driver-location request {driverUuid}. The server sends
 * {type: LOGIN_RESPONSE, success}, {type: HEART_BEAT} and {type: PUSH, content: SocketPushContent
 * JSON {pushUuid, opCode, data: JSON text}}. A push stays pending until acknowledged and is sent
 * again at the next login.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class PushServer {
    private final State state;
    private final int port;
    private ServerSocket server;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, List<Socket>> online = new HashMap<>();
    private final Map<String, Map<String, JSONObject>> pending = new HashMap<>();
    private int seq;

    PushServer(State state, int port) {
        this.state = state;
        this.port = port;
        state.push = this;
    }

    void start() throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(StandinServer.host(), port));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(s), "standin-push-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-push");
        accept.setDaemon(true);
        accept.start();
        long every = Long.getLong("standin.push.locationMs", 5000L);
        timer.scheduleAtFixedRate(this::pushLocations, every, every, TimeUnit.MILLISECONDS);
    }

    void stop() {
        timer.shutdownNow();
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (List<Socket> sockets : online.values()) {
                for (Socket s : sockets) close(s);
            }
            online.clear();
        }
    }

    /** Pushes opCode with data to the passenger; kept until the client acknowledges it. */
    synchronized void push(String passengerUuid, int opCode, JSONObject data) {
        JSONObject content = State.o("pushUuid", "PUSH" + System.currentTimeMillis() + (seq++), "opCode", opCode,
                "data", data.toJSONString());
        pending.computeIfAbsent(passengerUuid, k -> new LinkedHashMap<>()).put(content.getString("pushUuid"), content);
        for (Socket s : new ArrayList<>(online.getOrDefault(passengerUuid, new ArrayList<>()))) send(s, pushMessage(content));
    }

    private static JSONObject pushMessage(JSONObject content) {
        return State.o("type", "PUSH", "header", State.o("serviceCode", 300), "content", content.toJSONString());
    }

    private void pushLocations() {
        for (Map.Entry<String, List<String>> e : state.movingOrders().entrySet()) {
            for (String orderUuid : e.getValue()) {
                JSONObject pos = state.driverPosition(orderUuid);
                if (pos == null) continue;
                synchronized (this) {
                    for (Socket s : new ArrayList<>(online.getOrDefault(e.getKey(), new ArrayList<>()))) send(s, location(pos));
                }
            }
        }
    }

    private JSONObject location(JSONObject pos) {
        return pushMessage(State.o("pushUuid", "LOC" + System.currentTimeMillis() + (seq++), "opCode", 40301,
                "data", State.o("driverPositionBean", pos).toJSONString()));
    }

    private void serve(Socket s) {
        String user = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) continue;
                Object parsed = JSON.parse(line);
                JSONObject m = parsed instanceof String ? JSON.parseObject((String) parsed) : (JSONObject) parsed;
                JSONObject header = m.getJSONObject("header");
                JSONObject body = m.getJSONObject("body");
                int code = header == null ? 0 : header.getIntValue("serviceCode");
                if (code == 200) {
                    String uuid = state.userOfToken(body == null ? null : body.getString("token"));
                    send(s, State.o("type", "LOGIN_RESPONSE", "header", State.o("serviceCode", 200), "success", uuid != null));
                    if (uuid == null) break;
                    user = uuid;
                    synchronized (this) {
                        online.computeIfAbsent(user, k -> new ArrayList<>()).add(s);
                        for (JSONObject content : pending.getOrDefault(user, new LinkedHashMap<>()).values()) send(s, pushMessage(content));
                    }
                } else if (code == 100) {
                    send(s, State.o("type", "HEART_BEAT", "header", State.o("serviceCode", 100)));
                } else if (code == 301 && user != null && body != null) {
                    synchronized (this) {
                        pending.getOrDefault(user, new LinkedHashMap<>()).remove(body.getString("pushUuid"));
                    }
                } else if (m.getString("driverUuid") != null && user != null) {
                    List<String> mine = state.movingOrders().get(user);
                    for (String orderUuid : mine == null ? new ArrayList<String>() : mine) {
                        JSONObject pos = state.driverPosition(orderUuid);
                        if (pos != null && m.getString("driverUuid").equals(pos.getString("driverUuid"))) send(s, location(pos));
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[standin] push connection ended: " + e);
        } finally {
            synchronized (this) {
                if (user != null && online.containsKey(user)) online.get(user).remove(s);
            }
            close(s);
        }
    }

    private static void send(Socket s, JSONObject message) {
        try {
            synchronized (s) {
                OutputStream out = s.getOutputStream();
                out.write((JSON.toJSONString(message.toJSONString()) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException e) {
            close(s);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
