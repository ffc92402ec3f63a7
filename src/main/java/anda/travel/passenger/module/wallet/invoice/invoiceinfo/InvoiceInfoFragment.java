/*
 * Collects the invoice header, recipient, phone, area and address for a paper invoice and submits
 * them. onAttach injects the presenter, and onCreateView reads the arguments that newInstance
 * stored. Every edit runs a silent check that enables or disables the submit button. Pressing
 * submit checks again, with messages and a phone format test, builds SaveInvoiceParams and passes
 * it to the presenter. On success the presenter calls onSubmitSuccess, which sets result 100 and
 * closes the activity.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.passenger.util.LengthInputFilter;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.validate.IdCardValidator;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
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
import butterknife.Unbinder;

import javax.inject.Inject;

public class InvoiceInfoFragment extends BaseFragment implements InvoiceInfoContract.View2, TextWatcher {

  @BindView(R.id.head_view) HeadView headView;
  @BindView(R.id.tv_invoice_money) TextView tvInvoiceMoney;
  @BindView(R.id.tv_invoice_title) EditText tvInvoiceTitle;
  @BindView(R.id.tv_name) EditText tvName;
  @BindView(R.id.tv_phone) EditText tvPhone;
  @BindView(R.id.tv_area) TextView tvArea;
  @BindView(R.id.tv_address) EditText tvAddress;
  @BindView(R.id.tv_btn_submit) TextView tvBtnSubmit;
  @BindView(R.id.tv_invoice_content) TextView tvInvoiceContent;
  @BindView(R.id.ll_select_area) LinearLayout llSelectArea;
  @BindView(R.id.tv_is_need_postage) TextView tvIsNeedPostage;
  @Inject InvoiceInfoPresenter presenter;
  Unbinder unbinder;

  private int invoiceType;
  private String invoiceUuids;
  private double invoiceMoney;
  private PassengerEntity passenger;
  /**
   * Free-postage threshold used when the remote config gives no amount; initView replaces it when
   * a value is configured.
   */
  private double freeShippingThreshold = 300;

  /**
   * The argument keys match the extras InvoiceInfoActivity sets, so the activity can forward them
   * one to one.
   */
  public static InvoiceInfoFragment newInstance(String uuids, int invoiceType, double money, PassengerEntity passengerEntity) {
    Bundle args = new Bundle();
    args.putString("KEY_INVOICE_UUIDS", uuids);
    args.putInt("KEY_INVOICE_TYPE", invoiceType);
    args.putDouble("KEY_INVOICE_MONEY", money);
    args.putSerializable("KEY_PASSENGER_ENTITY", passengerEntity);
    InvoiceInfoFragment fragment = new InvoiceInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_invoice_info, container, false);
    unbinder = ButterKnife.bind(this, mView);
    // Arguments must be present, as newInstance guarantees. Without them getArguments() returns
    // null and this line throws.
    invoiceType = getArguments().getInt("KEY_INVOICE_TYPE");
    invoiceUuids = getArguments().getString("KEY_INVOICE_UUIDS");
    invoiceMoney = getArguments().getDouble("KEY_INVOICE_MONEY");
    passenger = (PassengerEntity)getArguments().getSerializable("KEY_PASSENGER_ENTITY");
    initView();
    return mView;
  }

  private void initView() {
    headView.setOnRightClickListener(this::showInvoiceRule);
    // The phone is prefilled before the text watchers are added, so this setText does not run the
    // submit-button check.
    if (passenger != null) tvPhone.setText(passenger.getMobile());
    tvInvoiceMoney.setText("￥" + MoneyUtils.format(invoiceMoney));
    // The configured amount is a string parsed as a double. For example, "200" makes a 250 invoice
    // free of postage, while the default 300 would charge postage for it.
    if(ConfigManager.getInstance().getConfig().getFreeShippingAmount() != null){
      freeShippingThreshold = Double.valueOf(ConfigManager.getInstance().getConfig().getFreeShippingAmount());
    }

    if(!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getInvoiceContent())){
        tvInvoiceContent.setText(ConfigManager.getInstance().getConfig().getInvoiceContent());
    }

    // Postage is charged only when the amount is strictly below the threshold. An amount of 300
    // with a threshold of 300 counts as free.
    if (invoiceMoney < freeShippingThreshold){
      tvIsNeedPostage.setText("开票金额不满" + freeShippingThreshold +"，本次邮费由用户支付");
    }else{
      tvIsNeedPostage.setText("开票金额满"+freeShippingThreshold+"，本次免邮费");
    }
    // Sets length limits of 50, 20 and 100 on the header, recipient and address fields.
    tvInvoiceTitle.setFilters(new InputFilter[] {new LengthInputFilter(50)});
    tvName.setFilters(new InputFilter[] {new LengthInputFilter(20)});
    tvAddress.setFilters(new InputFilter[] {new LengthInputFilter(100)});
    // One watcher serves all five fields, including the area TextView, which changes only through
    // the picker.
    tvInvoiceTitle.addTextChangedListener(this);
    tvName.addTextChangedListener(this);
    tvPhone.addTextChangedListener(this);
    tvArea.addTextChangedListener(this);
    tvAddress.addTextChangedListener(this);
  }

  /**
   * Opens the invoice rule page in H5Activity, using the H5 base URL from the logged-in user's
   * info.
   */
  private void showInvoiceRule() {
    H5Activity.actionStart(getContext(), H5Type.INVOICE_RULE,
        UserManager.getInstance().getUserInfo().getH5Url());
  }

  /**
   * Injection runs in onAttach, so presenter is set before onCreateView and onResume use it. The
   * module is given this fragment to serve as the view.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    DaggerInvoiceInfoComponent.builder()
        .appComponent(Application.getAppComponent())
        .invoiceInfoModule(new InvoiceInfoModule(this))
        .build()
        .inject(this);
  }

  /**
   * The presenter's subscribe is paired with unSubscribe in onPause, so its request subscriptions
   * are tied to the resumed state.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.subscribe();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.unSubscribe();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings. The bound views must not be used after this.
    unbinder.unbind();
  }

  /**
   * Result code 100 tells the activity's caller that the invoice was saved.
   */
  @Override public void onSubmitSuccess() {
          toast("开票成功");
    getActivity().setResult(100);
    getActivity().finish();
  }

  @OnClick({R.id.tv_btn_submit, R.id.ll_select_area})
  public void onViewClicked(View view) {
    // Clicks are ignored whenever the base class's isBtnBuffering returns true.
    if (isBtnBuffering()) return;
    switch (view.getId()) {
      case R.id.ll_select_area:
        showAreaPicker();
        break;
      case R.id.tv_btn_submit:
        // Runs the non-silent check, which also tests the phone format and shows the first failure
        // as a toast.
        if (checkInput(false)) {
          SaveInvoiceParams saveInvoiceParams = new SaveInvoiceParams();
          // Type 1 sends the order ids, and any other type sends the amount as a string. For
          // example, 12.5 is sent as "12.5".
          if (invoiceType == 1) {
            saveInvoiceParams.setOrderUuids(invoiceUuids);
          } else {
            saveInvoiceParams.setMoney(invoiceMoney + "");
          }
          saveInvoiceParams.setType(invoiceType);
          saveInvoiceParams.setRecipient(tvName.getText().toString());
          saveInvoiceParams.setArea(tvArea.getText().toString());
          saveInvoiceParams.setHeader(tvInvoiceTitle.getText().toString());
          saveInvoiceParams.setContent(tvInvoiceContent.getText().toString());
          saveInvoiceParams.setMobile(tvPhone.getText().toString());
          saveInvoiceParams.setDetailAddress(tvAddress.getText().toString());
          presenter.saveInvoice(saveInvoiceParams);
        }
        break;
    }
  }

  private void showAreaPicker() {
      // The picker opens on a fixed default province, city and district. Only the province wheel
      // cycles.
      com.lljjcoder.citypickerview.widget.CityPicker mPicker = new com.lljjcoder.citypickerview.widget.CityPicker.Builder(getActivity()).
              textSize(20).
              titleTextColor("#434a63").
              backgroundPop(-1610612736).
              confirTextColor("#434a63").
              cancelTextColor("#434a63").
              province("福建省").
              city("厦门市").
              district("思明区").
              textColor(Color.parseColor("#434a63")).
              provinceCyclic(true).
              cityCyclic(false).
              districtCyclic(false).
              visibleItemsCount(7).
              itemPadding(10).
              build();
      mPicker.show();
      //监听选择点击事件及返回结果
      mPicker.setOnCityItemClickListener(new com.lljjcoder.citypickerview.widget.CityPicker.OnCityItemClickListener() {
          @Override
          public void onSelected(String...select) {
            // The area is the three selected names joined with no separator. Setting it fires
            // afterTextChanged, which re-evaluates the submit button.
            tvArea.setText(select[0] + select[1] + select[2]);
          }

          @Override
          public void onCancel() {

          }
      });

  }

  /**
   * Checks the header, recipient, phone, phone format, area and address in that order and stops at
   * the first failure. Emptiness is tested on trimmed text, so whitespace-only input counts as
   * empty. In silent mode the phone format check is skipped and no toast is shown, so the button
   * can be enabled for a number that a submit press then rejects with a message.
   */
  private boolean checkInput(boolean isSilent) {
    String msg = null;
    boolean ok;
    if (tvInvoiceTitle.getText().toString().trim().isEmpty()) {
      msg = "请输入发票抬头";
      ok = false;
    } else if (tvName.getText().toString().trim().isEmpty()) {
      msg = "请输入收件人";
      ok = false;
    } else if (tvPhone.getText().toString().trim().isEmpty()) {
      msg = "请输入电话号码";
      ok = false;
    } else if (!isSilent && !IdCardValidator.isValidPhone(tvPhone.getText().toString())) {
      msg = "输入正确号码";
      ok = false;
    } else if (tvArea.getText().toString().trim().isEmpty()) {
      msg = "请选择区域";
      ok = false;
    } else if (tvAddress.getText().toString().trim().isEmpty()) {
      msg = "请输入详细地址";
      ok = false;
    } else {
      ok = true;
    }
    if (!ok && !isSilent) {
      toast(msg);
    }
    return ok;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * Runs after any of the five watched fields changes. The button is enabled only when every
   * required field is non-blank.
   */
  @Override public void afterTextChanged(Editable s) {
    if (checkInput(true)) {
      tvBtnSubmit.setEnabled(true);
    } else {
      tvBtnSubmit.setEnabled(false);
    }
  }
}
