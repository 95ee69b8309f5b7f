/*
 * Checks that CalisanEkraniActivity takes its title and page from the "baslik" and "url" extras,
 * and falls back to a fixed title and page when no extras are given. It also checks that the back
 * key walks back through the WebView's history before it finishes the activity. The ShadowWebView
 * records loaded URLs and goBack calls, so the tests read those records instead of a rendered
 * page.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(KuryeTestRunner.class)
public class CalisanEkraniActivityTest {

    @Test
    public void showsTheGivenPageAndGoesBackThroughItsHistory() {
        Intent intent = new Intent()
                .putExtra("baslik", "Depo ekranı")
                .putExtra("url", "http://127.0.0.1:8080/depo");
        ActivityController<CalisanEkraniActivity> controller =
                Robolectric.buildActivity(CalisanEkraniActivity.class, intent).setup();
        CalisanEkraniActivity activity = controller.get();

        assertEquals("Depo ekranı", activity.getTitle().toString());
        ShadowWebView web = shadowOf(activity.web);
        assertEquals("http://127.0.0.1:8080/depo", web.getLastLoadedUrl());

        // The page followed one link: the shadow keeps the history that a real WebView would.
        web.pushEntryToHistory("http://127.0.0.1:8080/depo");
        // With two entries the shadow has a page to go back to, so the first back press is
        // expected to call goBack once and keep the activity open.
        web.pushEntryToHistory("http://127.0.0.1:8080/depo/liste");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The second press is expected to finish the activity rather than call goBack a second
        // time.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasShowsTheDefaultTitleAndPage() {
        CalisanEkraniActivity activity = Robolectric.buildActivity(CalisanEkraniActivity.class).setup().get();

        assertEquals("Çalışan ekranı", activity.getTitle().toString());
        assertEquals("https://portal.example", shadowOf(activity.web).getLastLoadedUrl());
    }
}
