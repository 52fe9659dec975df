/*
 * Pairs an object's dataId with the number of times it has been reported; both values are boxed,
 * so either may be null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class BatchReportBean  implements Serializable {

    //特定对象dataId
    private Long dataId;
    //特定对象报备次数
    private Integer times;

    /**
     * Stores both arguments as given; nothing rejects null IDs or negative counts.
     */
    public BatchReportBean(Long dataId, Integer times) {

        this.dataId = dataId;
        this.times = times;
    }

    public Long getDataId() {
        return dataId;
    }

    public Integer getTimes() {
        return times;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }
}
