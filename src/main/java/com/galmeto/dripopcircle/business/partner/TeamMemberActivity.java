/*
 * Shows the members returned by invitationRecordUrl and opens a member's detail screen on tap.
 * onCreate finds its views by id in the reused staff-verification layout and starts the request. A
 * 200 reply goes to showMemberList, which builds the adapter, the item-click route and the empty
 * view. The request is tagged with the activity, and onDestroy uses that tag to cancel it.
 */
package com.galmeto.dripopcircle.business.partner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.MemberInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.TeamMemberAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 邀请记录：团队邀请的成员（invitationRecordUrl），点击成员打开成员信息
 */
public class TeamMemberActivity extends BaseActivity {

    private RecyclerView rvMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_verify_lsit);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("邀请记录");
        // The title works as the back button.
        tvTitle.setOnClickListener(v -> finish());
        rvMember = findViewById(R.id.rv_staff_verify);
        rvMember.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        requestMemberList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, including the one started in
        // requestMemberList, so leaving the screen stops a pending list request.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 获取邀请的成员列表
     */
    private void requestMemberList() {
        final String json = "";
        OkGo.<String>post(ApiUrls.getInstance().invitationRecordUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MemberInfoBean memberInfoBean = GsonUtils.getGson().fromJson(response.body(), MemberInfoBean.class);
                        if (memberInfoBean == null) return;
                        // 499 logs the user out and opens the login screen; any status other than
                        // 200 or 499 is shown as a toast.
                        switch (memberInfoBean.getStatus()) {
                            case 200:
                                showMemberList(memberInfoBean.getBody().getData());
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(TeamMemberActivity.this, true);
                                break;
                            default:
                                showToast(memberInfoBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showMemberList(final List<MemberInfoBean.BodyBean.DataBean> memberList) {
        // Each call builds a new adapter that holds the list from the reply.
        TeamMemberAdapter memberAdapter = new TeamMemberAdapter(R.layout.item_staff_manage_layout, memberList);
        // The listener reads from the same memberList the adapter was given, so position selects
        // the tapped row's bean. That bean is passed to MemberInfoActivity under the key
        // STAFF_DETAIL_BEAN.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/navigateTo/MemberInfoActivity")
                .withSerializable("STAFF_DETAIL_BEAN", memberList.get(position))
                .navigation());
        // Inflated against the RecyclerView's parent so that it gets that parent's layout
        // parameters, but it is not attached there. The adapter shows it when the list has no
        // rows.
        View emptyView = getLayoutInflater().inflate(R.layout.staff_verify_empty_view, (ViewGroup) rvMember.getParent(), false);
        memberAdapter.setEmptyView(emptyView);
        rvMember.setAdapter(memberAdapter);
    }
}
