/*
 * Tests the 求购 list: paging, the price filter with the lowest-price sort, the brand and series
 * picker, and a city chosen before and after start. Each test opens the tab through wantBuyTab and
 * reads the list through rows, which gives the buy titles in adapter order. pick walks
 * BrandSelectFragment from a filter label to a series, then waits until MainFragment is back on
 * top.
 */
package com.android.carcarcar;

import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.bean.SimpleWantBuy;
import com.android.carcarcar.ui.MainFragment;
import com.android.carcarcar.ui.carsource.fragment.BrandSelectFragment;
import com.android.carcarcar.ui.home.fragment.CityLocationFragment;
import com.android.carcarcar.ui.wantbuy.fragment.SelectCarPriceFragment;
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WantBuyListTest extends AppTest {

    @Test
    public void wantBuysPageThenFilterByPriceAndSortByLowestPrice() {
        SupportActivity main = main();
        WantBuyFragment list = wantBuyTab(main);
        waitFor("page 1", () -> rows(list).size() == 10);
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        // Scrolling to the last row binds it, and that asks the adapter's load-more listener for
        // the next page. Page 2 adds one row here, taking the count from 10 to 11.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("page 2", () -> rows(list).size() == 11);

        click(list.getView(), "价格");
        click(top(main, SelectCarPriceFragment.class).getView(), "5-8万");
        waitFor("the 5-8万 want-buys", () -> rows(list).size() == 5);
        click(list.getView(), "默认排序");
        // The sort menu opens in a popup window. Its option list is the first child of the QMUI
        // box view inside that window.
        ListView sorts = (ListView) ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.qmuiteam.qmui.R.id.box)).getChildAt(0);
        // Item 1 is the second option, which the label check below shows to be 价格最低.
        sorts.performItemClick(null, 1, 1);
        waitFor("lowest price first", () -> rows(list).equals(Arrays.asList("哈弗 哈弗H6", "丰田 卡罗拉", "丰田 凯美瑞", "大众 朗逸", "大众 速腾")));
        assertEquals("5-8万", ((TextView) list.getView().findViewById(R.id.priceFilterText)).getText().toString());
        assertEquals("价格最低", ((TextView) list.getView().findViewById(R.id.sortText)).getText().toString());
    }

    @Test
    public void aBrandPickDropsTheSeriesAndASeriesPickDropsTheBrand() {
        SupportActivity main = main();
        WantBuyFragment list = wantBuyTab(main);
        waitFor("page 1", () -> rows(list).size() == 10);
        // The filter label follows the pick. After 大众/速腾 it reads 速腾, and after 丰田/不限车系 it reads
        // 丰田, so each later pick clicks that text to reopen the picker.
        pick(main, list, "品牌", "大众", "速腾");
        waitFor("速腾 only", () -> rows(list).equals(Arrays.asList("大众 速腾")));
        pick(main, list, "速腾", "丰田", "不限车系");
        // 不限车系 clears the series, so both 丰田 rows come back.
        waitFor("every 丰田", () -> rows(list).equals(Arrays.asList("丰田 凯美瑞", "丰田 卡罗拉")));
        pick(main, list, "丰田", "大众", "速腾");
        waitFor("速腾 again", () -> rows(list).equals(Arrays.asList("大众 速腾")));
    }

    @Test
    public void aSavedCityLoadsItsListOnceAndAnotherCityReplacesIt() {
        // The city is saved before main(), so the tab's first load already uses 北京市.
        UserHelper.INSTANCE.saveCityId("11");
        UserHelper.INSTANCE.saveCity("北京市");
        SupportActivity main = main();
        WantBuyFragment list = wantBuyTab(main);
        waitFor("北京's want-buys", () -> rows(list).size() == 6);
        click(list.getView(), "北京市");
        View cities = top(main, CityLocationFragment.class).getView();
        waitFor("the cities", () -> find(cities, "杭州市") != null);
        click(cities, "杭州市");
        // Picking 杭州市 has to replace the rows rather than add to them: exactly three 杭州 titles
        // remain.
        waitFor("杭州's want-buys", () -> rows(list).equals(Arrays.asList("别克 英朗", "哈弗 哈弗H6", "奥迪 奥迪A4L")));
    }

    private void pick(SupportActivity main, WantBuyFragment list, String filter, String brand, String series) {
        click(list.getView(), filter);
        View picker = top(main, BrandSelectFragment.class).getView();
        waitFor(brand, () -> find(picker, brand) != null);
        click(picker, brand);
        waitFor(series, () -> find(picker, series) != null);
        click(picker, series);
        // Waiting for MainFragment to be on top keeps the next step from acting on the picker
        // while it closes.
        waitFor("the list back", () -> main.getTopFragment() instanceof MainFragment);
    }

    private WantBuyFragment wantBuyTab(SupportActivity main) {
        tapTab(main, "求购");
        return top(main, MainFragment.class).findChildFragment(WantBuyFragment.class);
    }

    private static List<String> rows(WantBuyFragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        // getData holds only data rows, so header rows never appear among the titles.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((SimpleWantBuy) o).getBuy_title());
        return out;
    }

}
