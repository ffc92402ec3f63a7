/*
 * Hosts the feedback form fragment and receives image-picker results for it. Callers start it
 * either plainly or with a screenshot path extra, which onCreate passes to
 * FeedbackFragment.newInstance. onActivityResult turns a returned result into a file path and
 * hands it to the fragment's replaceImage, so the fragment field must already be set by then.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.view.dialog.AvatarPicker;
import anda.travel.utils.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import org.litepal.LitePalApplication;

public class FeedbackActivity extends BaseActivity {

    /**
     * Set in onCreate or by onAttachFragment, and read by onActivityResult.
     */
    FeedbackFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }
    public static void startWithScreenshot(Context for_intent_base, String for_intent_data ) {
        Intent i = new Intent(for_intent_base, FeedbackActivity.class);
        // The key must match the one read back in onCreate.
        i.putExtra("SCREEN_SHOT_FEEDBACK_PATH", for_intent_data);
        for_intent_base.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Adds a fragment only while the field is still null; if onAttachFragment has already
        // stored a FeedbackFragment, no second one is added.
        if (fragment == null) {
            Intent i = getIntent();
            // Null when started through start, in which case the fragment receives a null path.
            String img =  i.getStringExtra("SCREEN_SHOT_FEEDBACK_PATH");
            fragment = FeedbackFragment.newInstance(img);
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Any attached FeedbackFragment replaces the stored reference.
        if (fragment instanceof FeedbackFragment) {
            this.fragment = (FeedbackFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored for every request code.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            // Request code 2 expects a Uri in data, which AvatarPicker.getPath resolves to a file
            // path.
            case 2: // 从相册选择
                try {
                    if (data != null) {
                        Uri resultUri = data.getData();
                        // 4.4以后的版本调用方法获取图片真实路径
                        String pathName;
                        // Above SDK 18 the LitePal application context resolves the path;
                        // otherwise this activity does. Both branches use the same returned Uri.
                        if (Build.VERSION.SDK_INT > 18) {
                            pathName = AvatarPicker
                                    .getPath(LitePalApplication.getContext(), resultUri);
                        } else {
                            // 4.4以前的版本调用方法获取图片真实路径
                            pathName = AvatarPicker
                                    .getPath(this, data.getData());
                        }
                        // A null path is only logged, and the image list stays unchanged.
                        if (pathName != null) {
                            fragment.replaceImage(pathName);

                        } else {
                            Logger.e("pathName-->", "获取不到");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while resolving or replacing is only printed, so the form
                    // stays as it was.
                    e.printStackTrace();
                }
                break;
            // Request code 1 reads no data from the intent; the path comes from AvatarPicker's
            // stored taken-photo path.
            case 1: // 拍照
                try {
                    String capturedFilePath = AvatarPicker.getTakenPhotoPath();
                    // A null or empty path skips the replace.
                    if (!TextUtils.isEmpty(capturedFilePath)) {
                        fragment.replaceImage(capturedFilePath);
                    }
                } catch (Exception e) {
                    // Exceptions here are printed and swallowed as well.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }
}
