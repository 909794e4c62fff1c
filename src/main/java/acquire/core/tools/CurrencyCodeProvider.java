package acquire.core.tools;

import java.util.Currency;
import java.util.Locale;

/**
 * Currency symbols for the ISO 4217 numeric codes that field 49 and BASE_CURRENCY_CODE carry.
 */
public class CurrencyCodeProvider {

    /**
     * @param numericCode three digits, e.g. "840"
     * @return the currency's symbol, e.g. "$", or its letter code where it has no symbol; "" for an
     * unknown code
     */
    public static String getCurrencySymbol(String numericCode) {
        if (numericCode != null) {
            for (Currency currency : Currency.getAvailableCurrencies()) {
                if (String.format(Locale.US, "%03d", currency.getNumericCode()).equals(numericCode)) {
                    return currency.getSymbol(Locale.US);
                }
            }
        }
        return "";
    }
}
