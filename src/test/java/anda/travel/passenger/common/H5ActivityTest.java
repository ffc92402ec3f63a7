/*
 * Robolectric tests for the web help page, reached the way a user reaches it: by tapping the first
 * problem in the custom help list. The first test checks which URL the page loads and that a tel:
 * link is handed off as a dial intent. The second checks that a failed load swaps the WebView for
 * the error layout. Both tests get their page from openHelpPage, which waits for the list to fill
 * before clicking, so the page returned is the one that click started.
 */
package anda.travel.passenger.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.custom.CustomActivity;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void aHelpPageOpensUnderItsTitleAndPhoneLinksDial() {
        H5Activity page = openHelpPage();
        assertTrue(Phone.texts(page).contains("常见问题"));
        // The expected URL is built from the host that the server setting reports, so the check
        // follows whatever host the running server uses.
        assertEquals("https://" + StandinServer.hostSetting() + "/h5/problem1", shadowOf(page.webView).getLastLoadedUrl());

        // Calling the client's shouldOverrideUrlLoading directly acts as the WebView following a
        // tel: link. The activity must then start an ACTION_VIEW intent that carries the same URI.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "tel:4000000000");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void aPageThatFailsShowsTheErrorLayout() {
        H5Activity page = openHelpPage();
        WebView web = page.webView;
        // Reports error code -2 for the current URL through the older onReceivedError callback.
        // The page must react by showing loadErrorLayout and hiding the WebView.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", web.getUrl());
        assertEquals(View.VISIBLE, page.loadErrorLayout.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
    }

    /** The help centre's first problem, as the user taps it. */
    private static H5Activity openHelpPage() {
        Activity help = Phone.launch(CustomActivity.class);
        RecyclerView problems = help.findViewById(R.id.recyclerView);
        // Clicking child 0 before the list has loaded would find no child, so this waits up to
        // 5000 ms for a known entry's text first.
        assertTrue(Phone.runUntil(() -> Phone.texts(help).contains("费用疑问"), 5000));
        problems.getChildAt(0).performClick();
        // The cast throws ClassCastException if the click opened any screen other than H5Activity.
        return (H5Activity) Phone.follow(1000);
    }
}
