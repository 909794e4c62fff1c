/*
 * Holds three device timeout settings (backlight off, sleep and power off) as plain int fields
 * with getters and setters. No value is checked, so any int, including zero or a negative, is
 * stored as given.
 */
package com.newland.nsdk.core.api.external.devicemanager;

public class TimeConfiguration {

    /**
     * Reads as 0 until set, like any Java int field.
     */
    private int autoBacklightOffTime;

    private int autoSleepTime;

    private int autoTurnOffTime;


    public int getAutoBacklightOffTime() {
        return autoBacklightOffTime;
    }

    public int getAutoSleepTime() {
        return autoSleepTime;
    }

    public int getAutoTurnOffTime() {
        return autoTurnOffTime;
    }

    public void setAutoBacklightOffTime(int autoBacklightOffTime) {
        this.autoBacklightOffTime = autoBacklightOffTime;
    }

    public void setAutoSleepTime(int autoSleepTime) {
        this.autoSleepTime = autoSleepTime;
    }

    public void setAutoTurnOffTime(int autoTurnOffTime) {
        this.autoTurnOffTime = autoTurnOffTime;
    }
}
