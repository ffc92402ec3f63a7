/*
 * Shows a drop-down PopupWindow of sort tags, lets the user tick them and reports the result
 * through OnFilterListener. The constructor inflates the layout, binds views with ButterKnife and
 * gives the FilterDriverAdapter the caller's own sortList. Ticks recorded in onChecked therefore
 * change the caller's DriverSortVO objects. Confirm collects the uuids of ticked items for
 * onConfirm, and reset unticks all of them and calls onReset. show and dismiss run slide-and-fade
 * animations: the window opens as the background fade-in starts and closes when the fade-out ends.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist.popwindow;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.DriverSortVO;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class FilterOrderPop implements OnItemClickListener, FilterDriverAdapter.OnDriverCheckedListener, View.OnClickListener {

    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    //点击重置和确定监听
    private final OnFilterListener listener;
    private PopupWindow popupWindow;

    // 已选中的标签列表
    private List<String> selectedUuids = new ArrayList<>();
    /**
     * Holds the caller's list itself, not a copy; selection flags are read from and written to its
     * elements.
     */
    private List<DriverSortVO> sortList = new ArrayList<>();
    private FilterDriverAdapter adapter;


    public FilterOrderPop(Context context, List<DriverSortVO> sortList, OnFilterListener listener) {
        this.listener = listener;
        this.sortList = sortList;
        createPopupWindow(context, sortList);
    }

    private PopupWindow createPopupWindow(Context context, List<DriverSortVO> sortList) {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.pop_filter_pop, null);
        // Full width and content height; the window is created once here and reused by every show
        // and dismiss.
        popupWindow = new PopupWindow(popupWindowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置可点击
        popupWindow.setTouchable(true);
        //设置获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopWindowFromTopAnimation);

        // Must run before any use of mRecyclerView, mTvConfirm, mTvReset or mLlBottom, which stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, popupWindowView);

        adapter = new FilterDriverAdapter(context);
        adapter.setData(sortList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

        // Both buttons route to onClick(View), which tells them apart by view id.
        mTvConfirm.setOnClickListener(this);
        mTvReset.setOnClickListener(this);

        // Row clicks go to onClick(int, View, Object), which forwards to onItemClick; tick changes
        // go to onChecked.
        adapter.setOnItemClickListener(this);
        adapter.setCheckListener(this);

        return popupWindow;
    }


    @Override
    public void onClick(int position, View view, Object data) {
        onItemClick(position, view, (DriverSortVO) data);
    }

    public void onItemClick(int position, View view, DriverSortVO data) {

    }

    @Override
    public void onChecked(DriverSortVO sortVO, int position, boolean isCheck) {
        // Writes the flag on sortList at the reported position. This relies on the adapter's data
        // being this same list in the same order.
        sortList.get(position).setSelected(isCheck);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_confirm:
                //点击确定按钮，弹框消失
                if (sortList.size() > 0) {
                    if (selectedUuids.size() > 0) {
                        // Clearing first keeps uuids from an earlier confirm out of this result.
                        selectedUuids.clear();
                    }
                    //保存被选中的标签uuid
                    for (int i = 0; i < sortList.size(); i++) {
                        if (sortList.get(i).isSelected()) {
                            selectedUuids.add(sortList.get(i).getUuid());
                        }
                    }
                    if (listener != null) {
                        // The listener receives this field itself, and it is cleared as soon as
                        // the call returns. A listener that keeps the reference will later see an
                        // empty list, so it must copy what it needs during the call.
                        listener.onConfirm(selectedUuids);
                        selectedUuids.clear();
                        dismiss();
                    }
                }
                break;

            case R.id.tv_reset://点击重置
                //popwindow消失
                if (sortList.size() > 0) {
                    // Resets the shared DriverSortVO flags, so the adapter rows show unticked the
                    // next time they are bound.
                    for (int i = 0; i < sortList.size(); i++) {
                        sortList.get(i).setSelected(false);
                    }

                    if (listener != null) {
                        listener.onReset();
                        dismiss();
                    }
                }
                // Reached on every reset, including when sortList is empty.
                dismiss();
                break;
        }
    }

    /*
     * 退出popwindow
     */
    public void dismiss() {
        // animateOut handles the dismissal; the window itself closes only when its fade-out
        // finishes.
        if (null != popupWindow) {
            animateOut();
        }
    }

    /**
     * 弹出popwindow
     */
    public void show(View view) {
        if (null != popupWindow) {
            animateIn(view);
        }
    }

    /**
     * 顶部弹出动画
     */
    private void animateIn(View view) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);

        // mLlBottom is shifted by the RecyclerView's height, not its own, so both views move by
        // the same amount and stay aligned.
        mLlBottom.animate()
                .translationY(mRecyclerView.getHeight()).alpha(1.0f)
                .setInterpolator(new DecelerateInterpolator()).start();
        mRecyclerView.animate()
                .translationY(mRecyclerView.getHeight()).alpha(1.0f)
                .setInterpolator(new DecelerateInterpolator()).start();
        // The popup is shown below the anchor view from onAnimationStart of the background fade,
        // so the window appears as the entry animations begin.
        viewBg.animate().alpha(1.0f).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                popupWindow.showAsDropDown(view);
                popupWindow.update();

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * 收回动画
     */
    private void animateOut() {
        // Reverses animateIn: both views slide up by the RecyclerView's height while fading to
        // transparent.
        mRecyclerView.animate()
                .translationY(-mRecyclerView.getHeight()).alpha(0.0f)
                .setInterpolator(new DecelerateInterpolator()).start();
        mLlBottom.animate()
                .translationY(-mRecyclerView.getHeight()).alpha(0.0f)
                .setInterpolator(new DecelerateInterpolator()).start();

        viewBg.animate().alpha(0.0f).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dismissing only when the background fade ends lets the exit animation
                        // play out before the window disappears.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }

    /**
     * A tap on the dimmed background closes the popup with the exit animation;
     * FilterOrderPop_ViewBinding connects this method to the view.
     */
    @OnClick(R.id.viewBg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewBg:
                dismiss();
                break;
        }
    }


    /**
     * onConfirm receives the selected uuids in sortList order; onReset is called after every item
     * has been unticked.
     */
    public interface OnFilterListener {
        void onReset();

        void onConfirm(List<String> tags);
    }


}
