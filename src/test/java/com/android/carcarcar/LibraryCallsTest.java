/*
 * Drives commonlibs widgets, dialogs, adapters and coroutine helpers inside a launched
 * FragmentActivity under Robolectric, and checks both what each one shows and what it hands back
 * to its caller. Callback results are stored in one-element arrays, because a lambda can only
 * capture effectively final locals; the test asserts on those arrays once the UI has settled. The
 * two private helpers support the popup test. lastWindow takes the last window view, which relies
 * on the popup just shown being last. tapRow then clicks a row of that popup's list the way a user
 * would.
 */
package com.android.carcarcar;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.android.carcarcar.databinding.ColorSelectListItemBinding;
import com.android.commonlibs.coroutines.HelperKt;
import com.android.commonlibs.databinding.RichEditFragmentBinding;
import com.android.commonlibs.databinding.adapter.listview.DynamicListAdapter;
import com.android.commonlibs.databinding.adapter.recyclerview.BindingRvAdapter;
import com.android.commonlibs.qmui.MaxMultiCheckableDialogBuilder;
import com.android.commonlibs.qmui.QmuiHelper;
import com.android.commonlibs.qmui.QmuiItemData;
import com.android.commonlibs.ui.imagepreview.ImageEditActivity;
import com.android.commonlibs.widget.wxpskeyboard.widget.PopEnterPassword;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The commonlibs calls offered to callers (L5), the permission tip dialog (L3) and the image pager's delete (L2). */
public class LibraryCallsTest extends AppTest {

    @Test
    public void payPasswordPopupShowsTheAmountAndHandsTheSixDigitsOn() {
        FragmentActivity a = launch(FragmentActivity.class);
        // The listener writes the password into slot 0; the slot stays null if the listener never
        // fires.
        String[] pwd = {null};
        View pop = new PopEnterPassword(a).setAmount("9.90").setInputFinishListener(p -> {
            pwd[0] = p;
            return Unit.INSTANCE;
        }).show(a.getWindow().getDecorView()).getContentView();
        // Splitting "123456" on the empty string gives six one-digit strings, so the six keys are
        // clicked in order.
        for (String key : "123456".split("")) click(pop, key);
        // The amount passed in as 9.90 is expected back with the yuan sign in front of it.
        assertTrue(texts(pop).contains("￥9.90"));
        assertEquals("123456", pwd[0]);
    }

