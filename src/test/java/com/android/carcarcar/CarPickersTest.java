/*
 * Walks the car-detail pickers reached from the publish-car and publish-want-buy forms. Each test
 * opens a picker from a form row, taps choices as a user would, and checks what the form shows
 * once the picker closes. Calling top with the form's class after a pick waits until the picker
 * has left the stack. The want-buy form offers wider choices that the publish-car form leaves out:
 * the whole country, any city of a province, and several colours at once.
 */
package com.android.carcarcar;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.carcarcar.bean.BrandSectionEntity;
import com.android.carcarcar.ui.carsource.fragment.BrandSelectFragment;
import com.android.carcarcar.ui.carsource.fragment.CarTransferFragment;
import com.android.carcarcar.ui.carsource.fragment.CitySelectFragment;
import com.android.carcarcar.ui.carsource.fragment.ColorSelectFragment;
import com.android.carcarcar.ui.carsource.fragment.GearBoxFragment;
import com.android.carcarcar.ui.carsource.fragment.PublishCarFragment;
import com.android.carcarcar.ui.wantbuy.fragment.PublishWantBuyFragment;
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyFragment;
import com.android.carcarcar.ui.MainFragment;
import com.android.commonlibs.widget.WaveSideBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.Arrays;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CarPickersTest extends AppTest {

    @Test
    public void brandPickerGoesFromHotBrandThroughSeriesToYearModel() {
        SupportActivity main = main();
        View form = publishForm(main);
        form.findViewById(R.id.brandLayout).performClick();
        View picker = top(main, BrandSelectFragment.class).getView();
        waitFor("hot and lettered brands", () -> texts(picker).containsAll(Arrays.asList("大众", "丰田", "本田", "奥迪", "A", "B")));
        // The publish form's brand picker offers no "any brand" row, and no "any series" row below
        // it.
        assertNull(find(picker, "不限品牌"));
        click(picker, "宝马");
        waitFor("宝马's series", () -> texts(picker).containsAll(Arrays.asList("华晨宝马", "宝马3系", "宝马X3")));
        assertNull(find(picker, "不限车系"));
        click(picker, "宝马3系");
        waitFor("the year models", () -> texts(picker).containsAll(Arrays.asList("2024款", "2021款 320Li 时尚型")));
        click(picker, "2021款 320Li 时尚型");
        top(main, PublishCarFragment.class);
        // The form's brand row ends up holding the full year-model name, not the brand.
        assertEquals("2021款 320Li 时尚型", text(form, R.id.brandText));
    }

    @Test
    public void letterBarPutsTheLettersSectionAtTheTopUnderTheHotBrands() {
        SupportActivity main = main();
        publishForm(main).findViewById(R.id.brandLayout).performClick();
        View picker = top(main, BrandSelectFragment.class).getView();
        RecyclerView rv = picker.findViewById(R.id.carbrandRv);
        // The bar is touched only after the list has data to scroll to.
        waitFor("lettered brands", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        WaveSideBarView bar = picker.findViewById(R.id.sideView);
        // Touches the middle of B's band on the bar: with B at index 2 of 28 letters on a 560 px
        // bar, y = 560 × 2.5 / 28 = 50.
        int b = Arrays.asList(picker.getResources().getStringArray(R.array.waveSideBarLetters_cus_1)).indexOf("B");
        float y = bar.getHeight() * (b + 0.5f) / picker.getResources().getStringArray(R.array.waveSideBarLetters_cus_1).length;
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // The scroll takes effect at the next layout pass, so the check waits for it.
        waitFor("the layout", () -> !rv.isLayoutRequested());
        int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        // first - 1 steps back over the adapter's single header view, the hot brands, to index
        // into getData(), so the row shown on top must be the B section header.
        BrandSectionEntity top = (BrandSectionEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(first - 1);
        assertTrue(top.isHeader);
        assertEquals("B", top.header);
    }

    @Test
    public void cityPickerGoesFromProvinceToCity() {
        SupportActivity main = main();
        View form = publishForm(main);
        form.findViewById(R.id.carPlaceLayout).performClick();
        View picker = top(main, CitySelectFragment.class).getView();
        waitFor("the provinces", () -> find(picker, "广东省") != null);
        assertNull(find(picker, "全国"));
        click(picker, "广东省");
        waitFor("广东's cities", () -> find(picker, "深圳市") != null);
        assertNull(find(picker, "不限城市"));
        click(picker, "深圳市");
        top(main, PublishCarFragment.class);
        // The province and city are joined with no separator here; the want-buy form joins them
        // with a hyphen.
        assertEquals("广东省深圳市", text(form, R.id.carPlaceText));
        // The tag is checked as well as the text, so the pick must set both.
        assertEquals("42", form.findViewById(R.id.carPlaceText).getTag());
    }

    @Test
    public void cityPickerWithAllOffersTheWholeCountryAndAnyCityOfAProvince() {
        SupportActivity main = main();
        tapTab(main, "求购");
        // The want-buy tab is a child fragment inside MainFragment, so it is looked up there
        // rather than on the stack.
        WantBuyFragment tab = top(main, MainFragment.class).findChildFragment(WantBuyFragment.class);
        tab.getView().findViewById(R.id.publish_icon).performClick();
        View form = top(main, PublishWantBuyFragment.class).getView();
        form.findViewById(R.id.carPlaceLayout).performClick();
        View picker = top(main, CitySelectFragment.class).getView();
        // The want-buy form opens a picker that offers the whole country (全国) alongside the
        // provinces.
        waitFor("全国", () -> find(picker, "全国") != null);
        click(picker, "浙江省");
        waitFor("浙江's cities", () -> find(picker, "杭州市") != null);
        click(picker, "不限城市");
        top(main, PublishWantBuyFragment.class);
        assertTrue(texts(form).contains("浙江省-不限城市"));
    }

    @Test
    public void colourGearboxAndTransferPickersFillTheFormAndMarkTheCurrentChoice() {
        SupportActivity main = main();
        View form = publishForm(main);
        form.findViewById(R.id.carColorLayout).performClick();
        click(top(main, ColorSelectFragment.class).getView(), "红色");
        top(main, PublishCarFragment.class);
        assertEquals("红色", text(form, R.id.carColorText));

        form.findViewById(R.id.gearBoxLayout).performClick();
        click(top(main, GearBoxFragment.class).getView(), "手动挡");
        top(main, PublishCarFragment.class);
        assertEquals("手动挡", text(form, R.id.gearBoxText));

        form.findViewById(R.id.transferLayout).performClick();
        click(top(main, CarTransferFragment.class).getView(), "3次");
        top(main, PublishCarFragment.class);
        assertEquals("3次", text(form, R.id.transferText));

        form.findViewById(R.id.carColorLayout).performClick();
        View colours = top(main, ColorSelectFragment.class).getView();
        // On reopening, the current colour is marked by drawing its name in colorPrimary.
        assertEquals(colours.getResources().getColor(R.color.colorPrimary), find(colours, "红色").getCurrentTextColor());
    }

    @Test
    public void colourPickerInMultipleChoiceJoinsThePickedNames() {
        SupportActivity main = main();
        tapTab(main, "求购");
        WantBuyFragment tab = top(main, MainFragment.class).findChildFragment(WantBuyFragment.class);
        tab.getView().findViewById(R.id.publish_icon).performClick();
        View form = top(main, PublishWantBuyFragment.class).getView();
        form.findViewById(R.id.carColorLayout).performClick();
        View picker = top(main, ColorSelectFragment.class).getView();
        click(picker, "黑色");
        click(picker, "银色");
        // Taps on colours keep the picker open; 确定 closes it, and the form then shows both names
        // joined by a slash.
        click(picker, "确定");
        top(main, PublishWantBuyFragment.class);
        assertTrue(texts(form).contains("黑色/银色"));
    }

    /**
     * Opens the publish-car form from the publish_icon on the fragment that
     * CarSourceListTest.carSources returns, and waits for the form to be on top.
     */
    private View publishForm(SupportActivity main) {
        CarSourceListTest.carSources(main).getView().findViewById(R.id.publish_icon).performClick();
        return top(main, PublishCarFragment.class).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
