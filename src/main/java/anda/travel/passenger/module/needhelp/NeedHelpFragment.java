/*
 * Shows the help screen for one order. The passenger can pick complaint tags or write a free-text
 * reason and submit a complaint, or call the service hotline. Dagger injects the presenter in
 * onAttach. Each onResume asks for the order's existing complaint, and the reply picks the layout:
 * with no complaint the tag list is shown and loaded, while a pending or processed complaint shows
 * its text and status instead. The "other" checkbox and the tag selection exclude each other, and
 * a successful submit switches the screen to the in-progress panel.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.module.needhelp.adapter.TagAdapter;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.util.CallUtil;
import anda.travel.passenger.util.LengthInputFilter;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class NeedHelpFragment extends BaseFragment implements NeedHelpContract.View2 {

    @Inject
    NeedHelpPresenter presenter;
    /**
     * Set by the hosting activity after the fragment is created and read in onResume for
     * loadComment, so it must be assigned before the fragment resumes.
     */
    public String orderUuid;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_company_result)
    TextView tvCompanyResult;
    @BindView(R.id.tv_processing)
    TextView tvProcessing;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.img_processing)
    ImageView imgProcessing;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.ll_compain_has_been_processed)
    LinearLayout llCompainHasBeenProcessed;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;

    private TagAdapter adapter;
    private CheckBox otherCheckBox;
    private EditText complainEdit;

    /**
     * Chosen once in initViews and used both for the dialog text and for the actual call.
     */
    private String serverPhone;

    public static NeedHelpFragment newInstance() {
        Bundle args = new Bundle();
        NeedHelpFragment fragment = new NeedHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_needhelp, container, false);
        ButterKnife.bind(this, mView);

        initViews();

        return mView;
    }

    private void initViews() {

        // The configured number wins whenever it is non-null, even if it is empty. Only a null
        // falls back to the string resource.
        if (ConfigManager.getInstance().getConfig().getServerPhone() != null) {
            serverPhone = ConfigManager.getInstance().getConfig().getServerPhone();
            tvNumber.setText(serverPhone);
        } else {
            serverPhone = getString(R.string.app_config_contact_us_phone);
            tvNumber.setText(serverPhone);
        }

        adapter = new TagAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //add the other reason
        View s = LayoutInflater.from(getActivity()).inflate(R.layout.item_other_edit, recyclerView, false);
        otherCheckBox = (CheckBox) s.findViewById(R.id.check_other);
        complainEdit = (EditText) s.findViewById(R.id.edit_complain);

        // Checking "other" clears every tag selection and shows the text box. Unchecking only
        // hides the box and keeps its text, which onClick still passes to submitComplaint.
        otherCheckBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                adapter.clearSelected();
                adapter.notifyDataSetChanged();
                complainEdit.setVisibility(View.VISIBLE);
            } else {
                complainEdit.setVisibility(View.GONE);
            }
        });
        // Tapping anywhere on the row toggles the checkbox, which runs the listener above.
        s.findViewById(R.id.otherReason_ll).setOnClickListener(view -> {
            otherCheckBox.setChecked(!otherCheckBox.isChecked());
        });

        adapter.addFooterView(s);
        recyclerView.setAdapter(adapter);

        // A tag tap first unchecks "other", which hides the text box through the listener, and
        // then toggles that tag.
        adapter.setOnItemClickListener((position, view, tag) -> {
            otherCheckBox.setChecked(false);
            adapter.toggleTag(position, view, tag);
        });

        // Limits the free-text reason to 200 characters.
        complainEdit.setFilters(new InputFilter[]{new LengthInputFilter(200)});
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets the presenter before onCreateView and onResume use it. A new
        // component is built on every attach.
        DaggerNeedHelpComponent
                .builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new NeedHelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // Re-fetched on every resume, so the status shown is current when the user returns to the
        // screen.
        presenter.loadComment(orderUuid);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_contract, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contract:
                // The negative button only dismisses the dialog. The positive button passes the
                // dialog to callHotline, which dismisses it and dials.
                new TwoButtonDialog(getContext(),
                        getString(R.string.call_customer_hot, serverPhone)
                        , null).setNegativeClick(BaseDialog::dismiss)
                        .setPositiveClick(this::callHotline).show();
                break;
            case R.id.btn_commit:
                // Validation order: no tags and "other" unchecked gives the first toast. "Other"
                // checked with empty text gives the second. Otherwise the tags, which may be ""
                // when only "other" is chosen, are sent together with the text.
                String tags = adapter.getSelectedTags();
                if (tags.isEmpty() && !otherCheckBox.isChecked()) {
                    toast(R.string.least_one_tag);
                    return;
                }
                if (otherCheckBox.isChecked() && complainEdit.getText().toString().isEmpty()) {
                    toast(R.string.input_complain_reason);
                    return;
                }
                presenter.submitComplaint(orderUuid, tags, complainEdit.getText().toString());
                break;
            default:
                break;
        }
    }

    private void callHotline(BaseDialog dialog) {
        dialog.dismiss();
        CallUtil.call(getContext(), serverPhone);
    }

    @Override
    public void showTags(List<TagVO> tags) {
        recyclerView.setVisibility(View.VISIBLE);
        llProcessing.setVisibility(View.GONE);
        adapter.setData(tags);
    }

    @Override
    public void showComplaintStatus(CommentEntity c) {
        // A null comment is mapped to 4 and so takes the first branch, which shows and loads the
        // tag list. Statuses 1 and 2 share the in-progress layout, 3 uses the processed one, and
        // any other value leaves the views unchanged.
        int status = c == null ? 4 : c.getStatus();
        //显示投诉结果
        switch (status) {
            case 4:
                tvCompanyTitle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                llProcessing.setVisibility(View.GONE);
                tvCompanyResult.setVisibility(View.GONE);
                btnCommit.setVisibility(View.VISIBLE);
                // Tags are requested only on this branch, so the list loads only when the comment
                // lookup lands here.
                presenter.loadTags();
                break;
            case 1:
            case 2:
                tvCompanyTitle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                llProcessing.setVisibility(View.VISIBLE);
                llCompainHasBeenProcessed.setVisibility(View.GONE);
                // Shows the complaint contents, falling back to the remark when the contents are
                // null or empty.
                tvComplaint.setText(TextUtils.isEmpty(c.getContents()) ? c.getRemark() : c.getContents());
                tvProcessing.setText(getString(R.string.complain_status_doing));
                btnCommit.setVisibility(View.GONE);
                break;
            case 3:
                imgProcessing.setImageResource(R.drawable.help_yichuli);
                tvCompanyTitle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                llProcessing.setVisibility(View.VISIBLE);
                llCompainHasBeenProcessed.setVisibility(View.VISIBLE);
                tvProcessing.setText(getString(R.string.complain_status_done));
                tvComplaint.setText(TextUtils.isEmpty(c.getContents()) ? c.getRemark() : c.getContents());
                // A null result is shown as an empty string.
                tvCompanyResult.setText(c.getResult() == null ? "" : c.getResult());
                btnCommit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showComplaintSubmitted(String complaint) {
        // Switches to the in-progress panel showing the text the presenter chose. tvCompanyTitle
        // and llCompainHasBeenProcessed keep whatever visibility they had.
        recyclerView.setVisibility(View.GONE);
        llProcessing.setVisibility(View.VISIBLE);
        tvProcessing.setText(getString(R.string.complain_status_doing));
        tvComplaint.setText(complaint);
        btnCommit.setVisibility(View.GONE);
        toast(R.string.receive_complain);
    }
}
