/*
 * Plain data holder for one installed key, with its index, type, usage and check value, plus
 * getters, setters and a JSON-style toString.
 */
package com.newland.rkl;

/**
 * 密钥信息类
 *
 */
public class KeyInfo {
    int index;
    int type;
    int usage;
    String kcv;

    public int getIndex() {
        return index;
    }

    public String getKcv() {
        return kcv;
    }

    public int getType() {
        return type;
    }

    public int getUsage() {
        return usage;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    @Override
    public String toString() {
        // Index and usage are quoted as strings while type is a bare number. For example, index 1,
        // type 2, usage 3 and kcv AB give {"index":"1","type":2,"usage":"3","kcv":"AB"}, and a
        // null kcv prints as "null" inside quotes.
        return String.format("{\"index\":\"%d\",\"type\":%d,\"usage\":\"%d\",\"kcv\":\"%s\"}",
                index, type, usage, kcv);
    }
}
