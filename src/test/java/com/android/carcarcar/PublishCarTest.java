/*
 * Exercises the publish-car form end to end under Robolectric. Photos come in through the picture
 * library's picking screen: the app's start request is built into a real picker activity, the
 * gallery or camera result is handed to that picker, and the picker's own result is then handed
 * back to the app. Form fields are set through picker fragments, dialogs and plain text, and each
 * submission is checked by its toast, by the screen that follows and by querying the test server's
 * API with the user's token. The tests cover a logged-in publish, a guest publish with an SMS
 * code, the order of the required-field messages, the limits and editing of the photo grid, and
 * editing an existing listing.
 */
package com.android.carcarcar;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.ui.carsource.fragment.PublishCarFragment;
import com.android.carcarcar.ui.mine.fragment.MineCarSourceFragment;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.kareluo.imaging.IMGEditActivity;
import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishCarTest extends AppTest {
    /**
     * The decor view holds the whole window, so texts outside the top fragment, such as the Mine
     * tab's rows, can be searched from it.
     */
    private static View root(SupportActivity main) {
        return main.getWindow().getDecorView();
    }

    private PublishCarFragment openFromHome(SupportActivity main) {
        main.findViewById(R.id.publish_icon).performClick();
        PublishCarFragment page = top(main, PublishCarFragment.class);
        // The form counts as ready once its tag "一手车" is among the texts on screen.
        waitFor("the form", () -> texts(page.getView()).contains("一手车"));
        return page;
    }

    /**
     * Writes a 4×4 PNG of one solid colour to the cache dir; the colour is part of the file name,
     * so each colour gets its own file and a repeated colour overwrites it.
     */
    private static File photo(SupportActivity main, int colour) throws IOException {
        File f = new File(main.getCacheDir(), "shot" + colour + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            b.eraseColor(colour);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static RecyclerView grid(PublishCarFragment page) {
        return page.getView().findViewById(R.id.carImageGrid);
    }

    private static View cell(PublishCarFragment page, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the cell asked for must be on screen.
        return grid(page).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the add tile and the action of the sheet; returns the picking screen the app started. */
    private static Activity addTile(SupportActivity main, PublishCarFragment page, String action) {
        RecyclerView grid = grid(page);
        // The add tile is always the last adapter item, after the photos, so a grid holding two
        // photos has three items.
        cell(page, grid.getAdapter().getItemCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(), action);
        // The app's start request is only peeked here, so it stays queued for answer to pop later;
        // its intent is built into a real PictureSelectorActivity.
        return Robolectric.buildActivity(PictureSelectorActivity.class, shadowOf(main).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** The picking screen's answer, handed back to the app as Android does. */
    private static void answer(SupportActivity main, Activity picker) {
        // The picker must have finished itself after setting its result; popping the start request
        // that addTile peeked gives the intent that receiveResult uses to route the picker's
        // result back to the app.
        assertTrue(picker.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void gallery(SupportActivity main, PublishCarFragment page, File... files) {
        Activity picker = addTile(main, page, "从相册选择");
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // The files form one ClipData, the first as its base item and each further file as another
        // item, as a multi-select gallery returns them; at least one file is needed because
        // files[0] is read.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        // The gallery result goes to the picker first; answer then carries the picker's result on
        // to the app.
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, data);
        answer(main, picker);
    }

    /** The camera writes its shot to the file it was given and, as Android's does, answers with no Intent. */
    private static void camera(SupportActivity main, PublishCarFragment page, File shot) throws IOException {
        Activity picker = addTile(main, page, "拍照");
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // The capture request names an output Uri in EXTRA_OUTPUT; the shot's bytes are copied
        // there and the result is sent with null data, so the picker can only find the photo in
        // the file it supplied.
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = main.getContentResolver().openOutputStream(out)) {
            o.write(java.nio.file.Files.readAllBytes(shot.toPath()));
        }
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, null);
        answer(main, picker);
    }

    /**
     * Clicks a form row, waits until a picker fragment replaces the form on top, then clicks each
     * choice in turn, waiting for each because a level such as the series list appears only after
     * the brand above it is chosen; the form must be back on top at the end.
     */
    private static void pick(SupportActivity main, int field, String... choices) {
        main.findViewById(field).performClick();
        waitFor("the picker", () -> !(main.getTopFragment() instanceof PublishCarFragment));
        View picker = ((android.support.v4.app.Fragment) main.getTopFragment()).getView();
        for (String c : choices) {
            waitFor(c, () -> find(picker, c) != null);
            click(picker, c);
        }
        top(main, PublishCarFragment.class);
    }

    /**
     * Setting the text directly still fires the field's change handling, which is where the form
     * trims input, as the two-decimal test shows.
     */
    private static void type(PublishCarFragment page, int id, String text) {
        ((EditText) page.getView().findViewById(id)).setText(text);
    }

    /**
     * Sets every required field; the licence-date dialog is accepted with its preset value, "营转非"
     * is a radio button found by its text, and the two tags clicked last make the description
     * "一手车，无事故，".
     */
    private void fill(SupportActivity main, PublishCarFragment page) {
        pick(main, R.id.brandLayout, "大众", "速腾", "2024款 280TSI DSG舒适型");
        // "3.256" is cut to "3.25", which the server later stores as "3.25万公里".
        type(page, R.id.mileageEdit, "3.256");
        main.findViewById(R.id.carLicenseLayout).performClick();
        click(dialog(), "确定");
        pick(main, R.id.carColorLayout, "白色");
        pick(main, R.id.gearBoxLayout, "自动挡");
        pick(main, R.id.transferLayout, "1次");
        find(page.getView(), "营转非").performClick();
        pick(main, R.id.carPlaceLayout, "北京", "北京市");
        pick(main, R.id.carBelongPlaceLayout, "天津", "天津市");
        type(page, R.id.priceEdit, "11.5");
        click(page.getView(), "一手车");
        click(page.getView(), "无事故");
    }

    /**
     * Substring match, since list rows show the searched text inside longer strings.
     */
    private static boolean shows(View v, String part) {
        for (String t : texts(v)) if (t.contains(part)) return true;
        return false;
    }

    /**
     * The success toast must appear first, then the form has to leave the top of the stack.
     */
    private void submit(SupportActivity main, PublishCarFragment page, String answer) {
        click(page.getView(), "确定");
        waitFor(answer, () -> answer.equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the form to close", () -> !(main.getTopFragment() instanceof PublishCarFragment));
    }

    private MineCarSourceFragment myCars(SupportActivity main) {
        tapTab(main, "我的");
        waitFor("the Mine list", () -> find(root(main), "我的车辆") != null);
        click(root(main), "我的车辆");
        return top(main, MineCarSourceFragment.class);
    }

    @Test
    public void aUserPublishesACarWithTwoPhotosAndSeesItInMyCars() throws IOException {
        // The token loginAs returns is used below to query the server's API directly.
        String token = loginAs("13800000002");
        SupportActivity main = main();
        PublishCarFragment page = openFromHome(main);
        // Once logged in, the contact-phone row stays hidden; the guest test fills it.
        assertFalse(page.getView().findViewById(R.id.phoneLayout).isShown());
        gallery(main, page, photo(main, 0xffff0000));
        camera(main, page, photo(main, 0xff00ff00));
        // Two photos plus the add tile make three items.
        assertEquals(3, grid(page).getAdapter().getItemCount());
        fill(main, page);
        assertTrue(texts(page.getView()).contains("一手车，无事故，"));
        submit(main, page, "发布成功，请等待审核");

        MineCarSourceFragment mine = myCars(main);
        click(mine.getView(), "审核中");
        waitFor("my new car", () -> shows(mine.getView(), "大众 速腾 2024款 280TSI DSG舒适型"));
        String info = post("api/sell/info", "token", token, "sell_id", String.valueOf(lastId(token)));
        // The album must list the gallery PNG first and the camera shot second, stored as a .jpg,
        // both under /upload/ with numeric names; city ids 11 and 21 are what the test expects for
        // the picks 北京市 and 天津市.
        assertTrue(info, info.matches("(?s).*\"album\":\"http://[^,\"]+/upload/\\d+\\.png,http://[^,\"]+/upload/\\d+\\.jpg\".*")
                && info.contains("\"mileage\":\"3.25万公里\"") && info.contains("\"colour\":\"白色\"") && info.contains("\"gearbox\":\"自动挡\"")
                && info.contains("\"transfer\":\"1次\"") && info.contains("\"nature\":\"营转非\"") && info.contains("\"location_city_id\":11")
                && info.contains("\"ascription_city_id\":21") && info.contains("\"price\":\"11.5万\"") && info.contains("\"type_id\":1001"));

        // The listing reaches the public car-source list only after approval, which approveAll
        // grants on the test server.
        server.approveAll();
        main.onBackPressed();
        tapTab(main, "车源");
        // The car-source list is a child fragment of MainFragment, not a fragment on the
        // activity's stack.
        View list = top(main, com.android.carcarcar.ui.MainFragment.class)
                .findChildFragment(com.android.carcarcar.ui.carsource.fragment.CarSourceFragment.class).getView();
        waitFor("the car in the car-source list", () -> shows(list, "大众 速腾 2024款 280TSI DSG舒适型") && shows(list, "11.5万"));
    }

    private int lastId(String token) throws IOException {
        String list = post("api/user/sellList", "token", token, "status", "1");
        // The lazy .*? keeps the first sell_id in the response; if none is present the whole
        // response stays and parseInt throws, failing the test.
        return Integer.parseInt(list.replaceAll("(?s).*?\"sell_id\":(\\d+).*", "$1"));
    }

    @Test
    public void aGuestPublishesWithTheSmsCodeAndTheReturnedTokenLogsIn() throws IOException {
        SupportActivity main = main();
        PublishCarFragment page = openFromHome(main);
        gallery(main, page, photo(main, 0xffff0000));
        fill(main, page);
        // Without a login the form asks first for the contact phone and then for the verification
        // code.
        click(page.getView(), "确定");
        assertEquals("请输入联系人手机号", ShadowToast.getTextOfLatestToast());
        type(page, R.id.phoneEdit, "13800000003");
        click(page.getView(), "获取验证码");
        waitFor("the code", () -> server.lastSmsCode("13800000003") != null);
        click(page.getView(), "确定");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.verifyEdit, server.lastSmsCode("13800000003"));
        submit(main, page, "发布成功，请等待审核");
        // After submitting, the guest is logged in with the token the server returned, and that
        // token's list holds the new car.
        assertTrue(UserHelper.INSTANCE.isLogin());
        assertTrue(post("api/user/sellList", "token", UserHelper.INSTANCE.getToken(), "status", "1").contains("大众 速腾"));
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndKeepsTwoDecimals() throws IOException {
        SupportActivity main = main();
        PublishCarFragment page = openFromHome(main);
        // Each tap names only the first missing field, in the order 图片, 品牌车型, 表显里程, 初次上牌时间, 车身颜色,
        // 车辆所在地.
        click(page.getView(), "确定");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        gallery(main, page, photo(main, 0xffff0000));
        click(page.getView(), "确定");
        assertEquals("请选择品牌车型", ShadowToast.getTextOfLatestToast());
        pick(main, R.id.brandLayout, "大众", "速腾", "2024款 280TSI DSG舒适型");
        click(page.getView(), "确定");
        assertEquals("请填写表显里程", ShadowToast.getTextOfLatestToast());
        type(page, R.id.mileageEdit, "3.256");
        type(page, R.id.priceEdit, "11.555");
        assertEquals("3.25", ((EditText) page.getView().findViewById(R.id.mileageEdit)).getText().toString());
        // "11.555" becomes "11.55", so extra digits are cut, not rounded.
        assertEquals("11.55", ((EditText) page.getView().findViewById(R.id.priceEdit)).getText().toString());
        click(page.getView(), "确定");
        assertEquals("请选择初次上牌时间", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.carLicenseLayout).performClick();
        click(dialog(), "确定");
        click(page.getView(), "确定");
        assertEquals("请选择车身颜色", ShadowToast.getTextOfLatestToast());
        pick(main, R.id.carColorLayout, "白色");
        click(page.getView(), "确定");
        assertEquals("请选择车辆所在地", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the form open.
        assertTrue(main.getTopFragment() instanceof PublishCarFragment);
    }

    @Test
    public void photosStopAtSixteenAndAreReorderedDeletedAndEditedInPlace() throws IOException {
        loginAs("13800000002");
        SupportActivity main = main();
        PublishCarFragment page = openFromHome(main);
        File a = photo(main, 0xffff0000), b = photo(main, 0xff00ff00);
        gallery(main, page, a, b);
        // The grid starts as a, b, add tile; dragging b onto the add tile's position leaves three
        // items, and the later check that cell 0 holds a only passes if this drag left the order
        // a, b and the next one swapped it to b, a before b is deleted.
        drag(page, 1, 2);
        assertEquals(3, grid(page).getAdapter().getItemCount());
        drag(page, 0, 1);
        cell(page, 0).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid(page).getAdapter().getItemCount());

        // Tapping a photo opens IMGEditActivity with the photo's Uri in IMAGE_URI and a file to
        // write in IMAGE_SAVE_PATH.
        cell(page, 0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(a), started.intent.getParcelableExtra("IMAGE_URI"));
        ActivityController<IMGEditActivity> editor = Robolectric.buildActivity(IMGEditActivity.class, started.intent).setup();
        click(editor.get().getWindow().getDecorView(), "完成");
        // The editor's result carries no data; after it the cell must point at the save path the
        // app handed out, so a second tap opens the edited file.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        String edited = started.intent.getStringExtra("IMAGE_SAVE_PATH");
        cell(page, 0).performClick();
        assertEquals(Uri.fromFile(new File(edited)), shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra("IMAGE_URI"));

        File[] more = new File[20];
        for (int i = 0; i < 20; i++) more[i] = photo(main, 0xff000000 + i);
        gallery(main, page, more);
        // One photo plus twenty offered gives sixteen items, and cell 15 shows a delete button, so
        // it is a photo: only fifteen of the twenty were taken and the add tile is gone at sixteen
        // photos.
        assertEquals(16, grid(page).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cell(page, 15).findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void anOwnerEditsACarInReviewFromMyCarsAndSeesTheNewPriceOnItsPage() throws IOException {
        String token = loginAs("13800000002");
        // Seeds a listing through the API before the app starts; its album paths are relative, so
        // the editor is expected to get them prefixed with the server's base address.
        post("api/sell/release", "token", token, "album", "img/car1a.png,img/car1b.png", "type_id", "1001", "mileage", "3.2",
                "buy_time", "202406", "colour", "白色", "gearbox", "自动挡", "transfer", "无", "nature", "营运",
                "location_city_id", "11", "ascription_city_id", "11", "price", "11.8", "desc", "原版原漆，");
        SupportActivity main = main();
        MineCarSourceFragment mine = myCars(main);
        click(mine.getView(), "审核中");
        waitFor("the car in review", () -> find(mine.getView(), "编辑") != null);
        click(mine.getView(), "编辑");
        PublishCarFragment page = top(main, PublishCarFragment.class);
        View form = page.getView();
        // The edit form reloads every saved value, for example location city 11 shown as 北京市 and
        // nature 营运 as the checked radio.
        assertTrue(texts(form).toString(), texts(form).containsAll(java.util.Arrays.asList("速腾 2024款 280TSI DSG舒适型", "3.2",
                "202406", "白色", "自动挡", "无", "北京市", "11.8", "原版原漆，")));
        assertTrue(((android.widget.RadioButton) find(form, "营运")).isChecked());

        cell(page, 0).performClick();
        Intent toEditor = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(server.baseUrl() + "img/car1a.png", String.valueOf(toEditor.getParcelableExtra("IMAGE_URI")));
        View editor = Robolectric.buildActivity(IMGEditActivity.class, toEditor).setup().get().getWindow().getDecorView();
        waitFor("the photo in the editor", () -> find(editor, "完成") != null);

        gallery(main, page, photo(main, 0xffff0000));
        type(page, R.id.priceEdit, "9.9");
        type(page, R.id.descEdit, "保养记录全，");
        submit(main, page, "修改成功，请等待审核");
        String info = post("api/sell/info", "token", token, "sell_id", String.valueOf(lastId(token)));
        // The saved album lists the newly uploaded PNG ahead of the two existing photos, which
        // keep their order.
        assertTrue(info, info.matches("(?s).*\"album\":\"http://[^,\"]+/upload/\\d+\\.png,[^,\"]+/img/car1a.png,[^,\"]+/img/car1b.png\".*"));
        // After submitting, My Cars must be back on top.
        top(main, MineCarSourceFragment.class);
        waitFor("the new price in my list", () -> find(mine.getView(), "9.9万") != null);
        click(mine.getView(), "9.9万");
        View detail = ((android.support.v4.app.Fragment) top(main, com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment.class)).getView();
        waitFor("the new price and description", () -> shows(detail, "9.9") && shows(detail, "保养记录全"));
    }

    /** Long-press drag of one photo onto another, as ItemTouchHelper reports it. */
    private static void drag(PublishCarFragment page, int from, int to) {
        RecyclerView grid = grid(page);
        // ItemTouchHelper attaches itself to the grid as an item decoration, here the first one.
        ItemTouchHelper helper = (ItemTouchHelper) grid.getItemDecorationAt(0);
        try {
            // mCallback is private; reflection reaches it so onMove can be called as a drag
            // reports one holder passing over another, and a missing field fails the test as an
            // AssertionError.
            java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
            f.setAccessible(true);
            ((ItemTouchHelper.Callback) f.get(helper)).onMove(grid, grid.findViewHolderForAdapterPosition(from),
                    grid.findViewHolderForAdapterPosition(to));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
