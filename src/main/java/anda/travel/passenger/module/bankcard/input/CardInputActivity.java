/*
 * Screen where the user types a bank card number and asks for it to be looked up. Dagger injects a
 * CardInputPresenter built with this activity as its view. A text watcher shows the clear icon and
 * enables the next button from the digit count. The next button hands the space-free number to the
 * presenter's queryCard, and the presenter calls back navigateToBind to open CardBindActivity. A
 * BankCardEvent whose type is 1 closes the screen.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;
import anda.travel.passenger.module.bankcard.input.di.CardInputModule;
import anda.travel.passenger.module.bankcard.input.di.DaggerCardInputComponent;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.BankCardNumEditText;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardInputActivity extends BaseActivity implements CardInputContract.View2 {

    @Inject
    CardInputPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.edit_number)
    BankCardNumEditText mEditNumber;
    @BindView(R.id.ll_input)
    LinearLayout mLlInput;
    @BindView(R.id.imgClose)
    ImageView mImgClose;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Carries no extras, so no card number is passed in when the screen opens.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CardInputActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_input);
        // Views are bound before the text watcher is added, because the watcher dereferences
        // mEditNumber, mImgClose and mTvNext.
        ButterKnife.bind(this);

        // Builds the component from the app-wide component and a module holding this activity.
        // This fills presenter and the base-class fields before any click can reach queryCard.
        DaggerCardInputComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CardInputModule(this))
                .build().inject(this);

        mEditNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is hidden when the field is empty; INVISIBLE keeps its layout
                // space, so the row does not shift.
                int visibility = editable.length() > 0 ? View.VISIBLE : View.INVISIBLE;
                mImgClose.setVisibility(visibility);
                String text = mEditNumber.getTextWithoutSpace();
                // next step only for 16- or 19-digit card numbers
                boolean enabled = text.length() == 16 || text.length() == 19;
                // For example, a 17-digit entry disables the button, and deleting one digit to get
                // back to 16 enables it again.
                mTvNext.setEnabled(enabled);
            }
        });
    }

    /**
     * Delivered on the main thread because it calls finish(); an event with any other type value
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardEvent event) {
        if (event.type == 1) {
            finish();
        }
    }

    @OnClick({R.id.imgClose, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                // Clearing the editable fires afterTextChanged, which hides the icon and disables
                // the next button again.
                mEditNumber.getEditableText().clear();
                break;
            case R.id.tv_next:
                // trim drops any leading or trailing whitespace left once spaces are stripped; the
                // presenter rejects an empty result with a toast.
                presenter.queryCard(mEditNumber.getTextWithoutSpace().trim());
                break;
        }
    }

    /**
     * Called by the presenter after a successful lookup. It passes both the looked-up card and the
     * typed number on, and this screen stays on the back stack until a type 1 BankCardEvent
     * finishes it.
     */
    @Override
    public void navigateToBind(final BankCardVO card, final String cardNo) {
        CardBindActivity.start(this, card, cardNo);
    }
}
