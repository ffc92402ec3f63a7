/*
 * Custom search bar that inflates its own layout and forwards user actions to one
 * OnActionListener. Edits in the keyword field go out trimmed through onTextChanged. The keyboard
 * search key and the clear button both end in onSearchClicked, while taps on the city label and on
 * the cancel text map to onCityClicked and onBackClicked. Without a listener the widget still
 * clears text and shows or hides the clear button, but reports nothing. The city label also holds
 * state, which getCity reads back.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box of the address screen: the city of the search (tap to change it), the keyword input
 * with a clear button and a loading mark, and a back button.
 */
public class AddressInputView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private final ImageView iconView;
    private final TextView cityView;
    private final EditText etAddress;
    private final View loadingView;
    private final View cleanView;
    /**
     * Optional; every callback checks it for null, so events before setOnActionListener are
     * dropped.
     */
    private OnActionListener actionListener;

    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so the
        // lookups below search inside it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.lay_select_address_input_new, this);
        iconView = (ImageView) contentView.findViewById(R.id.iv_select_address_icon);
        cityView = (TextView) contentView.findViewById(R.id.tv_select_address_city);
        etAddress = (EditText) contentView.findViewById(R.id.et_select_address_input);
        loadingView = contentView.findViewById(R.id.pb_select_address_loading);
        cleanView = contentView.findViewById(R.id.iv_select_address_clean_input);
        View cancelView = contentView.findViewById(R.id.tv_select_address_cancel);

        etAddress.addTextChangedListener(this);
        // Makes the keyboard offer a search action, which onEditorAction turns into
        // onSearchClicked.
        etAddress.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etAddress.setOnEditorActionListener(this::onEditorAction);
        cleanView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        cityView.setOnClickListener(this);
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setHint(int id) {
        etAddress.setHint(id);
    }

    public void setImgIcon(int id) {
        iconView.setImageResource(id);
    }

    /**
     * Shows the city the search runs in (a located city when isRegeoResult, else a chosen one).
     */
    public void setAddressText(String city, boolean isRegeoResult) {
        cityView.setText(city);
    }

    public String getCity() {
        // Returns whatever the label currently shows, which reflects the last setAddressText call.
        return cityView.getText().toString();
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && actionListener != null) {
            actionListener.onSearchClicked();
            // Returning true marks the search key as handled; any other action returns false and
            // keeps the default behaviour.
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_select_address_clean_input) {
            // Clearing fires afterTextChanged first, so a listener receives onTextChanged("") and
            // the clear button hides before onSearchClicked below. The clear happens even when no
            // listener is set.
            etAddress.getEditableText().clear();
        }
        if (actionListener == null) return;
        if (id == R.id.iv_select_address_clean_input) {
            actionListener.onSearchClicked();
        } else if (id == R.id.tv_select_address_cancel) {
            actionListener.onBackClicked();
        } else if (id == R.id.tv_select_address_city) {
            actionListener.onCityClicked();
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
        String value = s.toString().trim();
        // INVISIBLE rather than GONE keeps the button's space in the layout. For example, input "
        // " trims to "" and hides it, while " a" shows it and reports "a".
        cleanView.setVisibility(value.length() == 0 ? INVISIBLE : VISIBLE);
        if (actionListener != null) {
            actionListener.onTextChanged(value);
        }
    }

    public interface OnActionListener {
        void onCityClicked();

        void onTextChanged(String text);

        void onBackClicked();

        void onSearchClicked();
    }
}
