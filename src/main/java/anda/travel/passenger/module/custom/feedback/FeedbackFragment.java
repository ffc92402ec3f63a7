/*
 * Runs the feedback form: a text box with a live character count, a submit button enabled only
 * from 5 characters, a three-column grid of attached images, and a header action that opens the
 * feedback history. imageList is the shared state; it may start with the screenshot passed in,
 * holds at most one add-slot entry, and is pushed to the adapter after every change. Tapping the
 * add slot opens AvatarPicker, and the hosting activity later calls replaceImage with the chosen
 * path. Submission goes to the injected presenter, and showSubmitSuccess clears the form.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.custom.adapter.ImageAdapter;
import anda.travel.passenger.module.custom.feedbacklist.FeedbackListActivity;
import anda.travel.passenger.module.vo.FeedbackImgVo;
import anda.travel.passenger.view.dialog.AvatarPicker;
import anda.travel.passenger.widget.HeadView;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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

import java.util.ArrayList;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment implements
        OnItemClickListener,
        ImageAdapter.OnImageDeleteListener,FeedbackContract.View2, TextWatcher {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.head_view) HeadView head_view;
    @BindView(R.id.et_advice) EditText etAdvice;
    @BindView(R.id.btn_advice) TextView btnAdvice;
    @BindView(R.id.tv_count) TextView tvCount;

    private ImageAdapter adapter;

    /**
     * Set when the add slot is tapped, and recomputed in replaceImage as the index of the add
     * slot.
     */
    private int selectedPosition;
    @Inject FeedbackSubmitPresenter presenter;
    /**
     * Entries whose isShowAddImg is true act as the add slot and carry no path; the others are
     * attached images.
     */
    ArrayList<FeedbackImgVo> imageList = new ArrayList<FeedbackImgVo>();

    /**
     * OnItemClickListener entry point; the cast requires every adapter item to be a FeedbackImgVo.
     */
    @Override
    public void onClick(int position, View view, Object item) {
        FeedbackImgVo it = (FeedbackImgVo)item;
        onItemClick(position, view, it);
    }

    public static FeedbackFragment newInstance(String image) {
        Bundle args = new Bundle();
        // Stores the path, possibly null, under the key that setupViews reads back.
        args.putString("SCREEN_SHOT_FEEDBACK_PATH", image);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, mView);

        setupViews();
        return mView;
    }


    private void setupViews() {
        head_view.setOnRightClickListener(()->{openHistory();});

        // Starts disabled; afterTextChanged enables it once the text reaches 5 characters.
        btnAdvice.setEnabled(false);
        etAdvice.addTextChangedListener(this);

        adapter = new ImageAdapter(getContext());
        // With no screenshot path the flag is true, so this first entry becomes the add slot with
        // a null path; with a path it is a real image. Example: path a.png gives [image a.png],
        // and ensureAddButton then appends an add slot, giving [a.png, add].
        imageList.add(new FeedbackImgVo(TextUtils.isEmpty(getArguments().getString("SCREEN_SHOT_FEEDBACK_PATH")),
                getArguments().getString("SCREEN_SHOT_FEEDBACK_PATH")));
        ensureAddButton();

        adapter.setData(imageList);
        // Lays out the entries three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnImageDeleteListener(this);
    }

    private void openHistory() {
        FeedbackListActivity.start(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects in onAttach, so presenter is ready before onResume subscribes it.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.unSubscribe();
    }

    @OnClick({R.id.btn_advice})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_advice:
            {
                // Empty text shows provide_feedback, and fewer than 5 characters shows the length
                // toast. Otherwise the text and the whole imageList go to the presenter, including
                // any add-slot entry.
                if(TextUtils.isEmpty(etAdvice.getText())) {
                    toast(R.string.provide_feedback);
                }else if(etAdvice.getText().toString().length()<5){
                    toast("请输入5个字以上的建议描述，帮助我们更好改进");
                }else{
                    presenter.submitFeedback(etAdvice.getText().toString(),imageList);
                }
                break;
            }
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
        // Example: 4 characters keep the button disabled and show 4/400, and the fifth character
        // enables it. This method only displays the 400 and does not enforce it.
        if(s.length()>=5){
            btnAdvice.setEnabled(true);
        }else{
            btnAdvice.setEnabled(false);
        }
        tvCount.setText(s.length()+"/400");
    }


    @Override
    public void showSubmitSuccess() {
        // Clearing the text fires afterTextChanged, which disables the button and resets the count
        // to 0/400.
        etAdvice.setText("");
        toast("提交成功，可在历史反馈中查看");
        // After clearing, ensureAddButton leaves a single add slot, which the adapter then shows.
        imageList.clear();
        ensureAddButton();
        adapter.setData(imageList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onItemClick(int position, View view, FeedbackImgVo item) {

        // Only the add slot reacts; taps on attached images do nothing here.
        if(item.isShowAddImg()){
            this.selectedPosition = position;
            new AvatarPicker(getActivity(),
                    (src)->onImageSourceChosen(src)).show();
        }
    }

    private void onImageSourceChosen(AvatarPicker.ImageSource source) {
        if (source == AvatarPicker.ImageSource.FROM_ALBUM) {
            AvatarPicker.openAlbum(getActivity());
        } else if (source == AvatarPicker.ImageSource.TAKE_PHOTO) {
            // From API 23 the camera permission is checked at runtime. If it is missing, only the
            // permission request is made, and no photo is taken in this call.
            if (Build.VERSION.SDK_INT >= 23) {
                // 申请权限
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            2000);
                } else {
                    AvatarPicker.takePhoto(getActivity());
                }
            }else{
                AvatarPicker.takePhoto(getActivity());
            }
        }
    }

    public void replaceImage(String pathName) {
        // Finds the add slot's index, or the last one if several exist; if none is found, the
        // earlier selectedPosition stays. Example: [A, add] gives index 1, then [A, B], then the
        // add slot is appended because the size is below 3, giving [A, B, add]. A list of [A, B,
        // add] becomes [A, B, C], with no add slot.
        for(int i = 0; i < imageList.size(); i++){
            if(imageList.get(i).isShowAddImg()){
                selectedPosition = i;
            }
        }
        imageList.remove(selectedPosition);
        imageList.add(selectedPosition, new FeedbackImgVo(false, pathName));
        ensureAddButton();
        adapter.setData(imageList);
    }

    @Override
    public void removeImage(int position){
        // Example: removing index 1 from [A, B, C] leaves [A, C], and ensureAddButton then makes
        // it [A, C, add].
        imageList.remove(position);
        ensureAddButton();
        adapter.setData(imageList);
    }

    /**
     * Appends an add slot only when none exists and fewer than three entries are present, so three
     * images show no add slot.
     */
    private void ensureAddButton(){
        boolean hasAdd = false;
        for(FeedbackImgVo it : imageList){
            if(it.isShowAddImg()){
                hasAdd = true;
            }
        }
        if(hasAdd==false && imageList.size()<3){
            imageList.add(new FeedbackImgVo(true, null));
        }
    }
}
