/*
 * Response to the historical key-pair list query, carrying the returned RSAModel entries in pkList
 * alongside the BaseResponse fields.
 */
package com.newland.toms.client.mss.api.model.response;

import com.newland.toms.client.mss.api.model.RSAModel;

import java.util.List;

/**
 * 查询历史密钥对列表，响应信息
 */
public class RSAListResponse extends BaseResponse {
    private List<RSAModel> pkList;

    public List<RSAModel> getPkList() {
        return pkList;
    }

    public void setPkList(List<RSAModel> pkList) {
        this.pkList = pkList;
    }
}
