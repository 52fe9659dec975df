/*
 * Holds a status code, a message and one nested record of merchant account and registration data
 * as plain mutable fields. Nothing here parses or checks values: callers store through setters and
 * read back through getters in any order, and each field keeps exactly what was last stored. The
 * outer object holds one BodyBean reference, which may in turn hold a CategoryInfoBean, so the
 * data forms a tree of at most three objects. Both classes implement Serializable, while bean2Json
 * yields null, so turning this data into JSON has to happen outside these classes.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WsEntryInfoBean extends BaseBean implements Serializable {
    /**
     * Primitive int, so it reads 0 until setStatus is called, and a caller cannot tell an unset
     * status from an explicit 0. It is separate from BodyBean.status, and setting one never
     * changes the other.
     */
    private int status;
    /**
     * Null until setMessage is called; any string, including an empty one, is stored unchanged.
     */
    private String message;
    /**
     * Null until setBody is called. The bean stores the caller's reference rather than a copy, so
     * the caller and this bean share one BodyBean, and later changes made through either are seen
     * by both.
     */
    private BodyBean body;

    /**
     * Always returns null and throws nothing despite the declared JSONException. Any caller that
     * goes through this override therefore gets null instead of a JSONObject and must check before
     * using the result; neither this object's fields nor the body's are read here.
     */
    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int, including negative values, is stored as given; no range is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null while no body has been set, so a chain such as getBody().getAccountId() throws
     * NullPointerException on a fresh bean; check the result first.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Accepts null, which clears the body so that a later getBody returns null again. No copy is
     * made, which matches the sharing rule on the field.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class, so it holds no hidden reference to an outer WsEntryInfoBean: it can be
     * created on its own with new WsEntryInfoBean.BodyBean(), and serializing it writes only its
     * own fields. It extends Object directly and overrides neither equals nor hashCode, so two
     * bodies with identical field values are still unequal unless they are the same instance.
     */
    public static class BodyBean implements Serializable {

        /**
         * All fields start at their Java defaults: null for every String, Long, Integer and
         * CategoryInfoBean field, and 0 for the single primitive int. No field is checked, trimmed
         * or derived from another, so related fields can disagree with each other.
         */
        private String accountBank;
        /**
         * Long wrapper, null until set. Reading it into a long variable, as in long id =
         * body.getAccountId(), unboxes it and throws NullPointerException when nothing was stored.
         */
        private Long accountId;
        private String accountType;
        private String address;
        private String alipayLogonId;
        private String alipayNumber;
        /**
         * This card number, certificate name and bank name form one group, and the privateBank
         * fields further down form a second group of the same shape. The two groups are stored
         * independently, and setting one never fills or clears the other.
         */
        private String bankCardNo;
        private String bankCertName;
        private String bankName;
        /**
         * Branch location is kept three ways, as branchCity, branchCityCode and branchCityName,
         * with the same pattern for the branch province. Nothing ties a code to its name, so a
         * caller who changes the code must also update the matching name fields.
         */
        private String branchCity;
        private String branchCityCode;
        private String branchCityName;
        private String branchName;
        private String branchProvince;
        private String branchProvinceCode;
        private String branchProvinceName;
        /**
         * The business location fields come only as a plain value and a Code variant, with no Name
         * variant, unlike the branch, city, district and province groups.
         */
        private String businessAddress;
        private String businessCity;
        private String businessCityCode;
        private String businessDistrict;
        private String businessDistrictCode;
        private String businessProvince;
        private String businessProvinceCode;
        /**
         * Kept as raw text with no date or time parsing, so the format is whatever the caller
         * stored, and comparing two values compares strings, not times. certValidTime and orgTime
         * follow the same rule.
         */
        private String businessTime;
        private String bussAuthNum;
        /**
         * The only field whose type is another bean. Because BodyBean is Serializable, serializing
         * a body with a non-null categoryInfo succeeds only if CategoryInfoBean is serializable
         * itself; otherwise NotSerializableException is thrown. A null categoryInfo is simply
         * written as null.
         */
        private CategoryInfoBean categoryInfo;
        private String certImageId;
        private String certImageUrl;
        private String certNo;
        private String certOrgCode;
        /**
         * Images are tracked through Code, Id and Url variants, and certPhotoa and certPhotob each
         * have all three. The variants are separate strings, so storing a new Url leaves the old
         * Code and Id in place until they are set too.
         */
        private String certPhotoaCode;
        private String certPhotoaId;
        private String certPhotoaUrl;
        private String certPhotobCode;
        private String certPhotobId;
        private String certPhotobUrl;
        private String certValidTime;
        /**
         * city, cityCode and cityName are three independent strings, and the district and province
         * groups below follow the same three-way pattern; nothing keeps them consistent.
         */
        private String city;
        private String cityCode;
        private String cityName;
        private String contactCertNo;
        private String contactEmail;
        private String contactLine;
        private String contactMobile;
        private String contactName;
        private String district;
        private String districtCode;
        private String districtName;
        private String email;
        /**
         * Plain text with no link to status in this code: setting status does not clear it, and
         * setting it does not change status.
         */
        private String failReason;
        private String financialTel;
        private String fullName;
        /**
         * Some images have only a subset of the variants. handPhotoUrl and inDoorImagesUrl have
         * only a Url, industryLicensePhoto and prgPhoto have Code and Url, and outDoorImages has
         * Id and Url. No getter exists for an absent variant, so code that treats every image
         * alike must handle each field set separately.
         */
        private String handPhotoUrl;
        private String inDoorImagesUrl;
        private String industryLicensePhotoCode;
        private String industryLicensePhotoUrl;
        /**
         * Primitive int, so it reads 0 until set and can never be null; unlike the Integer status,
         * an absent value and an explicit 0 look the same to callers.
         */
        private int isThreeType;
        private String legalCertBackImageId;
        private String legalCertBackImageUrl;
        private String legalCertFrontImageId;
        private String legalCertFrontImageUrl;
        private String legalCertNo;
        private String legalName;
        private String legalRepresentMobile;
        /**
         * licensePhoto and shopPhoto, like certPhotoa and certPhotob, carry all three Code, Id and
         * Url variants, while shopEntrancePhoto has only Code and Url.
         */
        private String licensePhotoCode;
        private String licensePhotoId;
        private String licensePhotoUrl;
        /**
         * mcc, mccText and merchantMcc are three separate strings. Setting any one of them leaves
         * the other two unchanged, so each must be stored by the caller.
         */
        private String mcc;
        private String mccText;
        private String merchantAliasName;
        private String merchantMcc;
        private String merchantName;
        private String merchantType;
        private String orgTime;
        private String outDoorImagesId;
        private String outDoorImagesUrl;
        private String prgPhotoCode;
        private String prgPhotoUrl;
        private String principalCertNo;
        private String principalMobile;
        private String principalPerson;
        /**
         * The privateBank and privateBranch group mirrors the bank and branch group above, but it
         * has no Name variants for branch city and province.
         */
        private String privateBankCardNo;
        private String privateBankCertName;
        private String privateBankName;
        private String privateBranchCity;
        private String privateBranchCityCode;
        private String privateBranchName;
        private String privateBranchProvince;
        private String privateBranchProvinceCode;
        private String province;
        private String provinceCode;
        private String provinceName;
        private String qualifications;
        /**
         * servicePhone and servicePhoneNo are two distinct fields; a value stored in one is not
         * visible through the other's getter.
         */
        private String servicePhone;
        private String servicePhoneNo;
        private String shopEntrancePhotoCode;
        private String shopEntrancePhotoUrl;
        private String shopPhotoCode;
        private String shopPhotoId;
        private String shopPhotoUrl;
        private String shortName;
        /**
         * Integer wrapper, unlike the outer status, so it can be null: a fresh BodyBean reports
         * null here while a fresh WsEntryInfoBean reports 0. Comparing it with == against another
         * Integer compares references for values outside the small cached range, so use equals, or
         * unbox after a null check.
         */
        private Integer status;
        /**
         * wstlAccountId and zftAccountId are Long wrappers that stay null until set, with the same
         * unboxing rule as accountId. None of the three ids is computed from another.
         */
        private Long wstlAccountId;
        private String wxAppId;
        private String wxNumber;
        private Long zftAccountId;
        /**
         * Each accessor pair below reads or writes exactly one field with no validation, copying
         * or side effect. Setters accept null and empty strings, and getters return the stored
         * reference as it is. Nothing is synchronized, so a body shared between threads needs
         * outside locking or a safe handoff before other threads can see its writes.
         */
        public String getAccountBank() {
            return accountBank;
        }

        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public Long getAccountId() {
            return accountId;
        }

        /**
         * Autoboxing lets callers pass a long literal, as in setAccountId(42L), and getAccountId
         * then returns 42; passing null clears the id.
         */
        public void setAccountId(Long accountId) {
            this.accountId = accountId;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAlipayLogonId() {
            return alipayLogonId;
        }

        public void setAlipayLogonId(String alipayLogonId) {
            this.alipayLogonId = alipayLogonId;
        }

        public String getAlipayNumber() {
            return alipayNumber;
        }

        public void setAlipayNumber(String alipayNumber) {
            this.alipayNumber = alipayNumber;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public String getBankCertName() {
            return bankCertName;
        }

        public void setBankCertName(String bankCertName) {
            this.bankCertName = bankCertName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBranchCity() {
            return branchCity;
        }

        public void setBranchCity(String branchCity) {
            this.branchCity = branchCity;
        }

        public String getBranchCityCode() {
            return branchCityCode;
        }

        public void setBranchCityCode(String branchCityCode) {
            this.branchCityCode = branchCityCode;
        }

        public String getBranchCityName() {
            return branchCityName;
        }

        public void setBranchCityName(String branchCityName) {
            this.branchCityName = branchCityName;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getBranchProvince() {
            return branchProvince;
        }

        public void setBranchProvince(String branchProvince) {
            this.branchProvince = branchProvince;
        }

        public String getBranchProvinceCode() {
            return branchProvinceCode;
        }

        public void setBranchProvinceCode(String branchProvinceCode) {
            this.branchProvinceCode = branchProvinceCode;
        }

        public String getBranchProvinceName() {
            return branchProvinceName;
        }

        public void setBranchProvinceName(String branchProvinceName) {
            this.branchProvinceName = branchProvinceName;
        }

        public String getBusinessAddress() {
            return businessAddress;
        }

        public void setBusinessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
        }

        public String getBusinessCity() {
            return businessCity;
        }

        public void setBusinessCity(String businessCity) {
            this.businessCity = businessCity;
        }

        public String getBusinessCityCode() {
            return businessCityCode;
        }

        public void setBusinessCityCode(String businessCityCode) {
            this.businessCityCode = businessCityCode;
        }

        public String getBusinessDistrict() {
            return businessDistrict;
        }

        public void setBusinessDistrict(String businessDistrict) {
            this.businessDistrict = businessDistrict;
        }

        public String getBusinessDistrictCode() {
            return businessDistrictCode;
        }

        public void setBusinessDistrictCode(String businessDistrictCode) {
            this.businessDistrictCode = businessDistrictCode;
        }

        public String getBusinessProvince() {
            return businessProvince;
        }

        public void setBusinessProvince(String businessProvince) {
            this.businessProvince = businessProvince;
        }

        public String getBusinessProvinceCode() {
            return businessProvinceCode;
        }

        public void setBusinessProvinceCode(String businessProvinceCode) {
            this.businessProvinceCode = businessProvinceCode;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public String getBussAuthNum() {
            return bussAuthNum;
        }

        public void setBussAuthNum(String bussAuthNum) {
            this.bussAuthNum = bussAuthNum;
        }

        public CategoryInfoBean getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(CategoryInfoBean categoryInfo) {
            this.categoryInfo = categoryInfo;
        }

        public String getCertImageId() {
            return certImageId;
        }

        public void setCertImageId(String certImageId) {
            this.certImageId = certImageId;
        }

        public String getCertImageUrl() {
            return certImageUrl;
        }

        public void setCertImageUrl(String certImageUrl) {
            this.certImageUrl = certImageUrl;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getCertOrgCode() {
            return certOrgCode;
        }

        public void setCertOrgCode(String certOrgCode) {
            this.certOrgCode = certOrgCode;
        }

        public String getCertPhotoaCode() {
            return certPhotoaCode;
        }

        public void setCertPhotoaCode(String certPhotoaCode) {
            this.certPhotoaCode = certPhotoaCode;
        }

        public String getCertPhotoaId() {
            return certPhotoaId;
        }

        public void setCertPhotoaId(String certPhotoaId) {
            this.certPhotoaId = certPhotoaId;
        }

        public String getCertPhotoaUrl() {
            return certPhotoaUrl;
        }

        public void setCertPhotoaUrl(String certPhotoaUrl) {
            this.certPhotoaUrl = certPhotoaUrl;
        }

        public String getCertPhotobCode() {
            return certPhotobCode;
        }

        public void setCertPhotobCode(String certPhotobCode) {
            this.certPhotobCode = certPhotobCode;
        }

        public String getCertPhotobId() {
            return certPhotobId;
        }

        public void setCertPhotobId(String certPhotobId) {
            this.certPhotobId = certPhotobId;
        }

        public String getCertPhotobUrl() {
            return certPhotobUrl;
        }

        public void setCertPhotobUrl(String certPhotobUrl) {
            this.certPhotobUrl = certPhotobUrl;
        }

        public String getCertValidTime() {
            return certValidTime;
        }

        public void setCertValidTime(String certValidTime) {
            this.certValidTime = certValidTime;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContactCertNo() {
            return contactCertNo;
        }

        public void setContactCertNo(String contactCertNo) {
            this.contactCertNo = contactCertNo;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getContactLine() {
            return contactLine;
        }

        public void setContactLine(String contactLine) {
            this.contactLine = contactLine;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public String getFinancialTel() {
            return financialTel;
        }

        public void setFinancialTel(String financialTel) {
            this.financialTel = financialTel;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getHandPhotoUrl() {
            return handPhotoUrl;
        }

        public void setHandPhotoUrl(String handPhotoUrl) {
            this.handPhotoUrl = handPhotoUrl;
        }

        public String getInDoorImagesUrl() {
            return inDoorImagesUrl;
        }

        public void setInDoorImagesUrl(String inDoorImagesUrl) {
            this.inDoorImagesUrl = inDoorImagesUrl;
        }

        public String getIndustryLicensePhotoCode() {
            return industryLicensePhotoCode;
        }

        public void setIndustryLicensePhotoCode(String industryLicensePhotoCode) {
            this.industryLicensePhotoCode = industryLicensePhotoCode;
        }

        public String getIndustryLicensePhotoUrl() {
            return industryLicensePhotoUrl;
        }

        public void setIndustryLicensePhotoUrl(String industryLicensePhotoUrl) {
            this.industryLicensePhotoUrl = industryLicensePhotoUrl;
        }

        /**
         * Returns 0 on a body where setIsThreeType was never called.
         */
        public int getIsThreeType() {
            return isThreeType;
        }

        /**
         * Any int value is stored; no check limits it to a particular set of values.
         */
        public void setIsThreeType(int isThreeType) {
            this.isThreeType = isThreeType;
        }

        public String getLegalCertBackImageId() {
            return legalCertBackImageId;
        }

        public void setLegalCertBackImageId(String legalCertBackImageId) {
            this.legalCertBackImageId = legalCertBackImageId;
        }

        public String getLegalCertBackImageUrl() {
            return legalCertBackImageUrl;
        }

        public void setLegalCertBackImageUrl(String legalCertBackImageUrl) {
            this.legalCertBackImageUrl = legalCertBackImageUrl;
        }

        public String getLegalCertFrontImageId() {
            return legalCertFrontImageId;
        }

        public void setLegalCertFrontImageId(String legalCertFrontImageId) {
            this.legalCertFrontImageId = legalCertFrontImageId;
        }

        public String getLegalCertFrontImageUrl() {
            return legalCertFrontImageUrl;
        }

        public void setLegalCertFrontImageUrl(String legalCertFrontImageUrl) {
            this.legalCertFrontImageUrl = legalCertFrontImageUrl;
        }

        public String getLegalCertNo() {
            return legalCertNo;
        }

        public void setLegalCertNo(String legalCertNo) {
            this.legalCertNo = legalCertNo;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getLegalRepresentMobile() {
            return legalRepresentMobile;
        }

        public void setLegalRepresentMobile(String legalRepresentMobile) {
            this.legalRepresentMobile = legalRepresentMobile;
        }

        public String getLicensePhotoCode() {
            return licensePhotoCode;
        }

        public void setLicensePhotoCode(String licensePhotoCode) {
            this.licensePhotoCode = licensePhotoCode;
        }

        public String getLicensePhotoId() {
            return licensePhotoId;
        }

        public void setLicensePhotoId(String licensePhotoId) {
            this.licensePhotoId = licensePhotoId;
        }

        public String getLicensePhotoUrl() {
            return licensePhotoUrl;
        }

        public void setLicensePhotoUrl(String licensePhotoUrl) {
            this.licensePhotoUrl = licensePhotoUrl;
        }

        public String getMcc() {
            return mcc;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public String getMccText() {
            return mccText;
        }

        public void setMccText(String mccText) {
            this.mccText = mccText;
        }

        public String getMerchantAliasName() {
            return merchantAliasName;
        }

        public void setMerchantAliasName(String merchantAliasName) {
            this.merchantAliasName = merchantAliasName;
        }

        public String getMerchantMcc() {
            return merchantMcc;
        }

        public void setMerchantMcc(String merchantMcc) {
            this.merchantMcc = merchantMcc;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public String getOrgTime() {
            return orgTime;
        }

        public void setOrgTime(String orgTime) {
            this.orgTime = orgTime;
        }

        public String getOutDoorImagesId() {
            return outDoorImagesId;
        }

        public void setOutDoorImagesId(String outDoorImagesId) {
            this.outDoorImagesId = outDoorImagesId;
        }

        public String getOutDoorImagesUrl() {
            return outDoorImagesUrl;
        }

        public void setOutDoorImagesUrl(String outDoorImagesUrl) {
            this.outDoorImagesUrl = outDoorImagesUrl;
        }

        public String getPrgPhotoCode() {
            return prgPhotoCode;
        }

        public void setPrgPhotoCode(String prgPhotoCode) {
            this.prgPhotoCode = prgPhotoCode;
        }

        public String getPrgPhotoUrl() {
            return prgPhotoUrl;
        }

        public void setPrgPhotoUrl(String prgPhotoUrl) {
            this.prgPhotoUrl = prgPhotoUrl;
        }

        public String getPrincipalCertNo() {
            return principalCertNo;
        }

        public void setPrincipalCertNo(String principalCertNo) {
            this.principalCertNo = principalCertNo;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public String getPrincipalPerson() {
            return principalPerson;
        }

        public void setPrincipalPerson(String principalPerson) {
            this.principalPerson = principalPerson;
        }

        public String getPrivateBankCardNo() {
            return privateBankCardNo;
        }

        public void setPrivateBankCardNo(String privateBankCardNo) {
            this.privateBankCardNo = privateBankCardNo;
        }

        public String getPrivateBankCertName() {
            return privateBankCertName;
        }

        public void setPrivateBankCertName(String privateBankCertName) {
            this.privateBankCertName = privateBankCertName;
        }

        public String getPrivateBankName() {
            return privateBankName;
        }

        public void setPrivateBankName(String privateBankName) {
            this.privateBankName = privateBankName;
        }

        public String getPrivateBranchCity() {
            return privateBranchCity;
        }

        public void setPrivateBranchCity(String privateBranchCity) {
            this.privateBranchCity = privateBranchCity;
        }

        public String getPrivateBranchCityCode() {
            return privateBranchCityCode;
        }

        public void setPrivateBranchCityCode(String privateBranchCityCode) {
            this.privateBranchCityCode = privateBranchCityCode;
        }

        public String getPrivateBranchName() {
            return privateBranchName;
        }

        public void setPrivateBranchName(String privateBranchName) {
            this.privateBranchName = privateBranchName;
        }

        public String getPrivateBranchProvince() {
            return privateBranchProvince;
        }

        public void setPrivateBranchProvince(String privateBranchProvince) {
            this.privateBranchProvince = privateBranchProvince;
        }

        public String getPrivateBranchProvinceCode() {
            return privateBranchProvinceCode;
        }

        public void setPrivateBranchProvinceCode(String privateBranchProvinceCode) {
            this.privateBranchProvinceCode = privateBranchProvinceCode;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getQualifications() {
            return qualifications;
        }

        public void setQualifications(String qualifications) {
            this.qualifications = qualifications;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getServicePhoneNo() {
            return servicePhoneNo;
        }

        public void setServicePhoneNo(String servicePhoneNo) {
            this.servicePhoneNo = servicePhoneNo;
        }

        public String getShopEntrancePhotoCode() {
            return shopEntrancePhotoCode;
        }

        public void setShopEntrancePhotoCode(String shopEntrancePhotoCode) {
            this.shopEntrancePhotoCode = shopEntrancePhotoCode;
        }

        public String getShopEntrancePhotoUrl() {
            return shopEntrancePhotoUrl;
        }

        public void setShopEntrancePhotoUrl(String shopEntrancePhotoUrl) {
            this.shopEntrancePhotoUrl = shopEntrancePhotoUrl;
        }

        public String getShopPhotoCode() {
            return shopPhotoCode;
        }

        public void setShopPhotoCode(String shopPhotoCode) {
            this.shopPhotoCode = shopPhotoCode;
        }

        public String getShopPhotoId() {
            return shopPhotoId;
        }

        public void setShopPhotoId(String shopPhotoId) {
            this.shopPhotoId = shopPhotoId;
        }

        public String getShopPhotoUrl() {
            return shopPhotoUrl;
        }

        public void setShopPhotoUrl(String shopPhotoUrl) {
            this.shopPhotoUrl = shopPhotoUrl;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        /**
         * May return null. For example, after setStatus(5) this returns 5, but after
         * setStatus(null) it returns null again, and int s = body.getStatus() would then throw
         * NullPointerException.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Long getWstlAccountId() {
            return wstlAccountId;
        }

        public void setWstlAccountId(Long wstlAccountId) {
            this.wstlAccountId = wstlAccountId;
        }

        public String getWxAppId() {
            return wxAppId;
        }

        public void setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
        }

        public String getWxNumber() {
            return wxNumber;
        }

        public void setWxNumber(String wxNumber) {
            this.wxNumber = wxNumber;
        }

        public Long getZftAccountId() {
            return zftAccountId;
        }

        /**
         * Accepts null, which makes getZftAccountId return null again; as with every setter here,
         * no other field changes.
         */
        public void setZftAccountId(Long zftAccountId) {
            this.zftAccountId = zftAccountId;
        }

    }
}
