/*
 * Opens SelectAddressActivity directly with an AddressType extra and checks search, the
 * common-address shortcuts and the city switch. Setting the input's text starts a search, and the
 * search helper waits until a first row is bound. A home picked by search in HOME mode must later
 * appear as the home shortcut in ORIGIN mode, a logged-out search hides the shortcut panel, and
 * picking a city opens a new address screen whose searches run in that city.
 */
package anda.travel.passenger.module.selectaddress;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.selectcity.SelectCityActivity;
import anda.travel.passenger.manager.AddressType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void homeFoundBySearchIsOfferedAsAShortcutNextTime() {
        LoginSteps.loginAs("13900000301");
        Activity home = open(AddressType.HOME);
        RecyclerView list = search(home, "鼓浪屿");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a result in HOME mode must close the screen; the latest toast is the failure
        // message, to show why it stayed open.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), Phone.runUntil(home::isFinishing, 5000));

        Activity origin = open(AddressType.ORIGIN);
        // The saved home returns as the shortcut on a fresh ORIGIN screen, with the common-address
        // panel visible.
        assertTrue(Phone.runUntil(() -> "鼓浪屿".equals(text(origin, R.id.tv_home_address)), 5000));
        assertEquals(View.VISIBLE, origin.findViewById(R.id.lay_common).getVisibility());
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        Activity dest = open(AddressType.DESTINATION);
        ((TextView) dest.findViewById(R.id.et_select_address_input)).setText("无此地名");
        // A keyword with no match must bring up the empty view within 5 s.
        assertTrue(Phone.runUntil(() -> dest.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, dest.findViewById(R.id.lay_common).getVisibility()); // not logged in
    }

    @Test
    public void searchGoesOnInTheCityPickedFromTheCityList() {
        Activity dest = open(AddressType.ORIGIN);
        dest.findViewById(R.id.tv_select_address_city).performClick();
        Activity cities = Phone.follow(1000);
        assertTrue(String.valueOf(cities), cities instanceof SelectCityActivity);
        ListView list = cities.findViewById(R.id.list_view);
        // The wait needs both an adapter and a row for 福州市, since rows are asked from the adapter
        // only inside row.
        assertTrue(Phone.runUntil(() -> list.getAdapter() != null && row(list, "福州市") != null, 5000));
        // The row clicked is a view built fresh by the adapter, not the one on screen; its tv_city
        // click is what the following assertions rely on to pick the city.
        row(list, "福州市").findViewById(R.id.tv_city).performClick();

        Activity again = Phone.follow(1000);
        // Choosing a city must start a new SelectAddressActivity rather than return to dest.
        assertTrue(String.valueOf(again), again instanceof SelectAddressActivity && again != dest);
        assertTrue(Phone.runUntil(() -> text(again, R.id.tv_select_address_city).contains("福州"), 3000));
        RecyclerView found = search(again, "三坊七巷");
        assertEquals("三坊七巷", ((TextView) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Asks the adapter for each row in turn, with no view to recycle, and returns the first whose
     * tv_city text equals the city, or null when none does.
     */
    private static View row(ListView list, String city) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (city.equals(((TextView) row.findViewById(R.id.tv_city)).getText().toString())) return row;
        }
        return null;
    }

    /**
     * Launches with the address type as an extra, then lets 300 ms pass before the test touches
     * the screen.
     */
    private static Activity open(AddressType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)
                .putExtra(SelectAddressActivity.EXTRA_ADDRESS_TYPE, type);
        Activity a = Phone.launch(SelectAddressActivity.class, intent);
        Phone.run(300);
        return a;
    }

    /**
     * Setting the text is the only trigger for the search; waits for at least one item and a bound
     * holder at position 0, so callers can click it straight away.
     */
    private static RecyclerView search(Activity a, String keyword) {
        ((TextView) a.findViewById(R.id.et_select_address_input)).setText(keyword);
        RecyclerView list = a.findViewById(R.id.rv_address_list);
        assertTrue(Phone.runUntil(() -> list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null, 5000));
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
