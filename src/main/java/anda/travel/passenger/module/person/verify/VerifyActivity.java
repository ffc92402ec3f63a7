/*
 * Real-name verification screen that collects a name, an ID card number and photos of both card
 * sides, then hands them to a VerifyPresenter for upload. A tap on a photo slot records which side
 * is wanted and opens an image-source chooser. The gallery or camera result comes back in
 * onActivityResult, which stores the path for that side and shows the picture. submit checks the
 * inputs, and the presenter's success callback closes the screen.
 */
package anda.travel.passenger.module.person.verify;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.CertEntity;
import anda.travel.passenger.view.dialog.AvatarPicker;
import anda.travel.utils.validate.IdCardValidator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 实名认证: name, ID card number and photos of both sides of the card, uploaded for review.
 */
public class VerifyActivity extends BaseActivity implements VerifyContract.View {

    @BindView(R.id.et_verify_name)
    EditText etVerifyName;
    @BindView(R.id.et_verify_idcard)
    EditText etVerifyIdcard;
    @BindView(R.id.iv_verify_front)
    ImageView ivVerifyFront;
    @BindView(R.id.iv_verify_back)
    ImageView ivVerifyBack;

    private VerifyPresenter presenter;
    /**
     * Set on each photo tap and read when the picker result returns, to decide whether the new
     * path belongs to the front or the back.
     */
    private boolean pickingFront;
    /**
     * Stays null until a picture for that side is chosen; submit will not send while either path
     * is null.
     */
    private String frontPath;
    private String backPath;

    public static void start(Context context) {
        startWithCert(context, null);
    }

    /**
     * Starts again from an earlier verification, whose name and ID card number are filled in.
     */
    public static void startWithCert(Context context, CertEntity cert) {
        Intent intent = new Intent(context, VerifyActivity.class);
        // For start() the extra is null, so onCreate finds no cert and leaves both fields blank.
        intent.putExtra("PARAMS", cert);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        // The presenter is built directly, with this activity as its view and the app component's
        // UserRepository.
        presenter = new VerifyPresenter(this, Application.getAppComponent().userRepository());
        CertEntity cert = (CertEntity) getIntent().getSerializableExtra("PARAMS");
        if (cert != null) {
            etVerifyName.setText(cert.getRealName());
            etVerifyIdcard.setText(cert.getIdcard());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions, including any upload that submit started.
        presenter.unSubscribe();
    }

    @OnClick({R.id.iv_verify_front, R.id.iv_verify_back, R.id.tv_verify_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_verify_front:
            case R.id.iv_verify_back:
                pickingFront = view.getId() == R.id.iv_verify_front;
                new AvatarPicker(this, this::onImageSource).show();
                break;
            case R.id.tv_verify_submit:
                submit();
                break;
        }
    }

    private void onImageSource(AvatarPicker.ImageSource source) {
        if (source == AvatarPicker.ImageSource.FROM_ALBUM) {
            AvatarPicker.openAlbum(this);
        } else {
            requestPermission(new String[]{Manifest.permission.CAMERA}, () -> AvatarPicker.takePhoto(this),
                    R.string.verify_camera_needed);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves both stored paths unchanged.
        if (resultCode != RESULT_OK) return;
        String path = null;
        if (requestCode == AvatarPicker.REQUEST_ALBUM && data != null && data.getData() != null) {
            path = AvatarPicker.getPath(this, data.getData());
        } else if (requestCode == AvatarPicker.REQUEST_TAKE_PHOTO) {
            // A camera result takes its path from AvatarPicker.getTakenPhotoPath(), not from the
            // result intent.
            path = AvatarPicker.getTakenPhotoPath();
        }
        // A null or empty path keeps the earlier photo for that side.
        if (TextUtils.isEmpty(path)) return;
        if (pickingFront) {
            frontPath = path;
        } else {
            backPath = path;
        }
        Glide.with(this).load(new File(path)).into(pickingFront ? ivVerifyFront : ivVerifyBack);
    }

    private void submit() {
        String name = etVerifyName.getText().toString().trim();
        String idcard = etVerifyIdcard.getText().toString().trim();
        // Checks run in this order and only the first failure is shown: blank name, then an ID
        // number that IdCardValidator rejects, then a missing photo. For example, a name of "  "
        // trims to empty and shows the name hint even when the ID is also wrong.
        if (TextUtils.isEmpty(name)) {
            toast(R.string.verify_name_hint);
        } else if (!IdCardValidator.isValidIdCard(idcard)) {
            toast(R.string.verify_idcard_hint);
        } else if (frontPath == null || backPath == null) {
            toast(R.string.verify_photo_hint);
        } else {
            presenter.submit(name, idcard, new File(frontPath), new File(backPath));
        }
    }

    @Override
    public void onVerifySubmitted() {
        toast(R.string.verify_submitted);
        finish();
    }
}
