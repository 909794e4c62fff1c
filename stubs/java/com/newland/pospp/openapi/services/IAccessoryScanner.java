package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.AccessoryCmd;

/**
 * Stand-in for the accessory scanner's interface (absent from the tree), written from its binder
 * class AccessoryScannerStub: a scanner whose properties are read by key and whose settings go
 * as commands.
 */
public interface IAccessoryScanner extends IScanner {

    String getSN();

    String getPN();

    String getCSN();

    String getPID();

    String getVID();

    String getAppVersion();

    String getMasterVersion();

    String getBootVersion();

    boolean setAmount(String amount);

    boolean setCSN(String value);

    boolean setLED(boolean value);

    boolean setVolume(int value);

    boolean setVoice(String value);

    boolean setEndWithEnter(boolean value);

    boolean setPrefix(String value);

    boolean setSuffix(String value);

    boolean setPrompt(String value);

    boolean setEnable(boolean enable);

    boolean execute(AccessoryCmd cmd);
}
