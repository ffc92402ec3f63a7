/*
 * Shows the bind-bank-card screen for one card passed in the start intent and collects the
 * holder's name, ID number, phone and SMS code, plus validity and CVV for credit cards. Taps are
 * forwarded to CardBindPresenter. onCreate binds the views, injects the presenter and attaches the
 * text watchers, then hands the intent extras to presenter.initCard, which calls back showCardInfo
 * and showPassengerInfo. Every text change re-runs updateBindButton, whose result depends on
 * isCredit as set by showCardInfo. The presenter sends countdown ticks and the bind result back
 * through showCountdown and onBindSuccess.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.passenger.module.bankcard.bind.component.CardBindModule;
import anda.travel.passenger.module.bankcard.bind.component.DaggerCardBindComponent;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.view.dialog.TipDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.IdCardFormatter;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.MonthYearEditText;
import anda.travel.view.SideEditText;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

import javax.inject.Inject;

/**
 * 描        述：绑定银行卡界面
 */
public class CardBindActivity extends BaseActivity implements CardBindContract.View2,
    TextWatcher {

  @BindView(R.id.head_view)
  HeadView mHeadView;
  @BindView(R.id.lay_item)
  LinearLayout mLayItem;
  @BindView(R.id.img_logo)
  ImageView mImgLogo;
  @BindView(R.id.tv_bank)
  TextView mTvBank;
  @BindView(R.id.tv_card)
  TextView mTvCard;
  @BindView(R.id.edit_name)
  SideEditText mEditName;
  @BindView(R.id.edit_id)
  SideEditText mEditId;
  @BindView(R.id.edit_phone)
  SideEditText mEditPhone;
  @BindView(R.id.edit_code)
  SideEditText mEditCode;
  @BindView(R.id.ll_more)
  LinearLayout mLlMore;
  @BindView(R.id.tv_send)
  TextView mTvSend;
  @BindView(R.id.tv_terms)
  TextView mTvTerms;
  @BindView(R.id.tv_bind)
  TextView mTvBind;
  @BindView(R.id.edit_validity)
  MonthYearEditText mEditValidity;
  @BindView(R.id.edit_cvv)
  SideEditText mEditCvv;
  @BindView(R.id.tv_notice)
  TextView mTvNotice;

  /**
   * Set only in showCardInfo, true when the card type is 1. It decides whether validity and CVV
   * are required to enable the bind button. It stays false until a card has been shown.
   */
  boolean isCredit;
  @Inject
  CardBindPresenter presenter;

  /**
   * Launch helper. The extra keys "data" and "account" must match the ones read in onCreate, and
   * BankCardVO is carried as a Serializable extra.
   */
  public static void start(Context context, BankCardVO data, String account) {
    Intent it = new Intent(context, CardBindActivity.class);
    it.putExtra("data", data);
    it.putExtra("account", account);
    context.startActivity(it);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card_bind);
    // Binding comes first so that initViews and the presenter callbacks triggered by initCard find
    // non-null view fields.
    ButterKnife.bind(this);
    DaggerCardBindComponent.newBuilder().appComponent(Application.getAppComponent())
        .view(new CardBindModule(this)).build().inject(this);

    // Watchers are attached before initCard, so text filled in later from the profile already
    // updates the bind button. isCredit is still false at this point.
    initViews();
    BankCardVO passedData = (BankCardVO) getIntent().getSerializableExtra("data");
    String passedAccount = getIntent().getStringExtra("account");
    // Gives the card and account to the presenter, which shows the card at once and starts loading
    // the passenger profile.
    presenter.initCard(passedData, passedAccount);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, not only the first, and is paired with unSubscribe in onDestroy.
    presenter.subscribe();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.unSubscribe();
  }

  private void initViews() {
    Resources r = getResources();
    mEditName.setFixedText(r.getString(R.string.card_tag_name));
    mEditId.setFixedText(r.getString(R.string.card_tag_id));
    mEditPhone.setFixedText(r.getString(R.string.card_tag_phone));
    mEditCode.setFixedText(r.getString(R.string.card_tag_code));
    mEditValidity.setFixedText(r.getString(R.string.card_tag_validity));
    mEditCvv.setFixedText(r.getString(R.string.card_tag_cvv));
    mEditName.addTextChangedListener(this);
    // The ID field gets its own watcher, which reformats the number before updating the button.
    // All other fields share this activity as their watcher.
    mEditId.addTextChangedListener(new IdTextWatcher());
    mEditPhone.addTextChangedListener(this);
    mEditCode.addTextChangedListener(this);
    mEditValidity.addTextChangedListener(this);
    mEditCvv.addTextChangedListener(this);

    // Builds two-colour text: the prefix in the accent colour and the notice body in the secondary
    // text colour. The terms line below reverses this, putting the terms text in the accent
    // colour.
    SpanTextBuilder.of("注意：")
        .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.accent_color))
        .append(r.getString(R.string.card_bind_notice))
        .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_primary))
        .into(mTvNotice);
    SpanTextBuilder.of(r.getString(R.string.card_click_agree))
        .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_primary))
        .append(r.getString(R.string.card_click_terms))
        .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.accent_color))
        .into(mTvTerms);
  }

  @OnClick({R.id.tv_bind, R.id.tv_send, R.id.tv_terms,
      R.id.img_validity, R.id.img_cvv})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_bind:
        // Values are trimmed here, and validity is read through getTextWithoutSpace. All
        // validation is left to the presenter, so an enabled button does not by itself mean a
        // request is sent.
        presenter.bindCard(
            mEditPhone.getEditableText().toString().trim(),
            mEditName.getEditableText().toString().trim(),
            mEditId.getEditableText().toString().trim(),
            mEditValidity.getTextWithoutSpace().trim(),
            mEditCvv.getEditableText().toString().trim(),
            mEditCode.getEditableText().toString().trim()
        );
        break;
      case R.id.tv_send:
        // Sends the same fields as binding except the SMS code, which this request is what
        // obtains.
        presenter.sendVerifyCode(
            mEditPhone.getEditableText().toString().trim(),
            mEditName.getEditableText().toString().trim(),
            mEditId.getEditableText().toString().trim(),
            mEditValidity.getTextWithoutSpace().trim(),
            mEditCvv.getEditableText().toString().trim()
        );
        break;
      case R.id.tv_terms:
        // The agreement URL comes from the cached user info; without user info the tap does
        // nothing.
        if (UserManager.getInstance().getUserInfo() != null) {
          H5Activity.actionStart(this, H5Type.BANKCARD_AGREEMENT,
              UserManager.getInstance().getUserInfo().getBankAgreementUrl());
        }
        break;
      case R.id.img_validity:
        // Both help icons only open a TipDialog with an image and title; they change no input.
        new TipDialog(this, R.drawable.tankuang_youxiaoqi, "信用卡有效期").show();
        break;
      case R.id.img_cvv:
        new TipDialog(this, R.drawable.tankuang_cvv, "CVV码").show();
        break;
      default:
        break;
    }
  }

  @Override
  public void showPassengerInfo(PassengerEntity info) {
    if (info == null) {
      return;
    }
    // Only when certStatus is 1 are name and ID filled from the profile and locked. TYPE_NULL
    // stops keyboard input, and a tap shows the contact notice instead. An empty profile value
    // leaves that field editable.
    if (info.getCertStatus() == 1) {
      // 姓名
      if (!TextUtils.isEmpty(info.getActualName())) {
        mEditName.setText(info.getActualName());
        mEditName.setInputType(InputType.TYPE_NULL);
        mEditName.setOnClickListener(this::onNameClick);
      }
      // 证件号码
      if (!TextUtils.isEmpty(info.getIdcard())) {
        mEditId.setText(info.getIdcard());
        mEditId.setInputType(InputType.TYPE_NULL);
        mEditId.setOnClickListener(this::onIdClick);
      }
    }
  }

  private void onNameClick(View v) {
    toast(R.string.cert_contact_notice);
  }

  private void onIdClick(View v) {
    toast(R.string.cert_contact_notice);
  }

  @Override
  public void showCardInfo(BankCardVO bankCard) {
    if (bankCard == null) {
      return;
    }

    Glide.with(this)
        .load(bankCard.getBankLogoUrl())
        .error(R.drawable.xingyongka_moren)
        .into(mImgLogo);
    mTvBank.setText(bankCard.getBankName());
    mTvCard.setText(bankCard.getDisplayCardNum());
    // Card type 1 is handled as credit. Any other value takes the debit branch, which hides the
    // extra block and sets the debit title.
    isCredit = bankCard.getCardType() == 1;
    if (isCredit) {
      mLayItem.setSelected(true);
      mHeadView.setTitle(R.string.card_title_bind_credit);
      mLlMore.setVisibility(View.VISIBLE);
    } else {
      mLayItem.setSelected(false);
      mHeadView.setTitle(R.string.card_title_bind_debit);
      mLlMore.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBindSuccess() {
    // The event is posted before finish(), so any EventBus subscriber learns of the bind while
    // this screen closes.
    EventBus.getDefault().post(new BankCardEvent(1));

    finish();
  }

  @Override
  public void showCountdown(int countdown) {
    // 0秒是非倒计时状态
    if (countdown <= 0) {
      mTvSend.setText(R.string.card_verify_code);
      mTvSend.setEnabled(true);
    } else {
      // Any positive value shows the remaining seconds and keeps the button disabled, so no new
      // code can be requested mid-countdown. The presenter's countdown ends on 0, which takes the
      // branch above and re-enables sending. Example: 60 disables the button, and 0 restores the
      // default label.
      mTvSend.setText(getString(R.string.second, countdown));
      mTvSend.setEnabled(false);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Each field that shares this watcher re-checks the bind button; the Editable argument is not
    // used by the check.
    updateBindButton(s);
  }

  /**
   * Watcher for the ID field only: it reformats the text with IdCardFormatter and then refreshes
   * the bind button.
   */
  class IdTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      String inputText = mEditId.getText().toString();
      String newText = IdCardFormatter.format(inputText.toString());
      // setText re-enters this method. On that second pass the text already equals its formatted
      // form, so no further setText happens and the loop stops. Moving the cursor to the end keeps
      // typing after any inserted characters.
      if (!inputText.equals(newText)) {
        // 防止onTextChanged重复调用，避免进入死循环
        mEditId.setText(newText);
        mEditId.setSelection(newText.length());
      }
      // Runs on both the outer pass and the re-entered pass, so a reformat updates the button
      // twice.
      updateBindButton(s);
    }
  }

  /**
   * 更新确认绑定按钮状态
   */
  private void updateBindButton(Editable s) {
    // 只要有一个为空，置为不可用
    boolean enable = mEditName.getEditableText().length() > 0
        && mEditId.getEditableText().length() > 0
        && mEditPhone.getEditableText().length() > 0
        && mEditCode.getEditableText().length() > 0;
    // 如果是信用卡，需要填写有效期与cvv
    if (isCredit) {
      // Credit cards also need validity and CVV. For a debit card those hidden fields are ignored,
      // so the four basic fields being non-empty is enough to enable binding.
      enable = enable
          && mEditValidity.getEditableText().length() > 0
          && mEditCvv.getEditableText().length() > 0;
    }

    mTvBind.setEnabled(enable);
  }

}
