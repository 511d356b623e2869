/*
 * Feeds a simulated GPS fix and a shadow geocoder answer into the location client held by the
 * activity's LocationViewModel, then checks what the home page and the city picker do with the
 * resulting city. locate reads private fields by reflection so it can point the shadow Geocoder at
 * a single Address, and it does this before simulateLocation so the address is already in place
 * when the fix arrives. One test expects a city the server serves to become the user's city and
 * reload the home list; the other expects an unserved city to be refused.
 */
package com.android.carcarcar;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.ui.commonvm.LocationViewModel;
import com.android.carcarcar.ui.home.fragment.CityLocationFragment;
import com.android.carcarcar.ui.home.fragment.HomeFragment;
import com.android.carcarcar.utils.PrefereUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import me.yokeyword.fragmentation.SupportActivity;

import static com.android.carcarcar.HomeTest.rows;
import static com.android.carcarcar.HomeTest.serverRows;
import static com.android.carcarcar.HomeTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends AppTest {

    /** The device reports a fix whose address the geocoder gives as city. */
    private static void locate(FragmentActivity main, double lat, double lng, String city) throws ReflectiveOperationException {
        // ViewModelProviders.of(main) scopes the ViewModel to main, so this is the same instance
        // the activity's screens use.
        Object client = field(ViewModelProviders.of(main).get(LocationViewModel.class), "mLocationClient");
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // From here on, every reverse lookup on this geocoder answers with this one address.
        shadowOf((Geocoder) field(client, "geocoder")).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Gives the fix the current time rather than leaving it at zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void aDeviceFixBecomesTheCityTheAppSendsAndShows() throws Exception {
        SupportActivity main = main();
        View home = tab(main, HomeFragment.class);
        locate(main, 22.54, 114.06, "深圳市");
        waitFor("the located city", () -> find(home, "深圳市") != null);
        // 42 is the city id expected once the fix resolves to "深圳市".
        assertEquals("42", UserHelper.INSTANCE.getCityId());
        // The test asks the server for the number of liked rows for city 42, so the home list is
        // checked against the server's own count.
        int liked = serverRows(this, "api/index/likeList", "city_id", "42");
        waitFor("its cars", () -> rows(home).size() == liked);
        // The coordinates are stored as strings exactly as they were passed to locate.
        assertEquals("22.54", PrefereUtils.getInstance().getLatitude());
        assertEquals("114.06", PrefereUtils.getInstance().getLongitude());
    }

    @Test
    public void aLocatedCityTheServerDoesNotServeIsToldAndNotPicked() throws Exception {
        SupportActivity main = main();
        locate(main, 29.65, 91.13, "拉萨市");
        click(tab(main, HomeFragment.class), "全国");
        View picker = top(main, CityLocationFragment.class).getView();
        waitFor("the located city", () -> find(picker, "拉萨市") != null);
        click(picker, "拉萨市");
        waitFor("the server's answer", () -> "暂未开通该城市".equals(ShadowToast.getTextOfLatestToast()));
        // The picker stays on top and the city id stays empty, so the unserved city was not
        // picked.
        assertEquals(CityLocationFragment.class, main.getTopFragment().getClass());
        assertEquals("", UserHelper.INSTANCE.getCityId());
    }
}
