package acquire.base.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for amounts: digits with at most one decimal point and at most the given number of
 * digits after it. An edit that would break this is dropped.
 */
public class AmountFilter implements InputFilter {
    private final Pattern pattern;

    /**
     * @param decimals digits allowed after the decimal point (0: no point)
     */
    public AmountFilter(int decimals) {
        pattern = Pattern.compile(decimals > 0 ? "\\d*(\\.\\d{0," + decimals + "})?" : "\\d*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
