/*
 * Drives the completed-order section in one of two modes chosen by setOrder: an editable
 * evaluation form or a read-only display. In the form, tag chips come in through setTags, and the
 * passenger rates, toggles tags and writes a remark. submitEvaluation then joins the chosen tags
 * and hands the score, tags and remark to the presenter, and showEvaluation locks the form. The
 * driver card is delegated to DriverInfoHolder.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.detail.DriverInfoHolder;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.util.CallUtil;
import anda.travel.utils.MoneyUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Completed section: driver, fare, and the evaluation (score, tags and remark), which the
 * passenger writes while the order waits for it (sub-status 40100) and reads afterwards.
 */
public class SpecialDetailCompletedHolder {
    private final View rootView;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;
    private final DriverInfoHolder driverInfoHolder;
    /**
     * These fields cache the last values from setDriver, setOrder and setTags for onClick and
     * submitEvaluation; each stays null until its setter runs.
     */
    private DriverVO driver;
    private OrderVO order;
    private List<TagVO> tags;

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.rb_driver)
    RatingBar mRbDriver;
    @BindView(R.id.tagFlowLayout)
    FlowLayout mTagFlowLayout;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    public SpecialDetailCompletedHolder(View rootView, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    }

    public void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
        driverInfoHolder.setDriverInfo(driver);
    }

    public void setOrder(OrderVO order) {
        this.order = order;
        mTvMoney.setText(fragment.getString(R.string.detail_fare, MoneyUtils.format(order.getTotalFare())));
        OrderEvaluationEntity comment = order.getComment();
        // Sub-status 40100 or a missing comment both open the form. Only an order that has a
        // comment and any other sub-status shows the stored values read-only.
        if (order.getSubStatus() == 40100 || comment == null) {
            setEvaluable(true);
            // The presenter is asked only while no tags have arrived, so later setOrder calls
            // repeat the request only if setTags has not yet stored a non-null list.
            if (tags == null) {
                presenter.cancelTrip(); // loads the evaluation tags, see setTags
            }
        } else {
            // No tag text is passed here, so the read-only view shows just the stored remark under
            // the rating.
            showEvaluation(comment.getScore(), null, comment.getRemark());
        }
    }

    public void setTags(List<TagVO> tags) {
        this.tags = tags;
        // Chips are rebuilt from scratch on every call. Selection lives in each TagVO, so a chip
        // keeps its state if the same objects are passed in again.
        mTagFlowLayout.removeAllViews();
        if (tags == null) return;
        for (TagVO tag : tags) {
            View view = LayoutInflater.from(rootView.getContext()).inflate(R.layout.item_remark_tag, mTagFlowLayout, false);
            TextView textTag = (TextView) view.findViewById(R.id.tv_remark_item);
            textTag.setText(tag.getTagName());
            textTag.setSelected(tag.isSelected());
            // The TagVO is flipped first and then mirrored on the view, so submitEvaluation, which
            // reads TagVO.isSelected, sees what the user sees.
            textTag.setOnClickListener(v -> {
                tag.setSelected(!tag.isSelected());
                textTag.setSelected(tag.isSelected());
            });
            mTagFlowLayout.addView(view);
        }
    }

    /**
     * Shows an evaluation already given; tagStr lists the chosen tags (may be null).
     */
    public void showEvaluation(int score, String tagStr, String remark) {
        // setEvaluable(false) makes the remark view visible; the last line below hides it again
        // when there is no text.
        setEvaluable(false);
        mRbDriver.setRating(score);
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(tagStr)) text.append(tagStr);
        if (!TextUtils.isEmpty(remark)) {
            // Tags and remark go on separate lines, so tags "A,B" and remark "Good" give "A,B" and
            // then "Good". A remark alone gets no leading newline.
            if (text.length() > 0) text.append('\n');
            text.append(remark);
        }
        mTvRemark.setText(text);
        mTvRemark.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setEvaluable(boolean evaluable) {
        // An indicator RatingBar ignores touch, which keeps the score fixed in read-only mode.
        mRbDriver.setIsIndicator(!evaluable);
        mTagFlowLayout.setVisibility(evaluable ? View.VISIBLE : View.GONE);
        mEtRemark.setVisibility(evaluable ? View.VISIBLE : View.GONE);
        mTvSubmit.setVisibility(evaluable ? View.VISIBLE : View.GONE);
        mTvRemark.setVisibility(evaluable ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_submit, R.id.tv_money, R.id.iv_driver_info_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitEvaluation();
                break;
            case R.id.tv_money:
                // Tapping the fare before any order has been set does nothing.
                if (order != null) {
                    CostDetailActivity.startWithCoupon(fragment.getContext(), order.getBusiUuid(), order.getUuid(), null);
                }
                break;
            case R.id.iv_driver_info_call:
                // When getOverTime() is 1, the call goes to the contact number from resources
                // instead of the driver. Otherwise the driver's phone is dialled if a driver has
                // been set.
                if (order != null && order.getOverTime() == 1) {
                    CallUtil.call(fragment.getContext(), fragment.getString(R.string.app_config_contact_us_phone));
                } else if (driver != null) {
                    CallUtil.call(fragment.getContext(), driver.getPhone());
                }
                break;
        }
    }

    private void submitEvaluation() {
        // The rating is truncated to an int, so 3.5 stars becomes 3. Half a star or no rating
        // gives 0, which only shows a hint and submits nothing.
        int score = (int) mRbDriver.getRating();
        if (score == 0) {
            fragment.toast(R.string.eva_score_hint);
            return;
        }
        StringBuilder tagStr = new StringBuilder();
        if (tags != null) {
            for (TagVO tag : tags) {
                if (!tag.isSelected()) continue;
                // Selected tag names are joined with commas and no spaces, so selected A and C
                // give "A,C". With no tags, or none selected, the string is empty.
                if (tagStr.length() > 0) tagStr.append(',');
                tagStr.append(tag.getTagName());
            }
        }
        // Sends the evaluation; the presenter answers with showPaymentResult -> showEvaluation.
        presenter.selectPayType(score, tagStr.toString(), mEtRemark.getText().toString().trim());
    }
}
