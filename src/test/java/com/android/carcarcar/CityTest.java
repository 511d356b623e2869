/*
 * Robolectric tests of the city picker reached from the Home tab's city label. The chosen city id
 * is saved in UserHelper and sent as city_id, and the Home and car-source lists reload with the
 * server's rows for that city. Expected row counts come from sending the same query to the server
 * through HomeTest.serverRows, so the tests hard-code no per-city counts. openPicker returns the
 * picker's view only once the city list has loaded.
 */
package com.android.carcarcar;

import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.ui.MainFragment;
import com.android.carcarcar.ui.carsource.fragment.CarSourceFragment;
import com.android.carcarcar.ui.home.fragment.CityLocationFragment;
import com.android.carcarcar.ui.home.fragment.HomeFragment;
import com.android.commonlibs.widget.WaveSideBarView;

import org.junit.Test;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import me.yokeyword.fragmentation.SupportActivity;

import static com.android.carcarcar.HomeTest.rows;
import static com.android.carcarcar.HomeTest.serverRows;
import static com.android.carcarcar.HomeTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityTest extends AppTest {

    private View openPicker(SupportActivity main) {
        click(tab(main, HomeFragment.class), "全国");
        View picker = top(main, CityLocationFragment.class).getView();
        waitFor("the cities", () -> find(picker, "广州市") != null);
        return picker;
    }

    @Test
    public void pickedCityIsSavedSentAsCityIdAndTheTabsReload() throws IOException {
        SupportActivity main = main();
        View home = tab(main, HomeFragment.class);
        View cars = tab(main, CarSourceFragment.class);
        waitFor("guess you like", () -> rows(home).size() == 10);
        View picker = openPicker(main);
        assertTrue(texts(picker).containsAll(Arrays.asList("全国", "B", "北京市", "D", "东莞市")));

        // Picking a city closes the picker and saves its id: 广州市 is stored as 41, and 全国 later as
        // 0, which brings back the unfiltered 10 rows.
        click(picker, "广州市");
        top(main, MainFragment.class);
        assertEquals("41", UserHelper.INSTANCE.getCityId());
        int liked = serverRows(this, "api/index/likeList", "city_id", "41");
        // Home then shows the chosen city's name, which is also the label clicked below to reopen
        // the picker.
        waitFor("Guangzhou's cars", () -> rows(home).size() == liked && find(home, "广州市") != null);
        tapTab(main, "车源");
        int sold = serverRows(this, "api/sell/sellList", "city_id", "41");
        waitFor("Guangzhou's car sources", () -> rows(cars).size() == sold);

        tapTab(main, "首页");
        click(tab(main, HomeFragment.class), "广州市");
        click(top(main, CityLocationFragment.class).getView(), "全国");
        assertEquals("0", UserHelper.INSTANCE.getCityId());
        waitFor("every city's cars", () -> rows(home).size() == 10);
    }

    @Test
    public void aRestoredCityShowsItsCarsOnce() throws IOException {
        UserHelper.INSTANCE.saveCityId("11");
        UserHelper.INSTANCE.saveCity("北京市");
        View home = tab(main(), HomeFragment.class);
        int liked = serverRows(this, "api/index/likeList", "city_id", "11");
        waitFor("Beijing's cars", () -> rows(home).size() >= liked);
        // After reaching the expected count, the test waits 300 ms more so that any second
        // response can land, then requires the exact count, so cars appended twice fail.
        long settled = System.currentTimeMillis() + 300;
        waitFor("both answers", () -> System.currentTimeMillis() > settled);
        assertEquals(liked, rows(home).size());
    }

    @Test
    public void letterBarBringsItsSectionToTheTop() {
        SupportActivity main = main();
        View picker = openPicker(main);
        WaveSideBarView bar = picker.findViewById(R.id.sideView);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The bar is treated as 27 equal slots, and the touch lands in the middle of slot 3; with
        // a height of 270, y is 35, inside the range 30 to 40.
        float y = (3 + 0.5f) * bar.getHeight() / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        // The scroll is posted, so 100 ms of main looper time is run before the first visible item
        // is read; that item must be the D section header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int first = ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals(Collections.singletonList("D"), texts(list.getLayoutManager().findViewByPosition(first)));
    }
}
