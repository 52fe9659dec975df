/*
 * Collects the photos and details for a photo-based check-in and posts them with the location
 * passed in the starting intent. Tapping the selfie image, the notice image or a grid cell stores
 * a category in pendingCategory, then opens the camera once CAMERA permission is granted.
 * onActivityResult uploads each captured file with that category, and handleUploadResult sends the
 * returned URL to selfieUrl, noticeUrl or the photo grid. The grid list holds up to six photos
 * and, while it is not full, one trailing add cell. submit checks the counts and fields that the
 * chosen radio type requires, fills the request bean from the stored URLs, the inputs and the
 * location, and posts it as JSON.
 */
package com.galmeto.dripopcircle.business.attendance;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.PhotoBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.adapter.AttendancePhotoAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 签到备注
 */
@Route(path = "/navigateTo/AttendancePhotoActivity")
public class AttendancePhotoActivity extends BaseActivity {
    public static final String TAG = AttendancePhotoActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_selfie)
    ImageView ivSelfie;
    @BindView(R.id.iv_bus_notice)
    ImageView ivBusinessNotice;
    @BindView(R.id.cl_selfie)
    ConstraintLayout clSelfie;//自拍照模块
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rg)
    RadioGroup rb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;
    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;
    private AttendancePhotoAdapter photoAdapter;
    /**
     * This is the same list object the adapter displays after initView runs; entries are photo
     * URLs in grid order, with addPhotoBean as the trailing add cell while fewer than six photos
     * are held.
     */
    private ArrayList<PhotoBean> photoList = new ArrayList<>();
    /**
     * A single add-cell instance that is removed and re-inserted by reference; its URL is null,
     * which lets submit skip it when joining URLs.
     */
    private PhotoBean addPhotoBean;
    /**
     * Null until the first choosePhoto call; onActivityResult ignores results while it is null and
     * otherwise uploads with the category set last.
     */
    private Integer pendingCategory; //1：增加一个item;2:自拍照;3:业务告知书;
    /**
     * 1 requires a selfie, a notice and contact fields on submit; 2 checks only the photo count.
     * Set by onRadioChanged.
     */
    private int picType = 1;//图片类型
    private BDLocation location;
    private String selfieUrl;//自拍照地址
    private String noticeUrl;//办业务告知书
    private RateLimiter clickGuard;//放抖
    /**
     * Read in handleUploadResult when a category-1 upload returns, to choose which cell the new
     * URL replaces.
     */
    private int selectedPosition;//记录点击+号的坐标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_photo);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(null);

        initView();
    }

    private void initView() {
        clickGuard = new RateLimiter();
        location = getIntent().getParcelableExtra("request_bean");
        // Without a location, nothing else is set up: no radio listener and no adapter. submit
        // also returns early on a null location.
        if (location == null) return;
        rb.setOnCheckedChangeListener((group, checkedId) -> onRadioChanged(group, checkedId));
        // The list is created here and then handed to the adapter, so later edits to photoList
        // change the adapter's data directly.
        photoList = new ArrayList<>();
        addPhotoBean = new PhotoBean(null, true);
        photoList.add(addPhotoBean);
        tvTitle.setText("签到备注");
        // Three columns, so the six-cell maximum fills two rows.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        rv.setLayoutManager(manager);
        photoAdapter = new AttendancePhotoAdapter(R.layout.item_photo_layout, photoList);
        rv.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

    }

    @OnClick({R.id.iv_selfie, R.id.iv_bus_notice, R.id.tv_submit, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_selfie:
                choosePhoto(2);
                break;
            case R.id.iv_bus_notice:
                choosePhoto(3);
                break;
            case R.id.tv_submit:
                // When check() returns true the tap is ignored and nothing is posted.
                if (clickGuard.check()) return;
                submit();
                break;
            case R.id.tv_title:
                finish();
                break;
        }
    }


    /**
     * 照相
     *
     * @param category 1：增加一个item;2:自拍照;3:业务告知书;
     */
    private void choosePhoto(Integer category) {
        // Stored before the permission request because the photo comes back in onActivityResult,
        // which reads this field to know which slot it is for.
        pendingCategory = category;
        KeyboardUtils.hideSoftInput(this);
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final Boolean pass) {
                // A refused permission only shows a toast; errors from the permission stream are
                // ignored.
                if (pass) {
                    // Request code 188 must match the case in onActivityResult. Compression is
                    // turned on because getCompressPath() is read there first.
                    PictureSelector.create(AttendancePhotoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .isWeChatStyle(true)
                            .imageEngine(ImageEngineFactory.getInstance())
                            .selectionMode(PictureConfig.SINGLE)//单选
                            .isCompress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    showToast(getResources().getString(R.string.camera_permission_close));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 点击图片监听事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any cell, photo or add cell, is retaken this way; the upload result overwrites this
        // index.
        selectedPosition = position;
        choosePhoto(1);
    }

    /**
     * 删除图片
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (photoList.size() == 0) return;
        // Rejects an index past the end, e.g. position 3 in a three-entry list, which would make
        // remove throw.
        if (position + 1 > photoList.size()) return;
        if (view.getId() == R.id.iv_close) {
            // Size 6 is either five photos plus the add cell or six photos. If the last entry
            // still has a URL after the removal, the list held six photos, so the add cell comes
            // back: removing p2 from [p0..p5] gives [p0,p1,p3,p4,p5,+]. From [p0..p4,+] the add
            // cell stays last and nothing is added.
            if (photoList.size() == 6) {//6个说明变满了
                photoList.remove(position);
                PhotoBean photoBean = photoList.get(photoList.size() - 1);
                if (photoBean != null && !TextUtils.isEmpty(photoBean.getUrl())) {
                    photoList.add(addPhotoBean);
                }
            } else {
                // Below six entries the add cell, if present, is already last, so a plain removal
                // keeps the layout.
                photoList.remove(position);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 图片上传结果
     */
    private void handleUploadResult(UploadImageBean uploadImageBean) {
        UploadImageBean.BodyBean body = uploadImageBean.getBody();
        int category = body.getCategory();
        String imageUrl = body.getImageUrl();
        // A response without a URL changes nothing for any category.
        if (TextUtils.isEmpty(imageUrl)) return;
        // The category was stamped locally in uploadImage from the request that started the
        // upload.
        if (category == 2) {//自拍照
            selfieUrl = imageUrl;
            if (!TextUtils.isEmpty(selfieUrl)) {
                Glide.with(this).load(selfieUrl).apply(new RequestOptions().dontAnimate()).into(ivSelfie);
            }
        } else if (category == 3) {//业务告知书
            noticeUrl = imageUrl;
            if (!TextUtils.isEmpty(noticeUrl)) {
                Glide.with(this).load(noticeUrl).apply(new RequestOptions().dontAnimate()).into(ivBusinessNotice);
            }
        } else if (category == 1) {//加入列表
            // The tapped cell becomes the photo. An add cell is inserted after it only when it was
            // the last cell and its index is below 5: tapping cell 1 in [p0,+] gives [p0,p1,+];
            // tapping cell 5 in [p0..p4,+] gives six photos with no add cell; retaking p0 in
            // [p0,+] keeps size 2.
            PhotoBean photoBean = new PhotoBean(imageUrl, true);
            photoList.set(selectedPosition, photoBean);//设置成图片
            if (!(selectedPosition >= 5)) {
                if ((photoList.size() <= selectedPosition + 1)) photoList.add(selectedPosition + 1, addPhotoBean);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     *
     * @param category 1：增加一个item;2:自拍照;3:业务告知书;
     */
    private void uploadImage(String path, int category) {
        try {
            // A multipart post with entryType 3 and the file, tagged with this activity; the casts
            // keep the chained builder typed as PostRequest.
            PostRequest<String> stringPostRequest = (PostRequest) ((PostRequest) ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this))
                    .isSpliceUrl(true)
                    .params("entryType", 3))
                    .params("file", new File(path));

            stringPostRequest
                    .execute(new DialogCallback<String>(this, "", true) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadImageBean uploadImageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                            // An unparsable or empty body leaves all state unchanged.
                            if (uploadImageBean == null) return;
                            int status = uploadImageBean.getStatus();
                            switch (status) {
                                case 200:
                                    UploadImageBean.BodyBean body = uploadImageBean.getBody();
                                    if (body == null) return;
                                    // The response carries no category here; stamping the local
                                    // one lets handleUploadResult route the URL to the slot that
                                    // started the upload.
                                    body.setCategory(category);
                                    handleUploadResult(uploadImageBean);
                                    break;
                                case 499:
                                    // Status 499 logs the user out and opens login, the same as in
                                    // submit.
                                    AppUtils.logoutAndGoToLogin(AttendancePhotoActivity.this, true);
                                    break;
                                default:
                                    showToast(uploadImageBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("图片上传失败，请重新上传！");
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building or sending the request are only printed; the user gets no
            // toast.
            e.printStackTrace();
        }
    }

    /**
     * 监听单选
     */
    private void onRadioChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_task:
                // Work photos: the selfie section is shown and submit demands a selfie, a notice
                // and contact fields.
                picType = 1;
                tvHint.setText("照片要求：按业务要求上传，内容清晰，至少1张");
                clSelfie.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_dip:
                // Display photos: the selfie section is hidden and submit checks only the photo
                // count.
                clSelfie.setVisibility(View.GONE);
                tvHint.setText("照片要求：按业务要求上传，内容清晰，至少4张");
                picType = 2;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips a camera closed without data and any result that arrives before a category was
        // chosen.
        if (data == null) return;
        if (pendingCategory == null) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Single mode returns one item, but each returned item is uploaded with the
                    // same category.
                    for (LocalMedia localMedia : list) {
                        // The compressed file is uploaded, which depends on isCompress(true) in
                        // choosePhoto; when it is missing, the real path is used instead.
                        String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getRealPath() : localMedia.getCompressPath();
                        uploadImage(path, pendingCategory);
                    }
                    break;
            }
        }
    }

    /**
     * 提交接口
     */
    private void submit() {
        if (location == null) return;
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        List<PhotoBean> list = photoAdapter.getData();
        // Counts include the add cell. For type 2, size 5 means four photos plus the add cell, so
        // a size below 5 means fewer than four photos. For type 1, size 2 means one photo plus the
        // add cell.
        if (picType == 2) {
            if (list.size() < 5) {
                showToast("最少上传4张陈列照片！");
                return;
            }
        } else if (picType == 1) {
            if (list.size() < 2) {
                showToast("最少上传1张作业照片！");
                return;
            }
            // Checks run in order: selfie, notice, name, phone. The first one missing shows its
            // toast and stops the submit.
            if (!TextUtils.isEmpty(selfieUrl)) {
                requestBean.ownImgUrl = selfieUrl;
            } else {
                showToast("请上传自拍照");
                return;
            }
            if (!TextUtils.isEmpty(noticeUrl)) {
                requestBean.noticeImgUrl = noticeUrl;
            } else {
                showToast("请上传业务告知书");
                return;
            }
            String name = editContractName.getText().toString();
            String phone = editContractPhone.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入联系人姓名");
                return;
            } else if (TextUtils.isEmpty(phone)) {
                showToast("请输入联系人电话");
                return;
            }
            requestBean.name = name;
            requestBean.phone = phone;
        }
        // Joins the non-empty URLs with commas, skipping the add cell, then drops the trailing
        // comma: [a,b,+] gives "a,b".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getUrl();//图片请求地址
            if (TextUtils.isEmpty(url)) continue;
            sb.append(url);
            sb.append(",");
        }
        String imgUrls = sb.deleteCharAt(sb.length() - 1).toString();//需要上传的图片字符串
        requestBean.dkType = 2;
        requestBean.picType = picType;
        String remark = editNote.getText().toString();//备注
        // The remark is sent trimmed and only when it has non-space text; otherwise the bean's
        // remark field is not touched.
        if (!(remark == null || TextUtils.isEmpty(remark.trim()))) requestBean.remark = remark.trim();
        requestBean.address = location.getLocationDescribe();
        requestBean.province = location.getProvince();
        requestBean.city = location.getCity();
        requestBean.distract = location.getDistrict();
        requestBean.town = location.getTown();
        // Falls back to the town when the location has no street; otherwise the street and number
        // are joined without a separator.
        if (TextUtils.isEmpty(location.getStreet())) requestBean.street = location.getTown();
        else requestBean.street = location.getStreet() + location.getStreetNumber();
        List<com.baidu.location.Poi> poiList = location.getPoiList();
        // The name of the first point of interest; left unset when the list is null or empty.
        if (poiList != null && poiList.size() > 0) requestBean.village = poiList.get(0).getName();
        requestBean.deviceNo = Build.BRAND + " " + Build.MODEL;
        requestBean.imgUrl = imgUrls;
        String requestJson = GsonUtils.getGson().toJson(requestBean);
        String url = ApiUrls.getInstance().clockinDkUrl;
        ((PostRequest) com.lzy.okgo.OkGo.post(url)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestJson)
                .execute(new DialogCallback<String>(this, requestJson, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Handled like upload responses, except that a 200 status shows success
                        // and closes the screen.
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) return;
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                showToast("签到成功");
                                finish();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(AttendancePhotoActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors go only to the DialogCallback's own handling.
                        super.onError(response);
                    }
                });
    }
}
