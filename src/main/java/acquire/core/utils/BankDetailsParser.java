package acquire.core.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to parse and extract bank details from JSON string.
 * 
 * This class provides methods to parse the bank details JSON string
 * and extract individual fields.
 */
public class BankDetailsParser {

    /**
     * Extracts Bank Transaction Reference Number from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank Transaction Reference Number, or null if not found or invalid
     */
    public static String getBankTxnRefNumber(String bankDetailsJson) {
        // Each getter parses the whole JSON string again, so reading several fields from one
        // string parses it once per field.
        return parseJsonField(bankDetailsJson, "BankTxnRefNumber");
    }

    /**
     * Extracts Bank STAN from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank STAN, or null if not found or invalid
     */
    public static String getBankStan(String bankDetailsJson) {
        return parseJsonField(bankDetailsJson, "BankStan");
    }

    /**
     * Extracts Bank Transaction Time from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank Transaction Time, or null if not found or invalid
     */
    public static String getBankTxnTime(String bankDetailsJson) {
        return parseJsonField(bankDetailsJson, "BankTxnTime");
    }

    /**
     * Extracts Bank Transaction Date from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank Transaction Date, or null if not found or invalid
     */
    public static String getBankTxnDate(String bankDetailsJson) {
        return parseJsonField(bankDetailsJson, "BankTxnDate");
    }

    /**
     * Extracts Bank Terminal ID from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank Terminal ID, or null if not found or invalid
     */
    public static String getBankTerminalId(String bankDetailsJson) {
        return parseJsonField(bankDetailsJson, "BankTerminalId");
    }

    /**
     * Extracts Bank Merchant ID from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank Merchant ID, or null if not found or invalid
     */
    public static String getBankMerchantId(String bankDetailsJson) {
        return parseJsonField(bankDetailsJson, "BankMerchantId");
    }

    /**
     * Extracts Bank Batch Number from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank Batch Number, or null if not found or invalid
     */
    public static String getBankBatchNumber(String bankDetailsJson) {
        return parseJsonField(bankDetailsJson, "BankBatchNumber");
    }

    /**
     * Extracts Bank Response Code from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank Response Code, or null if not found or invalid
     */
    public static String getBankResponseCode(String bankDetailsJson) {
        return parseJsonField(bankDetailsJson, "BankResponseCode");
    }

    /**
     * Extracts Bank Response Message from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @return Bank Response Message, or null if not found or invalid
     */
    public static String getBankResponseMessage(String bankDetailsJson) {
        return parseJsonField(bankDetailsJson, "BankResponseMessage");
    }

    /**
     * Generic method to parse any field from bank details JSON string.
     * 
     * @param bankDetailsJson JSON string containing bank details
     * @param fieldName       Name of the field to extract
     * @return Field value, or null if not found or invalid
     */
    private static String parseJsonField(String bankDetailsJson, String fieldName) {
        // Null or empty input returns null without trying to parse.
        if (TextUtils.isEmpty(bankDetailsJson)) {
            return null;
        }

        // Malformed JSON, or text whose top level is not an object, ends in the catch and returns
        // null.
        try {
            JSONObject bankDetails = new JSONObject(bankDetailsJson);
            // The has() check keeps a missing key from throwing inside getString(); a missing key
            // falls through to the final null.
            if (bankDetails.has(fieldName)) {
                // getString() also accepts non-string values and returns their text form, so a
                // numeric 123 comes back as "123".
                String value = bankDetails.getString(fieldName);
                // An empty string value is turned into null, so callers see absent and blank
                // fields the same way.
                return TextUtils.isEmpty(value) ? null : value;
            }
        } catch (JSONException e) {
            // Invalid JSON, return null
            return null;
        }

        return null;
    }
}
