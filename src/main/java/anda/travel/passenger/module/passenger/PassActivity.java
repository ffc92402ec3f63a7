/*
 * Lets the passenger pick who rides. The choice is either the user's own account, loaded from
 * UserRepository when the screen opens, or a name and phone typed in. Both paths end in choose.
 * choose sends the PassengerEntity as an AirportEvent on the default EventBus, or to homeUIManager
 * as a PassengerVO, depending on the flag the launcher put in the intent. It then closes the
 * screen. The repository load is held in a CompositeSubscription that is released in onDestroy.
 */
package anda.travel.passenger.module.passenger;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.AirportEvent;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 选择乘车人: the trip is for the user (the 本人 row) or for someone else given by name and phone.
 * The airport pick-up panel gets the choice as AirportEvent PASSENGER_ENTITY; the other panels
 * read it from HomeUIManager.
 */
public class PassActivity extends BaseActivity {

    /**
     * This intent extra tells choose which receiver gets the result; when it is missing, it is
     * read as false.
     */
    private static final String KEY_FOR_AIRPORT = "KEY_FOR_AIRPORT";

    @BindView(R.id.tv_pass_self)
    TextView tvPassSelf;
    @BindView(R.id.et_pass_name)
    EditText etPassName;
    @BindView(R.id.et_pass_phone)
    EditText etPassPhone;

    @Inject
    UserRepository userRepository;

    /**
     * Null until getPassenger delivers, so tapping the self row before the load finishes, or after
     * it fails, does nothing.
     */
    private PassengerEntity self;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void start(Context context) {
        startForAirport(context, false);
    }

    public static void startForAirport(Context context, boolean forAirport) {
        Intent intent = new Intent(context, PassActivity.class);
        intent.putExtra(KEY_FOR_AIRPORT, forAirport);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        // inject must run before this line because it fills userRepository. When the load fails,
        // the self row is hidden.
        subscriptions.add(userRepository.getPassenger()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showSelf, e -> tvPassSelf.setVisibility(View.GONE)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late result from calling showSelf on a destroyed activity.
        subscriptions.unsubscribe();
    }

    private void showSelf(PassengerEntity entity) {
        self = entity;
        tvPassSelf.setText(getString(R.string.pass_self, entity.getMobile()));
    }

    @OnClick({R.id.tv_pass_self, R.id.tv_pass_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass_self:
                if (self != null) choose(self);
                break;
            case R.id.tv_pass_confirm:
                String name = etPassName.getText().toString().trim();
                String phone = etPassPhone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast(R.string.pass_name_hint);
                } else if (phone.length() != 11) {
                    toast(R.string.pass_phone_hint);
                } else {
                    // The typed name fills both the nickname and the actual name of the new
                    // entity.
                    PassengerEntity entity = new PassengerEntity();
                    entity.setNickname(name);
                    entity.setActualName(name);
                    entity.setMobile(phone);
                    choose(entity);
                }
                break;
        }
    }

    private void choose(PassengerEntity entity) {
        // start passes false, so only startForAirport(context, true) routes the choice to the
        // EventBus.
        if (getIntent().getBooleanExtra(KEY_FOR_AIRPORT, false)) {
            EventBus.getDefault().post(new AirportEvent(AirportEvent.PASSENGER_ENTITY, entity));
        } else {
            Application.getAppComponent().homeUIManager().setPassenger(PassengerVO.createFrom(entity));
        }
        finish();
    }
}
