/*
 * Hosts ConfirmTicketFragment either for a route to buy tickets on or for an existing order,
 * chosen by which Intent extra start() put in. onCreate adds the fragment once, and
 * onAttachFragment keeps the field pointing at whichever instance is attached, including one
 * restored after recreation. finish() reads that fragment's paid flag to decide whether
 * MainActivity opens afterwards.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.module.home.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 *  确认订单
 */

public class ConfirmTicketActivity extends BaseActivity {

    ConfirmTicketFragment fragment;

    /**
     * Route entry: the fragment opens in purchase mode.
     */
    public static void start(Context context, BusTransportRouteBean busRouteBean) {
        Intent intent = new Intent(context, ConfirmTicketActivity.class);
        intent.putExtra(ConfirmTicketFragment.KEY_BUS_ROUTE_BEAN, busRouteBean);
        context.startActivity(intent);
    }

    /**
     * Order entry: the fragment opens in order-details mode.
     */
    public static void start(Context context, BusOrderDetailEntity busOrderbean) {
        Intent intent = new Intent(context, ConfirmTicketActivity.class);
        intent.putExtra(ConfirmTicketFragment.KEY_BUS_ORDER_BEAN, busOrderbean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coupon);

        // On recreation the fragment manager restores and attaches the earlier fragment during
        // super.onCreate, onAttachFragment stores it, and this check keeps a second copy from
        // being added.
        if (fragment == null) {
            if (getIntent().getSerializableExtra(ConfirmTicketFragment.KEY_BUS_ROUTE_BEAN) != null) {
                fragment = ConfirmTicketFragment.newInstance(
                        (BusTransportRouteBean) getIntent()
                                .getSerializableExtra(ConfirmTicketFragment.KEY_BUS_ROUTE_BEAN));
            } else {
                // Without a route extra the order extra is used even if it is null; the fragment
                // then shows neither mode's content.
                fragment = ConfirmTicketFragment.newInstance(
                        (BusOrderDetailEntity) getIntent()
                                .getSerializableExtra(ConfirmTicketFragment.KEY_BUS_ORDER_BEAN));
            }


            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ConfirmTicketFragment) {
            this.fragment = (ConfirmTicketFragment) fragment;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Once a payment has succeeded, leaving this screen opens MainActivity instead of only
        // returning to the previous screen.
        if (fragment.paid) {
            MainActivity.start(this);
        }
    }
}
