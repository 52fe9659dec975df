/*
 * Gathers every request parameter the app may send into one object of public, mutable fields,
 * while also extending OkHttp's RequestBody. As a RequestBody it reports no media type and writes
 * no bytes, so its fields reach a request only if other code reads them out. Callers make an
 * instance with getInstance or the constructor, set the fields they need and leave the rest null.
 * Every field has a reference type, so an unset field is null rather than 0 or false.
 */
package com.galmeto.dripopcircle.bean;

import io.reactivex.annotations.Nullable;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * 请求参数集合；作为RequestBody时不写出任何内容
 */

public class BaseRequestBean extends RequestBody implements Serializable {

    /**
     * Returns a new instance on each call, not a shared one, so parameters set for one request do
     * not carry over to another.
     */
    public static BaseRequestBean getInstance(){
        return new BaseRequestBean();
    }

    /**
     * A null media type means this body declares no Content-Type of its own, so OkHttp adds no
     * such header for it.
     */
    @Nullable
    @Override
    public MediaType contentType() {
        return null;
    }

    /**
     * The fields are not read here; adding or setting a field does not change what the body
     * carries unless other code reads it.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {

    }
    /*以下是所有属性的说明START*/

    public Long accountId;// 账户ID */
    /**
     * Fields run roughly alphabetically; each is public with no getter or setter, so callers
     * assign them directly and any holder of the object can change them at any time.
     */
    public String accountType;
    public Long actId;
    public String actName;
    public String address;//联系地址 */
    public String alipayLogonId;//支付宝账号 */
    public String alipayName;//真实姓名 */
    public String alipayNo;//支付宝账户 */
    public String alipayNumber;  //支付宝账号
    public  String appName;
    public String appOs;
    public String applicantCertNo;
    public String applicantName;
    public String applicantPhoneNo;
    public String areaCode;//地区 */
    public String authCode;//验证码 */
    /**
     * Amounts use mixed types in this class: balance and companyCostPrice are Long, money is
     * Double, and goodsPrice, payMoney and salesPrice are String, so no single conversion serves
     * all of them.
     */
    public Long balance;//余额 */
    public String bankBranch;//开户行详细地址 */
    public String bankCardNo;//银行卡号 */
    public String bankCertName;//银行卡姓名 */
    public String bankName;//支付银行 */
    public String bankNum;//银行Num */
    public String birthday; //出生日期 */
    public String branchCity;//开户行所在地区 */
    public String branchCityCode;//开户行所在地区 */
    public String branchCityName;//开户行所在地区 */
    public String branchName;//开户行详细地址 */
    public String branchProvince;//开户行所在地区 */
    public String branchProvinceCode;//开户行所在地区 */
    public String branchProvinceName;//开户行所在地区 */
    public String brand;//品牌名 */
    public String brandId; //品牌id */
    public String businessAddress;//营业执照地址 */
    public String businessCity;//营业执照地址 */
    public String businessCityCode;//营业执照地址 */
    public String businessDistrict;//营业执照地址 */
    public String businessDistrictCode;//营业执照地址 */
    public Long businessId;
    public String businessProvince;//营业执照地址 */
    public String businessProvinceCode;//营业执照地址 */
    public String businessSysImgUrl;//营业执照图片URL */
    public String businessTime;//营业执照持续时间 */
    public String bussAuthNum;//营业执照登记证号 */
    public String cardNo;
    public Long cardUserId;
    public String certAddress;//证件地址 */
    public String certBirthday;//身份证生日 */
    public String certFrontImg;//身份证正面 */
    public String certBackImg;//身份证反面 */
    public String certImageId;//照片ID */
    public String certImageUrl;//照片URL */
    public String certName;//姓名 */
    public String certNation;//民族 */
    public String certNo;//证件号码 */
    public String certOrg;//签发机关 */
    public String certOrgCode;//签发机关code */
    public String certPhotoaCode;//身份证正面照 */
    public String certPhotoaId;//身份证正面照ID */
    public String certPhotoaUrl;//身份证正面照URL */
    public String certPhotobCode;//身份证反面照 */
    public String certPhotobId;//身份证反面照 */
    public String certPhotobUrl;//身份证反面照 */
    public String certSex;//证件性别 */
    public String certType;//证件类型 */
    public String certValidEnd;//证件结束时间 */
    public String certValidStart;//证件开始时间 */
    public String certValidTime;//证件有效时间 */
    /**
     * Codes such as channel, channelType and codeType are Integer, so null means not supplied,
     * distinct from a code of 0.
     */
    public Integer channel;//渠道 */
    public Integer channelType;//渠道类型 */
    public String checkCode;//验证码 */
    public String city;//市编号 */
    public String cityCode;//市区/地区编号 */
    public String cityName;//市区地区名称 */
    public String clientId;//客户ID */
    public Integer codeType;
    public String com;
    public Long companyCostPrice;
    public Long companyId;//公司ID */
    public String confirmPwd;//确认密码 */
    public String eid;
    public String contactCertNo;
    public String contactEmail;//邮箱 */
    public String contactLine; //固话 */
    public String contactMobile;
    public String contactName;
    public String contractCertifyUrl;//合同认证URL */
    public Long contractVersionId;//合同版本ID */
    public Long creditbuyRefundId;
    public Integer creditbuyRefundType;
    public String custLoginId;//客户登录号 */
    public String custPhone;
    public Long dataId;
    /**
     * A list of IDs carried as one string, unlike the single Long dataId above; nothing here
     * splits or checks it.
     */
    public String dataIdList;
    public Integer dataType;//数据类型 */
    public Long departmentId;//部门ID */
    public String departmentName;//部门名称 */
    public Long departmentTypeId;//部门类型 */
    public String deviceNo;
    /**
     * distract and district are two independent fields; a value set in one is not seen through the
     * other.
     */
    public String distract;
    public String district;
    public String districtCode;
    public String districtName;//区县地区名称     */
    public Integer dkType;
    public String email;//邮箱 */
    public String endDate;
    public Integer entryType;
    public String financialTel;
    /**
     * flag is a Long, unlike the Integer flags vflag and versionFlag; assigning an int literal
     * needs an L suffix, as in flag = 1L, because boxing will not widen int to Long.
     */
    public Long flag;
    public String fullName;//真实姓名 */
    public String goodsPrice;//商品价格 */
    public Long groupId;//集团ID */
    public String handPhotoUrl;
    public String hbetCodeUrl;
    public String hbyyfCheckCodeId;
    public String id;//ID */
    public String idCardImgUrl;//身份证图片URL */
    public String imei;
    public String imgUrl;//图片URL */
    public String inDoorImagesUrl;

