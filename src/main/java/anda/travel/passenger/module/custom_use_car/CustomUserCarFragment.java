/*
 * Hosts the custom car-use request form, in which the user picks a start and an end date and types
 * a passenger count, a name, a phone number and a remark. On its first onCreateView the fragment
 * builds its Dagger component, inflates the layout and binds views through ButterKnife, then wires
 * the input watchers and filters. Date picks are stored on the presenter, which owns startTime and
 * endTime, while the text fields are read back through the View2 getters when the presenter
 * submits. Confirming or opening the order list first checks for a stored login token and sends
 * the user to login if it is empty. onStart and onStop pair the presenter's subscribe and
 * unSubscribe calls.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.module.custom_order_list.CustomOrderListActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.DateRangePickerDialog;
import anda.travel.passenger.widget.MaxLengthWatcher;
import anda.travel.utils.DateUtils;
import anda.travel.utils.SpHelper;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

import javax.inject.Inject;

/**
 * Implements TextWatcher itself only for the remark field, whose afterTextChanged keeps the
 * character counter up to date.
 */
public class CustomUserCarFragment extends BaseFragment implements
        CustomUserCarContract.View2, TextWatcher {
    @Inject
    CustomUserCarPresenter presenter;
    @Inject
    SpHelper preferenceStore;

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView mLoadingView;
    @BindView(R.id.ll_loading_view)
    LinearLayout mLlLoadingView;
    @BindView(R.id.tv_goto_order_list)
    TextView mTvGotoOrderList;
    @BindView(R.id.tv_person)
    TextView mTvPerson;

    private int personCount;

    /**
     * Attaches an empty argument Bundle, so the fragment takes no parameters.
     */
    public static CustomUserCarFragment newInstance() {
        Bundle args = new Bundle();
        CustomUserCarFragment fragment = new CustomUserCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Drops an inserted chunk only when it is exactly one space character. For example, typing a
     * space is rejected, while pasting "a b" is kept whole, because returning null accepts the
     * source unchanged.
     */
    private InputFilter nameFilter = (source, start, end, dest, dstart, dend)
            -> filterSpaces(source, start, end, dest, dstart, dend);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mView is kept across view recreation, so injection, inflation, binding and the remark
        // watcher are set up only the first time.
        if (mView == null) {
            DaggerCustomUserCarComponent.builder()
                    .appComponent(Application.getAppComponent())
                    .module(new CustomUserCarModule(this))
                    .build()
                    .inject(this);
            mView = inflater.inflate(R.layout.fragment_custom_use_car, container, false);
            ButterKnife.bind(this, mView);
            mEtRemark.addTextChangedListener(this);
        }

        // Clears a count of zero or below with a toast, and shows mTvPerson only while the field
        // holds a positive number. For example, "0" is cleared and "3" shows the label.
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    int count = Integer.valueOf(s.toString());
                    if (count <= 0) {
                        mEtNumber.setText("");
                        toast("用车人数需大于0");
                    } else {
                        mTvPerson.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvPerson.setVisibility(View.GONE);
                }

            }
        });


        // Both the length watcher and the filter act on the name field only; the filter below
        // handles spaces.
        mEtName.addTextChangedListener(new MaxLengthWatcher(5, mEtName));
        // setFilters replaces the whole filter array, so nameFilter is the only InputFilter left
        // on the name field.
        mEtName.setFilters(new InputFilter[]{nameFilter});

        // 发送首页界面事件
        EventBus.getDefault().post(new HomeUIEvent(12, false));

        return mView;
    }

    /**
     * Follows the InputFilter contract: an empty result drops the inserted text, and null keeps it
     * as typed.
     */
    private static CharSequence filterSpaces(CharSequence source, int start, int end, Spanned dest,
                                             int dstart,
                                             int dend) {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Subscribing in onStart and unsubscribing in onStop ties the presenter's work to the visible
     * lifetime of the fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * All four clickable views route here through the ViewBinding's debounced listeners.
     */
    @OnClick({R.id.ll_start_time, R.id.ll_end_time,
            R.id.tv_confirm, R.id.tv_goto_order_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                showTimePicker(true);
                break;
            case R.id.ll_end_time:
                // The end picker is seeded from the start time, so it may open only after a start
                // date exists. This guard also keeps showTimePicker from unboxing a null Long.
                if (presenter.getStartTime() == null) {
                    toast("请选择开始用车时间");
                    return;
                }
                showTimePicker(false);
                break;
            case R.id.tv_confirm:
                // An empty stored token means the user is not logged in, so login opens instead of
                // the submission.
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(presenter.preferenceStore))) {
                    LoginActivity.start(getContext());
                    return;
                }
                presenter.submit();
                break;
            case R.id.tv_goto_order_list:
                if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceStore))) {
                    CustomOrderListActivity.start(getContext());
                } else {
                    skipLogin();
                }
                break;
        }
    }

    /**
     * The start picker opens at the current time, and the end picker opens at the chosen start
     * time. The callback forwards the picked date together with the isStart flag.
     */
    private void showTimePicker(boolean isStart) {
        long selectDate = isStart ? System.currentTimeMillis() :
                presenter.getStartTime();
        DateRangePickerDialog dialog = null;
        dialog = new DateRangePickerDialog(getContext(),
                isStart ? "请选择开始用车时间" : "请选择结束用车时间",
                selectDate,
                (date, extra) -> onTimeSelected(isStart, date, extra));
        dialog.show();

    }

    /**
     * Selecting a new start clears both the stored end time and its label, so an end picked
     * against an earlier start is not kept. Both labels show only the day, in yyyy-MM-dd form.
     */
    private void onTimeSelected(boolean isStart, Date date, View v) {
        if (isStart) {
            presenter.setStartTime(date.getTime());
            mTvStartTime.setText(DateUtils.format(date.getTime(), "yyyy-MM-dd"));
            presenter.setEndTime(null);
            mTvEndTime.setText("");
        } else {
            presenter.setEndTime(date.getTime());
            mTvEndTime.setText(DateUtils.format(date.getTime(), "yyyy-MM-dd"));
        }
    }

    /**
     * Returns the raw text, possibly empty; the presenter parses it.
     */
    @Override
    public String getPersonCount() {
        return mEtNumber.getText().toString();
    }

    @Override
    public String getUserName() {
        return mEtName.getText().toString();
    }

    @Override
    public String getMobile() {
        return mEtMobile.getText().toString();
    }

    @Override
    public String getRemark() {
        return mEtRemark.getText().toString();
    }

    /**
     * After the user acknowledges the dialog, the handler clears both stored times and every
     * field, ready for a fresh request. Clearing mEtNumber runs its watcher, which hides
     * mTvPerson.
     */
    @Override
    public void showSubmitSuccess() {
        new ConfirmDialog(getContext(), "", "您已成功提交定制用车信息，客服将尽快与您联系", "我知道了")
                .setConfirmListener(new BaseDialog.DialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        dialog.dismiss();
                        presenter.setEndTime(null);
                        presenter.setStartTime(null);
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        mEtMobile.setText("");
                        mEtName.setText("");
                        mEtRemark.setText("");
                        mEtNumber.setText("");
                    }
                }).show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the remark length out of 100. For example, 37 typed characters display "37/100".
     */
    @Override
    public void afterTextChanged(Editable s) {
        mTvCount.setText(String.format("%d/100", s.toString().length()));
    }
}
