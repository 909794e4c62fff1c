/*
 * Chooses and starts one transaction when the activity is created. The transType extra is looked
 * up in a static table of constructors; "Settings" opens SettingsActivity instead, and an unknown
 * or absent type shows a toast and finishes. A found type gets a fresh instance and a new PubBean
 * carrying the type, then init and execute run in that order. The layout is set first, so the
 * fragment container whose ID attachFragmentResId returns exists before any step is shown;
 * onBackPressed looks in that same container for the bill.
 */
package acquire.core;

import acquire.base.activity.BaseActivity;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ToastUtils;
import acquire.core.bean.PubBean;
import acquire.core.databinding.CoreActivityTransBinding;
import acquire.core.fragment.result.ResultBillFragment;
import acquire.core.trans.BaseTrans;
import acquire.core.trans.impl.About;
import acquire.core.trans.impl.qrcode.QrCodeAani;
import acquire.core.trans.impl.qrcode.QrCodeAlipay;
import acquire.core.trans.impl.qrcode.QrCodeUpi;
import acquire.core.trans.impl.qrcode.QrCodeWechat;
import acquire.core.trans.impl.qrcode.QrRefund;
import acquire.core.trans.impl.qrcode.ScanPay;
import acquire.core.trans.impl.InjectMasterKey;
import acquire.core.trans.impl.Login;
import acquire.core.trans.impl.Queue;
import acquire.core.trans.impl.print.PrintDetail;
import acquire.core.trans.impl.print.ReprintLastReceipt;
import acquire.core.trans.impl.print.ReprintReceipt;
import acquire.core.trans.impl.settle.ReprintSettle;
import acquire.core.trans.impl.settle.Settle;
import acquire.core.trans.impl.sale.Sale;
import acquire.settings.SettingsActivity;
import acquire.core.trans.impl.balance.Balance;
import acquire.core.trans.impl.installment.Installment;
import acquire.core.trans.impl.preauth.AuthComplete;
import acquire.core.trans.impl.preauth.PreAuth;
import acquire.core.trans.impl.refund.Refund;
import acquire.core.trans.impl.topup.Topup;
import acquire.core.trans.impl.voids.VoidAuthComplete;
import acquire.core.trans.impl.voids.VoidInstallment;
import acquire.core.trans.impl.voids.VoidPreAuth;
import acquire.core.trans.impl.voids.VoidSale;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Runs the transaction named by the extra "transType" (see TransUtils for the types); its steps
 * are fragments in this activity, which finishes with the transaction's result. Callers from MQTT
 * or the cashier link add SOURECE, TOPIC, REQUEST_ID, AMOUNT_KEY, CUSTOMER_PHONE and TERMINAL.
 */
public class TransActivity extends BaseActivity {

    /**
     * Each supplier builds a new instance per call, so two launches never share one transaction
     * object. Keys must match the extra exactly, case included.
     */
    private static final Map<String, Supplier<BaseTrans>> TRANSACTIONS = new HashMap<>();

    static {
        TRANSACTIONS.put("Sale", Sale::new);
        TRANSACTIONS.put("PreAuth", PreAuth::new);
        TRANSACTIONS.put("AuthComplete", AuthComplete::new);
        TRANSACTIONS.put("Refund", Refund::new);
        TRANSACTIONS.put("Balance", Balance::new);
        TRANSACTIONS.put("Installment", Installment::new);
        TRANSACTIONS.put("Topup", Topup::new);
        TRANSACTIONS.put("VoidSale", VoidSale::new);
        TRANSACTIONS.put("VoidPreAuth", VoidPreAuth::new);
        TRANSACTIONS.put("VoidAuthComplete", VoidAuthComplete::new);
        TRANSACTIONS.put("VoidInstallment", VoidInstallment::new);
        TRANSACTIONS.put("About", About::new);
        TRANSACTIONS.put("QrCodeAani", QrCodeAani::new);
        TRANSACTIONS.put("QrCodeAlipay", QrCodeAlipay::new);
        TRANSACTIONS.put("QrCodeWechat", QrCodeWechat::new);
        TRANSACTIONS.put("QrCodeUpi", QrCodeUpi::new);
        TRANSACTIONS.put("ScanPay", ScanPay::new);
        TRANSACTIONS.put("QrRefund", QrRefund::new);
        TRANSACTIONS.put("Settle", Settle::new);
        TRANSACTIONS.put("ReprintSettle", ReprintSettle::new);
        TRANSACTIONS.put("ReprintReceipt", ReprintReceipt::new);
        TRANSACTIONS.put("ReprintLastReceipt", ReprintLastReceipt::new);
        TRANSACTIONS.put("PrintDetail", PrintDetail::new);
        TRANSACTIONS.put("Login", Login::new);
        TRANSACTIONS.put("InjectMasterKey", InjectMasterKey::new);
        TRANSACTIONS.put("Queue", Queue::new);
    }

    @Override
    public int attachFragmentResId() {
        // Container for the step fragments; onBackPressed uses this same ID to find the fragment
        // now shown.
        return R.id.fragment_trans_layout;
    }

    /**
     * Back on the bill ends the transaction as Done does, so that it never goes back to the steps
     * already done (a receipt printed again, a card read again).
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        // Only the bill changes back handling; every other step falls through to the default
        // handling in super.
        Fragment fragment = getSupportFragmentManager().findFragmentById(attachFragmentResId());
        if (fragment instanceof ResultBillFragment) {
            FragmentCallback<Void> callback = ((ResultBillFragment) fragment).getCallback();
            // With a callback, back runs the same onSuccess that Done does; without one the
            // activity just finishes. Either way it returns before super, so no earlier step is
            // brought back.
            if (callback != null) {
                callback.onSuccess(null);
            } else {
                finish();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreActivityTransBinding binding = CoreActivityTransBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String transType = getIntent().getStringExtra("transType");
        LoggerUtils.i("TransActivity: " + transType);
        // Checked before the table because Settings is an activity rather than a transaction;
        // finish closes this activity so it does not stay beneath SettingsActivity.
        if ("Settings".equals(transType)) {
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
            return;
        }
        Supplier<BaseTrans> supplier = TRANSACTIONS.get(transType);
        // A missing extra also lands here, since the table has no null key, and the toast then
        // shows the type as null.
        if (supplier == null) {
            ToastUtils.showToast(getString(R.string.core_trans_unsupported, transType));
            finish();
            return;
        }
        PubBean pubBean = new PubBean();
        pubBean.setTransType(transType);
        // A new transaction object for each launch; init receives this activity and the bean
        // holding the type before execute runs.
        BaseTrans trans = supplier.get();
        trans.init(this, pubBean);
        trans.execute();
    }
}
