/*
 * Runs the wallet recharge screen: the user picks one of the preset amounts or types one, chooses
 * a payment method, and taps pay. Amount state lives in selectedRechargeMoney (the preset, or -1
 * for none) and in the edit field. checkInput merges the two into amount just before onViewClicked
 * routes to the presenter or to a bank-card screen. onAttach must inject the presenter before
 * onCreateView uses it. The presenter's event-bus and subscription calls are paired with the view
 * and resume lifecycles.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BankCardPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.manager.PayType;
import anda.travel.passenger.module.bankcard.code.CardCodeActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.vo.BankCardPayVO;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.module.wallet.recharge.adapter.PayTypeAdapter;
import anda.travel.passenger.module.wallet.recharge.adapter.RechargeAdapter;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RechargeFragment extends BaseFragment implements RechargeContract.View2 {

    @Inject
    RechargePresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.payRecyclerView)
    RecyclerView payRecyclerView;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;

    /**
     * -1 means no preset is chosen; the text watcher sets it and checkInput tests for it.
     */
    private float selectedRechargeMoney = -1;
    /**
     * Set only by checkInput, so it holds the last validated amount whenever a payment branch
     * reads it.
     */
    private float amount;
    private RechargeAdapter moneyAdapter;
    private PayTypeAdapter payAdapter;
    /**
     * The same list is handed to payAdapter, so showPayTypes rebuilds it in place instead of
     * replacing it.
     */
    private List<PayItem> payItems = new ArrayList<>();
    private PayType payType;
    private BankCardVO bankCard;
    private boolean hasBankCards;
    private String mobile;
    /**
     * bankUuid and mobile come from the card parsed out of the bank-card pay type's data, and they
     * decide which bank screen the pay button opens.
     */
    private String bankUuid;

    List<PayTypeEntity> payTypes = new ArrayList<>();

    public static RechargeFragment newInstance() {
        Bundle args = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_recharge, container, false);
        unbinder = ButterKnife.bind(this, mView);

        initView();

        // Paired with unregisterEventBus in onDestroyView, so registration follows the view's
        // lifetime rather than the fragment's.
        presenter.registerEventBus();

        return mView;
    }

    private void initView() {
        moneyAdapter = new RechargeAdapter(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener((position, view, item) -> onRechargeSelected(position, view, item));

        editMoney.clearFocus();
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Typing clears the preset selection and its amount.
                moneyAdapter.setSelectedPosition(-1);
                selectedRechargeMoney = -1;
                tvBtnPay.setText("支付");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stops a leading zero from gaining a second digit: typing 5 after 0 gives "05",
                // which is cut back to "0". The nested setText reruns this watcher, but a
                // one-character text ends the recursion.
                if (s.toString().length() == 2 && s.toString().startsWith("0")) {
                    editMoney.setText(s.subSequence(0, 1));
                    editMoney.setSelection(s.subSequence(0, 1).length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    // The label shows the amount after gifts for the typed value; an empty field
                    // keeps the plain text that beforeTextChanged set.
                    tvBtnPay.setText("支付(到账" + moneyAdapter.formatGiftAmount(Float.valueOf(editMoney.getText().toString()).floatValue()) + "元)");
                }
            }
        });

        // These six presets fill the grid before any other list arrives; showRechargeList replaces
        // them only with a list of six or more.
        List<RechargeEntity> data = new ArrayList<>();
        RechargeEntity e1 = new RechargeEntity("","100", 100, 0, 0, 0, 1f);
        RechargeEntity e2 = new RechargeEntity("","300", 300, 0, 0, 0, 1f);
        RechargeEntity e3 = new RechargeEntity("","500", 500, 0, 0, 0, 1f);
        RechargeEntity e4 = new RechargeEntity("","1000", 1000, 0, 0, 0, 1f);
        RechargeEntity e5 = new RechargeEntity("","3000", 3000, 0, 0, 0, 1f);
        RechargeEntity e6 = new RechargeEntity("","5000", 5000, 0, 0, 0, 1f);

        data.add(e1);
        data.add(e2);
        data.add(e3);
        data.add(e4);
        data.add(e5);
        data.add(e6);
        moneyAdapter.setData(data);


        RechargeEntity entity = data.get(0);
        // Clearing comes first: if it empties editMoney, beforeTextChanged runs and would undo any
        // selection made before it.
        presenter.clearMoneyInput();

        moneyAdapter.setSelectedPosition(0);
        tvBtnPay.setText("支付(到账" + MoneyUtils.format(
                entity.getMoneyGift() + entity.getMoneyRchg()) + "元)");

        selectedRechargeMoney = entity.getMoneyRchg();

        initPayList();
    }

    /**
     * Repeats the initial selection steps: clear typed text first, then mark the tile, update the
     * label and remember its charge amount.
     */
    private void onRechargeSelected(int position, View view, RechargeEntity item) {
        presenter.clearMoneyInput();

        moneyAdapter.setSelectedPosition(position);
        // The label adds the gift to the recharge amount, so a charge of 100 with a gift of 20
        // shows 120 arriving.
        tvBtnPay.setText("支付(到账" + MoneyUtils.format(item.getMoneyGift() + item.getMoneyRchg()) + "元)");
        selectedRechargeMoney = item.getMoneyRchg();
    }

    private void initPayList() {
        // payTypes starts empty, so the default list alone builds the items the adapter shows
        // until showPayTypes replaces them.
        payTypes.addAll(PayTypeEntity.getDefaultList());

        // 用支付列表数据构建pay items
        buildPayItems(payTypes);

        // 初始化adapter
        payAdapter = new PayTypeAdapter(getContext(), payItems);

        // The adapter built here is the one shown below, so this selection is the default.
        if (payTypes.size() > 0) {
            payAdapter.setSelectedPosition(0);
        }

        payRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        payRecyclerView.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position, View view, Object item) {
                selectPayItem(position, view, (PayItem) item);
            }

            public void selectPayItem(int position, View view, PayItem item) {
                // A click only moves the highlight and payType; onViewClicked reads the type again
                // from the selected position, so the adapter's selection is what counts.
                payType = item.payType;
                payAdapter.setSelectedPosition(position);
                payAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs at attach, before onCreateView, because initView and registerEventBus
        // call the presenter.
        DaggerRechargeComponent.builder()
                .appComponent(Application.getAppComponent())
                .rechargeModule(new RechargeModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts event code 101 with no payload on the default bus when the fragment is destroyed.
        EventBus.getDefault().post(new EventMessage(101, null));
    }

    @OnClick(R.id.tv_btn_pay)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_pay) {
            // checkInput also writes amount, so it must run before any branch below reads it.
            if (!checkInput()) {
                return;
            }
            int selectedPay = payAdapter.getSelectedPosition();
            if (selectedPay < 0 || selectedPay >= payItems.size()) {
                toast("请选择支付方式");
                return;
            }
            if (payItems.get(selectedPay) == null) {
                return;
            }
            payType = payItems.get(payAdapter.getSelectedPosition()).payType;
            switch (payType) {
                case ALI_PAY:
                    // amount is a float, so amount + "" gives text such as "300.0" rather than
                    // "300".
                    presenter.payByAlipay(amount + "");
                    break;
                case WECHAT_PAY:
                    presenter.payByWechat(amount + "");
                    break;
                case BANK_PAY:
                    // Without a parsed bank uuid the user is sent to enter a card; with one, the
                    // user goes to the code step, carrying the uuid, the amount and the mobile.
                    if (bankUuid == null || TextUtils.isEmpty(bankUuid)) {
                        CardInputActivity.start(getContext());
                    } else {
                        CardCodeActivity.start(getContext(),
                                new BankCardPayVO(bankUuid, amount + "", mobile));
                    }
                    break;
                default:
                    toast("请选择支付方式");
                    break;
            }
        }
    }

    /**
     * Typed text wins over a preset: "6000" is rejected above 5000 and "0" below 1, while an empty
     * field with the 300 preset sets amount to 300. With neither, it prompts and returns false.
     */
    private boolean checkInput() {
        String moneyStr = editMoney.getText().toString();
        if (!moneyStr.isEmpty()) {
            if (Integer.valueOf(moneyStr) < 1) {
                toast("单笔最低充值1元");
                return false;
            } else if (Integer.valueOf(moneyStr) > 5000) {
                toast("单笔最高充值5000元");
                return false;
            }
            amount = Integer.valueOf(moneyStr);
            return true;
        } else {
            if (selectedRechargeMoney != -1) {
                amount = selectedRechargeMoney;
                return true;
            }
            toast("请选择充值金额");
        }
        return false;
    }

    @Override
    public void showRechargeList(List<RechargeEntity> data) {
        // A list shorter than six is ignored, leaving the current tiles and selection untouched;
        // otherwise the first entry becomes the selection, as in initView.
        if (data == null || data.size() < 6) {
            return;
        }

        moneyAdapter.setData(data);
        RechargeEntity entity = data.get(0);
        presenter.clearMoneyInput();

        moneyAdapter.setSelectedPosition(0);
        tvBtnPay.setText("支付(到账" + MoneyUtils.format(
                entity.getMoneyGift() + entity.getMoneyRchg()) + "元)");

        selectedRechargeMoney = entity.getMoneyRchg();

    }

    @Override
    public void clearMoneyInput() {
        editMoney.setText("");
    }

    @Override
    public void showRechargeSuccess() {
        toast(R.string.recharge_success);
        getActivity().finish();
    }

    @Override
    public void showBankCards(List<BankCardVO> bankCards) {
        // Only the first card is kept; an empty or null list leaves the previous card in place.
        hasBankCards = true;
        if (bankCards != null && bankCards.size() > 0) {
            bankCard = bankCards.get(0);
        }
    }

    @Override
    public void clearBankCards() {
        hasBankCards = false;
    }

    @Override
    public void finishPage() {
        getActivity().finish();
    }

    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes) {
        // payItems is cleared before the null check, so a null list leaves the shared list empty.
        if (payItems == null) {
            payItems = new ArrayList<>();
        }
        payItems.clear();

        if (payTypes == null) {
            return;
        }

        buildPayItems(payTypes);
        payAdapter.setData(payItems);
        payAdapter.notifyDataSetChanged();
    }

    private void buildPayItems(List<PayTypeEntity> payTypes) {
        // Keywords are tested in a fixed order and the first match wins. Empty names and names
        // with no keyword add no item, so item positions can differ from positions in payTypes.
        for (int i = 0; i < payTypes.size(); i++) {
            String payType = payTypes.get(i).getPayType();
            if (TextUtils.isEmpty(payType)) {
                continue;
            }
            if (payType.contains("亲情")) {
                payItems.add(new PayItem(R.drawable.zhifu_icon_qinqingzhanghu, payType, PayType.KINSHIP_PAY));
            } else if (payType.contains("余额")) {
                payItems.add(new PayItem(R.drawable.zhifu_icon_yuer, payType, PayType.BALANCE_PAY));
            } else if (payType.contains("微信")) {
                payItems.add(new PayItem(R.drawable.zhifu_icon_weixin, payType, PayType.WECHAT_PAY));
            } else if (payType.contains("支付宝")) {
                payItems.add(new PayItem(R.drawable.zhifu_icon_zhifubao, payType, PayType.ALI_PAY));
            } else if (payType.contains("银行卡")) {
                payItems.add(new PayItem(R.drawable.zhifu_icon_xinyongka, payType, PayType.BANK_PAY));
                // parseBankCard returns an entity in every case, so mobile and bankUuid are taken
                // from it even when it is the empty fallback.
                BankCardPayEntity entity = parseBankCard(payTypes.get(i).getData());
                if (entity != null) {
                    this.mobile = entity.getMobile();
                    this.bankUuid = entity.getUuid();
                }
            }
        }
    }

    /**
     * Parses data as a JSON array of BankCardPayEntity with fastjson and returns its first
     * element. Empty text, an empty or null array, or any parse exception yields a new empty
     * entity instead.
     */
    private BankCardPayEntity parseBankCard(String data) {
        if (TextUtils.isEmpty(data)) {
            return new BankCardPayEntity();
        }

        try {
            List<BankCardPayEntity> bankCardPayEntities = JSON.parseArray(data, BankCardPayEntity.class);
            if (bankCardPayEntities == null || bankCardPayEntities.size() == 0) {
                return new BankCardPayEntity();
            }
            // 默认选择第一个
            return bankCardPayEntities.get(0);
        } catch (Exception e) {
            return new BankCardPayEntity();
        }
    }

    @Override
    public void showLoading() {
        // do nothing
    }

    @Override
    public void setPaySelected(int index) {
    }

    /**
     * One row of the pay list: the icon resource, the label taken from the pay type entry, and the
     * PayType that onViewClicked routes on.
     */
    public class PayItem {
        public int iconRes;
        public String name;
        public PayType payType;

        PayItem(int icon, String name, PayType payType) {
            this.iconRes = icon;
            this.name = name;
            this.payType = payType;
        }
    }

}
