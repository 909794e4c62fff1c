/*
 * Mutable bean carrying the parameters of one key load: key value, key name, label, check value
 * and a count. No setter checks its input, so the strings stay null and count stays 0 until they
 * are set.
 */
package com.newland.rkl;

public class KeyLoadParams {
    private String keyValue;
    private String keyName;
    private String label;
    private String checkValue;
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getLabel() {
        return label;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getCheckValue() {
        return checkValue;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCheckValue(String checkValue) {
        this.checkValue = checkValue;
    }
}
