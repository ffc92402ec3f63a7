/*
 * Checks how the passenger app turns server pushes into EventBus events. The test class subscribes
 * to SocketEvent and UserEvent, records each one it receives, and asserts on counts of recorded
 * events matched by type and first object. Two tests run end to end: they log in, book an order
 * over HTTP, move it on StandinServer, then advance the main looper past SocketService.INTERVAL.
 * One test feeds SocketPushContent straight into SocketPushUtil, and one posts a logout.
 * Registration on the default bus is made before each test and removed after it, once a DISCONNECT
 * event has been posted.
 */
package anda.travel.passenger.service.socket;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.Phone;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.event.UserEvent;
import anda.travel.passenger.module.login.LoginSteps;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {
    /**
     * A copy-on-write list lets the counting loops iterate while events posted from another thread
     * are still being added, without a ConcurrentModificationException.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        // Posted after every test, even one that never connected, so that a socket opened by one
        // test is asked to close before the next test starts.
        EventBus.getDefault().post(new SocketEvent(SocketEvent.DISCONNECT));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSocketEvent(SocketEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onUserEvent(UserEvent e) {
        events.add(e);
    }

    @Test
    public void driverTakingTheOrderReachesTheAppOverTheSocket() throws Exception {
        // A different number in each test keeps each test's orders under its own account, since
        // placeOrder books with the logged-in token.
        LoginSteps.loginAs("13900000101");
        String order = placeOrder();
        timerTick(); // the service's 15 s timer opens the socket and logs in
        Phone.run(500);
        // The order moves only after the socket has had 500 ms of looper time to log in, so the
        // 101 event has to arrive as a live push.
        StandinServer.moveOrder(order, "take");
        // Passes once a type-101 SocketEvent carrying this order's uuid has been recorded, within
        // the 5000 limit given.
        assertTrue(Phone.runUntil(() -> has(101, order), 5000));
    }

    @Test
    public void pushesMissedOfflineArriveOnceAfterLoginAndAreAcknowledged() throws Exception {
        LoginSteps.loginAs("13900000102");
        String order = placeOrder();
        // Both moves happen before the timer tick opens any socket, so the take (101) and arrive
        // (102) can reach the app only as pushes missed while offline.
        StandinServer.moveOrder(order, "take");
        StandinServer.moveOrder(order, "arrive");
        timerTick();
        assertTrue(Phone.runUntil(() -> has(101, order) && count(102) >= 1, 5000));

        // A disconnect followed by a connect starts a fresh login, which is the point at which
        // missed pushes would be delivered again; 1500 ms of looper time leaves room for them to
        // arrive.
        EventBus.getDefault().post(new SocketEvent(SocketEvent.DISCONNECT));
        EventBus.getDefault().post(new SocketEvent(SocketEvent.CONNECT));
        Phone.run(1500);
        assertEquals(1, count(101, order)); // acknowledged with 301, so not sent again
    }

    @Test
    public void pushOpCodesBecomeSocketEvents() {
        // The assertion below expects 10201 to become type 101 and 10204 to become type 102 for
        // O1, 40201 to become 900 for O2, 1012 to become 202 for O3, and 40301 to become 201.
        push(10201, "{\"orderUuid\":\"O1\"}");
        push(10204, "{\"orderUuid\":\"O1\"}");
        push(40201, "{\"orderUuid\":\"O2\"}");
        push(1012, "{\"orderUuid\":\"O3\"}");
        push(40301, "{\"driverPositionBean\":{\"lat\":24.5,\"lng\":118.1}}");
        assertTrue(has(101, "O1") && count(102) >= 1 && has(900, "O2") && has(202, "O3") && count(201) >= 1);
        int before = events.size();
        // An unknown op code must post no event at all, so the recorded count stays where it was.
        push(99999, "{}");
        assertEquals(before, events.size());
    }

    @Test
    public void logoutClearsTheTokenAndAsksForLoginAgain() {
        LoginSteps.loginAs("13900000103");
        EventBus.getDefault().post(new SocketEvent(SocketEvent.LOGOUT));
        assertNull(RetrofitRequestTool.getToken(Application.getAppComponent().sp()));
        boolean asked = false;
        // The |= keeps asked true once any recorded UserEvent of type 100 has been found.
        for (Object e : events) asked |= e instanceof UserEvent && ((UserEvent) e).type == 100;
        assertTrue(asked);
        assertFalse(Application.getAppComponent().userRepository().isLoggedIn());
    }

    private static void timerTick() {
        // Idles the main looper for INTERVAL plus one second, so a timer due after INTERVAL has
        // surely come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SocketService.INTERVAL + 1000));
    }

    /**
     * Builds a SocketPushContent and hands it straight to dealwithPushContent, so this path needs
     * neither a socket nor a login.
     */
    private void push(int opCode, String data) {
        SocketPushContent content = new SocketPushContent();
        content.setOpCode(opCode);
        content.setData(data);
        SocketPushUtil.dealwithPushContent(content);
    }

    private boolean has(int type, Object obj) {
        return count(type, obj) > 0;
    }

    private int count(int type) {
        return count(type, null);
    }

    /**
     * A null obj matches any event of the type; otherwise obj1 must equal obj, so count(101, "O1")
     * counts only the 101 events for O1. UserEvents are never counted here.
     */
    private int count(int type, Object obj) {
        int n = 0;
        for (Object e : events) {
            if (e instanceof SocketEvent && ((SocketEvent) e).type == type && (obj == null || obj.equals(((SocketEvent) e).obj1))) n++;
        }
        return n;
    }

    /** An order booked for the logged-in passenger (as from another of the person's devices). */
    public static String placeOrder() throws Exception {
        // Uses the token saved at login, so the caller must have logged in first.
        String token = RetrofitRequestTool.getToken(Application.getAppComponent().sp());
        // Goes around the app's own request code, so the app learns of the order only through the
        // server.
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + StandinServer.hostSetting()
                + "/api/pass/token/order/addRealtime").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("originLat=24.49&originLng=118.11&destLat=24.54&destLng=118.12".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, and the > 0 test stops the loop there.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        JSONObject answer = JSON.parseObject(body.toString("UTF-8"));
        // Expects a JSON body whose data object holds the new order's uuid; if data is missing,
        // getJSONObject gives null and the getString call throws.
        return answer.getJSONObject("data").getString("uuid");
    }
}
