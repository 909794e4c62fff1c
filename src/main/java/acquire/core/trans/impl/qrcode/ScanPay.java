package acquire.core.trans.impl.qrcode;

import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.constant.Scanner;
import acquire.core.fragment.scan.ScanFragment;

/**
 * Scan pay: the amount, the customer's payment code read by the terminal's camera, an order of
 * that code asked of the QR payment server, its status awaited over MQTT, and once paid the
 * record saved and the bill shown.
 */
public class ScanPay extends QrCode {

    public ScanPay() {
        super(null);
    }

    @Override
    public void execute() {
        prepare();
        inputAmount(() -> scan(new FragmentCallback<String>() {
            @Override
            public void onSuccess(String authCode) {
                ThreadPool.execute(() -> {
                    boolean paid = requestOrder(authCode) != null && queryResult();
                    mActivity.runOnUiThread(() -> {
                        if (paid) {
                            onPaid();
                        } else {
                            showFail(getFailMessage());
                        }
                    });
                });
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                finish(false, errorMsg);
            }
        }));
    }

    /**
     * Scan step: the camera of SCAN_PRIORITY_SCANNER (0 the front one, else the back one).
     */
    protected void scan(FragmentCallback<String> callback) {
        int facing = ParamsUtils.getInt("SCAN_PRIORITY_SCANNER") == Scanner.FRONT_CAMERA ? Scanner.FRONT_CAMERA : Scanner.BACK_CAMERA;
        switchContent(ScanFragment.newInstance(facing, callback));
    }
}
