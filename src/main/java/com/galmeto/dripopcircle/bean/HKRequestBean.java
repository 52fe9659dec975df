/*
 * Unlike the reply beans, this class has setters, so callers fill it with a product id, a query
 * date text and a type before handing it on.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Request of the HK order screens, handed on as the Intent extra hktc_data_bean. */
public class HKRequestBean implements Serializable {

    /**
     * Boxed, so it stays null until setProductId is called, while type defaults to 0.
     */
    private Long productId;
    private String queryDate;
    private int type;

    public Long getProductId() {
        return productId;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public int getType() {
        return type;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
