package com.talletor.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the member's point accruals (Member/AccrualDetails): the entries and the total
 * number of entries the member has.
 */
public class AccrualModel {

    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("pointAccrualHistoryDtos")
    @Expose
    private List<PointAccrualHistoryDto> pointAccrualHistoryDtos;

    public Integer getTotal() {
        return total;
    }

    public List<PointAccrualHistoryDto> getPointAccrualHistoryDtos() {
        return pointAccrualHistoryDtos;
    }
}
