/*
 * Exercises the Mine lists of bought contacts, own cars and own want-buys. The tests report a row
 * with a reason tag, take rows down, reprice a car and reopen an item for editing. Purchases are
 * posted straight to the server before the UI is opened, and tapInRow finds a row by its text and
 * clicks a button inside that same row. Some tests hold the server's monitor while sending two
 * requests, then check that each answer removed its own row and not a shifted neighbour.
 */
package com.android.carcarcar;

import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.carcarcar.ui.carsource.fragment.PublishCarFragment;
import com.android.carcarcar.ui.mine.fragment.MineBuyRecordFragment;
import com.android.carcarcar.ui.mine.fragment.MineCarSourceFragment;
import com.android.carcarcar.ui.mine.fragment.MineWantBuyFragment;
import com.android.carcarcar.ui.wantbuy.fragment.PublishWantBuyFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.yokeyword.fragmentation.SupportActivity;

import static com.android.carcarcar.MineTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the seed lists is laid out. */
@Config(qualifiers = "h1600dp")
public class MineListsTest extends AppTest {
    /**
     * Titles of two cars the list shows for 13800000001.
     */
    private static final String CAR1 = "大众 速腾 2024款 280TSI DSG舒适型", CAR2 = "大众 迈腾 2025款 330TSI DSG领先型";

