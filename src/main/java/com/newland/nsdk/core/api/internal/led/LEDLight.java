package com.newland.nsdk.core.api.internal.led;

import com.newland.nsdk.core.api.common.led.LEDColor;
import com.newland.nsdk.core.api.common.led.LEDState;

/**
 * This class represents the data LED light structure in information hexadecimal array, it used to
 * record the different parameter values.
 *
 */
public class LEDLight {
    /**
     * the LED light number.
     */
    private int number;
    /**
     * the LED light color.
     */
    private LEDColor color;
    /**
     * the LED light state.
     */
    private LEDState state;
    /**
     * Instantiates a new LED light with default values.
     */
    public LEDLight(){
    }

    /**
     * Gets led light color.
     *
     * @return the value of led color
     */
    public LEDColor getColor() {
        // Stays null unless setColor or the three-argument constructor assigns it, because the
        // no-argument constructor sets nothing.
        return color;
    }

    /**
     * Gets led light number.
     *
     * @return the value of led number
     */
    public int getNumber() {
        // Defaults to 0 when built with the no-argument constructor.
        return number;
    }

    /**
     * Gets led light state.
     *
     * @return the value of led state
     */
    public LEDState getState() {
        // Stays null until set, for the same reason as color.
        return state;
    }

    /**
     * Sets led light color.
     *
     * @param color
     *          the color of the LED light
     */
    public void setColor(LEDColor color) {
        this.color = color;
    }

    /**
     * Sets led light number.
     *
     * @param number
     *          the number of the LED light
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Sets led light state.
     *
     * @param state
     *          the state of the LED light
     */
    public void setState(LEDState state) {
        this.state = state;
    }

    /**
     * Instantiates a new LED light.
     *
     * @param number
     *          the LED light number
     * @param color
     *          the LED light color
     * @param state
     *          the LED light state
     */
    public LEDLight(int number, LEDColor color, LEDState state) {
        // The arguments are stored as given, with no null or range checks on number, color or
        // state.
        this.number = number;
        this.color = color;
        this.state = state;
    }
}
