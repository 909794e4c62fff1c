/*
 * Builds the main-screen menu of transaction entries, prunes it by per-transaction boolean
 * parameters, and caches the result in a lazily created singleton. getMenu rebuilds the list
 * through getItems and filters it through checkSupport whenever the cache is empty or isChanged
 * reports a difference. checkSupport records each parameter value it reads in mLastParamsMap and
 * the printer capability in lastSupportPrinter. isChanged compares the current settings against
 * exactly that recorded state, so it is only meaningful after at least one checkSupport pass.
 */
package acquire.app.fragment.main.menu;

import acquire.app.R;
import acquire.app.fragment.main.SalePaymentMethodDialog;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.core.tools.TransUtils;
import acquire.sdk.device.BDevice;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainMenu {

    private static volatile MainMenu instance = null;

    private MainMenu() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * constructed instance, and the second check inside the lock stops two threads that both saw
     * null from each creating one.
     */
    public static MainMenu getInstance() {
        if (instance == null) {
            synchronized (MainMenu.class) {
                if (instance == null) {
                    instance = new MainMenu();
                }
            }
        }
        return instance;
    }

    /**
     * Cached menu, starting empty so the first getMenu call builds it; a rebuild replaces the list
     * rather than clearing it.
     */
    private List<MenuItem> menu = new ArrayList<>();

    /**
     * Returns a fresh, unfiltered list on every call, so checkSupport can remove entries without
     * affecting lists handed out earlier; the order of the adds is the display order.
     */
    private List<MenuItem> getItems() {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem("Sale",
                SalePaymentMethodDialog::show,
                R.string.core_transaction_name_sale, R.drawable.app_menu_sale, R.color.app_menu_light_pink_background));
        items.add(new MenuItem("Queue", R.drawable.app_menu_print_detail, R.color.app_menu_light_pink_background));
        items.add(new MenuItem("PreAuth", R.drawable.app_menu_pre_auth, R.color.app_menu_light_blue_background));
        items.add(new MenuItem("AuthComplete", R.drawable.app_menu_auth_complete, R.color.app_menu_light_pink_background));
        items.add(new MenuItem("VoidSale", R.drawable.app_menu_void_sale, R.color.app_menu_light_green_background));
        items.add(new MenuItem("Refund", R.drawable.app_menu_refund, R.color.app_menu_light_blue_background));
        items.add(new MenuItem("VoidPreAuth", R.drawable.app_menu_void_pre_auth, R.color.app_menu_light_purple_background));
        items.add(new MenuItem("VoidAuthComplete", R.drawable.app_menu_void_auth_complete, R.color.app_menu_light_pink_background));

        // With neither built-in printing nor the PRINT_EXTERNAL parameter, only ReprintReceipt is
        // offered; otherwise the four print actions are grouped under one folder item. isChanged
        // and checkSupport test the same condition in its positive form (supportPrint ||
        // PRINT_EXTERNAL), so a change in either input triggers a rebuild.
        if (!BDevice.supportPrint() && !ParamsUtils.getBoolean("PRINT_EXTERNAL")) {
            items.add(new MenuItem("ReprintReceipt", R.drawable.app_menu_reprint_receipt, R.color.app_menu_light_green_background));
        } else {
            List<MenuItem> printItems = new ArrayList<>();
            printItems.add(new MenuItem("ReprintLastReceipt", R.drawable.app_menu_reprint_last_receipt, R.color.app_menu_light_pink_background));
            printItems.add(new MenuItem("ReprintReceipt", R.drawable.app_menu_reprint_receipt, R.color.app_menu_light_green_background));
            printItems.add(new MenuItem("ReprintSettle", R.drawable.app_menu_reprint_settle, R.color.app_menu_light_purple_background));
            printItems.add(new MenuItem("PrintDetail", R.drawable.app_menu_print_detail, R.color.app_menu_light_pink_background));
            items.add(new MenuItem(printItems, R.string.app_menu_print_folder_title, R.drawable.app_menu_print_folder, R.color.app_menu_light_purple_background));
        }

        items.add(new MenuItem("Settle", R.drawable.app_menu_settle, R.color.app_menu_light_green_background));
        items.add(new MenuItem("Balance", R.drawable.app_menu_balance, R.color.app_menu_light_blue_background));
        items.add(new MenuItem("Settings", R.drawable.app_menu_settings, R.color.app_menu_light_purple_background));
        items.add(new MenuItem("Installment", R.drawable.app_menu_installment, R.color.app_menu_light_green_background));
        items.add(new MenuItem("VoidInstallment", R.drawable.app_menu_void_installment, R.color.app_menu_light_blue_background));
        items.add(new MenuItem("ScanPay", R.drawable.app_menu_scan_pay, R.color.app_menu_light_blue_background));

        List<MenuItem> qrPayItems = new ArrayList<>();
        qrPayItems.add(new MenuItem("QrCodeAani", R.drawable.aanilogo, R.color.app_menu_light_blue_background));
        qrPayItems.add(new MenuItem("QrCodeAlipay", R.drawable.alilogo, R.color.app_menu_light_green_background));
        qrPayItems.add(new MenuItem("QrCodeWechat", R.drawable.wechat_icon, R.color.app_menu_light_pink_background));
        qrPayItems.add(new MenuItem("QrCodeUpi", R.drawable.upi, R.color.app_menu_light_purple_background));
        // QrCode has both a trans type and sub-items, but checkSupport only reads parameters for
        // leaf items, so its own key is never checked. It is kept as long as at least one QR
        // provider survives filtering.
        items.add(new MenuItem("QrCode",
                qrPayItems, R.string.core_transaction_name_qr_code, R.drawable.app_menu_qr_code, R.color.app_menu_light_blue_background));
        items.add(new MenuItem("QrRefund", R.drawable.app_menu_qr_refund, R.color.app_menu_light_pink_background));
        items.add(new MenuItem("About", R.drawable.app_menu_about, R.color.app_menu_light_purple_background));

        items.add(new MenuItem("Login", R.drawable.app_menu_login, R.color.app_menu_light_blue_background));
        items.add(new MenuItem("InjectMasterKey", R.drawable.app_menu_login, R.color.app_menu_light_pink_background));
        return items;
    }

    /**
     * Rebuilds lazily and returns the same list object until the next rebuild. If filtering
     * removes every item, the list stays empty and is rebuilt on every call.
     */
    public List<MenuItem> getMenu() {
        if (menu.size() == 0 || isChanged()) {
            checkSupport(menu = getItems());
            LoggerUtils.d("init main menu");
            for (MenuItem item : menu) {
                LoggerUtils.d(item.toString());
            }
        }
        return menu;
    }

    /**
     * Maps each parameter key to the value seen during the last checkSupport pass; keys are added
     * or overwritten here, never removed.
     */
    private final Map<String, Boolean> mLastParamsMap = new ArrayMap<>();
    /**
     * Defaults to false, so on a device with a printer the first isChanged call returns true until
     * checkSupport has run.
     */
    private boolean lastSupportPrinter;

    /**
     * Returns true if the printer capability differs from the recorded one, or if any recorded
     * parameter now reads differently. For example, a key recorded as true that now reads false
     * forces a rebuild. Unset parameters read as true, matching checkSupport.
     */
    public boolean isChanged() {
        boolean supportPrinter = BDevice.supportPrint() || ParamsUtils.getBoolean("PRINT_EXTERNAL");
        if (lastSupportPrinter != supportPrinter) return true;

        for (Map.Entry<String, Boolean> entry : mLastParamsMap.entrySet()) {
            String key = entry.getKey();
            Boolean lastParamValue = mLastParamsMap.get(key);
            // Comparing a Boolean with a primitive boolean unboxes it, so values are compared
            // rather than object references.
            if (lastParamValue == null || lastParamValue != ParamsUtils.getBoolean(key, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filters in place through the iterator, since removing from the list inside a for-each loop
     * would throw ConcurrentModificationException. Folders recurse into their children, and every
     * leaf's parameter value is recorded for isChanged.
     */
    private void checkSupport(List<MenuItem> items) {
        if (items == null || items.size() == 0) return;
        for (Iterator<MenuItem> iterator = items.iterator(); iterator.hasNext(); ) {
            MenuItem item = iterator.next();
            List<MenuItem> subItems = item.getSubItems();
            if (subItems != null) {
                checkSupport(subItems);
                // Drops a folder once all of its children have been filtered out, so no empty
                // folder is shown.
                if (subItems.isEmpty()) iterator.remove();
                continue;
            }
            String paramsKey = TransUtils.getParamsKey(item.getTransType());
            // A parameter that has never been set counts as supported.
            boolean support = ParamsUtils.getBoolean(paramsKey, true);
            mLastParamsMap.put(paramsKey, support);
            if (!support) iterator.remove();
        }
        // Also runs at the end of each recursive call; all of them store the same value.
        lastSupportPrinter = BDevice.supportPrint() || ParamsUtils.getBoolean("PRINT_EXTERNAL");
    }

}
