/*
 * Offers a choice between card and QR payment for a sale in an AlertDialog built from a
 * view-binding layout. The card button closes the dialog and starts TransActivity with the
 * transType extra set to Sale. The QR button closes it and switches the activity's content to a
 * submenu that lists four QR providers.
 */
package acquire.app.fragment.main;

import acquire.app.R;
import acquire.app.databinding.AppDialogSalePaymentMethodBinding;
import acquire.app.fragment.main.menu.MenuItem;
import acquire.base.activity.BaseActivity;
import acquire.core.TransActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog to select payment method for Sale transaction
 */
public class SalePaymentMethodDialog {

    /**
     * The activity serves both as the dialog's context and as the owner of the support delegate
     * used for the fragment switch.
     */
    public static void show(BaseActivity activity) {

        // Inflate layout
        AppDialogSalePaymentMethodBinding binding =
                AppDialogSalePaymentMethodBinding.inflate(LayoutInflater.from(activity));

        // Create dialog
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_sale_payment_method_title)
                .setView(binding.getRoot())
                .create();

        // Card button - Navigate to TransActivity with Sale transaction type
        binding.btnCard.setOnClickListener(v -> {
            Log.d("SalePaymentMethodDialog", "Card button clicked - Starting Sale transaction");
            // The dialog is dismissed before navigating, so it does not stay over the screen that
            // follows.
            dialog.dismiss();

            // Direct navigation to TransActivity for Sale transaction
            Intent intent = new Intent(activity, TransActivity.class);
            // The transaction type travels to TransActivity as the string extra under the key
            // transType.
            intent.putExtra("transType", "Sale");
            ActivityCompat.startActivity(activity, intent, null);
        });

        // QR button - Show QR provider submenu
        binding.btnQr.setOnClickListener(v -> {
            // Each MenuItem pairs a provider key with its logo and background colour.
            Log.d("SalePaymentMethodDialog", "QR button clicked - Opening QR provider submenu");
            dialog.dismiss();

            // Create QR provider submenu items
            List<MenuItem> qrProviders = new ArrayList<>();

            // Aani
            qrProviders.add(new MenuItem("QrCodeAani", R.drawable.aanilogo,
                    R.color.app_menu_light_blue_background));

            // Alipay
            qrProviders.add(new MenuItem("QrCodeAlipay", R.drawable.alilogo,
                    R.color.app_menu_light_green_background));

            // WeChat
            qrProviders.add(new MenuItem("QrCodeWechat", R.drawable.wechat_icon,
                    R.color.app_menu_light_pink_background));

            // UPI
            qrProviders.add(new MenuItem("QrCodeUpi", R.drawable.upi,
                    R.color.app_menu_light_purple_background));

            // Switch to SubMenuFragment
            SubMenuFragment qrSubmenu = SubMenuFragment.newInstance("QR Code", qrProviders);
            // The submenu shows the providers under the title QR Code, in the order they were
            // added.
            activity.mSupportDelegate.switchContent(qrSubmenu);
        });

        // Show dialog
        dialog.show();
    }
}
