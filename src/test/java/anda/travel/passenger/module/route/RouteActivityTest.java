/*
 * Tests the trip list. Orders are booked straight through the app's order repository and moved
 * through their steps on the StandinServer, then the list opened from the home menu must group and
 * order them and open a trip's detail. The public book helpers are also used by the invoice tests
 * to create trips. The tests run on a 1600dp-high screen.
 */
package anda.travel.passenger.module.route;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;
import standin.server.StandinServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RouteActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    /**
     * Builds an address in 厦门市 whose title doubles as its street address.
     */
    private static AddressEntity place(String title, double lat, double lng) {
        AddressEntity a = new AddressEntity();
        a.setTitle(title);
        a.setAddress(title);
        a.setCity("厦门市");
        a.setLat(lat);
        a.setLng(lng);
        return a;
    }

    /** Books a ride now (as the home screen does through the same repository); returns its uuid. */
    public static String book(String from, String to) {
        return book(from, to, 0);
    }

    /** The same with a tip for the dispatch (调度费) on top of the fare. */
    public static String book(String from, String to, int tip) {
        // Every trip runs between the same two fixed coordinates whatever the titles say, so
        // bookings differ only in their labels and in the tip, the one argument that varies.
        SaveOrderParam param = SaveOrderParam.createFrom(place(from, 24.4905, 118.1102), place(to, 24.5440, 118.1278),
                false, 0, tip, "", null, null, null, 0, 0, 0, "350203", "350206", 1, null, null, null);
        // toBlocking().first() waits for the first emission, so the order exists on the server
        // when this returns; an error emission is rethrown here.
        return Application.getAppComponent().orderRepository().saveOrder(param).toBlocking().first().getUuid();
    }

    private static Activity openTrips() {
        Activity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.tv_menu_trip).performClick();
        Activity trips = Phone.follow(2000);
        assertTrue(String.valueOf(trips), trips instanceof RouteActivity);
        return trips;
    }

    @Test
    public void theTripListShowsTheOpenTripFirstThenTheFinishedOnesAndOpensATrip() {
        LoginSteps.loginAs("13800135001");
        String paid = book("软件园二期", "高崎机场");
        // Drives the first order through take, arrive, start, end and pay, so it ends among the
        // finished trips.
        for (String step : new String[]{"take", "arrive", "start", "end", "pay"}) StandinServer.moveOrder(paid, step);
        // The second order is cancelled right after booking; the third stays waiting for a driver
        // as the only open trip.
        StandinServer.moveOrder(book("中山路", "厦门站"), "cancel");
        book("观音山", "五缘湾");

        Activity trips = openTrips();
        assertTrue(Phone.texts(trips).toString(), Phone.runUntil(() -> Phone.texts(trips).contains("观音山"), 5000));
        List<String> texts = Phone.texts(trips);
        // Expected order: the open-order header, the waiting trip, the cancelled one, then a
        // finished label; lastIndexOf takes the last 已完成 in case that text appears more than once.
        assertTrue(texts.toString(), texts.indexOf("未完成订单") < texts.indexOf("等待应答")
                && texts.indexOf("等待应答") < texts.indexOf("已取消") && texts.indexOf("已取消") < texts.lastIndexOf("已完成"));
        assertTrue(texts.containsAll(Arrays.asList("观音山", "五缘湾", "中山路", "软件园二期")));

        android.view.ViewGroup refresh = trips.findViewById(R.id.refresh_view);
        RecyclerView list = null;
        // The RecyclerView is found by type among the refresh layout's children, the last match
        // winning.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) list = (RecyclerView) refresh.getChildAt(i);
        }
        // Position 0 holds the open trip, whose route row must open the order detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_route).performClick();
        assertTrue(Phone.follow(2000) instanceof OrderDetailActivity);
    }

    @Test
    public void withoutTripsTheEmptyViewShows() {
        LoginSteps.loginAs("13800135002");
        Activity trips = openTrips();
        assertTrue(Phone.runUntil(() -> trips.findViewById(R.id.ll_empty).isShown(), 5000));
    }
}
