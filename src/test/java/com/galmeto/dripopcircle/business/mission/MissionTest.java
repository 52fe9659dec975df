/*
 * Robolectric tests of the mission centre and the mission data screen against the tasks and
 * taskData lists that PeopleTesting.people exposes on the server. Tests seed those lists, open the
 * centre and wait for its rows, then tap a mission and follow the data screen it starts, where a
 * tab switches which records are listed.
 */
package com.galmeto.dripopcircle.business.mission;

import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PeopleTesting.open;
import static com.galmeto.dripopcircle.business.PeopleTesting.people;
import static com.galmeto.dripopcircle.business.PeopleTesting.rows;
import static com.galmeto.dripopcircle.business.PeopleTesting.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.MiscTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Missions: the centre lists the missions; a mission's data shows what was done, per operator. */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Builds one taskData record for task 5, matching the taskId seeded in the second test, owned
     * by the given account; status splits records between the data screen's tabs, with status 1
     * listed first and status 2 after tapping rb_lt.
     */
    private JsonObject done(JsonObject account, int status, String phone) {
        JsonObject data = new JsonObject();
        data.add("userId", account.get("userId"));
        data.addProperty("taskId", 5);
        data.addProperty("status", status);
        data.addProperty("phoneNo", phone);
        data.addProperty("endDateText", "2026-12-31到期");
        data.addProperty("statusText", "已完成");
        return data;
    }

    @Test
    public void aMissionWithOneRemarkLineShowsThatLineAlone() throws Exception {
        PayTesting.logIn(standIn);
        // A single remark entry fills tv_desc1 and leaves the second description row hidden.
        people(standIn).tasks.add(JsonParser.parseString("{'taskId':6,'title':'新户开卡','remark':['办理开卡']}"));
        MissionCenterActivity centre = open(MissionCenterActivity.class, new Intent());
        RecyclerView missions = centre.findViewById(R.id.recycleView);
        standIn.await(() -> rows(missions) == 1);
        assertEquals("办理开卡", itemText(missions, 0, R.id.tv_desc1));
        assertEquals(View.GONE, MiscTesting.row(missions, 0).findViewById(R.id.ll_desc2).getVisibility());
    }

    @Test
    public void theCentreListsMissionsAndAMissionShowsItsDataPerOperator() throws Exception {
        JsonObject account = PayTesting.logIn(standIn);
        people(standIn).tasks.add(JsonParser.parseString("{'taskId':5,'title':'宽带办理','remark':['办理宽带','月底前完成'],"
                + "'helpUrl':'" + standIn.server.baseUrl() + "/task/help'}"));
        people(standIn).taskData.add(done(account, 1, "138****0001"));
        people(standIn).taskData.add(done(account, 2, "186****0002"));
        people(standIn).taskData.add(done(account, 2, "186****0003"));

        MissionCenterActivity centre = open(MissionCenterActivity.class, new Intent());
        RecyclerView missions = centre.findViewById(R.id.recycleView);
        standIn.await(() -> rows(missions) == 1);
        assertEquals("宽带办理", itemText(missions, 0, R.id.tv_name));
        assertEquals("办理宽带", itemText(missions, 0, R.id.tv_desc1));
        tap(MiscTesting.row(missions, 0));

        MissionDataActivity data = MiscTesting.follow(standIn, MissionDataActivity.class);
        assertEquals("宽带办理", text(data, R.id.tv_title));
        RecyclerView rows = data.findViewById(R.id.recycleView);
        // Only the status 1 record is listed when the screen opens.
        standIn.await(() -> rows(rows) == 1);
        assertEquals("目标手机号:138****0001", itemText(rows, 0, R.id.tv_account));
        tap(data, R.id.rb_lt);
        // After switching to rb_lt the two status 2 records are listed in the order they were
        // added, so row 1 is the "0003" phone.
        standIn.await(() -> rows(rows) == 2);
        assertEquals("目标手机号:186****0003", itemText(rows, 1, R.id.tv_account));
    }
}
