package acquire.base.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Texts shown to the user: amounts, card numbers, date and time.
 */
public class FormatUtils {

    /**
     * @param amount an amount in minor units, e.g. 1500
     * @return the amount with two decimals, e.g. "15.00"
     */
    public static String formatAmount(long amount) {
        return formatAmount(amount, 2, "");
    }

    /**
     * @param amount   an amount in minor units
     * @param decimals how many of its last digits are decimals
     * @param symbol   text put before the number (e.g. a currency sign), or ""
     * @return e.g. 123456, 2, "$" gives "$1234.56" (no grouping, so the text parses back)
     */
    public static String formatAmount(long amount, int decimals, String symbol) {
        return (symbol != null ? symbol : "") + BigDecimal.valueOf(amount, decimals).toPlainString();
    }

    /**
     * @return the card number with all but the first six and last four digits as '*', e.g.
     * 4111111111111111 gives 411111******1111; a number of ten digits or fewer is kept as it is
     */
    public static String maskCardNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 10) {
            return cardNo;
        }
        StringBuilder sb = new StringBuilder(cardNo.substring(0, 6));
        for (int i = 10; i < cardNo.length(); i++) {
            sb.append('*');
        }
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }

    /**
     * @param timeStamp date and time as yyyyMMddHHmmss
     * @return it as "yyyy/MM/dd HH:mm:ss", or the text unchanged if it has another form
     */
    public static String formatTimeStamp(String timeStamp) {
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(in.parse(timeStamp));
        } catch (ParseException | NullPointerException e) {
            return timeStamp;
        }
    }
}
