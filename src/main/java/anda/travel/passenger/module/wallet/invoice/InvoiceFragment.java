/*
 * Shows how much the passenger may still invoice and sends taps on to the trip, amount and history
 * invoicing screens. onAttach injects the presenter with this fragment as its view. onResume asks
 * the presenter to reload the passenger and onPause stops it, so the balance is fetched again each
 * time the screen returns to the front. The presenter calls showInvoiceBalance, which stores the
 * entity that the click handler needs and fills in the amount.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.wallet.invoice.historyinvoice.HistoryInvoiceActivity;
import anda.travel.passenger.module.wallet.invoice.moneyinvoice.MoneyInvoiceActivity;
import anda.travel.passenger.module.wallet.invoice.routeinvoice.RouteInvoiceActivity;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 发票开具
 */
public class InvoiceFragment extends BaseFragment implements InvoiceContract.InvoiceContractView {

    /**
     * Set by the component in onAttach, before onCreateView or onResume can use it.
     */
    @Inject
    InvoicePresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.tv_max_invoice_money)
    TextView tvMaxInvoiceMoney;
    @BindView(R.id.ll_invoice_by_trip)
    LinearLayout llInvoiceByTrip;
    @BindView(R.id.ll_invoice_by_money)
    LinearLayout llInvoiceByMoney;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.ll_invoice_history)
    LinearLayout llInvoiceHistory;
    /**
     * Null until the first successful load, and the click handler ignores taps while it is null.
     */
    private PassengerEntity passengerEntity;

    public static InvoiceFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_invoice, container, false);
        // Binding must come before initHeadView, because headView is only assigned by ButterKnife
        // here.
        unbinder = ButterKnife.bind(this, mView);
        initHeadView();
        return mView;
    }

    /**
     * 初始化头部
     */
    private void initHeadView() {
        headView.setOnRightClickListener(() -> openInvoiceRule());
    }

    /**
     * 查看开票规则
     */
    private void openInvoiceRule() {
        // Passes the current user's token to the rule page; getUserInfo must return a user at this
        // point or the call chain throws.
        H5Activity.actionStart(getContext(), H5Type.INVOICE_RULE, UserManager.getInstance().getUserInfo().getToken());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerInvoiceComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new InvoiceModule(this))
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
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * 展示可开最高发票金额
     */
    @Override
    public void showInvoiceBalance(PassengerEntity entity) {
        this.passengerEntity = entity;
        // The formatted balance, with 元 appended, is written into tvMaxInvoiceMoney, with a text
        // size of 13 set through the builder.
        SpanTextBuilder
                .of("" + MoneyUtils.format(entity.getInvoiceBalance()))
                .append("元")
                .size(13, getContext())
                .into(tvMaxInvoiceMoney);
    }


    @OnClick({R.id.ll_invoice_by_trip, R.id.ll_invoice_by_money, R.id.ll_invoice_history})
    public void onViewClicked(View view) {
        // Until showInvoiceBalance has run, every tap is dropped, including history, which does
        // not itself use the entity.
        if (passengerEntity == null) return;
        switch (view.getId()) {
            case R.id.ll_invoice_by_trip:
                RouteInvoiceActivity.start(getContext(), passengerEntity);
                break;
            case R.id.ll_invoice_by_money:
                MoneyInvoiceActivity.start(getActivity(), passengerEntity);
                break;
            case R.id.ll_invoice_history:
                HistoryInvoiceActivity.start(getActivity());
                break;
            default:
                break;
        }
    }
}
