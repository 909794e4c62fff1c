package com.newland.pospp.openapi.model;

import android.os.Bundle;

/**
 * Stand-in for the accessory scanner's command (absent from the tree), written from its callers:
 * each setter puts one setting into the Bundle that travels to the accessory.
 */
public class AccessoryCmd {

    private Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public void setAmount(String amount) {
        bundle.putString("amount", amount);
    }

    public void setCSN(String csn) {
        bundle.putString("CSN", csn);
    }

    public void setEnable(boolean enable) {
        bundle.putBoolean("enable", enable);
    }

    public void setEndWithEnter(boolean endWithEnter) {
        bundle.putBoolean("endWithEnter", endWithEnter);
    }

    public void setLED(boolean led) {
        bundle.putBoolean("LED", led);
    }

    public void setPrefix(String prefix) {
        bundle.putString("prefix", prefix);
    }

    public void setPrompt(String prompt) {
        bundle.putString("prompt", prompt);
    }

    public void setSuffix(String suffix) {
        bundle.putString("suffix", suffix);
    }

    public void setVoice(String voice) {
        bundle.putString("voice", voice);
    }

    public void setVolume(int volume) {
        bundle.putInt("volume", volume);
    }
}
