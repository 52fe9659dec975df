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
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankSearchPopupTest {

    @Rule
    public StandIn standIn = new StandIn();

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
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_temp)).setText(query);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        standIn.await(() -> list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        return dialog;
    }

    @Test
    public void findsBanksByPartOfTheNameAndReportsThePickedOne() {
        standIn.server.endpoints(InfraEndpoints.class).banks.addAll(List.of("中国工商银行", "中国建设银行", "招商银行"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = searchAndPick(host, new ZhihuCommentPopup(host), "建设", 1);
        assertEquals(List.of("中国建设银行"), host.picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void findsWeChatBranchesInTheGivenCityOnly() {
        InfraEndpoints infra = standIn.server.endpoints(InfraEndpoints.class);
        for (String[] b : new String[][]{{"招商银行杭州分行", "308331012345", "杭州"}, {"招商银行上海分行", "308290003456", "上海"}}) {
            JsonObject branch = new JsonObject();
            branch.addProperty("branchName", b[0]);
            branch.addProperty("contactLine", b[1]);
            branch.addProperty("city", b[2]);
            infra.branches.add(branch);
        }
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = searchAndPick(host, new WxSelectBankPopup(host, "杭州"), "招商", 1);
        assertEquals(List.of("招商银行杭州分行 308331012345"), host.picked);
        assertFalse(dialog.isShowing());
    }
}
