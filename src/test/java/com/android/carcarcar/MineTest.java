/*
 * Covers the Mine tab for a logged-in user. The tests check the header and its web links, each
 * menu entry, logout and account cancel, a session the server ended, feedback, the collection list
 * and the promotion page. The static helpers root, mine and back are shared with other tests in
 * the package. back expects MainFragment on top again, so it suits only pages opened from the main
 * screen. Most tests call loginAs before mine, so the Mine page is built for that user.
 */
package com.android.carcarcar;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.bean.SimpleCarData;
import com.android.carcarcar.ui.MainFragment;
import com.android.carcarcar.ui.WebPageFragment;
import com.android.carcarcar.ui.mine.fragment.FeedBackFragment;
import com.android.carcarcar.ui.mine.fragment.MessageListFragment;
import com.android.carcarcar.ui.mine.fragment.MineBeansFragment;
import com.android.carcarcar.ui.mine.fragment.MineBuyRecordFragment;
import com.android.carcarcar.ui.mine.fragment.MineCarSourceFragment;
import com.android.carcarcar.ui.mine.fragment.MineCollectionFragment;
import com.android.carcarcar.ui.mine.fragment.MineRecomQrCodeFragment;
import com.android.carcarcar.ui.mine.fragment.MineWantBuyFragment;
import com.android.carcarcar.ui.mine.viewmodel.UserInfoViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {
    static View root(SupportActivity main) {
        // The decor view holds every fragment's views, so searches from here cover whichever page
        // is on top.
        return main.getWindow().getDecorView();
    }

    /** The Mine tab: TabLayout's tab views take taps in performClick, with no listener. */
    static SupportActivity mine(AppTest test) {
        SupportActivity main = test.main();
        tapTab(main, "我的");
        waitFor("the Mine page", () -> find(root(main), "我的开心豆") != null);
        return main;
    }

    static void back(SupportActivity main) {
        // Pops the top page, then waits for MainFragment to be on top again.
        main.onBackPressed();
        top(main, MainFragment.class);
    }

    private static String webUrl(SupportActivity main) {
        // Reads the "url" argument of the web page on top.
        return top(main, WebPageFragment.class).getArguments().getString("url");
    }

    private static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHeaderShowsTheUserWhoseWalletAndMessagesOpenAsWebPages() throws Exception {
        loginAs("13800000001");
        SupportActivity main = mine(this);
        waitFor("the header", () -> texts(root(main)).containsAll(Arrays.asList("13800000001", "我的钱包  35.50")));
        click(root(main), "我的钱包  35.50");
        // In this URL, 13800000001 appears as uid 1.
        assertTrue(webUrl(main).endsWith("page/wallet?uid=1"));
        back(main);

        root(main).findViewById(R.id.message_icon).performClick();
        View messages = top(main, MessageListFragment.class).getView();
        waitFor("the notices", () -> find(messages, "车源审核通过") != null);
        click(messages, "车源审核通过");
        assertTrue(webUrl(main).endsWith("page/notice/2"));
    }

    @Test
    public void eachMenuItemOpensItsPage() throws Exception {
        loginAs("13800000001");
        SupportActivity main = mine(this);
        // Each pair is a menu text and the fragment a tap on it should open.
        Object[][] menu = {{"我的求购", MineWantBuyFragment.class}, {"我的车辆", MineCarSourceFragment.class},
                {"我的收藏", MineCollectionFragment.class}, {"消费记录", MineBuyRecordFragment.class},
                {"我的开心豆", MineBeansFragment.class}, {"推广【车源头】给好友", MineRecomQrCodeFragment.class},
                {"我要反馈", FeedBackFragment.class}};
        for (Object[] item : menu) {
            click(root(main), (String) item[0]);
            // asSubclass checks the class at runtime and yields the Class<? extends
            // ISupportFragment> that top accepts.
            top(main, ((Class<?>) item[1]).asSubclass(ISupportFragment.class));
            back(main);
        }
    }

    @Test
    public void logOutAndCancelAccountResetTheHeader() throws Exception {
        loginAs("13800000002");
        SupportActivity main = mine(this);
        int[] updates = {0};
        // observeForever counts every value posted, whatever the activity's lifecycle state.
        ViewModelProviders.of(main).get(UserInfoViewModel.class).getUserInfo().observeForever(user -> updates[0]++);
        waitFor("the header", () -> texts(root(main)).contains("13800000002"));
        // Resetting once the header has loaded makes the count hold only updates caused by the
        // logout.
        updates[0] = 0;
        click(root(main), "退出");
        click(dialog(), "确定");
        waitFor("the guest header", () -> texts(root(main)).contains("未登录"));
        assertFalse(UserHelper.isLogin());
        assertEquals("one refresh for one logout", 1, updates[0]);
        click(root(main), "退出");
        // Logging out again as a guest gives a toast instead of a dialog.
        assertEquals("请还没有登录！", ShadowToast.getTextOfLatestToast());

        // Logging back in while the page is open is expected to refresh the header.
        String token = loginAs("13800000002");
        waitFor("the header", () -> texts(root(main)).contains("13800000002"));
        updates[0] = 0;
        click(root(main), "注销");
        click(dialog(), "确定");
        waitFor("the guest header", () -> texts(root(main)).contains("未登录"));
        assertFalse(UserHelper.isLogin());
        assertEquals("one refresh for one cancelled account", 1, updates[0]);
        // After the account is cancelled, the old token gets code 2 from api/user/index.
        assertTrue(post("api/user/index", "token", token).contains("\"code\":2"));
    }

    @Test
    public void aSessionTheServerEndedResetsTheHeader() throws Exception {
        String token = loginAs("13800000003");
        SupportActivity main = mine(this);
        waitFor("the header", () -> texts(root(main)).contains("13800000003"));
        // Ends the session on the server alone, so the app still believes it is logged in.
        post("api/user/cancel", "token", token);
        View v = find(root(main), "13800000003");
        while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
        ((SmartRefreshLayout) v).autoRefresh();
        waitFor("the guest header", () -> texts(root(main)).contains("未登录"));
        assertFalse(UserHelper.isLogin());
    }

    @Test
    public void feedbackNeedsATitleAndContentAndReachesTheServer() throws Exception {
        loginAs("13800000001");
        SupportActivity main = mine(this);
        click(root(main), "我要反馈");
        View page = top(main, FeedBackFragment.class).getView();
        // Each empty field is refused in turn, title first and content second, before the feedback
        // is sent.
        click(page, "确定");
        assertEquals("请输入您的主题", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.titleEdit)).setText("建议");
        click(page, "确定");
        assertEquals("请输入您要反馈的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.contentEdit)).setText("希望增加更多车型");
        click(page, "确定");
        waitForToast("感谢您的反馈");
        // Sending the feedback is expected to close the page and return to the main screen.
        top(main, MainFragment.class);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aCollectedCarIsListedAndDeleted() throws Exception {
        String token = loginAs("13800000001");
        // Collects three cars so the list starts with three rows.
        for (String id : new String[]{"3", "4", "5"}) post("api/user/sellCollection", "token", token, "sell_id", id);
        SupportActivity main = mine(this);
        click(root(main), "我的收藏");
        View page = top(main, MineCollectionFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor("the collection", () -> list.getChildCount() == 3);
        // Keeps the third item to check that the survivor is the same instance, not a reload.
        SimpleCarData kept = (SimpleCarData) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(2);
        // Both deletes are sent while the server holds the first answer back.
        synchronized (server) {
            // Deletes rows 0 and 1 while the server holds the first answer back.
            for (int row = 0; row < 2; row++) {
                list.getChildAt(row).findViewById(R.id.sold_out_btn).performClick();
                click(dialog(), "确定");
            }
        }
        waitFor("two rows to go", () -> list.getAdapter().getItemCount() == 1);
        assertSame(kept, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0));
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one equals
        // the number of sell_id keys.
        assertEquals(1, post("api/user/collectionList", "token", token, "page", "1").split("\"sell_id\"", -1).length - 1);
    }

    @Test
    public void thePromotionPageOpensItsCountsSharesAndSavesTheImage() throws Exception {
        loginAs("13800000001");
        SupportActivity main = mine(this);
        click(root(main), "推广【车源头】给好友");
        View page = top(main, MineRecomQrCodeFragment.class).getView();
        // The three counts shown on the page are 3, 30 and 35.
        waitFor("the counts", () -> texts(page).containsAll(Arrays.asList("3", "30", "35")));
        String[][] counts = {{"推广人数", "kind=num&uid=1"}, {"获得开心豆", "kind=bean&uid=1"}, {"获得佣金", "wallet?uid=1"}};
        for (String[] c : counts) {
            click(page, c[0]);
            assertTrue(webUrl(main).endsWith(c[1]));
            // onBackPressed is used instead of back, because these web pages were opened from the
            // promotion page and not from the main screen.
            main.onBackPressed();
            top(main, MineRecomQrCodeFragment.class);
        }
        for (String share : new String[]{"微信", "朋友圈", "QQ"}) {
            click(page, share);
            // getNextStartedActivity consumes each recorded intent, so each pass sees the intent
            // from its own tap.
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("page/invite?uid=1"));
        }
        click(page, "保存图片");
        waitForToast("保存成功");
    }
}
