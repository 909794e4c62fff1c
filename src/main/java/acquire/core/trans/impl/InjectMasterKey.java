/*
 * Loads a master key into PIN pad slot 0 in two dialog steps. First the hex key is entered and its
 * format checked, then a six-character check value is entered. Inject compares that value with the
 * one computed from the key before calling the PIN pad. A wrong check value or a non-zero load
 * result ends on the fail screen, cancelling either dialog finishes unsuccessfully, and success
 * shows the simple result screen.
 */
package acquire.core.trans.impl;

import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.crypto.KcvUtil;
import acquire.base.widget.dialog.edit.EditDialog;
import acquire.core.R;
import acquire.core.fragment.result.ResultSimpleFragment;
import acquire.core.trans.BaseTrans;
import acquire.sdk.DeviceHelper;
import acquire.sdk.emv.ysdk.HexUtil;

import android.text.InputType;

/**
 * "Inject Master Key": the master key (hex) and its check value are entered; the check value
 * must be the one {@link KcvUtil} computes from the key, then the key goes into the PIN pad's slot
 * {@link #KEY_INDEX} through the device.
 */
public class InjectMasterKey extends BaseTrans {
    /**
     * The PIN pad slot of the key that encrypts the PIN.
     */
    public static final int KEY_INDEX = 0;
    /**
     * Both the length asked of KcvUtil and the exact length the second dialog accepts, so the two
     * strings can match.
     */
    private static final int KCV_LENGTH = 6;

    @Override
    public void execute() {
        new EditDialog.Builder(mActivity)
                .setTitle(mActivity.getString(R.string.core_inject_key_title))
                .setBackEnable(true)
                .setMaxLength(48)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .setConfirmButton((dialog, key) -> {
                    // Accepts 16, 32 or 48 hex digits (8, 16 or 24 bytes); returning false keeps
                    // the dialog open with the error shown.
                    if (!key.matches("([0-9A-Fa-f]{16}){1,3}")) {
                        dialog.getContentEdit().setError(mActivity.getString(R.string.core_inject_key_invalid));
                        return false;
                    }
                    // Upper-cased before conversion, as the pattern also lets lower-case digits
                    // through.
                    inputKcv(HexUtil.hexStringToByte(key.toUpperCase()));
                    return true;
                })
                .show()
                .setOnCancelListener(d -> finish(false, null));
    }

    private void inputKcv(byte[] key) {
        new EditDialog.Builder(mActivity)
                .setTitle(mActivity.getString(R.string.core_inject_kcv_title))
                .setBackEnable(true)
                .setMinLength(KCV_LENGTH)
                .setMaxLength(KCV_LENGTH)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .setConfirmButton((dialog, kcv) -> {
                    inject(key, kcv.toUpperCase());
                    return true;
                })
                .show()
                .setOnCancelListener(d -> finish(false, null));
    }

    private void inject(byte[] key, String kcv) {
        // A plain string comparison, so the entered value, upper-cased on entry, must equal
        // KcvUtil's output character for character.
        if (!kcv.equals(KcvUtil.calculateKcv(key, KCV_LENGTH))) {
            showFail(mActivity.getString(R.string.core_inject_kcv_wrong));
            return;
        }
        int ret;
        try {
            ret = DeviceHelper.getPinpad().loadKey(KEY_INDEX, key, HexUtil.hexStringToByte(kcv));
        } catch (Exception e) {
            LoggerUtils.e("Key load failed", e);
            // An exception from the PIN pad becomes -1, so it takes the same fail path as a
            // non-zero result code.
            ret = -1;
        }
        if (ret != 0) {
            showFail(mActivity.getString(R.string.core_inject_failed, ret));
            return;
        }
        switchContent(ResultSimpleFragment.newInstance(true, mActivity.getString(R.string.core_result_success),
                (SimpleCallback) () -> finish(true, null)));
    }
}