    public String industryLicensePhotoCode;//工商营业执照照片编码 */
    public String industryLicensePhotoUrl;//工商营业执照照片Url */
    public String invitationCode;//邀请码 */
    public Integer isSellerFee;
    public Integer isThreeType;
    public Integer isUsed;
    public Integer itemType;
    public String knowLetterUrl;
    /**
     * Latitude and longitude are strings, so they keep whatever formatting the caller gives and
     * are not range-checked as numbers.
     */
    public String latitude; // 纬度 */
    public String longitude; //经度 */
    public String legalCertBackImageId;//照片ID */
    public String legalCertBackImageUrl;//照片URL */
    public String legalCertFrontImageId;//照片ID */
    public String legalCertFrontImageUrl;//照片URL */
    public String legalCertNo;
    public String legalName;
    public String legalRepresentMobile;//法人电话 */
    public String licensePhotoCode;//营业执照照片编码 */
    public String licensePhotoId;
    public String licensePhotoUrl;
    public String lxDate;
    public String maintainType;
    public String managerPhoneNo;
    public String mcc;
    public Long mealId;//套餐id */
    public String mealType;
    public Long menuId;
    public String merchantAliasName; //商户简称 */
    public String merchantMcc;
    public String merchantName;//企业名称 */
    public String merchantType;//商户类型 */
    public String model;//终端型号 */
    public String modelName;
    /**
     * A Double cannot hold most decimal fractions exactly; for example 0.1 + 0.2 gives
     * 0.30000000000000004, so sums of money values can drift by a small amount.
     */
    public Double money;//金额 */
    public String motionName;
    public String name;//姓名 */
    public String nationality;//国籍 */
    public Long noticeId;//通知ID */
    public String noticeImgUrl;//通知图片URL */
    public String oldPwd;//旧密码 */
    public String openId;
    public Integer operType;

    public Integer operator;

