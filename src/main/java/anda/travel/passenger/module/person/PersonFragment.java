/*
 * Edits the passenger's nickname and sex through a PersonPresenter, which is built by a Dagger
 * component in onAttach. The presenter is registered on the EventBus for the life of the view and
 * subscribed between resume and pause. It calls back showPassenger, showNickname and
 * onUpdateSuccess. Saving collects the fields into a params map for updateProfile, and a
 * successful update closes the activity.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 编辑个人信息: nickname and sex, saved with the head view's right button.
 */
public class PersonFragment extends BaseFragment implements PersonContract.View {

    @Inject
    PersonPresenter presenter;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.et_person_nickname)
    EditText etPersonNickname;
    @BindView(R.id.rb_person_male)
    RadioButton rbPersonMale;
    @BindView(R.id.rb_person_female)
    RadioButton rbPersonFemale;

    private Unbinder unbinder;

    public static PersonFragment newInstance() {
        return new PersonFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach so that presenter exists before onCreateView calls it.
        PersonComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .personModule(new PersonModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_person, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // save runs when the head view's right button is tapped.
        headView.setOnRightClickListener(this::save);
        // Registration here pairs with unregisterEventBus in onDestroyView, so each created view
        // gets exactly one registration.
        presenter.registerEventBus();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe here and unSubscribe in onPause bracket the visible period, so presenter work
        // stops while the screen is paused.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterEventBus();
        unbinder.unbind();
    }

    private void save() {
        String nickname = etPersonNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            toast(R.string.person_nickname_hint);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        // Sex is sent as a string code: "2" when the female button is checked, and "1" otherwise,
        // including when neither button is checked.
        params.put("sex", rbPersonFemale.isChecked() ? "2" : "1");
        presenter.updateProfile(params);
    }

    @Override
    public void showPassenger(PassengerEntity passenger) {
        showNickname(passenger.getNickname());
        // Any sex value other than "2", including null, is shown as male.
        boolean female = "2".equals(passenger.getSex());
        rbPersonFemale.setChecked(female);
        rbPersonMale.setChecked(!female);
    }

    @Override
    public void showNickname(String nickName) {
        etPersonNickname.setText(nickName);
        // Moves the cursor past the last character; a null nickname leaves the selection
        // unchanged.
        if (nickName != null) etPersonNickname.setSelection(nickName.length());
    }

    @Override
    public void onBankCardChanged() {
    }

    @Override
    public void onUpdateSuccess() {
        toast(R.string.person_saved);
        // Closing the host activity ends the edit flow right after the saved toast.
        getActivity().finish();
    }
}
