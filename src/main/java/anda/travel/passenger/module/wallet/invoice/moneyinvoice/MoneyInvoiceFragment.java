/*
 * Lets the passenger enter an invoice amount, checks it against the invoiceable balance and a
 * minimum, and then opens InvoiceInfoActivity with that amount. The minimum and free-shipping
 * amounts start at 50 and 300 and are replaced by config values when those are present. A
 * TextWatcher tidies the typed text and enables the next button only for a non-zero amount, while
 * two InputFilters cap the length and limit the digits after the dot. Injection in onAttach
 * supplies the presenter, which is subscribed in onResume and unsubscribed in onPause. When the
 * presenter reports a successful save, onInvoiceSuccess closes the host activity.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.module.wallet.invoice.invoiceinfo.InvoiceInfoActivity;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

public class MoneyInvoiceFragment extends BaseFragment implements MoneyInvoiceContract.View2 {
    public final static int MONEY_INVOICE_TYPE = 1;
    Unbinder unbinder;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_is_need_postage)
    TextView tvIsNeedPostage;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    private PassengerEntity passengerEntity;
    @Inject
    MoneyInvoicePresenter presenter;
    /**
     * The two defaults stay in force when the config has no value or when passengerEntity is null,
     * since they are only overwritten inside that check; validateMoney compares input against
     * lowestAmount.
     */
    private double lowestAmount = 50; //起开票金额
    private double freeShippingAmount = 300; //起包邮金额

    public static MoneyInvoiceFragment newInstance(PassengerEntity passengerEntity) {

        Bundle args = new Bundle();
        args.putSerializable("KEY_PASSENGER_ENTITY", passengerEntity);
        MoneyInvoiceFragment fragment = new MoneyInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_invoice_money, container, false);
        // Reads the entity stored by newInstance; initView skips the summary line when it is null.
        passengerEntity = (PassengerEntity) getArguments().getSerializable("KEY_PASSENGER_ENTITY");
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // A click on the header's right action opens the invoice rules page for the current user's
        // uuid.
        headView.setOnRightClickListener(() -> openInvoiceRule());
        if (passengerEntity != null) {
            double invoiceBalance = passengerEntity.getInvoiceBalance();
            // Each default is replaced only when the config supplies a value for it.
            if (ConfigManager.getInstance().getConfig().getFreeShippingAmount() != null) {
                freeShippingAmount = Double.valueOf(ConfigManager.getInstance().getConfig().getFreeShippingAmount());
            }
            if (ConfigManager.getInstance().getConfig().getLowestAmount() != null) {
                lowestAmount = Double.valueOf(ConfigManager.getInstance().getConfig().getLowestAmount());
            }

            // Doubles print with a decimal, e.g. 50 shows as "50.0" while the balance goes through
            // MoneyUtils.format.
            tvIsNeedPostage.setText("￥" + lowestAmount + "起开票，￥" + freeShippingAmount + "起包邮，可开票额度￥" + MoneyUtils.format(invoiceBalance)
            );
        }

        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a lone "." first clears the field, so an amount cannot start with a dot.
                if (s.toString().length() == 1 && ".".equals(s.toString())) {
                    editMoney.setText("");
                }
                // A dot typed as the sixth character is dropped, because the length filter leaves
                // no room for digits after it; for example, "12345." becomes "12345" with the
                // cursor at the end.
                if (s.toString().length() == 6 && s.toString().endsWith(".")) {
                    editMoney.setText(s.toString().substring(0, 5));
                    editMoney.setText(s.subSequence(0, 5));
                    editMoney.setSelection(s.subSequence(0, 5).length());
                }
                // Two characters that start with 0 and do not end with a dot are cut back to the
                // 0; for example, "05" becomes "0", while "0." is kept so that "0.5" can be
                // entered.
                if (s.toString().length() == 2 && s.toString().startsWith("0") && !s.toString().endsWith(".")) {
                    editMoney.setText(s.subSequence(0, 1));
                    editMoney.setSelection(s.subSequence(0, 1).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text or a value of zero disables the button: "0" and "0.0" disable it,
                    // while "0.5" enables it. Text that cannot be parsed leaves the button as it
                    // was.
                    if (editMoney.getText().toString().isEmpty() ||
                            Double.valueOf(editMoney.getText().toString()) == 0) {
                        tvBtnNext.setEnabled(false);
                    } else {
                        tvBtnNext.setEnabled(true);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // amountFilter runs first, then the six-character cap, which counts the dot.
        editMoney.setFilters(new InputFilter[]{amountFilter, new InputFilter.LengthFilter(6)});
    }

    private void openInvoiceRule() {
        H5Activity.actionStart(getContext(), H5Type.INVOICE_RULE, UserManager.getInstance().getUserInfo().getUuid());
    }

    /**
     * Works from the text already in the field. Deletions, whose source is empty, always pass.
     * When the field already has digits after a dot, the new text is shortened by that many
     * characters from its end. For example, with "12.3" a typed "4" gives diff 1 and
     * subSequence(0, 0), so the key is dropped. With "12." the split yields one part, so the key
     * is accepted.
     */
    InputFilter amountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - 1;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component on each attach so the presenter is set before onCreateView and
        // onResume use it; the module receives this fragment as the view.
        MoneyInvoiceComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .moneyInvoiceModule(new MoneyInvoiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so the presenter's work is released whenever the
        // screen is not in front.
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * 开票成功
     */
    @Override
    public void onInvoiceSuccess() {
        toast("开票成功");
        // Closing the host activity ends this invoice flow after the success toast.
        getActivity().finish();
    }

    @OnClick(R.id.tv_btn_next)
    public void onViewClicked() {
        // Nothing opens unless validation passes; the parsed amount and the passenger entity go to
        // the next screen.
        if (validateMoney()) {
            InvoiceInfoActivity.start(getActivity(), null, 2,
                    Double.valueOf(editMoney.getText().toString()), passengerEntity);
        }
    }

    /**
     * The balance is checked before the minimum, and both comparisons are strict, so equal values
     * pass. With a balance of 200 and a minimum of 50, 250 exceeds the balance, 30 is below the
     * minimum, and 100 and 50 are accepted.
     */
    private boolean validateMoney(){
        Double inputMoney = Double.valueOf(editMoney.getText().toString());
        if (inputMoney > passengerEntity.getInvoiceBalance()){
            toast("开票金额不能大于可开票额度");
            return false;
        }
        if (lowestAmount > inputMoney){
            toast("开票金额不能少于"+lowestAmount+"元");
            return false;
        }
        return true;
    }
}
