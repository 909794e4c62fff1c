/*
 * Holds one contactless limit record and turns it into bytes through StructUtils. Unlike the
 * entries with preallocated arrays, its arrays start out null, so toByteArray gets whatever the
 * setters last stored. toByteArray lists the fields by name in declaration order, with a number
 * beside each array. It hands that list, the class and this instance to StructUtils.toByteArray.
 */
package com.newland.sdk.emvl3.api.common.configuration;

import com.newland.sdk.emvl3.api.common.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 美国运通：终端风险管理阈值条目
 */
public class DRLAmexExpress {
    private byte drlEnable;
    private byte drlID;
    private byte limitExist;
    private byte[] clTransLimit;
    private byte[] clFloorLimit;
    private byte[] clCvmLimit;
    private byte[] reserve;

    /*********** getter **********/
    public byte[] getClCvmLimit() {
        return clCvmLimit;
    }

    public byte[] getClFloorLimit() {
        return clFloorLimit;
    }

    public byte[] getClTransLimit() {
        return clTransLimit;
    }

    public byte getDrlEnable() {
        return drlEnable;
    }

    public byte getDrlID() {
        return drlID;
    }

    /**
     * The stored byte widens to int with its sign, so 0x01 reads as 1 while 0x80 reads as -128.
     */
    public int getLimitExist() {
        return limitExist;
    }

    public byte[] getReserve() {
        return reserve;
    }

    /*********** setter **********/
    public void setClCvmLimit(byte[] clCvmLimit) {
        this.clCvmLimit = clCvmLimit;
    }

    public void setClFloorLimit(byte[] clFloorLimit) {
        this.clFloorLimit = clFloorLimit;
    }

    public void setClTransLimit(byte[] clTransLimit) {
        this.clTransLimit = clTransLimit;
    }

    public void setDrlEnable(byte drlEnable) {
        this.drlEnable = drlEnable;
    }

    public void setDrlID(byte drlID) {
        this.drlID = drlID;
    }

    public void setLimitExist(byte limitExist) {
        this.limitExist = limitExist;
    }

    public void setReserve(byte[] reserve) {
        this.reserve = reserve;
    }


    public byte[] toByteArray() {
        // Each string repeats a field name exactly, so renaming a field means changing its string
        // here too.
        List<StructUtils.Limit> limits = new ArrayList<>();
        limits.add(new StructUtils.Limit("drlEnable"));
        limits.add(new StructUtils.Limit("drlID"));
        limits.add(new StructUtils.Limit("limitExist"));
        limits.add(new StructUtils.Limit("clTransLimit", 6));
        limits.add(new StructUtils.Limit("clFloorLimit", 6));
        limits.add(new StructUtils.Limit("clCvmLimit", 6));
        limits.add(new StructUtils.Limit("reserve", 3));
        return StructUtils.toByteArray(DRLAmexExpress.class, this, limits, false);
    }
}
