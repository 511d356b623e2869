/*
 * Tests WebPageFragment on the 关于我们 page. An http link to the site's own pages loads in the same
 * WebView, and a tel: link goes to the system as an activity start. Back first steps through the
 * web history and then leaves the page.
 */
package com.android.carcarcar;

import android.webkit.WebView;

import com.android.carcarcar.ui.MainFragment;
import com.android.carcarcar.ui.WebPageFragment;
import com.android.carcarcar.ui.home.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import me.yokeyword.fragmentation.SupportActivity;

import static com.android.carcarcar.HomeTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppTest {

    @Test
    public void webLinksStayInThePageOthersGoToTheSystemAndBackWalksHistory() {
        SupportActivity main = main();
        click(tab(main, HomeFragment.class), "关于我们");
        WebPageFragment page = top(main, WebPageFragment.class);
        WebView web = page.getView().findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(shadow.getLastLoadedUrl().endsWith("page/about"));

        String join = server.baseUrl() + "page/join";
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, join));
        assertEquals(join, shadow.getLastLoadedUrl());
        // These two history entries give the WebView exactly one step back, which the first back
        // press uses.
        shadow.pushEntryToHistory(server.baseUrl() + "page/about");
        shadow.pushEntryToHistory(join);
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        assertEquals("tel:10086", shadowOf(main).getNextStartedActivity().getDataString());

        main.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertSame(page, main.getTopFragment());
        // With the history now back at page/about, no step is left, so this press pops the page
        // and returns to MainFragment.
        main.onBackPressed();
        top(main, MainFragment.class);
    }
}