    public Long orderId;//订单ID */
    public String orderIp;//订单IP */
    public String orderNo;//订单号 */
    public String orgTime;
    public String outDoorImagesId;//照片ID */
    public String outDoorImagesUrl;
    public String ownImgUrl;
    public String packageId;//套餐id */
    public Integer payChannel;//支付渠道 */
    public Integer payModel;
    public String payMoney;//支付金额 */
    public Integer payType;//支付方式 */
    public Integer period;
    public Integer periods;
    public String periodsPrice;
    public String phone;//电话号码 */
    public String pwd;//密码 */
    public String srcPwd;//密码 */
    public String servicePhone;
    /**
     * pageNo is Integer while pageSize is Long, so code reading both unboxes them to different
     * primitive types, and either one left unset is null.
     */
    public Integer pageNo;
    public Long pageSize;//每页取多少条记录 */
    public String phoneNo;//联系电话 */
    public Integer picType;
    public String prgPhotoCode;//经营场地照片编号 */
    public String prgPhotoUrl;//经营场地照片URL */
    public String price;
    public Long postId;//岗位ID */
    public String poundageCost;
    public String poundageCostTotal;
    public String principalCertNo;
    public String principalMobile;
    public String principalName;
    public String principalPerson;//负责人 */
    public String principalPhone;//联系电话 */
    public String privateBankCardNo;//私人账户银行卡号 */
    public String privateBankCertName;//私人账户银行卡姓名 */
    public String privateBankName;//私人账户开户行 */
    public String privateBranchCity;//私人账户选择城市 */
    public String privateBranchCityCode;//私人账户选择城市 */
    public String privateBranchName;//私人账户选择网点 */
    public String privateBranchProvince;//私人账户选择省份 */
    public String privateBranchProvinceCode;//私人账户选择省份 */
    public Long productId;//商品ID */
    public Long productType;//产品类型 */
    public String province;//省编号 */
    public String provinceCode; //省编号 */
    public String provinceName;//省份名称 */
    public Long qrcodeId;
    public String qualifications;
    public String queryDate;
    public String qq;//QQ */
    public String realName; //真实姓名 */
    /**
     * realname and realName are separate fields, as are name, fullName and userName; setting one
     * leaves the others null.
     */
    public String realname;
    public Long recordId;
    public Long refundId;
    public String remark;//备注 */
    public String salesPrice;
    public Integer scopeFlag;
    public String screenTime;
    public Long screenTypeId;
    public String searchTimeText;
    public String servicePhoneNo;
    public String shopEntrancePhotoCode;//门头照片编号 */
    public String shopEntrancePhotoUrl;//门头照片URL */
    public String shopPhotoCode;// 营业厅照片编号 */
    public String shopPhotoId; //营业厅照片ID */
    public String shopPhotoUrl;//营业厅照片URL */
    public String shortName;
    public String sign; //签名 */
    public Long signId;
    public Integer staffType;
    public String stagesMoney;//分期金额 */
    public String stagingInterest;//分期利率 */
    public Integer stagingNum;//分期数 */
    public String startDate;//开始时间 */
    /**
     * status and type are Integer, so an unset value is null and unboxing it to int throws
     * NullPointerException.
     */
    public Integer status;
    public String street; //街道编号 */
    public String synFlag;
    public Long taskId;
    public Integer tblx;
    public String tbtoken;
    public String teamName;
    public String terminallyPay;
    public String terminallyPayTotal;
    /**
     * time is a Long while timeText and searchTimeText hold text forms; none of them is derived
     * from another here.
     */
    public Long time;
    public String timeText;
    public String title;//标题 */
    public String token;//token */
    public String town; //乡编号 */
    public Integer type;
    public Integer uclx;
    public Integer useHighFee;
    public Integer userInfoType;
    public Long userDepartmentId;//部门ID */
    public Long userId;//用户ID */
    public String userName;//姓名 */
    public String uuid;//UUID */
    public String userToken;
    public String vaildCode;//验证码 */
    public String verifyCode;//验证码 */
    public String version;//版本 */
    public Integer versionFlag;
    public Integer vflag;
    public Integer viewType;
    public String village;//村编号 */
    /**
     * Boolean with three states: true, false, or null when not set.
     */
    public Boolean virtualDepartment;
    public String wsImageType;
    public Long wstlAccountId;//账户ID */
    public String wx;
    public String wxAppId;
    public String wxNumber;
    public Integer yeblx;
    public Integer yyblx;
    public Integer zfbhflx;
    public Long zftAccountId;//账户ID */
    /**
     * Raw byte array; serialization writes its full contents, and because the field is assigned
     * directly, the array is shared with whoever set it rather than copied.
     */
    public byte[] file;
    /*以下是所有属性的说明END*/
}
