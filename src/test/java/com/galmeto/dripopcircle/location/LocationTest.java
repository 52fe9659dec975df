/*
 * Checks two ways a city comes to be stored through SpHelper under "location_bean". In the first,
 * LocationClient is given a preset BDLocation and the location permissions are granted.
 * LocationActivity then shows the located city, and tapping it stores a LocationBean with region
 * codes and finishes the screen. In the second, no location is preset: a province row starts
 * CityActivity, the test builds that activity from the captured intent, and tapping its first city
 * stores the pick and finishes both screens.
 */
package com.galmeto.dripopcircle.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.utils.SpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Location: the located city is shown and kept with its region codes; a city picked from the
 * province and city lists (from the server's region tree) is kept and both screens close.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void locatedCityIsShownAndKept() {
        // The preset location carries only coordinates and names, so the province and city codes
        // asserted below come from the app, not from this object.
        LocationClient.setStandInLocation(new BDLocation(23.13, 113.26, "广东省", "广州市", "越秀区"));
        // Granted before the activity is built, since setup runs its create, start and resume
        // steps at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<LocationActivity> screen = Robolectric.buildActivity(LocationActivity.class).setup();
        LocationActivity activity = screen.get();
        TextView current = activity.findViewById(R.id.sb_cur_city);

        // The city name appears only after the location arrives, so the test polls for it before
        // tapping.
        standIn.await(() -> "广州市".equals(current.getText().toString()));
        current.performClick();

        LocationBean kept = SpHelper.getLocation("location_bean");
        assertEquals("440000", kept.getProvinceCode());
        assertEquals("440100", kept.getCityCode());
        assertTrue(activity.isFinishing());
        screen.destroy();
    }

    @Test
    public void cityPickedFromTheListIsKept() {
        // Passing null leaves no preset location for this test, which goes through the lists
        // instead.
        LocationClient.setStandInLocation(null);
        LocationActivity provinces = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView provinceList = provinces.findViewById(R.id.rv_province);
        // More than two bound children means the row at position 2, tapped below, exists.
        standIn.await(() -> provinceList.getChildCount() > 2);

        // the third province of the region tree: 河北省
        provinceList.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Robolectric records the started activity without launching it. The test therefore builds
        // CityActivity itself from the captured intent, which carries whatever the province row
        // put into it.
        Intent toCities = shadowOf(provinces).getNextStartedActivity();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, toCities).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.rv_city);
        // Idling the main looper lets the city list bind its rows before position 0 is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        cityList.findViewHolderForAdapterPosition(0).itemView.performClick();

        LocationBean kept = SpHelper.getLocation("location_bean");
        assertEquals("河北省", kept.getProvinceName());
        assertEquals("130100", kept.getCityCode());
        assertTrue(cities.isFinishing());
        // Both screens finishing shows that a city pick also closes the province screen.
        assertTrue(provinces.isFinishing());
    }
}
