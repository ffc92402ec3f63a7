/*
 * Robolectric tests of the start-up path. The first covers a first run through the protocol and
 * guide, and a later start that goes straight home. The second covers location permission being
 * refused, settings being cancelled, and the app offering to exit. The third shows that
 * disagreeing with the protocol starts no further screen. Phone.launch starts an activity, and
 * Phone.follow waits for the next one started, yielding null when none appears in time.
 */
package anda.travel.passenger.module.launch;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void firstRunAgreesToTheProtocolAndSeesTheGuideOnceThenEveryStartGoesHome() {
        Phone.launch(LaunchActivity.class);
        Activity protocol = Phone.follow(2000);
        assertTrue(String.valueOf(protocol), protocol instanceof ProtocolActivity);
        protocol.findViewById(R.id.tv_protocol_agree).performClick();
        Activity guide = Phone.follow(3000);
        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        ImageView page = guide.findViewById(R.id.img_guide);
        assertTrue("the guide's image shows", Phone.runUntil(() -> page.getDrawable() != null, 3000));
        // HomeSteps.throughGuide pages through the guide and returns the screen that comes after
        // it.
        assertTrue(HomeSteps.throughGuide(guide) instanceof MainActivity);

        // A second launch in the same test must skip the protocol and guide, so the earlier
        // agreement has to persist.
        Phone.launch(LaunchActivity.class);
        assertTrue(Phone.follow(3000) instanceof MainActivity);
    }

    @Test
    public void permissionsRefusedAgainInTheSettingsOfferToExit() {
        // Fine location is denied before launch, so the permission request made after agreeing
        // cannot succeed.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Phone.launch(LaunchActivity.class);
        Phone.follow(2000).findViewById(R.id.tv_protocol_agree).performClick();
        Activity launch = Phone.follow(2000);
        ShadowActivity.PermissionsRequest asked = shadowOf(launch).getLastRequestedPermission();
        // Answers every requested permission as denied, reusing the request's own code and
        // permission list so the activity takes it as the reply to its request.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        HomeSteps.tapInDialog("确认");
        ShadowActivity.IntentForResult settings = shadowOf(launch).getNextStartedActivityForResult();
        // Settings returns RESULT_CANCELED while the permission is still denied, which after 300
        // ms leads to the exit question.
        shadowOf(launch).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Phone.run(300);
        assertTrue(HomeSteps.dialogTexts().contains("获取权限失败，退出应用？"));
        HomeSteps.tapInDialog("确定");
        assertTrue(launch.isFinishing());
    }

    @Test
    public void refusingTheProtocolStopsTheApp() {
        Phone.launch(LaunchActivity.class);
        Activity protocol = Phone.follow(2000);
        protocol.findViewById(R.id.tv_protocol_disagree).performClick();
        // A null here means no activity was started within 1000 ms of disagreeing.
        assertTrue(Phone.follow(1000) == null);
    }
}
