/*
 * Robolectric tests that drive the car-source detail screen against the test server used by
 * AppTest. Each test starts the main activity, opens a car from the car-source list by its title
 * through open, then taps views and checks the resulting fragments, started intents, toasts,
 * dialogs and server state. Tests that need a user log in first with loginAs, and server-side
 * effects are read back through post with the same token. open waits for the first list page,
 * scrolls the row into place and waits until the detail shows the title, so every test works on a
 * loaded detail view.
 */
package com.android.carcarcar;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.android.carcarcar.ui.WebPageFragment;
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment;
import com.android.carcarcar.ui.carsource.fragment.CarSourceFragment;
import com.android.carcarcar.ui.mine.fragment.LoginFragment;
import com.android.commonlibs.ui.imagepreview.ImageEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarSourceDetailTest extends AppTest {
    /**
     * Titles double as lookup keys: open clicks the list row whose text equals the title, and
     * treats the detail as loaded once the same text appears there.
     */
    private static final String COROLLA = "丰田 卡罗拉 2024款 1.2T S-CVT GL先锋版";
    private static final String CAMRY = "丰田 凯美瑞 2020款 2.5HQ 旗舰版";

    @Test
    public void detailShowsTheCarTheTopBarFadesInAndTheAlbumOpensThePager() {
        SupportActivity main = main();
        View detail = open(main, COROLLA);
        // The Corolla's fixture values; containsAll ignores order and any other texts on the page.
        assertTrue(texts(detail).containsAll(Arrays.asList("浏览量：55", "新车价12.58万", "银色", "自动挡", "1次",
                "广州市", "获取车主电话只需5元")));
        // The price row's parent must hold exactly these two texts in this order, so an extra
        // label added to that row fails the test.
        assertEquals(Arrays.asList("8.6万", "新车价12.58万"), texts((View) detail.findViewById(R.id.priceText).getParent()));
        // The top bar title stays hidden until the page scrolls; after 200 px of scroll it has
        // faded in and can be found.
        assertEquals(null, find(detail, "车源详情"));
        ((ScrollView) detail.findViewById(R.id.scroll_view)).scrollTo(0, 200);
        assertTrue(find(detail, "车源详情") != null);

        // Clicking the first banner page starts the image pager activity with the car's full image
        // list, not only the clicked image.
        pages(detail.findViewById(R.id.convenient_banner)).getChildAt(0).performClick();
        Intent pager = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList(server.baseUrl() + "img/car3a.png", server.baseUrl() + "img/car3b.png"),
                pager.getStringArrayListExtra(ImageEditActivity.EXTRA_IMAGE_URLS));
    }

    @Test
    public void imagePagerCountsPagesAndCopiesTheShownImagesLink() {
        // Starts the pager directly with two URLs, so the counter reads 1/2 on the first page and
        // 2/2 after moving to index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)
                .putStringArrayListExtra(ImageEditActivity.EXTRA_IMAGE_URLS, new java.util.ArrayList<>(Arrays.asList(
                        server.baseUrl() + "img/car3a.png", server.baseUrl() + "img/car3b.png")));
        ImageEditActivity activity = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(find(root, "1/2") != null);
        ViewPager pager = root.findViewById(com.android.commonlibs.R.id.image_detail_pager_viewpager);
        pager.setCurrentItem(1);
        assertTrue(find(root, "2/2") != null);
        // A long press on the current page opens the options dialog; copying puts that page's URL,
        // car3b, on the clipboard and shows a toast.
        pager.getChildAt(1).performLongClick();
        click(dialog(), "复制图片地址");
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl() + "img/car3b.png", clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteTogglesOnTheServer() throws IOException {
        String token = loginAs("13800000001");
        SupportActivity main = main();
        View detail = open(main, CAMRY);
        // The right text button toggles: the first tap adds the favourite and the second removes
        // it, each confirmed by a toast and then checked in the server's collection list.
        detail.findViewById(R.id.topbar_right_text_button).performClick();
        waitFor("收藏成功", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post("api/user/collectionList", "token", token).contains(CAMRY));
        detail.findViewById(R.id.topbar_right_text_button).performClick();
        waitFor("已取消收藏", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(post("api/user/collectionList", "token", token).contains(CAMRY));
    }

    @Test
    public void favouriteAndPhoneAskForLoginFirst() {
        SupportActivity main = main();
        View detail = open(main, COROLLA);
        // Without a login, both the favourite button and the phone button push LoginFragment
        // instead of acting; back returns to the detail.
        detail.findViewById(R.id.topbar_right_text_button).performClick();
        top(main, LoginFragment.class);
        main.onBackPressed();
        top(main, CarSourceDetailFragment.class);
        click(detail, "拨打电话");
        top(main, LoginFragment.class);
    }

    @Test
    public void beansBuyTheOwnersPhoneWhichThenShowsInACallDialog() throws IOException {
        String token = loginAs("13800000001");
        SupportActivity main = main();
        View detail = open(main, COROLLA);
        click(detail, "拨打电话");
        // Before purchase, the dialog shows the masked number and the price.
        assertTrue(texts(dialog()).containsAll(Arrays.asList("138****0002", "查看电话号码需要5元或5开心豆")));
        click(dialog(), "开心豆支付");
        waitFor("购买成功", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // The balance the server reports after paying with beans.
        assertTrue(post("api/user/myBean", "token", token).contains("\"bean\":\"195\""));
        // After a successful purchase the detail is fetched again, and the server counts another
        // view, so the counter going from 55 to 56 marks the reload.
        waitFor("the detail reloaded", () -> find(detail, "浏览量：56") != null);
        click(detail, "拨打电话");
        // Once the number is bought, the dialog shows it in full, and 确定 starts ACTION_CALL with a
        // tel: URI.
        assertTrue(find(dialog(), "13800000002") != null);
        click(dialog(), "确定");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void withoutEnoughBeansOrWithWechatOrAlipayThePhoneStaysLocked() throws IOException {
        // This account cannot pay the 5 beans, so the bean route is refused with a toast.
        String token = loginAs("13800000003");
        SupportActivity main = main();
        View detail = open(main, COROLLA);
        click(detail, "拨打电话");
        click(dialog(), "开心豆支付");
        waitFor("the refusal", () -> "开心豆不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        for (String way : Arrays.asList("微信支付", "支付宝支付")) {
            // Resetting clears the earlier toast, so the wait cannot pass on a stale 支付失败 from the
            // previous loop.
            ShadowToast.reset();
            click(detail, "拨打电话");
            click(dialog(), way);
            waitFor(way + " unpaid", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        // sell_id 3 is the Corolla, whose share link ends in page/car/3; is_buy stays 0 after all
        // three refused payments, and the dialog still masks the number.
        assertTrue(post("api/sell/sellInfo", "token", token, "sell_id", "3").contains("\"is_buy\":0"));
        click(detail, "拨打电话");
        assertTrue(find(dialog(), "138****0002") != null);
    }

    @Test
    public void shareBoardHandsTheCarToTheChosenApp() {
        SupportActivity main = main();
        View detail = open(main, COROLLA);
        // The action button opens the share board; item 0 is the first target, which gets an
        // ACTION_SEND with the car's page link in the text and its title as the subject.
        detail.findViewById(R.id.topbar_right_action_button).performClick();
        CarSourceListTest.listIn(dialog()).performItemClick(null, 0, 0);
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "page/car/3"));
        assertEquals(COROLLA, send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void inspectionButtonOpensTheInspectionPage() {
        SupportActivity main = main();
        View detail = open(main, CAMRY);
        // Opens a WebPageFragment whose title contains 检测 and whose WebView loaded the server's
        // page/detection.
        click(detail, "我要检测");
        WebPageFragment web = top(main, WebPageFragment.class);
        assertTrue(texts(web.getView()).contains("检测"));
        android.webkit.WebView page = web.getView().findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "page/detection", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void inspectionPanelFollowsTheInspectionFlagNotTheFavourite() throws IOException {
        String token = loginAs("13800000001");
        // A favourite is set on the server before any page opens, so the check shows that the
        // panel follows each car's inspection flag: visible on the Camry, hidden on the Corolla.
        post("api/user/sellCollection", "token", token, "sell_id", "4");
        SupportActivity main = main();
        View camry = open(main, CAMRY);
        assertTrue(camry.findViewById(R.id.detectionStatusLayout).isShown());
        main.onBackPressed();
        View corolla = open(main, COROLLA);
        assertFalse(corolla.findViewById(R.id.detectionStatusLayout).isShown());
    }

    /**
     * Opens a car by its title from the car-source tab and returns the detail fragment's root view
     * once the title is shown; the title must be among the first page of 10 rows.
     */
    private View open(SupportActivity main, String title) {
        CarSourceFragment list = CarSourceListTest.carSources(main);
        waitFor("page 1", () -> CarSourceListTest.rows(list).size() == 10);
        android.support.v7.widget.RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        // Scrolls to the row's data index plus 2; a missing title gives indexOf -1, so this would
        // scroll to position 1.
        rv.scrollToPosition(CarSourceListTest.rows(list).indexOf(title) + 2);
        // Idling the main looper runs the pending layout, so the row's view exists before click
        // searches the tree for its text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(list.getView(), title);
        View detail = top(main, CarSourceDetailFragment.class).getView();
        waitFor("the detail", () -> find(detail, title) != null);
        return detail;
    }

    /**
     * The banner widget's first child is the ViewPager that holds its pages.
     */
    private static ViewPager pages(View banner) {
        return (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }
}
