/*
 * Drives the profile screens of a logged-in passenger under Robolectric. Each test logs in with
 * its own phone number, waits for the home menu, and reaches later screens through taps whose
 * resulting activity is checked by type. The helpers chain together: home logs in and waits for
 * the menu, openProfile taps the menu head and waits on the cert row, and tap lets time pass,
 * clicks, then returns the activity that followed. The tests cover saving a nickname, uploading
 * and confirming a real-name check with two photos, and the refusals for a blank nickname and a
 * bad ID number.
 */
package anda.travel.passenger.module.person;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.certification.CertActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.person.verify.VerifyActivity;
import anda.travel.passenger.module.person.verify.info.VerifyInfoActivity;
import anda.travel.passenger.module.person.verify.not_verify.NoVerifyActivity;
import anda.travel.passenger.util.user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    /**
     * Reads the text of a view that must be a TextView; a view of another type throws
     * ClassCastException, and a missing id ends in a NullPointerException on getText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lets 450 ms pass, clicks the view, then waits up to 1000 ms for the activity that comes next
     * and returns it; callers assert its type, so a wrong or null screen fails there rather than
     * here.
     */
    private static Activity tap(Activity activity, int id) {
        Phone.run(450);
        activity.findViewById(id).performClick();
        return Phone.follow(1000);
    }

    /** The home screen of a logged-in user, once its menu has the passenger and the config. */
    private static Activity home(String phone) {
        LoginSteps.loginAs(phone);
        Activity main = Phone.launch(MainActivity.class);
        // Waits up to 5 s for both the cached user and the menu name; the default nickname is 用户
        // plus the phone's last four digits, as 用户3331 for 13800003331 below shows.
        assertTrue(Phone.runUntil(() -> UserManager.getInstance().getUserInfo() != null
                && text(main, R.id.tv_menu_name).startsWith("用户"), 5000));
        return main;
    }

    private static Activity openProfile(Activity main) {
        Activity info = tap(main, R.id.ll_menu_head);
        // String.valueOf puts the screen that did open, or null, into the failure message.
        assertTrue(String.valueOf(info), info instanceof UserInfoActivity);
        // Waits for the cert row to become enabled before the profile texts are read; the timeout
        // is not asserted, so a slow load surfaces in the later assertions.
        Phone.runUntil(() -> info.findViewById(R.id.tv_cert).isEnabled(), 5000);
        return info;
    }

    @Test
    public void profileShowsTheUserAndSavesANewNickname() {
        Activity main = home("13800003331");
        Activity info = openProfile(main);
        assertEquals("用户3331", text(info, R.id.tv_name));
        assertEquals("13800003331", text(info, R.id.tv_phone));
        assertEquals("未实名认证", text(info, R.id.tv_cert));

        // The header's right button opens the editor, whose field is filled later, hence the wait
        // for the old nickname before it is overwritten.
        Activity person = tap(info, R.id.tx_head_right);
        assertTrue(String.valueOf(person), person instanceof PersonActivity);
        Phone.runUntil(() -> text(person, R.id.et_person_nickname).equals("用户3331"), 5000);
        ((TextView) person.findViewById(R.id.et_person_nickname)).setText("小林");
        person.findViewById(R.id.rb_person_female).performClick();
        person.findViewById(R.id.tx_head_right).performClick();
        // Saving counts as done only if the editor finishes itself within 5 s; the toast checked
        // next is the most recent one.
        assertTrue(Phone.runUntil(person::isFinishing, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Reopening from the same main activity shows whether the new name was kept, not just
        // shown in the editor.
        Activity again = openProfile(main);
        assertTrue(Phone.runUntil(() -> text(again, R.id.tv_name).equals("小林"), 5000));
    }

    @Test
    public void realNameIsUploadedThenConfirmedAndShown() throws IOException {
        Activity main = home("13800003332");
        // A user without real-name status goes first to NoVerifyActivity, whose confirm button
        // leads to the form.
        Activity noVerify = tap(main, R.id.tv_menu_verify);
        assertTrue(String.valueOf(noVerify), noVerify instanceof NoVerifyActivity);
        Activity verify = tap(noVerify, R.id.tv_confirm);
        assertTrue(String.valueOf(verify), verify instanceof VerifyActivity);

        ((TextView) verify.findViewById(R.id.et_verify_name)).setText("林小明");
        ((TextView) verify.findViewById(R.id.et_verify_idcard)).setText("11010519491231002X");
        // Both ID photos are picked before submitting, each through the album choice in pickPhoto.
        pickPhoto(verify, R.id.iv_verify_front, "front.jpg");
        pickPhoto(verify, R.id.iv_verify_back, "back.jpg");
        tap(verify, R.id.tv_verify_submit);
        assertTrue(Phone.runUntil(verify::isFinishing, 5000));
        assertEquals("已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        // After the upload the profile's cert row opens CertActivity; the last test shows the same
        // row leading to card input when nothing was uploaded.
        Activity cert = tap(openProfile(main), R.id.ll_cert);
        assertTrue(String.valueOf(cert), cert instanceof CertActivity);
        tap(cert, R.id.ll_cert);
        // Confirming in the dialog completes the check, after which CertActivity must close with a
        // success toast.
        HomeSteps.tapInDialog("确定");
        assertTrue(Phone.runUntil(cert::isFinishing, 5000));
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        Activity profile = openProfile(main);
        assertEquals("已实名认证", text(profile, R.id.tv_cert));
        tap(profile, R.id.ll_cert);
        // The dialog masks the ID number, keeping its first four and last four characters:
        // 11010519491231002X shows as 1101**********002X under the name.
        assertTrue(HomeSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "林小明\n1101**********002X") != null);

        // A fresh MainActivity is launched so its menu shows the certified state;
        // VerifyInfoActivity then shows the full, unmasked number.
        Activity home = Phone.launch(MainActivity.class);
        Phone.runUntil(() -> text(home, R.id.tv_menu_cert).equals("已认证"), 5000);
        home.findViewById(R.id.tv_menu_verify).performClick();
        Activity shown = Phone.follow(3000);
        assertTrue(String.valueOf(shown), shown instanceof VerifyInfoActivity);
        assertEquals("林小明", text(shown, R.id.tv_name));
        assertEquals("11010519491231002X", text(shown, R.id.edit_id));
    }

    /**
     * Simulates the album: taps the photo slot, picks the album entry in the dialog, checks that
     * an ACTION_PICK intent went out, writes a few bytes to a cache file and hands its file Uri
     * back to the same activity as an OK result. The try-with-resources closes the stream before
     * the result is delivered, so the file is complete when the screen reads it.
     */
    private static void pickPhoto(Activity verify, int id, String name) throws IOException {
        tap(verify, id);
        HomeSteps.tapInDialog("从相册选择");
        Intent pick = shadowOf(verify).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(verify.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(verify).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void wrongInputsAreRefusedAndANamelessCertAsksForACard() {
        Activity main = home("13800003333");
        Activity person = tap(openProfile(main), R.id.tx_head_right);
        // Waits for any nickname, then replaces it with a single space, which must be refused like
        // an empty one.
        Phone.runUntil(() -> text(person, R.id.et_person_nickname).length() > 0, 5000);
        ((TextView) person.findViewById(R.id.et_person_nickname)).setText(" ");
        person.findViewById(R.id.tx_head_right).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // A refused nickname leaves the editor open.
        assertFalse(person.isFinishing());

        Activity verify = tap(tap(main, R.id.tv_menu_verify), R.id.tv_confirm);
        ((TextView) verify.findViewById(R.id.et_verify_name)).setText("林小明");
        ((TextView) verify.findViewById(R.id.et_verify_idcard)).setText("110105194912310021");
        tap(verify, R.id.tv_verify_submit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        // With nothing uploaded, the cert row leads on to CardInputActivity.
        Activity cert = tap(openProfile(main), R.id.ll_cert);
        assertTrue(tap(cert, R.id.ll_cert) instanceof CardInputActivity);
    }
}
