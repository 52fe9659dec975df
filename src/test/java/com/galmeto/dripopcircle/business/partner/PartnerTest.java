/*
 * Robolectric tests of the partner team screens against the server's user list, PeopleTesting's
 * team map and LaxinEndpoints' customer and free-fee data. setUp logs in a leader and adds a
 * member whose teamLeaderId is the leader's userId, so the team figures count both people. The
 * figure tests register a team under the leader's userId, seed customers per user, day and product
 * key ("zfb" or "tb"), open the leader's own list and then follow tv_right to the team list.
 */
package com.galmeto.dripopcircle.business.partner;

import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static com.galmeto.dripopcircle.business.PeopleTesting.open;
import static com.galmeto.dripopcircle.business.PeopleTesting.people;
import static com.galmeto.dripopcircle.business.PeopleTesting.rows;
import static com.galmeto.dripopcircle.business.PeopleTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.MiscTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.standin.LaxinEndpoints;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * Partner teams: a team created (its name cleared of symbols) shows its invitation code and the
 * members who joined with it, each member's info; the leader's own Alipay figures by day and the
 * team's per member; the same for Taobao and free-fee figures.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    @Rule
    public StandIn standIn = new StandIn();

    private JsonObject leader;
    private JsonObject member;

    @Before
    public void setUp() {
        leader = PayTesting.logIn(standIn);
        member = standIn.server.users.add("13700000021", "123456", "小林");
        // Copying the leader's userId into teamLeaderId is what makes this user appear as the
        // team's one member.
        member.add("teamLeaderId", leader.get("userId"));
    }

    @Test
    public void aCreatedTeamShowsItsCodeAndMembers() throws Exception {
        CreateTeamActivity create = open(CreateTeamActivity.class, new Intent());
        type(create, R.id.edit_team_name, "越秀 战队#1");
        // The name field drops the space and the "#" as they are typed, leaving "越秀战队1".
        assertEquals("越秀战队1", text(create, R.id.edit_team_name));
        tap(create, R.id.btn_create_team);
        TeamInfoActivity info = MiscTesting.follow(standIn, TeamInfoActivity.class);
        assertTrue(ShadowToast.showedToast("团队创建成功！"));
        // The count is 1 because setUp added one member under this leader.
        standIn.await(() -> "1".equals(text(info, R.id.tv_invite_num)));
        assertEquals("越秀战队1", text(info, R.id.tv_team_name));
        // The code shown must equal the invitationCode the server stored in the team keyed by the
        // leader's userId.
        assertEquals(people(standIn).teams.get(leader.get("userId").getAsLong()).get("invitationCode").getAsString(),
                text(info, R.id.tv_exclusive_code));

        tap(info, R.id.tv_invitation_record);
        TeamMemberActivity members = MiscTesting.follow(standIn, TeamMemberActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_staff_verify);
        standIn.await(() -> rows(list) == 1);
        assertEquals("小林", itemText(list, 0, R.id.tv_staff_name));
        tap(MiscTesting.row(list, 0));
        MemberInfoActivity memberInfo = MiscTesting.follow(standIn, MemberInfoActivity.class);
        standIn.await(() -> "13700000021".equals(text(memberInfo, R.id.tv_staff_phone)));
    }

    @Test
    public void theLeaderSeesOwnFiguresByDayAndTheTeamsPerMember() {
        // An empty team record for the leader is enough here; tv_right, which leads to the team
        // list, is expected visible with it.
        people(standIn).teams.put(leader.get("userId").getAsLong(), new JsonObject());
        String day = LocalDate.now().minusDays(3).toString();
        LaxinEndpoints laxin = standIn.server.endpoints(LaxinEndpoints.class);
        laxin.customer(leader.get("userId").getAsLong(), "zfb", day, "13800000001");
        laxin.customer(leader.get("userId").getAsLong(), "zfb", day, "13800000002");
        laxin.customer(member.get("userId").getAsLong(), "zfb", day, "13800000003");

        ZfblxPartnerListActivity own = open(ZfblxPartnerListActivity.class, new Intent());
        RecyclerView days = own.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> rows(days) == 1);
        // LocalDate.toString gives yyyy-MM-dd, so substring(5) leaves the MM-dd form the row
        // shows.
        assertEquals(day.substring(5), itemText(days, 0, R.id.tv_date));
        // Two of the three customers belong to the leader, so the own list shows 2 while the team
        // total below is 3.
        assertEquals("2", itemText(days, 0, R.id.tv_data));
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_right).getVisibility());

        tap(own, R.id.tv_right);
        ZfblxPartnerAllListActivity team = MiscTesting.follow(standIn, ZfblxPartnerAllListActivity.class);
        RecyclerView perMember = team.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> "3".equals(text(team, R.id.tv_total_amount)));
        assertEquals(day, text(team, R.id.tv_date));
        // Row 0 of the per-member list is the leader and row 1 the member with one customer.
        assertEquals("王店长", itemText(perMember, 0, R.id.tv_date));
        assertEquals("1", itemText(perMember, 1, R.id.tv_data));
    }

    @Test
    public void theTeamsTaobaoAndFreeFeeFiguresGoWithTheLeaders() {
        people(standIn).teams.put(leader.get("userId").getAsLong(), new JsonObject());
        String today = LocalDate.now().toString();
        LaxinEndpoints laxin = standIn.server.endpoints(LaxinEndpoints.class);
        laxin.customer(leader.get("userId").getAsLong(), "tb", today, "13800000001");
        laxin.customer(member.get("userId").getAsLong(), "tb", today, "13800000002");
        for (JsonObject who : new JsonObject[]{leader, member}) {
            JsonObject day = new JsonObject();
            day.add("userId", who.get("userId"));
            day.addProperty("date", today);
            // Leader 4 and member 3 write-offs, so the leader's own list shows 4 and the team
            // total is 7; the other counts are set to "0".
            day.addProperty("writeOffNum", who == leader ? 4 : 3);
            for (String count : new String[]{"t7NumText", "dgcMonthNumText", "realNameNumText", "hfsmt7NumText", "hfbkt1NumText", "hfbkt7NumText"}) {
                day.addProperty(count, "0");
            }
            laxin.freeFeeDays.add(day);
        }

        TblxPartnerListActivity taobao = open(TblxPartnerListActivity.class, new Intent());
        // Waits for both the team button and a first row date before reading either.
        standIn.await(() -> taobao.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE
                && itemText(taobao.findViewById(R.id.rv_laxin_list), 0, R.id.tv_date) != null);
        assertEquals(today.substring(5), itemText(taobao.findViewById(R.id.rv_laxin_list), 0, R.id.tv_date));
        tap(taobao, R.id.tv_right);
        TblxPartnerAllListActivity taobaoTeam = MiscTesting.follow(standIn, TblxPartnerAllListActivity.class);
        // One Taobao customer each for leader and member gives an effective count of 2.
        standIn.await(() -> "2".equals(text(taobaoTeam, R.id.tv_effective)));

        ZfblxPartnerFreeFeeListActivity freeFee = open(ZfblxPartnerFreeFeeListActivity.class, new Intent());
        RecyclerView days = freeFee.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> rows(days) == 1);
        assertEquals("4", itemText(days, 0, R.id.tv_receive_num));
        tap(freeFee, R.id.tv_right);
        ZfblxPartnerFreeFeeAllListActivity freeFeeTeam = MiscTesting.follow(standIn, ZfblxPartnerFreeFeeAllListActivity.class);
        RecyclerView perMember = freeFeeTeam.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> "7".equals(text(freeFeeTeam, R.id.tv_receive_num)));
        // The member is listed in row 1 of the free-fee team list.
        assertEquals("小林", itemText(perMember, 1, R.id.tv_name));
    }
}
