/*
 * Robolectric tests run the bank-name and branch search popups against the StandIn server, with
 * HostActivity receiving both popups' callbacks. Helpers show a popup through XPopup, type into
 * its edit_temp field, await the rows found, lay out the list and tap the first row. Two helpers
 * swap a path's server handler for a failing one and put the original back. They check that a
 * failed search, or an answer superseded by a later search, leaves the popup usable. Each test
 * seeds InfraEndpoints before showing the popup, since searches run as text is typed.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.BranchListBean;
import com.galmeto.dripopcircle.callback.SelectBankCallback;
import com.galmeto.dripopcircle.callback.WxSelectBankCallback;
import com.galmeto.standin.InfraEndpoints;
import com.galmeto.standin.Reply;
import com.galmeto.standin.StandInServer;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class BankSearchPopupTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Both callbacks append to picked, the branch one as name and contact line joined by a space,
     * so every test compares one list of strings.
     */
    public static class HostActivity extends Activity implements SelectBankCallback, WxSelectBankCallback {
        final List<String> picked = new ArrayList<>();

        @Override
        public void selectBank(String bank) {
            picked.add(bank);
        }

        @Override
        public void wxSelectBank(BranchListBean branch) {
            picked.add(branch.getBranchName() + " " + branch.getContactLine());
        }
    }

    /** Types the query, waits for the rows the server found and taps the first. */
    private Dialog searchAndPick(HostActivity host, BasePopupView pop, String query, int rows) {
        new XPopup.Builder(host).asCustom(pop).show();
        // The popup is shown as a dialog, so the latest shadowed dialog holds its views.
        return pick(ShadowDialog.getLatestDialog(), query, rows);
    }

    private Dialog pick(Dialog dialog, String query, int rows) {
        ((EditText) dialog.findViewById(R.id.edit_temp)).setText(query);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Search answers arrive asynchronously, so the row count is awaited before tapping.
        standIn.await(() -> list.getAdapter().getItemCount() == rows);
        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        return dialog;
    }

    /** The server fails the search for failing at path; the search for query after it still finds rows. */
    private void searchAfterAFailure(HostActivity host, BasePopupView pop, String path, String failing, String query, int rows) {
        // The path's handler is saved so the working search can be restored after the failure.
        StandInServer.Handler search = standIn.server.handler(path);
        standIn.server.on(path, call -> {
            throw new IllegalStateException("server down");
        });
        new XPopup.Builder(host).asCustom(pop).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_temp)).setText(failing);
        // Waiting for the network-failure toast makes sure the failing search has finished before
        // the handler is restored.
        standIn.await(() -> "请求失败，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        standIn.server.on(path, search);
        // The same dialog is reused, so the later search must work in a popup that has already
        // seen a failure.
        pick(dialog, query, rows);
    }

    /**
     * Shows the one row found for shown; the answer to stale arrives while the main thread is busy,
     * after a search for refused has superseded it, and the server refuses that one. Taps the row shown.
     */
    private void pickAfterASupersededAnswer(HostActivity host, BasePopupView pop, String path, String shown, String stale, String refused) throws InterruptedException {
        new XPopup.Builder(host).asCustom(pop).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edit_temp);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        field.setText(shown);
        standIn.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // runningCallsCount reaching 0 on OkGo's OkHttp dispatcher means the client has finished
        // the call, not only that the server answered.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        field.setText(stale);
        // Two answers so far, for shown and stale; delivery of the stale one stays queued on the
        // main looper, which is not run.
        untilAnswered(() -> standIn.server.answered(path) == 2 && calls.runningCallsCount() == 0);
        StandInServer.Handler search = standIn.server.handler(path);
        // The third search is refused with status 500, so no fresh rows arrive for it.
        standIn.server.on(path, call -> Reply.fail(500, "系统繁忙"));
        field.setText(refused);
        untilAnswered(() -> standIn.server.answered(path) == 3 && calls.runningCallsCount() == 0);
        standIn.server.on(path, search);
        // Running the looper now delivers the queued stale and refused answers; the row tapped
        // must still be the one found for shown.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).performClick();
    }

    /** Waits for the server's answers without running the main looper, which holds them till then. */
    private static void untilAnswered(BooleanSupplier done) throws InterruptedException {
        // Wall time bounds the wait at ten seconds, polled every 10 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the stand-in server in 10 s");
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void findsBanksByPartOfTheNameAndReportsThePickedOne() {
        standIn.server.endpoints(InfraEndpoints.class).banks.addAll(List.of("中国工商银行", "中国建设银行", "招商银行"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The query matches part of exactly one of the three seeded names, and the dialog must
        // close after the pick.
        Dialog dialog = searchAndPick(host, new ZhihuCommentPopup(host), "建设", 1);
        assertEquals(List.of("中国建设银行"), host.picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailedBankSearchLeavesTheNextOneWorking() {
        standIn.server.endpoints(InfraEndpoints.class).banks.addAll(List.of("中国工商银行", "中国建设银行", "招商银行"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The failing query would match all three names; after it, the query with one match must
        // still be found and picked.
        searchAfterAFailure(host, new ZhihuCommentPopup(host), "/entry/queryBankName", "银行", "建设", 1);
        assertEquals(List.of("中国建设银行"), host.picked);
    }

    @Test
    public void aSupersededBankAnswerLeavesTheRowsShownToPick() throws Exception {
        standIn.server.endpoints(InfraEndpoints.class).banks.addAll(List.of("中国工商银行", "中国建设银行", "招商银行"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The stale query matches all three names, so letting its answer through would put three
        // rows where one was shown.
        pickAfterASupersededAnswer(host, new ZhihuCommentPopup(host), "/entry/queryBankName", "建设", "银行", "招商");
        assertEquals(List.of("中国建设银行"), host.picked);
    }

    @Test
    public void findsWeChatBranchesInTheGivenCityOnly() {
        InfraEndpoints infra = standIn.server.endpoints(InfraEndpoints.class);
        infra.branches.add(branch("招商银行杭州分行", "308331012345", "杭州"));
        infra.branches.add(branch("招商银行上海分行", "308290003456", "上海"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Both branches match the query, but only the one in the popup's city may be found.
        Dialog dialog = searchAndPick(host, new WxSelectBankPopup(host, "杭州"), "招商", 1);
        assertEquals(List.of("招商银行杭州分行 308331012345"), host.picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailedBranchSearchLeavesTheNextOneWorking() {
        standIn.server.endpoints(InfraEndpoints.class).branches.add(branch("招商银行杭州分行", "308331012345", "杭州"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        searchAfterAFailure(host, new WxSelectBankPopup(host, "杭州"), "/entry/wxBranchList", "银行", "招商", 1);
        assertEquals(List.of("招商银行杭州分行 308331012345"), host.picked);
    }

    @Test
    public void aSupersededBranchAnswerLeavesTheRowsShownToPick() throws Exception {
        InfraEndpoints infra = standIn.server.endpoints(InfraEndpoints.class);
        infra.branches.add(branch("招商银行杭州分行", "308331012345", "杭州"));
        infra.branches.add(branch("中国建设银行杭州分行", "105331000018", "杭州"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The stale query matches both branches, so its answer, if shown, would put a second row
        // beside the one found for the shown query.
        pickAfterASupersededAnswer(host, new WxSelectBankPopup(host, "杭州"), "/entry/wxBranchList", "建设", "银行", "分行");
        assertEquals(List.of("中国建设银行杭州分行 105331000018"), host.picked);
    }

    /**
     * Name and contact line form the picked string; city is what the popup's search is limited to.
     */
    private static JsonObject branch(String name, String line, String city) {
        JsonObject branch = new JsonObject();
        branch.addProperty("branchName", name);
        branch.addProperty("contactLine", line);
        branch.addProperty("city", city);
        return branch;
    }
}