    /** Taps the view of this id in the list row that shows text. */
    private static void tapInRow(View page, String text, int id) {
        waitFor(text, () -> find(page, text) != null);
        View v = find(page, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
        // Idles the main looper so the dialog or request started by the click is under way before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for the tag to appear in the dialog, selects it, then confirms.
     */
    private static void pickTag(String tag) {
        waitFor("the tag " + tag, () -> find(dialog(), tag) != null);
        click(dialog(), tag);
        click(dialog(), "确定");
    }

    @Test
    public void boughtPhoneNumbersAreListedAndReportedWithAReason() throws Exception {
        String token = loginAs("13800000001");
        // A type 0 purchase shows on the first tab of the record page and a type 1 purchase on the
        // "求购" tab.
        post("api/user/buy", "token", token, "pay_type", "3", "type", "0", "type_id", "3");
        post("api/user/buy", "token", token, "pay_type", "3", "type", "1", "type_id", "1");
        SupportActivity main = MineTest.mine(this);
        click(root(main), "消费记录");
        View page = top(main, MineBuyRecordFragment.class).getView();
        tapInRow(page, "丰田 卡罗拉 2024款 1.2T S-CVT GL先锋版", R.id.report);
        pickTag("车已卖出");
        waitForToast("举报成功，我们会尽快处理");
        // A reported row leaves the list.
        waitFor("the row to go", () -> find(page, "丰田 卡罗拉 2024款 1.2T S-CVT GL先锋版") == null);

        click(page, "求购");
        tapInRow(page, "大众 速腾", R.id.report);
        // Confirming without a tag gives a toast asking for a reason.
        click(dialog(), "确定");
        assertEquals("请输入投诉原因", ShadowToast.getTextOfLatestToast());
        pickTag("信息虚假");
        waitForToast("举报成功，我们会尽快处理");
        // Once both purchases are reported, page 1 of the server's record list is empty.
        assertTrue(post("api/user/buyConsumelist", "token", token, "page", "1").contains("\"data\":[]"));
    }

    @Test
    public void twoReportsSentTogetherEachDropTheirOwnRow() throws Exception {
        String token = loginAs("13800000001");
        // Three purchases per tab, so that after two are reported the third shows whether the
        // right rows went.
        for (String id : new String[]{"3", "4", "5"}) post("api/user/buy", "token", token, "pay_type", "3", "type", "0", "type_id", id);
        for (String id : new String[]{"2", "4", "5"}) post("api/user/buy", "token", token, "pay_type", "3", "type", "1", "type_id", id);
        SupportActivity main = MineTest.mine(this);
        click(root(main), "消费记录");
        View page = top(main, MineBuyRecordFragment.class).getView();
        reportTwo(page, "本田 雅阁 2023款 230TURBO 舒适版", "丰田 凯美瑞 2020款 2.5HQ 旗舰版", "丰田 卡罗拉 2024款 1.2T S-CVT GL先锋版");
        click(page, "求购");
        reportTwo(page, "哈弗 哈弗H6", "宝马 宝马3系", "丰田 卡罗拉");
    }

    /** Reports two rows while the server holds both answers back, then lets them through. */
    private void reportTwo(View page, String first, String second, String kept) {
        tapInRow(page, first, R.id.report);
        waitFor("the tags", () -> find(dialog(), "车已卖出") != null);
        // While this block runs, neither report gets its answer, so the second is sent while the
        // first is still pending.
        synchronized (server) {
            pickTag("车已卖出");
            tapInRow(page, second, R.id.report);
            pickTag("车已卖出");
        }
        // If a stale position had been used, the kept row would vanish in place of one of these.
        waitFor("both rows to go", () -> find(page, first) == null && find(page, second) == null);
        assertTrue(find(page, kept) != null);
    }

    @Test
    public void myCarsAreTakenDownWithAReasonRepricedAndOpenedForEditing() throws Exception {
        String token = loginAs("13800000001");
        SupportActivity main = MineTest.mine(this);
        click(root(main), "我的车辆");
        View page = top(main, MineCarSourceFragment.class).getView();
        // Takes CAR1 down with a reason; it then moves to the "已下架" tab.
        tapInRow(page, CAR1, R.id.sold_out_btn);
        pickTag("不想卖了");
        waitForToast("下架成功");
        waitFor("the row to go", () -> find(page, CAR1) == null);
        click(page, "已下架");
        waitFor("the car taken down", () -> find(page, CAR1) != null);

        click(page, "全部");
        // Reprices CAR2, whose server record is sell_id 2, so its details afterwards contain 18.8.
        tapInRow(page, CAR2, R.id.editPriceText);
        findEdit(dialog()).setText("18.8");
        click(dialog(), "确定");
        waitForToast("改价成功");
        assertTrue(post("api/sell/sellInfo", "token", token, "sell_id", "2").contains("18.8"));

        click(page, "审核中");
        waitFor("the car in review", () -> find(page, "编辑") != null);
        click(page, "编辑");
        View edit = top(main, PublishCarFragment.class).getView();
        // The edit form is filled in from the car's record, including its colour and gearbox.
        waitFor("the filled form", () -> texts(edit).containsAll(Arrays.asList("银色", "手动挡")));
    }

    @Test
    public void myWantBuysAreTakenDownAndOpenedForEditing() throws Exception {
        loginAs("13800000001");
        SupportActivity main = MineTest.mine(this);
        click(root(main), "我的求购");
        View page = top(main, MineWantBuyFragment.class).getView();
        // Two take-downs sent while the server holds the first answer back each drop their own row.
        waitFor("the want-buys", () -> find(page, "比亚迪 汉") != null && find(page, "奥迪 奥迪A4L") != null);
        synchronized (server) {
            tapInRow(page, "比亚迪 汉", R.id.sold_out_btn);
            click(dialog(), "确定");
            tapInRow(page, "奥迪 奥迪A4L", R.id.sold_out_btn);
            click(dialog(), "确定");
        }
        waitFor("both rows to go", () -> find(page, "比亚迪 汉") == null && find(page, "奥迪 奥迪A4L") == null);
        // The want-buy that was not taken down stays listed.
        assertTrue(find(page, "大众 迈腾") != null);
        click(page, "已下架");
        waitFor("the want-buy taken down", () -> find(page, "奥迪 奥迪A4L") != null);

        click(page, "审核中");
        waitFor("the want-buy in review", () -> find(page, "编辑") != null);
        click(page, "编辑");
        View edit = top(main, PublishWantBuyFragment.class).getView();
        // Brand and series are expected together in a single text.
        waitFor("the filled form", () -> texts(edit).stream().anyMatch(t -> t.contains("本田") && t.contains("思域")));
    }

    /**
     * Depth-first search that returns the first EditText found, or null if there is none.
     */
    private static EditText findEdit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
