/*
 * Fills the route table handed in by the ARouter runtime with 168 screen routes, all in the
 * "navigateto" group. Each entry maps a case-sensitive key such as "/navigateTo/CityActivity" to a
 * RouteMeta that names an Android activity class, so a navigation request for that key opens that
 * class. Apart from the path and destination class, every RouteMeta gets the same arguments: type
 * ACTIVITY, group "navigateto", no parameter-type table, -1 and Integer.MIN_VALUE. The class holds
 * no state and only writes into the map it receives. Many keys differ from their class names, and
 * one class is reached through two keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galmeto.dripopcircle.business.andcontract.AndContractPkgActivity;
import com.galmeto.dripopcircle.business.andcontract.SelectAndContractActivity;
import com.galmeto.dripopcircle.business.andreceipt.AndReceiptActivity;
import com.galmeto.dripopcircle.business.andreceipt.ScanCodeReceiptActivity;
import com.galmeto.dripopcircle.business.attendance.AttendancePhotoActivity;
import com.galmeto.dripopcircle.business.benefit.BenefitCenterActivity;
import com.galmeto.dripopcircle.business.bill.BillDetailActivity;
import com.galmeto.dripopcircle.business.bill.NewBillListActivity;
import com.galmeto.dripopcircle.business.bill.RefundDetailActivity;
import com.galmeto.dripopcircle.business.cashier.CashierActivity;
import com.galmeto.dripopcircle.business.cashier.CashierCodeActivity;
import com.galmeto.dripopcircle.business.cashier.CashierScanActivity;
import com.galmeto.dripopcircle.business.cashier.HighRateActivity;
import com.galmeto.dripopcircle.business.cashier.InstallScanActivity;
import com.galmeto.dripopcircle.business.cashier.InstallmentActivity;
import com.galmeto.dripopcircle.business.cashier.InstallmentCodeActivity;
import com.galmeto.dripopcircle.business.cashier.ReceiptStatusActivity;
import com.galmeto.dripopcircle.business.contract.ContractPkgActivity;
import com.galmeto.dripopcircle.business.contract.ContractPkgCodeActivity;
import com.galmeto.dripopcircle.business.contract.SelectContractPkgActivity;
import com.galmeto.dripopcircle.business.creditbuy.CreditBuyCodeActivity;
import com.galmeto.dripopcircle.business.creditbuy.CreditBuyModeActivity;
import com.galmeto.dripopcircle.business.creditbuy.CreditBuyOrderDetailActivity;
import com.galmeto.dripopcircle.business.creditbuy.RefundCodeActivity;
import com.galmeto.dripopcircle.business.creditbuy.YYFQueryActivity;
import com.galmeto.dripopcircle.business.creditcard.CardAllDetailActivity;
import com.galmeto.dripopcircle.business.creditcard.CardOwnDetailActivity;
import com.galmeto.dripopcircle.business.creditcard.CreditCardCodeActivity;
import com.galmeto.dripopcircle.business.dataform.DataFormActivity;
import com.galmeto.dripopcircle.business.dataform.SelectDateActivity;
import com.galmeto.dripopcircle.business.dmf.DMFReceiptCodeActivity;
import com.galmeto.dripopcircle.business.dmf.DMFReceiptStateActivity;
import com.galmeto.dripopcircle.business.dmf.ScanCodeActivity;
import com.galmeto.dripopcircle.business.entering.SelectBusinessTypeActivity;
import com.galmeto.dripopcircle.business.entering.SelectEntryTypeActivity;
import com.galmeto.dripopcircle.business.entering.SpreadEnterActivity;
import com.galmeto.dripopcircle.business.entering.SpreadEnterCompleteActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.PbModifyEntryTypeActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.PbSubmitSuccessActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.enter.PbEnterBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.enter.PbEnterBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.enter.PbEnterUploadActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.natural.PbNaturalBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.natural.PbNaturalBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.natural.PbNaturalUploadActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.unit.PbUnitBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.unit.PbUnitBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.unit.PbUnitUploadActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.WSModifyEntryTypeActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.WsRepairActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.WsSelectEnterTypeActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.WsSubmitSucActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.enter.WsEnterBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.enter.WsEnterBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.enter.WsEnterUploadActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.unit.WsUnitBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.unit.WsUnitBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.unit.WsUnitUploadActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.WxModifyEntryTypeActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.WxSubmitSuccessActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.enter.WxEnterBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.enter.WxEnterBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.enter.WxEnterUploadActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.natural.WxNaturalBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.natural.WxNaturalBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.natural.WxNaturalUploadActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.unit.WxUnitBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.unit.WxUnitBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.unit.WxUnitUploadActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.ZftModifyEnterTypeActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.ZftSelectEnterTypeActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.ZftSubmitSucActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.enter.ZftEnterBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.enter.ZftEnterBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.enter.ZftEnterUploadActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.unit.ZftUnitBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.unit.ZftUnitBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.unit.ZftUnitUploadActivity;
import com.galmeto.dripopcircle.business.f2fpay.F2FReceiptSuccessActivity;
import com.galmeto.dripopcircle.business.freeinterest.FreeInterestBuyActivity;
import com.galmeto.dripopcircle.business.freeinterest.FreeInterestBuyCodeActivity;
import com.galmeto.dripopcircle.business.freeinterest.FreeInterestSelectStageActivity;
import com.galmeto.dripopcircle.business.hklaxin.HKCardGuideActivity;
import com.galmeto.dripopcircle.business.hklaxin.HKOrderDetailActivity;
import com.galmeto.dripopcircle.business.hklaxin.HKOrderDetailListActivity;
import com.galmeto.dripopcircle.business.hklaxin.HKlxOwnDataActivity;
import com.galmeto.dripopcircle.business.hklaxin.HklxAllDataActivity;
import com.galmeto.dripopcircle.business.jdbtfq.JDbtCodeActivity;
import com.galmeto.dripopcircle.business.jdbtfq.JDbtfqSucActivity;
import com.galmeto.dripopcircle.business.jdjrlx.JDBTLxAllDataActivity;
import com.galmeto.dripopcircle.business.jdjrlx.JDBTLxPersonalDataActivity;
import com.galmeto.dripopcircle.business.laxin.MtwmLxCodeActivity;
import com.galmeto.dripopcircle.business.laxin.OperationProcedureActivity;
import com.galmeto.dripopcircle.business.mission.MissionDataActivity;
import com.galmeto.dripopcircle.business.partner.MemberInfoActivity;
import com.galmeto.dripopcircle.business.personalinfo.ChangeNameActivity;
import com.galmeto.dripopcircle.business.personalinfo.ChangePasswordActivity;
import com.galmeto.dripopcircle.business.personalinfo.ChangePhoneActivity;
import com.galmeto.dripopcircle.business.personalinfo.CollectionAccountActivity;
import com.galmeto.dripopcircle.business.personalinfo.ForgetPasswordActivity;
import com.galmeto.dripopcircle.business.personalinfo.PersonalInfoActivity;
import com.galmeto.dripopcircle.business.personalinfo.VerifyCertActivity;
import com.galmeto.dripopcircle.business.protocol.ServiceProtocolActivity;
import com.galmeto.dripopcircle.business.redenvelope.BindAlipayActivity;
import com.galmeto.dripopcircle.business.redenvelope.BindInfoActivity;
import com.galmeto.dripopcircle.business.redenvelope.QTBRedEnvelopeDetailActivity;
import com.galmeto.dripopcircle.business.redenvelope.RedEnvelopeDetailActivity;
import com.galmeto.dripopcircle.business.redenvelope.RedEnvelopeListActivity;
import com.galmeto.dripopcircle.business.register.FillPersonalInfoActivity;
import com.galmeto.dripopcircle.business.register.RegisterActivity;
import com.galmeto.dripopcircle.business.register.RegisterInfoActivity;
import com.galmeto.dripopcircle.business.register.RegistrationCodeActivity;
import com.galmeto.dripopcircle.business.screensaver.ScreenSerCusInfoActivity;
import com.galmeto.dripopcircle.business.screensaver.ScreenSerPhoneInfoActivity;
import com.galmeto.dripopcircle.business.screensaver.ScreensaverApplyRefundActivity;
import com.galmeto.dripopcircle.business.screensaver.ScreensaverChangeIMEIActivity;
import com.galmeto.dripopcircle.business.screensaver.ScreensaverDetailActivity;
import com.galmeto.dripopcircle.business.screensaver.ScreensaverListActivity;
import com.galmeto.dripopcircle.business.screensaver.ScreensaverPaySuccessActivity;
import com.galmeto.dripopcircle.business.screensaver.ScreensaverQrCodeActivity;
import com.galmeto.dripopcircle.business.screensaver.SearchPhoneModelActivity;
import com.galmeto.dripopcircle.business.settting.RateChannelActivity;
import com.galmeto.dripopcircle.business.settting.ReceiptSettingActivity;
import com.galmeto.dripopcircle.business.share.SearchShareActivity;
import com.galmeto.dripopcircle.business.share.ShareActivity;
import com.galmeto.dripopcircle.business.share.ShareWebActivity;
import com.galmeto.dripopcircle.business.share.ViewDataActivity;
import com.galmeto.dripopcircle.business.share.ViewDataResultActivity;
import com.galmeto.dripopcircle.business.staffinfo.StaffInfoActivity;
import com.galmeto.dripopcircle.business.staffinfo.StaffManageActivity;
import com.galmeto.dripopcircle.business.staffinfo.StaffVerifyActivity;
import com.galmeto.dripopcircle.business.staffinfo.StaffVerifyListActivity;
import com.galmeto.dripopcircle.business.tblaxin.FirstBuyDetailActivity;
import com.galmeto.dripopcircle.business.tblaxin.FirstLoginDetailActivity;
import com.galmeto.dripopcircle.business.tblaxin.TbLxCodeActivity;
import com.galmeto.dripopcircle.business.tblaxin.TbLxWebActivity;
import com.galmeto.dripopcircle.business.tblaxin.TbNewPersonActivity;
import com.galmeto.dripopcircle.business.tblaxin.TblaxinWebActivity;
import com.galmeto.dripopcircle.business.uclaxin.UCLxAllDataActivity;
import com.galmeto.dripopcircle.business.uclaxin.UCLxCodeActivity;
import com.galmeto.dripopcircle.business.uclaxin.UCLxPersonalDataActivity;
import com.galmeto.dripopcircle.business.x5Web.ActivityWebActivity;
import com.galmeto.dripopcircle.business.x5Web.BrowserHeadActivity;
import com.galmeto.dripopcircle.business.x5Web.ElmRebateWebActivity;
import com.galmeto.dripopcircle.business.x5Web.HkWebActivity;
import com.galmeto.dripopcircle.business.yangan.YanGanCodeActivity;
import com.galmeto.dripopcircle.business.ysflx.YsfLxActivity;
import com.galmeto.dripopcircle.business.ysflx.YsfLxCodeActivity;
import com.galmeto.dripopcircle.business.ysflx.YsfUploadPicActivity;
import com.galmeto.dripopcircle.business.yyblaxin.YYBLxAllDataActivity;
import com.galmeto.dripopcircle.business.yyblaxin.YYBLxPersonalDataActivity;
import com.galmeto.dripopcircle.business.zfblaxin.RedBillDetailActivity;
import com.galmeto.dripopcircle.business.zfblaxin.ZfbReceiptActivity;
import com.galmeto.dripopcircle.business.zfblaxin.ZfbReceiptCodeActivity;
import com.galmeto.dripopcircle.business.zfblaxin.ZfbReceiptStatusActivity;
import com.galmeto.dripopcircle.location.CityActivity;
import com.galmeto.dripopcircle.ui.activity.AboutPubuActivity;
import com.galmeto.dripopcircle.ui.activity.AnnouncementActivity;
import com.galmeto.dripopcircle.ui.activity.HelpActivity;
import com.galmeto.dripopcircle.ui.activity.IntroduceActivity;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.dripopcircle.ui.activity.MainActivity;
import com.galmeto.dripopcircle.ui.activity.MessageCenterActivity;
import com.galmeto.dripopcircle.ui.activity.ScanGoodsCodeActivity;
import com.galmeto.dripopcircle.ui.activity.SystemSettingActivity;
import com.galmeto.dripopcircle.ui.activity.VersionUpdateActivity;
import com.galmeto.dripopcircle.ui.web.WebActivity;

import java.util.Map;

/**
 * Has no fields, so any instance behaves the same and calling loadInto more than once is harmless.
 * Map.put replaces the value for a key that is already present, so a second call rewrites the same
 * 168 keys with equal metadata. Entries already in the map under other keys, such as routes from
 * other groups, are left alone.
 */
