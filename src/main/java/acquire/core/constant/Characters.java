/*
 * Character sets for decimal digits, ASCII letters of both cases, and hexadecimal digits in
 * uppercase only.
 */
package acquire.core.constant;

public class Characters {
    public static final String NUMBER = "0123456789";
    public static final String LETTER = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String HEXNUMBER = "0123456789ABCDEF";
}
