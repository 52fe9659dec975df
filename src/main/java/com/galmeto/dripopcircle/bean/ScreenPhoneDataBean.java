/*
 * Holds a three-level catalogue under status, message and body: brands, each with models, each
 * with priced maintenance types. The body also carries an example image address and a balance.
 * Every field is read-only except a model's brandName and brandPosition, whose setters let code
 * attach values to a model after parsing.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of screenPhoneDataUrl. */
public class ScreenPhoneDataBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        /**
         * Null unless filled. Each brand's modelList and each model's maintainTypeList can also be
         * null, so walking the tree needs a null check at every level.
         */
        private List<BrandListBean> brandList;
        private String exampleImgUrl;
        /**
         * A Long, so it is null when the answer has no balance.
         */
        private Long balance;

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public String getExampleImgUrl() {
            return exampleImgUrl;
        }

        public Long getBalance() {
            return balance;
        }

        public static class BrandListBean implements Serializable {

            private String itemName;
            private List<ModelListBean> modelList;
            private String itemId;

            public String getItemName() {
                return itemName;
            }

            public List<ModelListBean> getModelList() {
                return modelList;
            }

            public String getItemId() {
                return itemId;
            }

            public static class ModelListBean implements Serializable {

                /**
                 * A separate field from the enclosing brand's itemName; this code does not link
                 * the two.
                 */
                private String itemName;
                private String brandName;
                /**
                 * A primitive int, so it reads 0 until setBrandPosition runs, and an unset
                 * position then cannot be told apart from a position of 0.
                 */
                private int brandPosition;
                private List<MaintainTypeListBean> maintainTypeList;

                public String getItemName() {
                    return itemName;
                }

                public String getBrandName() {
                    return brandName;
                }

                public int getBrandPosition() {
                    return brandPosition;
                }

                public List<MaintainTypeListBean> getMaintainTypeList() {
                    return maintainTypeList;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public void setBrandPosition(int brandPosition) {
                    this.brandPosition = brandPosition;
                }

                public static class MaintainTypeListBean implements Serializable {

                    private String itemName;
                    private String itemId;
                    /**
                     * The sale price is text while companyCostPrice is a Long, so comparing them
                     * needs a conversion first.
                     */
                    private String salesPrice;
                    /**
                     * A Long, so it is null unless filled.
                     */
                    private Long screenTypeId;
                    private Long companyCostPrice;

                    public String getItemName() {
                        return itemName;
                    }

                    public String getItemId() {
                        return itemId;
                    }

                    public String getSalesPrice() {
                        return salesPrice;
                    }

                    public Long getScreenTypeId() {
                        return screenTypeId;
                    }

                    public Long getCompanyCostPrice() {
                        return companyCostPrice;
                    }
                }
            }
        }
    }
}
