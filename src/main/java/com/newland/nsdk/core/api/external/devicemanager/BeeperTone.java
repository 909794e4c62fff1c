package com.newland.nsdk.core.api.external.devicemanager;

/**
 * Picks which sound plays; BeeperControl decides whether it may play.
 */
public enum  BeeperTone {
    /**
     * normal beeper sound
     */
    DEFAULT,
    /**
     * beep for prompt or notification type alerts
     */
    ALERT,
    /**
     * beep for success type messages
     */
    SUCCESS
}
