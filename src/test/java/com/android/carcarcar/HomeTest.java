/*
 * Robolectric tests of the Home tab, plus shared helpers that the city test imports. tab finds a
 * child page of MainFragment, rows reads a page's adapter data, serverRows sends the same list
 * query to the server and counts the cars in the reply, and loaded returns the URL last loaded by
 * the WebPageFragment on top. The tests cover exit on a double back press, the home lists and
 * refresh, the entry points that open the car-source tab filtered, the grid and banner targets,
 * and the logged-in header.
 */
package com.android.carcarcar;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.ui.MainFragment;
import com.android.carcarcar.ui.WebPageFragment;
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment;
import com.android.carcarcar.ui.carsource.fragment.CarSourceFragment;
import com.android.carcarcar.ui.home.fragment.HomeFragment;
import com.android.carcarcar.ui.mine.fragment.LoginFragment;
import com.android.carcarcar.ui.mine.fragment.MineRecomQrCodeFragment;
import com.android.carcarcar.ui.news.NewDetailFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    static View tab(SupportActivity main, Class<? extends SupportFragment> type) {
        return main.findFragment(MainFragment.class).findChildFragment(type).getView();
    }


    /**
     * Untyped adapter data for any page whose list has the recycler_view id; only its size is
     * used.
     */
    static List<?> rows(View page) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    /** How many cars the server answers to this list request. */
    static int serverRows(AppTest test, String path, String... fields) throws IOException {
        // Counts occurrences of the key: with limit -1, trailing empty pieces are kept, so a reply
        // with n keys splits into n + 1 pieces; a,"sell_id",b,"sell_id" gives 3 pieces and a count
        // of 2.
        return test.post(path, fields).split("\"sell_id\"", -1).length - 1;
    }

    static String loaded(SupportActivity main) {
        return shadowOf((android.webkit.WebView) top(main, WebPageFragment.class).getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void backTwiceOnATabLeavesTheApp() {
        SupportActivity main = main();
        // The first back press only shows the toast and the task stays in front; the second moves
        // the task to the back.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void homeShowsIndexAndGuessYouLikeAndPullToRefreshReloadsThem() throws IOException {
        SupportActivity main = main();
        View home = tab(main, HomeFragment.class);
        waitFor("guess you like", () -> rows(home).size() == 10);
        assertTrue(texts(home).containsAll(Arrays.asList("大众", "宝马", "0-3万", "10-15万", "未登录", "加入我们", "猜你喜欢")));

        // The login happens after the page has loaded, so only the refresh can bring in the wallet
        // amount.
        loginAs("13800000001");
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor("the user's money", () -> "35.50".contentEquals(((TextView) home.findViewById(R.id.user_money_text)).getText()));
        waitFor("the list reloaded", () -> rows(home).size() == 10);
    }

    @Test
    public void brandMoreAndSearchOpenCarSourcesFiltered() throws IOException {
        SupportActivity main = main();
        View home = tab(main, HomeFragment.class);
        View cars = tab(main, CarSourceFragment.class);
        click(home, "宝马");
        // Tapping the brand opens the car-source tab filtered by brand_id 5; the expected count is
        // the server's answer to that query.
        int bmw = serverRows(this, "api/sell/sellList", "brand_id", "5");
        waitFor("cars of the brand", () -> cars.isShown() && rows(cars).size() == bmw && find(cars, "宝马") != null);

        tapTab(main, "首页");
        click(home, "查看更多");
        // 查看更多 clears the filter, giving the full first page of 10.
        waitFor("cars of every brand", () -> cars.isShown() && rows(cars).size() == 10);

        tapTab(main, "首页");
        EditText search = home.findViewById(R.id.search_src_text);
        search.setText("速腾");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        int keyword = serverRows(this, "api/sell/sellList", "keyword", "速腾");
        waitFor("cars of the keyword", () -> cars.isShown() && rows(cars).size() == keyword);
    }

    @Test
    public void gridAndBannerOpenTheirPages() {
        SupportActivity main = main();
        View home = tab(main, HomeFragment.class);
        click(home, "关于我们");
        assertTrue(loaded(main).endsWith("page/about"));
        main.onBackPressed();
        top(main, MainFragment.class);

        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.header_bg_img)).getChildAt(0);
        // Centring on page 1 makes the ViewPager build the pages on both sides of it, so all three
        // exist as children.
        pager.setCurrentItem(1);
        waitFor("the banner pages", () -> pager.getChildCount() == 3);
        List<Class<?>> opened = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Children are not assumed to be in page order, so the opened classes are collected
            // and compared as a set after the loop.
            pager.getChildAt(i).performClick();
            waitFor("a page", () -> !(main.getTopFragment() instanceof MainFragment));
            ISupportFragment page = main.getTopFragment();
            opened.add(page.getClass());
            if (page.getClass() == WebPageFragment.class) assertTrue(loaded(main).endsWith("page/about"));
            if (page instanceof NewDetailFragment)
                waitFor("the news page", () -> String.valueOf(loaded(main)).endsWith("page/news/1"));
            ((SupportFragment) page).pop();
            top(main, MainFragment.class);
        }
        assertTrue(opened.containsAll(Arrays.asList(CarSourceDetailFragment.class, WebPageFragment.class, NewDetailFragment.class)));

        click(home, "未登录");
        top(main, LoginFragment.class);
    }

    @Test
    public void loggedInHeaderShowsWalletAndRecommendWhileAStaleTokenLogsOut() throws IOException {
        loginAs("13800000001");
        SupportActivity main = main();
        View home = tab(main, HomeFragment.class);
        waitFor("the user's money", () -> find(home, "35.50") != null);
        click(home, "我的钱包");
        // The wallet URL carries the logged-in user's uid.
        assertTrue(loaded(main).endsWith("page/wallet?uid=1"));
        main.onBackPressed();
        top(main, MainFragment.class);

        // A token the server rejects: opening the recommend page makes a request that the server
        // answers with code 2, after which the app is logged out.
        UserHelper.INSTANCE.login("stale");
        click(home, "推广人数");
        top(main, MineRecomQrCodeFragment.class);
        waitFor("the server's code 2", () -> !UserHelper.isLogin());
    }
}
