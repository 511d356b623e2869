/*
 * Tests the want-buy detail screen's phone purchase. A logged-in user who pays with beans sees the
 * full number and ends with 17 beans. WeChat and Alipay payments both fail and leave the number
 * masked. A guest who taps 拨打电话 is sent to LoginFragment. All three tests reach the screen through
 * openDetail, which opens the 大众 迈腾 entry from the 求购 tab.
 */
package com.android.carcarcar;

import android.os.Looper;
import android.view.View;

import com.android.carcarcar.ui.MainFragment;
import com.android.carcarcar.ui.mine.fragment.LoginFragment;
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment;
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

public class WantBuyDetailTest extends AppTest {

    @Test
    public void aBuyerPaysBeansForTheWantBuyersPhoneAndCallsIt() throws Exception {
        String token = loginAs("13800000002");
        SupportActivity main = main();
        View detail = openDetail(main);
        assertTrue(texts(detail).contains("获取买家电话只需3元"));
        click(detail, "拨打电话");
        assertTrue(texts(dialog()).contains("138****0001"));
        click(dialog(), "开心豆支付");
        waitFor("the phone bought", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap has to wait until the fragment's own data reports is_buy 1, because the
        // success toast alone does not mean the screen has that state. Tapping earlier could still
        // show the masked number.
        waitFor("the detail again", () -> ((WantBuyDetailFragment) main.getTopFragment()).getWantBuyData().is_buy() == 1);
        click(detail, "拨打电话");
        assertTrue(texts(dialog()).contains("13800000001"));
        // The balance is read back from the server after the purchase rather than from the screen.
        assertTrue(post("api/user/myBean", "token", token).contains("\"bean\":\"17\""));
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidAndTheNumberStaysHidden() throws Exception {
        loginAs("13800000002");
        SupportActivity main = main();
        View detail = openDetail(main);
        for (String pay : new String[]{"微信支付", "支付宝支付"}) {
            click(detail, "拨打电话");
            click(dialog(), pay);
            waitFor(pay + " failing", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toast stops the next pass from succeeding on the previous 支付失败.
            ShadowToast.reset();
        }
        click(detail, "拨打电话");
        assertTrue(texts(dialog()).contains("138****0001"));
    }

    @Test
    public void aGuestIsSentToLogInFirst() {
        SupportActivity main = main();
        click(openDetail(main), "拨打电话");
        top(main, LoginFragment.class);
    }

    private View openDetail(SupportActivity main) {
        tapTab(main, "求购");
        View list = top(main, MainFragment.class).findChildFragment(WantBuyFragment.class).getView();
        // Both waits give the list, and then the detail, time to show 大众 迈腾 before it is clicked
        // or the view is returned.
        waitFor("the newest want-buy", () -> find(list, "大众 迈腾") != null);
        click(list, "大众 迈腾");
        View detail = top(main, WantBuyDetailFragment.class).getView();
        waitFor("its detail", () -> find(detail, "大众 迈腾") != null);
        return detail;
    }

}
