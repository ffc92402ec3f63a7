/*
 * A compound search box for addresses. It inflates an icon, a city label, an edit field, a loading
 * indicator, a clear button and a cancel button into itself. Edits and clicks become calls on one
 * OnActionListener. Every text change goes to onAddressTyped after trimming, and the clear, cancel
 * and city views map to onClean, onCancel and onCityClick. The city label also holds state, since
 * getCity returns whatever text setCity last put there.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewAddressInputView extends LinearLayout implements TextWatcher, View.OnClickListener {
    /**
     * Refers to this view after inflation, because inflate with a non-null root attaches to it and
     * returns that root.
     */
    private View contentView;
    private ImageView iconView;
    /**
     * 搜索框
     */
    public EditText etAddress;
    /**
     * 切换定位城市 文本框
     */
    private TextView cityView;
    /**
     * 搜索加载中提示
     */
    private View loadingView;
    /**
     * 清除搜索框内容按钮
     */
    private View cleanView;
    /**
     * 取消按钮
     */
    private TextView cancelView;

    /**
     * Optional: each dispatch method checks it for null, so events before setOnActionListener are
     * dropped.
     */
    private OnActionListener actionListener;

    /**
     * Only the attribute-set constructor exists, so this view is created from a layout.
     */
    public NewAddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 设置事件监听
     */
    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.lay_select_address_input_new, this);
        //地址icon，起点还是终点
        iconView = (ImageView) contentView.findViewById(R.id.iv_select_address_icon);
        //选择定位城市的textview
        cityView = (TextView) contentView.findViewById(R.id.tv_select_address_city);
        //用户编辑搜索地址的editText
        etAddress = (EditText) contentView.findViewById(R.id.et_select_address_input);
        //加载中提示
        loadingView = contentView.findViewById(R.id.pb_select_address_loading);
        //清除搜索内容的按钮
        cleanView = contentView.findViewById(R.id.iv_select_address_clean_input);
        //搜索的取消按钮
        cancelView = (TextView) contentView.findViewById(R.id.tv_select_address_cancel);

        // The view is its own text watcher and click handler; onClick tells the three clickable
        // views apart by id.
        etAddress.addTextChangedListener(this);
        cleanView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        cityView.setOnClickListener(this);
    }

    /**
     * 设置搜索框提示
     */
    public void setHint(int id) {
        etAddress.setHint(id);
    }

    public void setImgIcon(int id) {
        iconView.setImageResource(id);
    }

    /**
     * 设置城市名称
     *
     * @param city        城市名称
     */
    public void setCity(String city, boolean isDxbusLine) {
        cityView.setText(city);
    }

    /**
     * Returns whatever text the label shows now, which may be a title set through setCity.
     */
    public String getCity() {
        return cityView.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes blank input count as empty: "  " gives length 0, hides loading and the
        // clear button, and reports an empty string.
        String value = s.toString().trim();
        // 仅在有内容的时候显示清空按钮
        if (value.length() == 0) {
            loadingView.setVisibility(GONE);
            // INVISIBLE rather than GONE keeps the clear button's space in the layout.
            cleanView.setVisibility(INVISIBLE);
            dispatchAddressTyped(value);
        } else {
            // Non-empty text shows the loading indicator, and it stays until hideLoading is
            // called.
            loadingView.setVisibility(VISIBLE);
            cleanView.setVisibility(VISIBLE);
            dispatchAddressTyped(value);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 隐藏地址输入框的动画显示
     */
    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /**
     * 显示输地址输入是的动画
     */
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_select_address_clean_input) {
            // Clearing the text runs afterTextChanged first, which reports an empty address; only
            // then is onClean dispatched.
            etAddress.getEditableText().clear();
            dispatchClean();
        } else if (v.getId() == R.id.tv_select_address_cancel) {
            dispatchCancel();
        } else if (v.getId() == R.id.tv_select_address_city) {
            dispatchCityClick();
        }
    }

    /**
     * 点击定位城市
     */
    private void dispatchCityClick() {
        if (actionListener != null)
            actionListener.onCityClick();
    }

    /**
     * 实时收集用户输入的地址
     */
    private void dispatchAddressTyped(String address) {
        if (actionListener != null)
            actionListener.onAddressTyped(address);
    }

    /**
     * 取消事件
     */
    private void dispatchCancel() {
        if (actionListener != null)
            actionListener.onCancel();
    }

    /**
     * 用户吧输入的地址内容删除
     */
    private void dispatchClean() {
        if (actionListener != null)
            actionListener.onClean();
    }

    /**
     * Receivers must implement all four callbacks; an empty body simply ignores that event.
     */
    public interface OnActionListener {
        /**
         * 城市按钮
         */
        void onCityClick();

        /**
         * 地址发生改变
         */
        void onAddressTyped(String address);

        /**
         * 取消动作
         */
        void onCancel();

        /**
         * 清空内容
         */
        void onClean();
    }
}
