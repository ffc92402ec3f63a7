/*
 * Hosts the bus charter address picker: a map fragment in one container and an address search and
 * list fragment in another. Both are built for the ADDRESS_TYPE extra passed to start, and the
 * title switches between origin and destination wording from that same extra. Back presses go to
 * the address fragment first, and updateAddress forwards a title and address into it.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.buschartered.buscharteredaddress.map.BusCharteredMapFragment;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BusCharteredAddressActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView headView;
    private BusCharteredMapFragment mapFragment;
    private BusCharteredAddressFragment addressFragment;

    /**
     * The AddressType travels as a Serializable extra under ADDRESS_TYPE. Without it, onCreate
     * shows the destination title and hands null to both fragments.
     */
    public static void start(Context context, AddressType addressType) {
        Intent intent = new Intent(context, BusCharteredAddressActivity.class);
        intent.putExtra("ADDRESS_TYPE", addressType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_chartered_address);
        ButterKnife.bind(this);

        if (AddressType.ORIGIN == getIntent().getSerializableExtra("ADDRESS_TYPE")) {
            headView.setTitle("选择起点");
        } else {
            headView.setTitle("选择终点");
        }
        //初始化地图
        if (mapFragment == null) {
            // mapFragment is only non-null here if onAttachFragment already captured a restored
            // fragment during super.onCreate; then no second copy is added.
            mapFragment = BusCharteredMapFragment.newInstance((AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE"));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_map_container, mapFragment);
            transaction.commit();
        }
        //初始化地址列表
        if (addressFragment == null) {
            addressFragment = BusCharteredAddressFragment.newInstance((AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE"));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.contains_fragment, addressFragment);
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // handleBack returns true when it only closed the open result list, so the first back
        // press collapses the list and a later one leaves the screen.
        if (addressFragment != null && addressFragment.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Expects onCreate to have run, so addressFragment is set.
     */
    public void updateAddress( String title,String address) {
        addressFragment.fillAddress(title,address);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Recaptures fragments the system reattaches after recreation, which lets the null checks
        // in onCreate skip adding duplicates.
        if (fragment instanceof BusCharteredMapFragment) {
            mapFragment = (BusCharteredMapFragment) fragment;
        }
        if (fragment instanceof BusCharteredAddressFragment) {
            addressFragment = (BusCharteredAddressFragment) fragment;
        }

    }
}
