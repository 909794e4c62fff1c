/*
 * A static initializer builds both lookup maps once, from a single list of calls to name, so a
 * type's display name and its switch are registered together. getName returns the raw type string
 * for any type that was not registered. getParamsKey returns null both for unregistered types and
 * for types registered without a switch.
 */
package acquire.core.tools;

import acquire.base.BaseApplication;
import acquire.core.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The transaction types that TransActivity runs, keyed by their transType extra: the display name
 * of each and the TRANS_* switch of SystemSupportFragment that turns it on or off.
 */
public class TransUtils {

    /**
     * Holds string resource ids, which are turned into text each time getName is called.
     */
    private static final Map<String, Integer> NAMES = new HashMap<>();
    /**
     * Holds only the types that have a switch, and several types can share one: VoidSale,
     * VoidPreAuth, VoidAuthComplete and VoidInstallment all map to TRANS_VOID.
     */
    private static final Map<String, String> PARAMS_KEYS = new HashMap<>();

    static {
        name("Sale", R.string.core_transaction_name_sale, "TRANS_SALE");
        // A null key registers the name only; Queue, the reprints, PrintDetail, Settings, About,
        // Login, InjectMasterKey and Topup get no entry in PARAMS_KEYS.
        name("Queue", R.string.core_transaction_name_queue, null);
        name("PreAuth", R.string.core_transaction_name_preauth, "TRANS_PREAUTH");
        // AuthComplete uses the same switch as PreAuth.
        name("AuthComplete", R.string.core_transaction_name_auth_complete, "TRANS_PREAUTH");
        name("VoidSale", R.string.core_transaction_name_void_sale, "TRANS_VOID");
        name("Refund", R.string.core_transaction_name_refund, "TRANS_REFUND");
        name("VoidPreAuth", R.string.core_transaction_name_void_preauth, "TRANS_VOID");
        name("VoidAuthComplete", R.string.core_transaction_name_void_auth_complete, "TRANS_VOID");
        name("ReprintReceipt", R.string.core_transaction_name_reprint_receipt, null);
        name("ReprintLastReceipt", R.string.core_transaction_name_reprint_last_receipt, null);
        name("ReprintSettle", R.string.core_transaction_name_reprint_settle, null);
        name("PrintDetail", R.string.core_transaction_name_print_detail, null);
        name("Settle", R.string.core_transaction_name_settle, "TRANS_SETTLE");
        name("Balance", R.string.core_transaction_name_balance, "TRANS_BALANCE");
        name("Settings", R.string.core_transaction_name_settings, null);
        name("Installment", R.string.core_transaction_name_installment, "TRANS_INSTALLMENT");
        name("VoidInstallment", R.string.core_transaction_name_void_installment, "TRANS_VOID");
        name("ScanPay", R.string.core_transaction_name_scan_pay, "TRANS_MOBILE_PAY");
        name("QrCode", R.string.core_transaction_name_qr_code, "TRANS_MOBILE_PAY");
        name("QrCodeAani", R.string.core_transaction_name_qr_aani, "TRANS_MOBILE_PAY");
        name("QrCodeAlipay", R.string.core_transaction_name_qr_alipay, "TRANS_MOBILE_PAY");
        name("QrCodeWechat", R.string.core_transaction_name_qr_wechat, "TRANS_MOBILE_PAY");
        name("QrCodeUpi", R.string.core_transaction_name_qr_upi, "TRANS_MOBILE_PAY");
        name("QrRefund", R.string.core_transaction_name_qr_refund, "TRANS_REFUND");
        name("About", R.string.core_transaction_name_about, null);
        name("Login", R.string.core_transaction_name_login, null);
        name("InjectMasterKey", R.string.core_transaction_name_inject_master_key, null);
        name("Topup", R.string.core_transaction_name_topup, null);
    }

    /**
     * Registering the same transType again would replace its name, but would keep its old switch
     * whenever the new key is null.
     */
    private static void name(String transType, int nameId, String paramsKey) {
        NAMES.put(transType, nameId);
        if (paramsKey != null) {
            PARAMS_KEYS.put(transType, paramsKey);
        }
    }

    /**
     * @return the display name of the type; the type itself when it has none
     */
    public static String getName(String transType) {
        Integer nameId = NAMES.get(transType);
        // For example, "Sale" gives the text of core_transaction_name_sale, while an unknown
        // "Foo", or null, comes back unchanged.
        return nameId == null ? transType : BaseApplication.getAppString(nameId);
    }

    /**
     * @return the TRANS_* support switch of the type, or null when no switch governs it
     */
    public static String getParamsKey(String transType) {
        // A null result here does not distinguish an unknown type from a type that no switch
        // governs.
        return PARAMS_KEYS.get(transType);
    }
}