    @Test
    public void multiCheckDialogRefusesAThirdCheckWithAToast() {
        // The 2 is the most items that may be checked at once.
        MaxMultiCheckableDialogBuilder builder = new MaxMultiCheckableDialogBuilder(launch(FragmentActivity.class), 2);
        builder.addItems(new String[]{"红色", "黑色", "白色"}, null).show();
        // The first two taps check items 0 and 1; the third is refused, so only those indexes
        // remain and the latest toast names the cap of 2.
        for (String colour : new String[]{"红色", "黑色", "白色"}) click(dialog(), colour);
        assertArrayEquals(new int[]{0, 1}, builder.getCheckedItemIndexes());
        assertEquals("您最多选择2个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listPopupsReportTheTappedRowAndOnlyThePlainOneClosesItself() {
        FragmentActivity a = launch(FragmentActivity.class);
        // Both slots start at -1, a value no row position can have, so a listener that never fires
        // fails the assertion.
        int[] picked = {-1, -1};
        QmuiHelper.showListActionPop(a, new String[]{"编辑", "删除"}, a.getWindow().getDecorView(), 120, p -> {
            picked[0] = p;
            return Unit.INSTANCE;
        });
        // "删除" is index 1 in the plain popup.
        View plain = tapRow(lastWindow(), "删除");
        QmuiHelper.showListActionPopWithIcon(a, Arrays.asList(new QmuiItemData("分享", 0, 0), new QmuiItemData("举报", 0, 0)),
                a.getWindow().getDecorView(), (p, popup) -> {
                    picked[1] = p;
                    return Unit.INSTANCE;
                });
        // "分享" is index 0 in the icon popup, which with the plain popup's 1 gives the expected {1,
        // 0}.
        View withIcon = tapRow(lastWindow(), "分享");
        assertArrayEquals(new int[]{1, 0}, picked);
        // The plain popup closes after a tap. The icon popup hands itself to the listener, and
        // since this listener never dismisses it, it stays shown.
        assertFalse(plain.isShown());
        assertTrue(withIcon.isShown());
    }

    @Test
    public void loadRunsOffTheMainThreadAndThenHandsTheValueToIt() {
        FragmentActivity a = launch(FragmentActivity.class);
        // Slot 0 receives the loaded value, which is whether the loader ran on the main looper;
        // slot 1 records whether the then callback ran on it. null means the callback has not run
        // yet.
        Boolean[] onMain = {null, null};
        Deferred<Boolean> loaded = HelperKt.load(a, () -> Looper.myLooper() == Looper.getMainLooper());
        HelperKt.then(loaded, v -> {
            onMain[0] = v;
            onMain[1] = Looper.myLooper() == Looper.getMainLooper();
            return Unit.INSTANCE;
        });
        // Waiting on slot 1 alone is enough, because the callback fills slot 0 before slot 1.
        waitFor("the loaded value", () -> onMain[1] != null);
        // {false, true} means the loader ran off the main thread and the callback ran on it.
        assertArrayEquals(new Boolean[]{false, true}, onMain);
    }

    @Test
    public void bindingRecyclerAdapterShowsItsEditsAndReportsTheTappedRow() {
        FragmentActivity a = launch(FragmentActivity.class);
        int[] tapped = {-1};
        BindingRvAdapter<String, ColorSelectListItemBinding> adapter =
                new BindingRvAdapter<String, ColorSelectListItemBinding>(a, new ArrayList<>(Arrays.asList("红色", "黑色"))) {
                    @Override
                    protected int getItemLayoutId(int viewType) {
                        return R.layout.color_select_list_item;
                    }

                    @Override
                    protected void bindingViews(int position, String colour, ColorSelectListItemBinding binding) {
                        binding.text.setText(colour);
                    }
                };
        adapter.setOnItemClickListener(p -> tapped[0] = p);
        RecyclerView list = new RecyclerView(a);
        // With no item animator, removed rows are not kept as children while they animate out, so
        // texts(list) sees only the current rows.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(adapter);
        a.setContentView(list);
        // Inserting "白色" at 0 gives 白色, 红色, 黑色; removing "红色" by value leaves 白色, 黑色, which puts
        // 黑色 at position 1.
        adapter.addItem("白色", 0);
        adapter.removeItem("红色");
        waitFor("the edited rows", () -> texts(list).equals(Arrays.asList("白色", "黑色")));
        click(list, "黑色");
        assertEquals(1, tapped[0]);
    }

    @Test
    public void dynamicListAdapterShowsItsEdits() {
        FragmentActivity a = launch(FragmentActivity.class);
        DynamicListAdapter<String> adapter = new DynamicListAdapter<String>(new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when ListView offers one and creates a new TextView
                // otherwise.
                TextView row = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
                row.setText(getItem(position));
                return row;
            }
        };
        ListView list = new ListView(a);
        list.setAdapter(adapter);
        a.setContentView(list);
        // Inserting c and d at index 1 of a, b gives a, c, d, b; removing a then leaves c, d, b.
        adapter.addItems(Arrays.asList("c", "d"), 1);
        adapter.removeItem("a");
        waitFor("the edited rows", () -> texts(list).equals(Arrays.asList("c", "d", "b")));
    }

    @Test
    public void richEditBindingInflatesTheEditorScreen() {
        FragmentActivity a = launch(FragmentActivity.class);
        ViewGroup content = a.findViewById(android.R.id.content);
        // Passing true attaches the inflated root to content, which is why it must be content's
        // first child.
        RichEditFragmentBinding binding = RichEditFragmentBinding.inflate(a.getLayoutInflater(), content, true);
        assertEquals(binding.getRoot(), content.getChildAt(0));
        assertTrue(binding.editor.isShown());
        assertTrue(texts(binding.getRoot()).containsAll(Arrays.asList("添加图片", "确定")));
    }

    @Test
    public void deletingAPhotoDropsItsPageAndTheCount() {
        // Three images are opened at index 1 with the edit extra set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)
                .putStringArrayListExtra(ImageEditActivity.EXTRA_IMAGE_URLS, new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg")))
                .putExtra(ImageEditActivity.EXTRA_IMAGE_INDEX, 1).putExtra(ImageEditActivity.EXTRA_IS_EDIT, true);
        // setup moves the activity through create, start, resume and visible before anything is
        // clicked.
        ImageEditActivity a = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        a.findViewById(R.id.delete_photo).performClick();
        click(dialog(), "确定");
        ViewPager pager = a.findViewById(R.id.image_detail_pager_viewpager);
        // With one of three deleted, two pages remain and the counter is expected to read 2/2.
        assertEquals(2, pager.getChildCount());
        assertEquals("2/2", ((TextView) a.findViewById(R.id.image_detail_pager_text)).getText().toString());
    }

    /**
     * Takes the last view in the window manager's list of window views.
     */
    private static View lastWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** Taps a row of the list in this popup as a user does; returns the popup's window. */
    private static View tapRow(View popup, String text) {
        // The row may appear only after the popup is shown, so the test waits for it before
        // looking it up.
        waitFor("the row " + text, () -> find(popup, text) != null);
        TextView row = find(popup, text);
        // The row's direct parent is taken to be the popup's ListView, and the click is sent with
        // the row's position in it.
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Idles the main looper so the listener, and any dismissal, have run before the popup is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }
}
