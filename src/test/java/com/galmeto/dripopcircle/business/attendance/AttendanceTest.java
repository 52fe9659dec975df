/*
 * Tests the attendance screens against the StandIn server's people endpoints, whose clockIns list
 * records the clock-ins the app sends and can also be seeded directly. Each test logs in and
 * grants both location permissions in setUp. The location the app sees comes from
 * LocationClient.setStandInLocation: locate fills it and tearDown resets it to null, so no test
 * inherits another test's place. The tests cover a location clock-in with its remark, a photo
 * clock-in through AttendancePhotoActivity, and AttendanceRecordActivity stepped back one month
 * with its picker.
 */
package com.galmeto.dripopcircle.business.attendance;

import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static com.galmeto.dripopcircle.business.PeopleTesting.people;
import static com.galmeto.dripopcircle.business.PeopleTesting.photo;
import static com.galmeto.dripopcircle.business.PeopleTesting.rows;
import static com.galmeto.dripopcircle.business.PeopleTesting.views;
import static com.galmeto.dripopcircle.business.PeopleTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.MiscTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.dripopcircle.business.entering.EntryScreens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/**
 * Attendance: a clock-in at the located place (none without a location), a clock-in with display
 * photos (refused with fewer than four), and the records of a month by day.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The logged-in user's JSON. clockIn copies its userId so that seeded records belong to this
     * account.
     */
    private JsonObject account;

    @Before
    public void setUp() {
        account = PayTesting.logIn(standIn);
        // Both permissions are granted before any screen opens, so the attendance screens find
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Clears the place set by locate, so a later test starts without a location.
        LocationClient.setStandInLocation(null);
    }

    private static void locate() {
        // A fixed place whose describe text contains 越秀公园. The tests later look for that text in
        // tv_address and in the record rows.
        BDLocation here = new BDLocation(23.13, 113.26, "广东省", "广州市", "越秀区");
        here.setLocationDescribe("在越秀公园附近");
        LocationClient.setStandInLocation(here);
    }

    private AttendanceActivity openAttendance() {
        return Robolectric.buildActivity(AttendanceActivity.class).setup().get();
    }

    @Test
    public void aClockInAtTheLocatedPlaceJoinsTodaysRecords() {
        AttendanceActivity attendance = openAttendance();
        // With no location set, the tap must give both failure toasts and no clock-in may reach
        // the server. The screen is then finished and reopened after locate.
        tap(attendance, R.id.cl_attendance);
        assertTrue(ShadowToast.showedToast("定位失败，请确保网络通畅后重试"));
        assertTrue(ShadowToast.showedToast("定位失败，请稍后重试"));
        assertEquals(0, people(standIn).clockIns.size());
        attendance.finish();

        locate();
        attendance = openAttendance();
        // An effectively final copy, because the lambda below cannot capture the reassigned
        // attendance variable.
        AttendanceActivity screen = attendance;
        standIn.await(() -> ((TextView) screen.findViewById(R.id.tv_address)).getText().toString().contains("越秀公园"));
        tap(attendance, R.id.cl_attendance);
        // The clock-in tap opens a note dialog. Its edit_note text is what the server later stores
        // as remark.
        android.app.Dialog note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.edit_note)).setText("拜访客户");
        tap(note.findViewById(R.id.tv_attendance));
        standIn.await(() -> ShadowToast.showedToast("签到成功"));

        RecyclerView today = attendance.findViewById(R.id.rv_attendance);
        // rows counts the adapter's data, so this waits until exactly one clock-in is listed.
        standIn.await(() -> rows(today) == 1);
        assertEquals("在越秀公园附近", itemText(today, 0, R.id.tv_item_address));
        assertEquals("位置签到", itemText(today, 0, R.id.tv_item_status));
        assertEquals("拜访客户", people(standIn).clockIns.get(0).get("remark").getAsString());
    }

    @Test
    public void aClockInWithDisplayPhotosNeedsFourOfThem() throws Exception {
        locate();
        AttendanceActivity attendance = openAttendance();
        // A non-empty address shows that the location has reached the screen before the photo
        // screen is opened.
        standIn.await(() -> ((TextView) attendance.findViewById(R.id.tv_address)).getText().length() > 0);
        tap(attendance, R.id.tv_photo);
        AttendancePhotoActivity photos = MiscTesting.follow(standIn, AttendancePhotoActivity.class);
        tap(photos, R.id.rb_dip);
        RecyclerView grid = photos.findViewById(R.id.rv);
        for (int i = 0; i < 4; i++) {
            // Before the fourth photo, a submit tap must be refused with the four-photo toast. The
            // loop then adds the fourth photo.
            if (i == 3) {
                tap(photos, R.id.tv_submit);
                assertEquals("最少上传4张陈列照片！", ShadowToast.getTextOfLatestToast());
            }
            tap(MiscTesting.row(grid, i));
            // photo waits past the picture library's 800 ms guard and hands back a file named
            // after i, so each pass uploads one photo.
            photo(photos, EntryScreens.photo("陈列" + i));
            int uploaded = i + 1;
            // The grid shows one cell more than the photos uploaded, for example 3 cells after 2
            // photos. uploaded is a final copy for the lambda.
            standIn.await(() -> grid.getAdapter().getItemCount() == uploaded + 1);
        }
        type(photos, R.id.edit_note, "新品陈列");
        tap(photos, R.id.tv_submit);
        standIn.await(photos::isFinishing);

        JsonObject clockIn = people(standIn).clockIns.get(0);
        assertEquals("拍照签到", clockIn.get("typeText").getAsString());
        // imgUrl joins the uploaded addresses with commas, so four parts mean four photos were
        // sent.
        assertEquals(4, clockIn.get("imgUrl").getAsString().split(",").length);
        assertEquals("新品陈列", clockIn.get("remark").getAsString());
    }

    @Test
    public void theRecordsShowTheMonthsDaysWithTheirClockIns() {
        LocalDate today = LocalDate.now();
        // One record is seeded on this month's first day and two on last month's first day. Each
        // month view should list one day, and last month's day should hold both times.
        clockIn(today.withDayOfMonth(1).toString(), "08:58:00", "越秀店");
        clockIn(today.withDayOfMonth(1).minusMonths(1).toString(), "09:01:00", "天河店");
        clockIn(today.withDayOfMonth(1).minusMonths(1).toString(), "18:02:00", "海珠店");

        AttendanceActivity attendance = openAttendance();
        tap(attendance, R.id.tv_record);
        AttendanceRecordActivity records = MiscTesting.follow(standIn, AttendanceRecordActivity.class);
        RecyclerView days = records.findViewById(R.id.rv_attendance);
        standIn.await(() -> rows(days) == 1);
        assertEquals(today.withDayOfMonth(1) + "签到记录:", itemText(days, 0, R.id.tv_date));

        tap(records, R.id.tv_cur_month);
        List<View> wheels = views(records.getWindow().getDecorView(), NumberPicker.class);
        NumberPicker year = (NumberPicker) wheels.get(0);
        NumberPicker month = (NumberPicker) wheels.get(1);
        // The listener is called directly with the month moved back by one and wrapped by (v + 11)
        // % 12, so 5 becomes 4 and 0 becomes 11. In January the year wheel is also stepped back
        // one.
        shadowOf(month).getOnValueChangeListener().onValueChange(month, month.getValue(), (month.getValue() + 11) % 12);
        if (today.getMonthValue() == 1) {
            shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() - 1);
        }
        // The picker's confirm button is found by its 确定 label among all the buttons in the
        // window.
        for (View button : views(records.getWindow().getDecorView(), Button.class)) {
            if ("确定".contentEquals(((Button) button).getText())) {
                button.performClick();
            }
        }
        // The first seven characters of an ISO date are its year and month, which is the format
        // tv_cur_month must show.
        String lastMonth = today.minusMonths(1).toString().substring(0, 7);
        assertEquals(lastMonth, PayTesting.text(records, R.id.tv_cur_month));
        standIn.await(() -> rows(days) == 1
                && String.valueOf(itemText(days, 0, R.id.tv_date)).startsWith(lastMonth));
        RecyclerView times = MiscTesting.row(days, 0).findViewById(R.id.rv_record);
        // The day row's nested rv_record holds that day's two clock-ins, with the 09:01 one at
        // index 0.
        assertEquals(2, times.getAdapter().getItemCount());
        assertEquals("天河店", itemText(times, 0, R.id.tv_item_address));
    }

    private void clockIn(String date, String time, String village) {
        // Builds a location clock-in in the shape the server keeps. typeText is fixed to 位置签到.
        JsonObject record = new JsonObject();
        record.add("userId", account.get("userId"));
        record.addProperty("date", date);
        record.addProperty("time", time);
        record.addProperty("village", village);
        record.addProperty("typeText", "位置签到");
        people(standIn).clockIns.add(record);
    }
}
