/*
 * Wraps RedConsumeBean's payment rows as entries of a sectioned list built on SectionEntity from
 * BaseRecyclerViewAdapterHelper. One constructor builds a header entry with a header text, a more
 * flag and two title strings; the other builds a data entry around one payment row.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RedConsumeBillListSectionBean extends SectionEntity<RedConsumeBean.BodyBean.ListBean.DataBean> {

    private String titleData;
    private String titleDate;
    private boolean isMore;

    public RedConsumeBillListSectionBean(boolean isHeader, String header, boolean isMroe,String titleDate, String titleData) {
        super(isHeader, header);
        this.isMore = isMroe;
        this.titleDate = titleDate;
        this.titleData = titleData;
    }

    public String getTitleData() {
        return titleData;
    }

    public String getTitleDate() {
        return titleDate;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean mroe) {
        isMore = mroe;
    }

    public void setTitleData(String titledata) {
        this.titleData = titledata;
    }

    public void setTitleDate(String titleDate) {
        this.titleDate = titleDate;
    }

    /**
     * A data entry built here leaves titleDate and titleData null and isMore false, because only
     * the header constructor sets them.
     */
    public RedConsumeBillListSectionBean(RedConsumeBean.BodyBean.ListBean.DataBean dataItem) {
        super(dataItem);
    }
}
