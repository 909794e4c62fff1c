/*
 * Contact card kinds, each carrying a numeric code; CPU is the only kind, with code 0.
 */
package com.newland.nsdk.core.api.common.card.contact;

/**
 * 卡种类型
 *
 */
public enum ContactCardType{

    CPU(0);

    private int code;

    private ContactCardType(int code){
        this.code = code;
    }
    
    public int getCode(){
        return this.code;
    }
	
}
