/*
 * Robolectric tests of the car-source tab: paging in tens, pull-to-refresh, the banner, the brand,
 * price, age and sort filters, and the keyword search, each checked through the list of titles the
 * adapter holds. The static helpers carSources, rows, latestWindow and listIn are also used by the
 * detail test to reach the tab, read its rows and find popup lists. Every test first waits for
 * page 1 of 10 rows, so later waits see the effect of an action and not of the initial load.
 * Filters are chosen through the real picker fragments and popups, and the filter bar labels are
 * read back from their TextViews.
 */
package com.android.carcarcar;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.carcarcar.bean.SimpleCarData;
import com.android.carcarcar.ui.MainFragment;
import com.android.carcarcar.ui.carsource.fragment.BrandSelectFragment;
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment;
import com.android.carcarcar.ui.carsource.fragment.CarSourceFragment;
import com.android.carcarcar.ui.home.fragment.HomeFragment;
import com.android.carcarcar.ui.wantbuy.fragment.SelectCarAgeFragment;
import com.android.carcarcar.ui.wantbuy.fragment.SelectCarPriceFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;

public class CarSourceListTest extends AppTest {

    @Test
    public void listPagesByTenRefreshesAndOpensRowsAndTheBanner() {
        SupportActivity main = main();
        CarSourceFragment list = carSources(main);
        waitFor("page 1", () -> rows(list).size() == 10);
        // A row is opened by its title; 苏州市 on the detail shows that the car's data has arrived.
        click(list.getView(), "奥迪 奥迪Q5L 2023款 40 TFSI 荣享进取型");
        View detail = top(main, CarSourceDetailFragment.class).getView();
        waitFor("the car's detail", () -> find(detail, "苏州市") != null);
        main.onBackPressed();

        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        // Scrolling to the last adapter position triggers load-more; the fixture has 12 sources,
        // so page 2 adds 2.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("page 2 added", () -> rows(list).size() == 12);
        rv.scrollToPosition(0);
        ((SmartRefreshLayout) list.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor("page 1 again", () -> rows(list).size() == 10);

        ViewPager banner = (ViewPager) ((ViewGroup) list.getView().findViewById(R.id.header_bg_img)).getChildAt(0);
        // The banner's adapter is set once the ads load; two pages are expected, and the first
        // opens a car detail.
        waitFor("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        banner.getChildAt(0).performClick();
        View adCar = top(main, CarSourceDetailFragment.class).getView();
        waitFor("the advertised car", () -> find(adCar, "本田 雅阁 2023款 230TURBO 舒适版") != null);
    }

    @Test
    public void brandPriceAndAgeFiltersRelabelTheBarAndReloadTheList() {
        SupportActivity main = main();
        CarSourceFragment list = carSources(main);
        waitFor("page 1", () -> rows(list).size() == 10);
        // Choosing a brand with 不限车系 filters by brand only; each later filter narrows the same
        // query, ending with no match and the empty view.
        pickBrand(main, list, "品牌", "大众", "不限车系");
        waitFor("every 大众", () -> rows(list).equals(Arrays.asList("大众 朗逸 2024款 1.5L 自动舒适版",
                "大众 迈腾 2025款 330TSI DSG领先型", "大众 速腾 2024款 280TSI DSG舒适型")));
        click(list.getView(), "价格");
        click(top(main, SelectCarPriceFragment.class).getView(), "10-15万");
        waitFor("大众 at 10-15万", () -> rows(list).equals(Arrays.asList("大众 速腾 2024款 280TSI DSG舒适型")));
        click(list.getView(), "车龄");
        click(top(main, SelectCarAgeFragment.class).getView(), "一年以内");
        waitFor("none that young: the empty view", () -> rows(list).isEmpty() && list.getView().findViewById(R.id.empty_view).isShown());
        // Each filter button's label is replaced by the value chosen for it.
        assertEquals(Arrays.asList("大众", "10-15万", "一年以内"), Arrays.asList(label(list, R.id.brandFilterText),
                label(list, R.id.priceFilterText), label(list, R.id.ageFilterText)));
    }

    @Test
    public void aBrandPickedAfterASeriesDropsTheSeriesAndASeriesTheBrandAlsoFromHome() {
        SupportActivity main = main();
        CarSourceFragment list = carSources(main);
        waitFor("page 1", () -> rows(list).size() == 10);
        pickBrand(main, list, "品牌", "大众", "速腾");
        waitFor("速腾 only", () -> rows(list).equals(Arrays.asList("大众 速腾 2024款 280TSI DSG舒适型")));
        // After a series is chosen, the brand button shows the series name, so it is clicked by
        // that text; picking a new brand with no series drops the series.
        pickBrand(main, list, "速腾", "丰田", "不限车系");
        waitFor("every 丰田", () -> rows(list).equals(Arrays.asList("丰田 凯美瑞 2020款 2.5HQ 旗舰版",
                "丰田 卡罗拉 2024款 1.2T S-CVT GL先锋版")));
        pickBrand(main, list, "丰田", "大众", "速腾");
        waitFor("速腾 again", () -> rows(list).equals(Arrays.asList("大众 速腾 2024款 280TSI DSG舒适型")));
        // Tapping a brand on Home switches to this tab and replaces the brand-and-series filter
        // with that brand alone.
        tapTab(main, "首页");
        click(top(main, MainFragment.class).findChildFragment(HomeFragment.class).getView(), "丰田");
        waitFor("every 丰田 from Home", () -> rows(list).equals(Arrays.asList("丰田 凯美瑞 2020款 2.5HQ 旗舰版",
                "丰田 卡罗拉 2024款 1.2T S-CVT GL先锋版")));
    }

    @Test
    public void sortAndKeywordReloadFromPageOne() {
        SupportActivity main = main();
        CarSourceFragment list = carSources(main);
        waitFor("page 1", () -> rows(list).size() == 10);
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("page 2 added", () -> rows(list).size() == 12);

        rv.scrollToPosition(0);
        click(list.getView(), "默认排序");
        // The sort popup is a separate window, so its list is found from the root of the most
        // recently added window.
        ListView sorts = listIn(latestWindow());
        // Item 1 is the second option, lowest price first; the reload starts at page 1, so the
        // list drops from 12 to 10 rows.
        sorts.performItemClick(null, 1, 1);
        waitFor("page 1, cheapest first", () -> rows(list).size() == 10
                && rows(list).get(0).equals("别克 英朗 2020款 GT 1.6L 自动进取型"));
        assertEquals("价格最低", label(list, R.id.sortText));

        // A keyword with no matches shows the empty view; a matching keyword hides it again.
        search(list, "劳斯莱斯");
        waitFor("the empty view", () -> list.getView().findViewById(R.id.empty_view).isShown());
        search(list, "宝马");
        waitFor("the 宝马", () -> rows(list).equals(Arrays.asList("宝马 宝马3系 2021款 320Li 时尚型"))
                && !list.getView().findViewById(R.id.empty_view).isShown());
    }

    private static void search(CarSourceFragment list, String keyword) {
        // The query field is the SearchView's inner EditText; the search action is fired as if it
        // came from the keyboard.
        EditText field = list.getView().findViewById(R.id.searchView).findViewById(R.id.search_src_text);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Opens the brand picker through the bar button that currently reads label, waits for the
     * brand list and then the series list to load, and returns once the picker has closed and
     * MainFragment is on top again.
     */
    private void pickBrand(SupportActivity main, CarSourceFragment list, String label, String brand, String series) {
        click(list.getView(), label);
        View picker = top(main, BrandSelectFragment.class).getView();
        waitFor(brand, () -> find(picker, brand) != null);
        click(picker, brand);
        waitFor(series, () -> find(picker, series) != null);
        click(picker, series);
        waitFor("the list back", () -> main.getTopFragment() instanceof MainFragment);
    }

    /** Taps the tab as a user does (the tab view selects itself on click) and returns its fragment. */
    static CarSourceFragment carSources(SupportActivity main) {
        tapTab(main, "车源");
        return top(main, MainFragment.class).findChildFragment(CarSourceFragment.class);
    }

    private static String label(CarSourceFragment list, int id) {
        return ((TextView) list.getView().findViewById(id)).getText().toString();
    }

    /**
     * Titles of the adapter's data items in order; each item must be a SimpleCarData or the cast
     * throws.
     */
    static List<String> rows(CarSourceFragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((SimpleCarData) o).getSell_title());
        return out;
    }

    /** The root of the window shown last (a popup). */
    static View latestWindow() {
        // Reads the WindowManagerGlobal singleton by reflection; its mViews list holds the root of
        // each added window in the order added, so the last entry is the newest, and an empty list
        // throws.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                CarSourceListTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        return views.get(views.size() - 1);
    }

    /**
     * Depth-first search in child order, root included; returns the first ListView found, or null
     * when there is none.
     */
    static ListView listIn(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