public class ARouter$$Group$$navigateTo implements IRouteGroup {
  /**
   * The map must be non-null and writable: put on a null reference throws NullPointerException,
   * and an unmodifiable map throws UnsupportedOperationException on the first put, leaving every
   * later route unregistered. Nothing is returned; the routes are available only through the map
   * the caller passed in. Keys are matched exactly and are case-sensitive. For example, looking up
   * "/navigateto/cityactivity" does not find the entry from "/navigateTo/CityActivity", even
   * though that lower-case string is the path stored inside the entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are, in order: route type, destination class, path, group,
    // parameter-type map, priority and extra. In this entry the path is the key in lower case
    // ("/navigateTo/AlipayEnterSubmitSucActivity" becomes
    // "/navigateto/alipayentersubmitsucactivity"), and the group is the first key segment in lower
    // case. The key text is not derived from the class, so this key leads to ZftSubmitSucActivity.
    // Renaming that class changes only the class literal, not the string callers navigate by.
    atlas.put("/navigateTo/AlipayEnterSubmitSucActivity", RouteMeta.build(RouteType.ACTIVITY, ZftSubmitSucActivity.class, "/navigateto/alipayentersubmitsucactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The key says Alipay and the class says Zft; the same holds for the next line. Searching call
    // sites for "ZftModifyEnterTypeActivity" finds only this class literal, because callers refer
    // to the "Alipay" key string. Changing either key breaks every caller that uses the old
    // string, and the compiler does not report it.
    atlas.put("/navigateTo/AlipayModifyEnterTypeActivity", RouteMeta.build(RouteType.ACTIVITY, ZftModifyEnterTypeActivity.class, "/navigateto/alipaymodifyentertypeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/AlipaySelectEnterTypeActivity", RouteMeta.build(RouteType.ACTIVITY, ZftSelectEnterTypeActivity.class, "/navigateto/alipayselectentertypeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // RouteType.ACTIVITY tells the ARouter runtime to start the destination as an Android
    // activity. The null fifth argument gives this route no parameter-name-to-type table. If a
    // screen needs typed parameters recorded here, its own entry must pass a map instead of null.
    atlas.put("/navigateTo/AndContractPkgActivity", RouteMeta.build(RouteType.ACTIVITY, AndContractPkgActivity.class, "/navigateto/andcontractpkgactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/AndReceiptActivity", RouteMeta.build(RouteType.ACTIVITY, AndReceiptActivity.class, "/navigateto/andreceiptactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // This key does not share its class's name or package: "/navigateTo/AndReceiptStatusActivity"
    // opens F2FReceiptSuccessActivity from the f2fpay package, not a class in the andreceipt
    // package like the line above. Other status keys exist at 309 and 336 and lead to different
    // classes, so choose the key by the class it opens, not by name similarity.
    atlas.put("/navigateTo/AndReceiptStatusActivity", RouteMeta.build(RouteType.ACTIVITY, F2FReceiptSuccessActivity.class, "/navigateto/andreceiptstatusactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/AttendancePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, AttendancePhotoActivity.class, "/navigateto/attendancephotoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // This key has no channel prefix, but it opens PbEnterBankInfoActivity from the pbrz.enter
    // package. The same happens for BaseInfoActivity on the next line and UploadCertActivity at
    // 275. Together those three keys make up the enter screens of that package. The Ws, Wx and Zft
    // counterparts use prefixed keys instead.
    atlas.put("/navigateTo/BankCardInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PbEnterBankInfoActivity.class, "/navigateto/bankcardinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/BaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PbEnterBaseInfoActivity.class, "/navigateto/baseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // From here the key repeats the class's simple name, so "/navigateTo/BenefitCenterActivity"
    // opens BenefitCenterActivity. The path argument follows the same lower-case rule:
    // "/navigateto/benefitcenteractivity".
    atlas.put("/navigateTo/BenefitCenterActivity", RouteMeta.build(RouteType.ACTIVITY, BenefitCenterActivity.class, "/navigateto/benefitcenteractivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/BindAlipayActivity", RouteMeta.build(RouteType.ACTIVITY, BindAlipayActivity.class, "/navigateto/bindalipayactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/BindInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BindInfoActivity.class, "/navigateto/bindinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // Every entry so far, like this one, passes -1 and Integer.MIN_VALUE as priority and extra.
    // Integer.MIN_VALUE is -2147483648, whose bit pattern has only the sign bit set (0x80000000).
    // A bitwise test of extra against any flag other than that bit therefore yields zero for every
    // route here. To give one screen a different extra, change only that screen's entry.
    atlas.put("/navigateTo/BrowserHeadActivity", RouteMeta.build(RouteType.ACTIVITY, BrowserHeadActivity.class, "/navigateto/browserheadactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/CardAllDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CardAllDetailActivity.class, "/navigateto/cardalldetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/CardOwnDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CardOwnDetailActivity.class, "/navigateto/cardowndetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/CashierScanActivity", RouteMeta.build(RouteType.ACTIVITY, CashierScanActivity.class, "/navigateto/cashierscanactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // CityActivity comes from the location package, outside the business and ui packages that most
    // other destinations use. The group string is still "navigateto", so it belongs to the same
    // table.
    atlas.put("/navigateTo/CityActivity", RouteMeta.build(RouteType.ACTIVITY, CityActivity.class, "/navigateto/cityactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/CollectionAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionAccountActivity.class, "/navigateto/collectionaccountactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The contract package contributes three destinations: this route, the next line and
    // "selectContractPkgActivity" at 341. That last key starts with a lower-case letter, so a
    // caller typing "/navigateTo/SelectContractPkgActivity" with a capital S finds no route.
    atlas.put("/navigateTo/ContractPkgActivity", RouteMeta.build(RouteType.ACTIVITY, ContractPkgActivity.class, "/navigateto/contractpkgactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ContractPkgCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ContractPkgCodeActivity.class, "/navigateto/contractpkgcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The three CreditBuy keys and RefundCodeActivity (244) and YYFQueryActivity (302) all open
    // classes from the creditbuy package. The key names do not reveal the shared package, so
    // grouping by key prefix misses two of them.
    atlas.put("/navigateTo/CreditBuyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, CreditBuyCodeActivity.class, "/navigateto/creditbuycodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/CreditBuyModeActivity", RouteMeta.build(RouteType.ACTIVITY, CreditBuyModeActivity.class, "/navigateto/creditbuymodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/CreditBuyOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CreditBuyOrderDetailActivity.class, "/navigateto/creditbuyorderdetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/CreditCardCodeActivity", RouteMeta.build(RouteType.ACTIVITY, CreditCardCodeActivity.class, "/navigateto/creditcardcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The DMF receipt keys, here and on the next line, match their class names. ScanCodeActivity
    // at 246 also comes from the dmf package, and it is distinct from ScanCodeReceiptActivity
    // (247) and scanGoodsCodeActivity (340).
    atlas.put("/navigateTo/DMFReceiptCodeActivity", RouteMeta.build(RouteType.ACTIVITY, DMFReceiptCodeActivity.class, "/navigateto/dmfreceiptcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/DMFReceiptStateActivity", RouteMeta.build(RouteType.ACTIVITY, DMFReceiptStateActivity.class, "/navigateto/dmfreceiptstateactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/DataFormActivity", RouteMeta.build(RouteType.ACTIVITY, DataFormActivity.class, "/navigateto/dataformactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // FirstBuyDetailActivity and FirstLoginDetailActivity come from the tblaxin package, along
    // with the Tb keys at 265 to 268. Their keys do not carry the Tb prefix.
    atlas.put("/navigateTo/FirstBuyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FirstBuyDetailActivity.class, "/navigateto/firstbuydetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/FirstLoginDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FirstLoginDetailActivity.class, "/navigateto/firstlogindetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/FreeInterestBuyActivity", RouteMeta.build(RouteType.ACTIVITY, FreeInterestBuyActivity.class, "/navigateto/freeinterestbuyactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/FreeInterestBuyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, FreeInterestBuyCodeActivity.class, "/navigateto/freeinterestbuycodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/FreeInterestSelectStageActivity", RouteMeta.build(RouteType.ACTIVITY, FreeInterestSelectStageActivity.class, "/navigateto/freeinterestselectstageactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The HK keys match their classes except at 216, where the key "HKlxAllDataActivity" opens
    // HklxAllDataActivity, whose name uses a lower-case k. Because lookups are case-sensitive,
    // only the key spelling with an upper-case K works.
    atlas.put("/navigateTo/HKCardGuideActivity", RouteMeta.build(RouteType.ACTIVITY, HKCardGuideActivity.class, "/navigateto/hkcardguideactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/HKOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HKOrderDetailActivity.class, "/navigateto/hkorderdetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/HKOrderDetailListActivity", RouteMeta.build(RouteType.ACTIVITY, HKOrderDetailListActivity.class, "/navigateto/hkorderdetaillistactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/HKlxAllDataActivity", RouteMeta.build(RouteType.ACTIVITY, HklxAllDataActivity.class, "/navigateto/hklxalldataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/HKlxOwnDataActivity", RouteMeta.build(RouteType.ACTIVITY, HKlxOwnDataActivity.class, "/navigateto/hklxowndataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The "Handle" prefix exists only in the keys. "/navigateTo/HandleScreenSerCusInfoActivity"
    // opens ScreenSerCusInfoActivity, and the next line does the same for the phone-info class.
    // Both classes are in the screensaver package, together with the Screensaver keys at 248 to
    // 254.
    atlas.put("/navigateTo/HandleScreenSerCusInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ScreenSerCusInfoActivity.class, "/navigateto/handlescreensercusinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/HandleScreenSerPhoneInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ScreenSerPhoneInfoActivity.class, "/navigateto/handlescreenserphoneinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/HighRateActivity", RouteMeta.build(RouteType.ACTIVITY, HighRateActivity.class, "/navigateto/highrateactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/HkWebActivity", RouteMeta.build(RouteType.ACTIVITY, HkWebActivity.class, "/navigateto/hkwebactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // InstallScanActivity and the installment keys at 328 and 329 open classes from the cashier
    // package. So do cashierActivity (321), receiptCodeActivity (335) and receiptStatusActivity
    // (336).
    atlas.put("/navigateTo/InstallScanActivity", RouteMeta.build(RouteType.ACTIVITY, InstallScanActivity.class, "/navigateto/installscanactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/JDBTLxAllDataActivity", RouteMeta.build(RouteType.ACTIVITY, JDBTLxAllDataActivity.class, "/navigateto/jdbtlxalldataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // Here the key and class diverge: "JDLXPersonalDataActivity" opens JDBTLxPersonalDataActivity,
    // while the all-data key above keeps the class name. A caller building the personal-data key
    // from the class name would produce "/navigateTo/JDBTLxPersonalDataActivity", which is not
    // registered.
    atlas.put("/navigateTo/JDLXPersonalDataActivity", RouteMeta.build(RouteType.ACTIVITY, JDBTLxPersonalDataActivity.class, "/navigateto/jdlxpersonaldataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/JDbtCodeActivity", RouteMeta.build(RouteType.ACTIVITY, JDbtCodeActivity.class, "/navigateto/jdbtcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/JDbtfqSucActivity", RouteMeta.build(RouteType.ACTIVITY, JDbtfqSucActivity.class, "/navigateto/jdbtfqsucactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The "MYBank" prefix exists only in the key. The destination is SelectBusinessTypeActivity
    // from the entering package, next to SelectEntryTypeActivity (258), which keeps its own name
    // as the key.
    atlas.put("/navigateTo/MYBankSelectBusinessTypeActivity", RouteMeta.build(RouteType.ACTIVITY, SelectBusinessTypeActivity.class, "/navigateto/mybankselectbusinesstypeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/MemberInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MemberInfoActivity.class, "/navigateto/memberinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/MissionDataActivity", RouteMeta.build(RouteType.ACTIVITY, MissionDataActivity.class, "/navigateto/missiondataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/MtwmLxCodeActivity", RouteMeta.build(RouteType.ACTIVITY, MtwmLxCodeActivity.class, "/navigateto/mtwmlxcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // These three "Natural" keys have no prefix and open the pbrz.natural classes. The upload key
    // ends in "UploadCertActivity" while the class is PbNaturalUploadActivity. The Wx natural keys
    // at 293 to 295 point to a different package, so the two sets of natural screens cannot be
    // swapped by changing a prefix.
    atlas.put("/navigateTo/NaturalBankCardInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PbNaturalBankInfoActivity.class, "/navigateto/naturalbankcardinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/NaturalBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PbNaturalBaseInfoActivity.class, "/navigateto/naturalbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/NaturalUploadCertActivity", RouteMeta.build(RouteType.ACTIVITY, PbNaturalUploadActivity.class, "/navigateto/naturaluploadcertactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/OperationProcedureActivity", RouteMeta.build(RouteType.ACTIVITY, OperationProcedureActivity.class, "/navigateto/operationprocedureactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/PbModifyEntryTypeActivity", RouteMeta.build(RouteType.ACTIVITY, PbModifyEntryTypeActivity.class, "/navigateto/pbmodifyentrytypeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/PbSubmitSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PbSubmitSuccessActivity.class, "/navigateto/pbsubmitsuccessactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // QTBRedEnvelopeDetailActivity and RedEnvelopeDetailActivity (242) are separate classes in the
    // redenvelope package, and each has its own key.
    atlas.put("/navigateTo/QTBRedEnvelopeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QTBRedEnvelopeDetailActivity.class, "/navigateto/qtbredenvelopedetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/RateChannelActivity", RouteMeta.build(RouteType.ACTIVITY, RateChannelActivity.class, "/navigateto/ratechannelactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ReceiptSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptSettingActivity.class, "/navigateto/receiptsettingactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/RedBillDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RedBillDetailActivity.class, "/navigateto/redbilldetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The key "RedEnvelopWebActivity" is spelled without the final e of "Envelope" and opens
    // ElmRebateWebActivity from the x5Web package, not a class from the redenvelope package.
    // Correcting the spelling in the key would break every caller using the current string.
    atlas.put("/navigateTo/RedEnvelopWebActivity", RouteMeta.build(RouteType.ACTIVITY, ElmRebateWebActivity.class, "/navigateto/redenvelopwebactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/RedEnvelopeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RedEnvelopeDetailActivity.class, "/navigateto/redenvelopedetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/RedEnvelopeListActivity", RouteMeta.build(RouteType.ACTIVITY, RedEnvelopeListActivity.class, "/navigateto/redenvelopelistactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/RefundCodeActivity", RouteMeta.build(RouteType.ACTIVITY, RefundCodeActivity.class, "/navigateto/refundcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/RegistrationCodeActivity", RouteMeta.build(RouteType.ACTIVITY, RegistrationCodeActivity.class, "/navigateto/registrationcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // ScanCodeActivity comes from the dmf package. Its key has no DMF prefix, unlike the two DMF
    // entries at 205 and 206.
    atlas.put("/navigateTo/ScanCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/navigateto/scancodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ScanCodeReceiptActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeReceiptActivity.class, "/navigateto/scancodereceiptactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The screensaver keys from here to 254 repeat their class names. The two "Handle" keys at 218
    // and 219 lead to the same package under different names.
    atlas.put("/navigateTo/ScreensaverApplyRefundActivity", RouteMeta.build(RouteType.ACTIVITY, ScreensaverApplyRefundActivity.class, "/navigateto/screensaverapplyrefundactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ScreensaverChangeIMEIActivity", RouteMeta.build(RouteType.ACTIVITY, ScreensaverChangeIMEIActivity.class, "/navigateto/screensaverchangeimeiactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ScreensaverDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ScreensaverDetailActivity.class, "/navigateto/screensaverdetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ScreensaverListActivity", RouteMeta.build(RouteType.ACTIVITY, ScreensaverListActivity.class, "/navigateto/screensaverlistactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ScreensaverPaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ScreensaverPaySuccessActivity.class, "/navigateto/screensaverpaysuccessactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ScreensaverQrCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScreensaverQrCodeActivity.class, "/navigateto/screensaverqrcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/SearchPhoneModelActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPhoneModelActivity.class, "/navigateto/searchphonemodelactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/SearchShareActivity", RouteMeta.build(RouteType.ACTIVITY, SearchShareActivity.class, "/navigateto/searchshareactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/SelectAndContractActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAndContractActivity.class, "/navigateto/selectandcontractactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/SelectDateActivity", RouteMeta.build(RouteType.ACTIVITY, SelectDateActivity.class, "/navigateto/selectdateactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/SelectEntryTypeActivity", RouteMeta.build(RouteType.ACTIVITY, SelectEntryTypeActivity.class, "/navigateto/selectentrytypeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // This line and the next register two keys for the same class, ServiceProtocolActivity. Either
    // key opens that activity. The stored metadata differs only in the path string
    // ("/navigateto/serviceprotocolactivity" versus "/navigateto/signedserviceprotocolactivity").
    // Code that needs to tell the two entrances apart must read the path, or data supplied by the
    // caller.
    atlas.put("/navigateTo/ServiceProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceProtocolActivity.class, "/navigateto/serviceprotocolactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/SignedServiceProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceProtocolActivity.class, "/navigateto/signedserviceprotocolactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/navigateto/shareactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ShareWebActivity", RouteMeta.build(RouteType.ACTIVITY, ShareWebActivity.class, "/navigateto/sharewebactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/SpreadEnterActivity", RouteMeta.build(RouteType.ACTIVITY, SpreadEnterActivity.class, "/navigateto/spreadenteractivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/SpreadEnterCompleteActivity", RouteMeta.build(RouteType.ACTIVITY, SpreadEnterCompleteActivity.class, "/navigateto/spreadentercompleteactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // "/navigateTo/TbLaxinActivity" opens TbLxCodeActivity, not a class of the same name.
    // TbLxWebActivity (266) and TblaxinWebActivity (268) are two different classes whose keys
    // differ by more than letter case. Pick the one whose class matches the intended screen.
    atlas.put("/navigateTo/TbLaxinActivity", RouteMeta.build(RouteType.ACTIVITY, TbLxCodeActivity.class, "/navigateto/tblaxinactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/TbLxWebActivity", RouteMeta.build(RouteType.ACTIVITY, TbLxWebActivity.class, "/navigateto/tblxwebactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/TbNewPersonActivity", RouteMeta.build(RouteType.ACTIVITY, TbNewPersonActivity.class, "/navigateto/tbnewpersonactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/TblaxinWebActivity", RouteMeta.build(RouteType.ACTIVITY, TblaxinWebActivity.class, "/navigateto/tblaxinwebactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/UCLxAllDataActivity", RouteMeta.build(RouteType.ACTIVITY, UCLxAllDataActivity.class, "/navigateto/uclxalldataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/UCLxCodeActivity", RouteMeta.build(RouteType.ACTIVITY, UCLxCodeActivity.class, "/navigateto/uclxcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/UCLxPersonalDataActivity", RouteMeta.build(RouteType.ACTIVITY, UCLxPersonalDataActivity.class, "/navigateto/uclxpersonaldataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The "Unit" keys here to 274 have no prefix and open the pbrz.unit classes. The next line,
    // "UploadCertActivity", completes the pbrz.enter set begun at 188 and 189.
    atlas.put("/navigateTo/UnitBankCardInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PbUnitBankInfoActivity.class, "/navigateto/unitbankcardinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/UnitBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PbUnitBaseInfoActivity.class, "/navigateto/unitbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/UnitEnterUploadCertActivity", RouteMeta.build(RouteType.ACTIVITY, PbUnitUploadActivity.class, "/navigateto/unitenteruploadcertactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/UploadCertActivity", RouteMeta.build(RouteType.ACTIVITY, PbEnterUploadActivity.class, "/navigateto/uploadcertactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/VerifyCertActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyCertActivity.class, "/navigateto/verifycertactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ViewDataActivity", RouteMeta.build(RouteType.ACTIVITY, ViewDataActivity.class, "/navigateto/viewdataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ViewDataResultActivity", RouteMeta.build(RouteType.ACTIVITY, ViewDataResultActivity.class, "/navigateto/viewdataresultactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The WS enter and unit keys up to 285 spell the prefix "WS" in capitals, while their classes
    // use "Ws". WsRepairActivity, WsSelectEnterTypeActivity and WsSubmitSucActivity (286 to 288)
    // keep "Ws" in the key. Callers must copy each key exactly as written.
    atlas.put("/navigateTo/WSEnterBankInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WsEnterBankInfoActivity.class, "/navigateto/wsenterbankinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WSEnterBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WsEnterBaseInfoActivity.class, "/navigateto/wsenterbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WSEnterUploadActivity", RouteMeta.build(RouteType.ACTIVITY, WsEnterUploadActivity.class, "/navigateto/wsenteruploadactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WSModifyEntryTypeActivity", RouteMeta.build(RouteType.ACTIVITY, WSModifyEntryTypeActivity.class, "/navigateto/wsmodifyentrytypeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WSUnitBankInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WsUnitBankInfoActivity.class, "/navigateto/wsunitbankinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WSUnitBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WsUnitBaseInfoActivity.class, "/navigateto/wsunitbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WSUnitUploadActivity", RouteMeta.build(RouteType.ACTIVITY, WsUnitUploadActivity.class, "/navigateto/wsunituploadactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WsRepairActivity", RouteMeta.build(RouteType.ACTIVITY, WsRepairActivity.class, "/navigateto/wsrepairactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WsSelectEnterTypeActivity", RouteMeta.build(RouteType.ACTIVITY, WsSelectEnterTypeActivity.class, "/navigateto/wsselectentertypeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WsSubmitSucActivity", RouteMeta.build(RouteType.ACTIVITY, WsSubmitSucActivity.class, "/navigateto/wssubmitsucactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The Wx keys match their class names except at 295, where "WxNaturalUploadInfoActivity" opens
    // WxNaturalUploadActivity. WxModifyEntryTypeActivity and WxSubmitSuccessActivity also appear
    // here, mirroring the Pb pair at 235 and 236.
    atlas.put("/navigateTo/WxEnterBankInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WxEnterBankInfoActivity.class, "/navigateto/wxenterbankinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxEnterBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WxEnterBaseInfoActivity.class, "/navigateto/wxenterbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxEnterUploadActivity", RouteMeta.build(RouteType.ACTIVITY, WxEnterUploadActivity.class, "/navigateto/wxenteruploadactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxModifyEntryTypeActivity", RouteMeta.build(RouteType.ACTIVITY, WxModifyEntryTypeActivity.class, "/navigateto/wxmodifyentrytypeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxNaturalBankInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WxNaturalBankInfoActivity.class, "/navigateto/wxnaturalbankinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxNaturalBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WxNaturalBaseInfoActivity.class, "/navigateto/wxnaturalbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxNaturalUploadInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WxNaturalUploadActivity.class, "/navigateto/wxnaturaluploadinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxSubmitSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, WxSubmitSuccessActivity.class, "/navigateto/wxsubmitsuccessactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxUnitBankInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WxUnitBankInfoActivity.class, "/navigateto/wxunitbankinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxUnitBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WxUnitBaseInfoActivity.class, "/navigateto/wxunitbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/WxUnitUploadActivity", RouteMeta.build(RouteType.ACTIVITY, WxUnitUploadActivity.class, "/navigateto/wxunituploadactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/YYBLxAllDataActivity", RouteMeta.build(RouteType.ACTIVITY, YYBLxAllDataActivity.class, "/navigateto/yyblxalldataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/YYBLxPersonalDataActivity", RouteMeta.build(RouteType.ACTIVITY, YYBLxPersonalDataActivity.class, "/navigateto/yyblxpersonaldataactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/YYFQueryActivity", RouteMeta.build(RouteType.ACTIVITY, YYFQueryActivity.class, "/navigateto/yyfqueryactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // YanGanCodeActivity and the Ysf keys that follow each come from their own package. The key
    // spells "YanGan" exactly as the class does.
    atlas.put("/navigateTo/YanGanCodeActivity", RouteMeta.build(RouteType.ACTIVITY, YanGanCodeActivity.class, "/navigateto/yangancodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/YsfLxActivity", RouteMeta.build(RouteType.ACTIVITY, YsfLxActivity.class, "/navigateto/ysflxactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/YsfLxCodeActivity", RouteMeta.build(RouteType.ACTIVITY, YsfLxCodeActivity.class, "/navigateto/ysflxcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/YsfUploadPicActivity", RouteMeta.build(RouteType.ACTIVITY, YsfUploadPicActivity.class, "/navigateto/ysfuploadpicactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The three Zfb keys come from the zfblaxin package, together with RedBillDetailActivity at
    // 240. ReceiptStatus-type screens now have three separate keys in this table: 186, 309 and
    // 336.
    atlas.put("/navigateTo/ZfbReceiptActivity", RouteMeta.build(RouteType.ACTIVITY, ZfbReceiptActivity.class, "/navigateto/zfbreceiptactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ZfbReceiptCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ZfbReceiptCodeActivity.class, "/navigateto/zfbreceiptcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ZfbReceiptStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ZfbReceiptStatusActivity.class, "/navigateto/zfbreceiptstatusactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The Zft enter and unit keys up to 315 repeat their class names. The Zft submit, modify and
    // select screens are reached only through the "Alipay" keys at 181 to 183.
    atlas.put("/navigateTo/ZftEnterBankInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ZftEnterBankInfoActivity.class, "/navigateto/zftenterbankinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ZftEnterBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ZftEnterBaseInfoActivity.class, "/navigateto/zftenterbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ZftEnterUploadActivity", RouteMeta.build(RouteType.ACTIVITY, ZftEnterUploadActivity.class, "/navigateto/zftenteruploadactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ZftUnitBankInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ZftUnitBankInfoActivity.class, "/navigateto/zftunitbankinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ZftUnitBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ZftUnitBaseInfoActivity.class, "/navigateto/zftunitbaseinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/ZftUnitUploadActivity", RouteMeta.build(RouteType.ACTIVITY, ZftUnitUploadActivity.class, "/navigateto/zftunituploadactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // From here to the end, each key starts with a lower-case letter after "/navigateTo/", while
    // the class names start with upper case. "/navigateTo/aboutPubuActivity" is registered;
    // "/navigateTo/AboutPubuActivity" is not. The stored path is still the plain lower-case form.
    atlas.put("/navigateTo/aboutPubuActivity", RouteMeta.build(RouteType.ACTIVITY, AboutPubuActivity.class, "/navigateto/aboutpubuactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/activityWebActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityWebActivity.class, "/navigateto/activitywebactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/announcementActivity", RouteMeta.build(RouteType.ACTIVITY, AnnouncementActivity.class, "/navigateto/announcementactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/billDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BillDetailActivity.class, "/navigateto/billdetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // "billListActivity" opens NewBillListActivity, so the "New" in the class name does not appear
    // in the key. billDetailActivity on the line above keeps its class name apart from letter
    // case.
    atlas.put("/navigateTo/billListActivity", RouteMeta.build(RouteType.ACTIVITY, NewBillListActivity.class, "/navigateto/billlistactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/cashierActivity", RouteMeta.build(RouteType.ACTIVITY, CashierActivity.class, "/navigateto/cashieractivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/changeNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeNameActivity.class, "/navigateto/changenameactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/changePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/navigateto/changepasswordactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/changePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/navigateto/changephoneactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/fillPersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FillPersonalInfoActivity.class, "/navigateto/fillpersonalinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/forgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/navigateto/forgetpasswordactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/helpActivity", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/navigateto/helpactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/installmentActivity", RouteMeta.build(RouteType.ACTIVITY, InstallmentActivity.class, "/navigateto/installmentactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/installmentCodeActivity", RouteMeta.build(RouteType.ACTIVITY, InstallmentCodeActivity.class, "/navigateto/installmentcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/introduceActivity", RouteMeta.build(RouteType.ACTIVITY, IntroduceActivity.class, "/navigateto/introduceactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // loginActivity and mainActivity on the next line open classes from the ui.activity package.
    // So do about, announcement, help, introduce, messageCenter, scanGoodsCode, systemSetting and
    // versionUpdate.
    atlas.put("/navigateTo/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/navigateto/loginactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/navigateto/mainactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/messageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/navigateto/messagecenteractivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/personalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/navigateto/personalinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // "receiptCodeActivity" opens CashierCodeActivity from the cashier package, while
    // "receiptStatusActivity" on the next line keeps its class name. Like every other key, a
    // renamed class keeps its key string, so the key stays stable when classes change.
    atlas.put("/navigateTo/receiptCodeActivity", RouteMeta.build(RouteType.ACTIVITY, CashierCodeActivity.class, "/navigateto/receiptcodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/receiptStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptStatusActivity.class, "/navigateto/receiptstatusactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/refundDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RefundDetailActivity.class, "/navigateto/refunddetailactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/registerActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/navigateto/registeractivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/registerInfoActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterInfoActivity.class, "/navigateto/registerinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/scanGoodsCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScanGoodsCodeActivity.class, "/navigateto/scangoodscodeactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/selectContractPkgActivity", RouteMeta.build(RouteType.ACTIVITY, SelectContractPkgActivity.class, "/navigateto/selectcontractpkgactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The four staff keys up to 345 open classes from the staffinfo package. staffVerifyActivity
    // and staffVerifyListActivity are separate destinations.
    atlas.put("/navigateTo/staffInfoActivity", RouteMeta.build(RouteType.ACTIVITY, StaffInfoActivity.class, "/navigateto/staffinfoactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/staffManageActivity", RouteMeta.build(RouteType.ACTIVITY, StaffManageActivity.class, "/navigateto/staffmanageactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/staffVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, StaffVerifyActivity.class, "/navigateto/staffverifyactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/staffVerifyListActivity", RouteMeta.build(RouteType.ACTIVITY, StaffVerifyListActivity.class, "/navigateto/staffverifylistactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/systemSettingActivity", RouteMeta.build(RouteType.ACTIVITY, SystemSettingActivity.class, "/navigateto/systemsettingactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    atlas.put("/navigateTo/versionUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, VersionUpdateActivity.class, "/navigateto/versionupdateactivity", "navigateto", null, -1, Integer.MIN_VALUE));
    // The final entry maps "webActivity" to WebActivity from the ui.web package. The x5Web classes
    // (activityWebActivity at 317, BrowserHeadActivity, HkWebActivity and the key at 241) and the
    // share and Tb web screens are separate routes. Routes must be added as further put calls
    // inside this method, because the method is the only place the group writes into the map.
    atlas.put("/navigateTo/webActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/navigateto/webactivity", "navigateto", null, -1, Integer.MIN_VALUE));
  }
}
