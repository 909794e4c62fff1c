/*
 * Card organization names kept as plain strings, so any match against them depends on exact
 * spelling, case and spacing.
 */
package acquire.core.constant;

public class CardOrg {

    // 国际标准
    public static final String MAE = "MASTER CARD";
    public static final String VISA = "VISA";
    public static final String JCB = "JCB";  // 日本国际信用卡
    public static final String DINERS = "DINERS CLUB"; // 大莱卡
    public static final String AMEX = "AMEX";

    public static final String INTERAC = "INTERAC"; // 加拿大

    public static final String MCCS = "MYDEBIT";  // 马来借记卡
    public static final String CUP = "CUP";  // 中国银联

    public static final String RUPAY = "RUPAY";  // 印度

    public static final String JAYWAN = "JAYWAN";

    public static final String DISCOVER = "DISCOVER";  //  USA
}
