/*
 * Drives the want-buy form, opened from the 求购 tab's publish icon, where each field is set through
 * its own picker fragment that returns to the form. The first test publishes as a guest with an
 * SMS code, checks the saved post through the API and then edits it from Mine; the second checks
 * that displacement and submit both need a series first. openForm, pickSeries and pickFrom each
 * finish by asserting PublishWantBuyFragment is on top again, so the form view captured once is
 * still the one on screen after every pick.
 */
package com.android.carcarcar;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.ui.MainFragment;
import com.android.carcarcar.ui.carsource.fragment.BrandSelectFragment;
import com.android.carcarcar.ui.carsource.fragment.CitySelectFragment;
import com.android.carcarcar.ui.carsource.fragment.ColorSelectFragment;
import com.android.carcarcar.ui.carsource.fragment.GearBoxFragment;
import com.android.carcarcar.ui.mine.fragment.MineWantBuyFragment;
import com.android.carcarcar.ui.wantbuy.fragment.DisplacementSelectFragment;
import com.android.carcarcar.ui.wantbuy.fragment.PublishWantBuyFragment;
import com.android.carcarcar.ui.wantbuy.fragment.SelectCarAgeFragment;
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PublishWantBuyTest extends AppTest {

    @Test
    public void aGuestPublishesAWantBuyWithTheSmsCodeThenEditsItFromMine() throws Exception {
        // The saved city id 31 and "上海市" become the form's default city, as the first assertion
        // checks.
        UserHelper.INSTANCE.saveCityId("31");
        UserHelper.INSTANCE.saveCity("上海市");
        SupportActivity main = main();
        View form = openForm(main);
        assertTrue(texts(form).containsAll(Arrays.asList("上海市", "请输入联系人手机号", "无事故")));
        pickSeries(main, form);
        pickFrom(main, form, "车龄", SelectCarAgeFragment.class, "1-3年");
        click(form, "颜色");
        View colours = top(main, ColorSelectFragment.class).getView();
        click(colours, "白色");
        click(colours, "黑色");
        // The colour picker takes several choices; 白色 then 黑色 is saved as "黑色/白色".
        click(colours, "确定");
        ((EditText) form.findViewById(R.id.priceMinEdit)).setText("8");
        ((EditText) form.findViewById(R.id.priceMaxEdit)).setText("12");
        pickFrom(main, form, "排量", DisplacementSelectFragment.class, "1.4T");
        pickFrom(main, form, "变速箱", GearBoxFragment.class, "自动挡");
        // Changing the city to 北京市 is later read back as buy_city 北京市 and buy_city_id 11.
        click(form, "上海市");
        View cities = top(main, CitySelectFragment.class).getView();
        waitFor("provinces", () -> find(cities, "北京") != null);
        click(cities, "北京");
        waitFor("北京's cities", () -> find(cities, "北京市") != null);
        click(cities, "北京市");
        top(main, PublishWantBuyFragment.class);
        // The tag "无事故" is saved as the description "无事故，".
        click(form, "无事故");
        ((EditText) form.findViewById(R.id.phoneEdit)).setText("13900000009");
        click(form, "获取验证码");
        waitFor("the SMS code", () -> server.lastSmsCode("13900000009") != null);
        ((EditText) form.findViewById(R.id.verifyEdit)).setText(server.lastSmsCode("13900000009"));
        form.findViewById(R.id.submit).performClick();
        // A successful guest submit returns to the main screen and leaves the user logged in.
        waitFor("the list again", () -> main.getTopFragment() instanceof MainFragment);
        assertTrue(UserHelper.INSTANCE.isLogin());
        String mine = post("api/user/buyList", "token", UserHelper.INSTANCE.getToken(), "status", "1");
        assertTrue(mine, mine.contains("\"buy_title\":\"大众 速腾\"") && mine.contains("\"price\":\"8-12万\"")
                && mine.contains("\"buy_city\":\"北京市\"") && mine.contains("\"colour\":\"黑色/白色\"") && mine.contains("\"desc\":\"无事故，\""));
        // The greedy .* keeps the last buy_id in the response; this test publishes only one post.
        String id = mine.replaceAll("(?s).*\"buy_id\":(\\d+).*", "$1");

        tapTab(main, "我的");
        click(main.getWindow().getDecorView(), "我的求购");
        View myWantBuys = top(main, MineWantBuyFragment.class).getView();
        click(myWantBuys, "审核中");
        waitFor("the post in review", () -> find(myWantBuys, "编辑") != null);
        click(myWantBuys, "编辑");
        View edit = top(main, PublishWantBuyFragment.class).getView();
        // The edit form reloads every field; brand and series are shown as "大众  速腾".
        assertTrue(texts(edit).toString(), texts(edit).containsAll(Arrays.asList("大众  速腾", "1-3年", "黑色/白色", "北京市", "1.4T", "自动挡", "无事故，")));
        ((EditText) edit.findViewById(R.id.priceMaxEdit)).setText("13");
        edit.findViewById(R.id.submit).performClick();
        waitFor("my want-buys again", () -> main.getTopFragment() instanceof MineWantBuyFragment);
        String info = post("api/buy/info", "token", UserHelper.INSTANCE.getToken(), "buy_id", id);
        assertTrue(info, info.contains("\"max_price\":\"13\"") && info.contains("\"buy_city_id\":11") && info.contains("\"age\":\"1-3年\""));
    }

    @Test
    public void theFormAsksForASeriesBeforeDisplacementAndBeforeSending() throws Exception {
        SupportActivity main = main();
        View form = openForm(main);
        click(form, "排量");
        // Choosing displacement before a series shows a toast instead of opening the picker.
        assertEquals("请先选择车型！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.submit).performClick();
        // An empty form names the brand and series first and stays open.
        assertEquals("请选择品牌车型", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getTopFragment() instanceof PublishWantBuyFragment);
        pickSeries(main, form);
        click(form, "排量");
        View displacements = top(main, DisplacementSelectFragment.class).getView();
        waitFor("速腾's displacements", () -> texts(displacements).containsAll(Arrays.asList("1.2T", "1.4T")));
        // The displacement list is limited to the chosen series, so 速腾 offers 1.2T and 1.4T but
        // not 2.0T.
        assertFalse(texts(displacements).contains("2.0T"));
    }

    private View openForm(SupportActivity main) {
        tapTab(main, "求购");
        WantBuyFragment list = top(main, MainFragment.class).findChildFragment(WantBuyFragment.class);
        list.getView().findViewById(R.id.publish_icon).performClick();
        View form = top(main, PublishWantBuyFragment.class).getView();
        // The form counts as loaded once the description tag "无事故" is drawn.
        waitFor("the description tags", () -> find(form, "无事故") != null);
        return form;
    }

    private void pickSeries(SupportActivity main, View form) {
        click(form, "品牌");
        View brands = top(main, BrandSelectFragment.class).getView();
        waitFor("brands", () -> find(brands, "大众") != null);
        click(brands, "大众");
        waitFor("大众's series", () -> find(brands, "速腾") != null);
        click(brands, "速腾");
        top(main, PublishWantBuyFragment.class);
        // The chosen series is shown as the text right after the label "品牌".
        assertEquals("速腾", texts(form).get(texts(form).indexOf("品牌") + 1));
    }

    private <F extends ISupportFragment> void pickFrom(SupportActivity main, View form, String field, Class<F> picker, String choice) {
        click(form, field);
        View v = ((android.support.v4.app.Fragment) top(main, picker)).getView();
        // The choice is waited for because picker lists fill in after the picker opens.
        waitFor(choice, () -> find(v, choice) != null);
        click(v, choice);
        top(main, PublishWantBuyFragment.class);
    }

}
