/*
 * Drives the news tab of the app under Robolectric against the test server: paging the list by
 * scrolling to its end, opening an item and sharing it, a failed first load, and a tap on the
 * banner. openNews is the common start for two tests and returns only once the first page has
 * drawn ten rows, so later counts build on a loaded list. After each scroll or tap the main looper
 * is idled so the work the app posted runs before the assertions read the screen.
 */
package com.android.carcarcar;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.carcarcar.bean.News;
import com.android.carcarcar.ui.news.NewDetailFragment;
import com.android.carcarcar.ui.news.NewsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;

import static com.android.carcarcar.HomeTest.loaded;
import static com.android.carcarcar.HomeTest.rows;
import static com.android.carcarcar.HomeTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {

    private View openNews(SupportActivity main) {
        tapTab(main, "资讯");
        View news = tab(main, NewsFragment.class);
        // The first page is expected to hold exactly ten rows; waitFor keeps polling until that
        // count shows.
        waitFor("the first page", () -> rows(news).size() == 10);
        return news;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last adapter position is what makes the list ask for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling the main looper for 100 ms lets the scroll and any callbacks it posted run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void newsListPagesToItsEndAndAnItemOpensItsPageToShare() {
        SupportActivity main = main();
        View news = openNews(main);
        assertEquals("平台上线开心豆", ((News) rows(news).get(0)).getTitle());
        RecyclerView list = news.findViewById(R.id.recycler_view);
        scrollToEnd(list);
        // Ten rows from the first page plus two from the second make twelve.
        waitFor("the second page", () -> rows(news).size() == 12);
        scrollToEnd(list);
        // A second scroll to the end loads nothing more, so twelve is the whole list.
        assertEquals(12, rows(news).size());

        // Back to the top so the row "冬季用车小贴士" is laid out and can be found before it is clicked.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(news, "冬季用车小贴士");
        NewDetailFragment detail = top(main, NewDetailFragment.class);
        // The detail page loads the item's web page, whose address ends with the item's id, here
        // 11.
        assertTrue(loaded(main).endsWith("page/news/11"));
        detail.getView().findViewById(R.id.topbar_right_action_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("微信", texts(dialog()).get(0));
        // The first item of the share sheet, "微信", should start an ACTION_SEND whose text carries
        // the same page address.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("page/news/11"));
    }

    @Test
    public void aNewsListThatCannotLoadLeavesTheLoadingView() {
        SupportActivity main = main();
        // With the server stopped before the tab opens, the first load fails; the test waits for
        // the loading view to hide and checks that no rows appeared.
        server.stop();
        tapTab(main, "资讯");
        View news = tab(main, NewsFragment.class);
        waitFor("the loading view to close", () -> !news.findViewById(R.id.empty_view).isShown());
        assertTrue(rows(news).isEmpty());
    }

    @Test
    public void newsBannerOpensItsNewsById() {
        SupportActivity main = main();
        View news = openNews(main);
        // The banner's ViewPager is the first child of the header view; its pages arrive
        // asynchronously, hence the wait before clicking one.
        ViewPager pager = (ViewPager) ((ViewGroup) news.findViewById(R.id.header_bg_img)).getChildAt(0);
        waitFor("the banner", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        top(main, NewDetailFragment.class);
        // String.valueOf turns a null result into the text "null", so the poll keeps running until
        // the banner's news page, id 2, is loaded.
        waitFor("the news page", () -> String.valueOf(loaded(main)).endsWith("page/news/2"));
    }
}
