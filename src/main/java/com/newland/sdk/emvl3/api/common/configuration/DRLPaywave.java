/*
 * Holds one contactless limit record and turns it into bytes through StructUtils. The arrays start
 * null and are filled only by setters. toByteArray names each field in declaration order and
 * passes the list with the class and this instance to StructUtils.toByteArray, using false for the
 * last argument as DRLAmexExpress does.
 */
package com.newland.sdk.emvl3.api.common.configuration;

import com.newland.sdk.emvl3.api.common.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * VISA终端风险管理阈值条目
 */
public class DRLPaywave {
    private byte[] applicationID;
    private byte limitExist;
    private byte[] clTransLimit;
    private byte[] clFloorLimit;
    private byte[] clCvmLimit;

    /****** getter *********/
    public byte[] getApplicationID() {
        return applicationID;
    }

    public byte[] getClCvmLimit() {
        return clCvmLimit;
    }

    public byte[] getClFloorLimit() {
        return clFloorLimit;
    }

    public byte[] getClTransLimit() {
        return clTransLimit;
    }

    /**
     * Widens the byte with its sign, so a stored 0xFF comes back as -1 rather than 255.
     */
    public int getLimitExist() {
        return limitExist;
    }

    /****** setter *********/
    public void setApplicationID(byte[] applicationID) {
        this.applicationID = applicationID;
    }

    public void setClCvmLimit(byte[] clCvmLimit) {
        this.clCvmLimit = clCvmLimit;
    }

    public void setClFloorLimit(byte[] clFloorLimit) {
        this.clFloorLimit = clFloorLimit;
    }

    public void setClTransLimit(byte[] clTransLimit) {
        this.clTransLimit = clTransLimit;
    }

    public void setLimitExist(byte limitExist) {
        this.limitExist = limitExist;
    }

    public byte[] toByteArray(){
        List<StructUtils.Limit> limits = new ArrayList<>();
        // applicationID is the only name given two numbers, 16 and 1; the other arrays are given
        // one, and the strings must match the field names exactly.
        limits.add(new StructUtils.Limit("applicationID",16,1));
        limits.add(new StructUtils.Limit("limitExist"));
        limits.add(new StructUtils.Limit("clTransLimit",6));
        limits.add(new StructUtils.Limit("clFloorLimit",6));
        limits.add(new StructUtils.Limit("clCvmLimit",6));
        return StructUtils.toByteArray(DRLPaywave.class,this,limits,false);
    }


}
