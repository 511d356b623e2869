/*
 * Checks the beans page reached from the Mine tab: a transfer between two users, the checks on the
 * transfer fields, and recharge orders that end unpaid. Each test logs in the receiving user first
 * so that user's token is known, then logs in the user who acts, whose balance the page then
 * shows. Balances are read back both from the screen and by posting to api/user/myBean with a
 * token.
 */
package com.android.carcarcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.carcarcar.ui.mine.fragment.MineBeansFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportActivity;

import static com.android.carcarcar.MineTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineBeansTest extends AppTest {
    /**
     * Opens the beans page and waits until it shows the expected balance.
     */
    private View beans(SupportActivity main, String balance) {
        click(root(main), "我的开心豆");
        View page = top(main, MineBeansFragment.class).getView();
        waitFor("the balance", () -> texts(page).contains(balance));
        return page;
    }

    private static int records(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Counts the adapter's data rather than laid-out children, so records scrolled off screen
        // are counted too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Fills the transfer dialog's amount and phone fields and confirms.
     */
    private static void transfer(String num, String phone) {
        View d = dialog();
        ((EditText) d.findViewById(R.id.beansNumInput)).setText(num);
        ((EditText) d.findViewById(R.id.phoneInput)).setText(phone);
        click(d, "确定");
    }

    private static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTransferMovesBeansToTheOtherUserAndReloadsBalanceAndRecords() throws Exception {
        String other = loginAs("13800000002");
        loginAs("13800000001");
        SupportActivity main = MineTest.mine(this);
        // 13800000001 starts with a balance of 200 and two records.
        View page = beans(main, "200");
        waitFor("the records", () -> records(page) == 2);
        click(page, "转赠开心豆");
        // Sending 50 out of 200 leaves 150 and adds a third record naming the masked receiver; the
        // receiver is then expected to hold 70.
        transfer("50", "13800000002");
        waitFor("the new balance", () -> texts(page).contains("150"));
        waitFor("the records again", () -> records(page) == 3 && texts(page).contains("转让给138****0002"));
        assertTrue(post("api/user/myBean", "token", other).contains("\"bean\":\"70\""));
    }

    @Test
    public void aTransferNeedsBothFieldsAndNoMoreThanTheBalance() throws Exception {
        String other = loginAs("13800000001");
        loginAs("13800000002");
        SupportActivity main = MineTest.mine(this);
        View page = beans(main, "20");
        click(page, "转赠开心豆");
        // The amount is checked before the phone, so the first toast asks for the amount and the
        // second for the phone number.
        transfer("", "");
        assertEquals("请输入开心数量！", ShadowToast.getTextOfLatestToast());
        transfer("50", "");
        assertEquals("请输入对方手机号！", ShadowToast.getTextOfLatestToast());
        // 50 is more than the balance of 20, so the server refuses the transfer and both balances,
        // 20 and 200, stay as they were.
        transfer("50", "13800000001");
        waitForToast("开心豆不足");
        assertTrue(texts(page).contains("20"));
        assertTrue(post("api/user/myBean", "token", other).contains("\"bean\":\"200\""));
    }

    @Test
    public void aRechargeOrderGoesToThePaymentWhichStaysUnpaid() throws Exception {
        loginAs("13800000001");
        SupportActivity main = MineTest.mine(this);
        View page = beans(main, "200");
        click(page, "充值开心豆");
        // Confirming before choosing an amount gives a toast instead of an order.
        click(dialog(), "确定");
        assertEquals("请选择充值数量！", ShadowToast.getTextOfLatestToast());
        // The option's text is the bean count and the price joined by a newline.
        click(dialog(), "10开心豆\n¥10.00");
        click(dialog(), "确定");
        waitForToast("支付失败");

        // Clearing the toasts keeps the next wait from matching the toast left by the first
        // attempt.
        ShadowToast.reset();
        click(page, "充值开心豆");
        click(dialog(), "50开心豆\n¥48.00");
        click(dialog(), "支付宝支付");
        click(dialog(), "确定");
        waitForToast("支付失败");
        // Neither unpaid order changes the balance, either on screen or on the server.
        assertTrue(texts(page).contains("200"));
        assertTrue(post("api/user/myBean", "token", com.android.carcarcar.base.UserHelper.INSTANCE.getToken()).contains("\"bean\":\"200\""));
    }
}
