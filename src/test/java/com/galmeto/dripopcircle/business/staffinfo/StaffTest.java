/*
 * Checks the store staff screens against users added to the rule's server in department 7, the
 * same department as the logged-in user. Pending members appear only in the review tab and the
 * review list, and the manage screen's badge counts them. Passing a registration removes a
 * member's pending flag, while refusing it or letting a member leave removes their departmentId.
 * The manage screen stays open while the review and info screens act, so its list and badge are
 * checked for updating afterwards.
 */
package com.galmeto.dripopcircle.business.staffinfo;

import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PeopleTesting.rows;
import static com.galmeto.dripopcircle.business.PeopleTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.MiscTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store's staff: the list and the registrations to review (passed or refused, from the
 * manage screen's tab and from the review list), a member stopped, restored and gone.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // Department 7 on the logged-in user matches the members created below, so they count as
        // this store's staff.
        PayTesting.logIn(standIn).addProperty("departmentId", 7);
    }

    /**
     * The pending flag sets both the state text and a pending property; tests detect a pass by
     * that property vanishing and a refusal or departure by departmentId vanishing.
     */
    private JsonObject member(String phone, String name, boolean pending) {
        JsonObject member = standIn.server.users.add(phone, "123456", name);
        member.addProperty("departmentId", 7);
        member.addProperty("shortName", "越秀店");
        member.addProperty("postName", "店员");
        member.addProperty("isUsed", 1);
        member.addProperty("isUsedText", pending ? "待审核" : "在职");
        member.addProperty("pending", pending);
        return member;
    }

    /**
     * Confirmation goes through the latest dialog shown; every caller passes stv_register as its
     * confirm button.
     */
    private static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(button));
    }

    @Test
    public void registrationsAreReviewedFromTheManageTabAndTheReviewList() throws Exception {
        member("13700000011", "李四", false);
        JsonObject passed = member("13700000012", "王五", true);
        JsonObject refused = member("13700000013", "赵六", true);
        StaffManageActivity manage = MiscTesting.openRoute(standIn, "/navigateTo/staffManageActivity", StaffManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_staff_manage);
        // Only the one non-pending member is listed at first, while the badge counts the two
        // pending ones.
        standIn.await(() -> rows(list) == 1);
        assertEquals("李四", itemText(list, 0, R.id.tv_staff_name));
        assertEquals("2", text(manage, R.id.staff_verify_number));

        tap(manage, R.id.rb_rzqq);
        // The review tab lists the two pending members, and row 0 is the one passed below.
        standIn.await(() -> rows(list) == 2);
        assertEquals("待审核", itemText(list, 1, R.id.tv_staff_state));
        tap(MiscTesting.row(list, 0));
        StaffVerifyActivity review = MiscTesting.follow(standIn, StaffVerifyActivity.class);
        standIn.await(() -> "越秀店".contentEquals(text(review, R.id.tv_staff_department)));
        tap(review, R.id.btn_pass);
        // The success dialog appearing marks the pass as done before the server record is checked.
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        assertFalse(passed.has("pending"));
        // With one registration left, the manage list and its badge both drop to 1.
        standIn.await(() -> rows(list) == 1 && "1".contentEquals(text(manage, R.id.staff_verify_number)));

        StaffVerifyListActivity pending = MiscTesting.openRoute(standIn, "/navigateTo/staffVerifyListActivity", StaffVerifyListActivity.class);
        RecyclerView verifyList = pending.findViewById(R.id.rv_staff_verify);
        // Only the remaining pending member, the one to refuse, is left in the review list.
        standIn.await(() -> rows(verifyList) == 1);
        assertEquals("赵六", itemText(verifyList, 0, R.id.tv_staff_name));
        tap(MiscTesting.row(verifyList, 0));
        StaffVerifyActivity refuse = MiscTesting.follow(standIn, StaffVerifyActivity.class);
        tap(refuse, R.id.btn_reject);
        confirm(R.id.stv_register);
        standIn.await(refuse::isFinishing);
        assertFalse(refused.has("departmentId"));
        // With no pending members left, the list empties and the badge is hidden rather than
        // showing 0.
        standIn.await(() -> rows(list) == 0 && manage.findViewById(R.id.staff_verify_number).getVisibility() == View.GONE);
    }

    @Test
    public void aMemberIsStoppedRestoredAndLeaves() throws Exception {
        JsonObject member = member("13700000011", "李四", false);
        StaffManageActivity manage = MiscTesting.openRoute(standIn, "/navigateTo/staffManageActivity", StaffManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_staff_manage);
        standIn.await(() -> rows(list) == 1);
        tap(MiscTesting.row(list, 0));
        StaffInfoActivity info = MiscTesting.follow(standIn, StaffInfoActivity.class);
        standIn.await(() -> "在职".contentEquals(text(info, R.id.tv_staff_status)));

        tap(info, R.id.btn_stop_use);
        confirm(R.id.stv_register);
        // The info screen and the list row use different texts for a stopped member, and the
        // control area stays visible so the member can be restored.
        standIn.await(() -> "已停用".contentEquals(text(info, R.id.tv_staff_status)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_control).getVisibility());
        standIn.await(() -> "已停职".equals(itemText(list, 0, R.id.tv_staff_state)));

        tap(info, R.id.btn_reinstatement);
        confirm(R.id.stv_register);
        standIn.await(() -> "在职".contentEquals(text(info, R.id.tv_staff_status)));
        // Restoring sets isUsed back to 1 on the server record.
        assertEquals(1, member.get("isUsed").getAsInt());

        tap(info, R.id.btn_out);
        confirm(R.id.stv_register);
        standIn.await(info::isFinishing);
        // Leaving removes the member from department 7, so the manage list becomes empty and the
        // badge stays hidden.
        assertFalse(member.has("departmentId"));
        standIn.await(() -> rows(list) == 0);
        assertTrue(manage.findViewById(R.id.staff_verify_number).getVisibility() == View.GONE);
    }
}
