package acquire.core.fragment.scan;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.core.R;
import acquire.core.constant.Scanner;
import acquire.core.databinding.CoreFragmentScanBinding;
import acquire.stubs.camera.CameraScanStandIn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Reads a bar or QR code with the camera ({@link Scanner#FRONT_CAMERA} or
 * {@link Scanner#BACK_CAMERA}) and hands its text on. Back cancels (error -2), the manual key
 * asks the caller for manual entry (error -4); once the scan has answered, back leaves the screen.
 */
public class ScanFragment extends BaseFragment {
    public static final int ERROR_CANCEL = -2;
    public static final int ERROR_MANUAL = -4;
    /**
     * How often the camera's decoder is asked for a code.
     */
    private static final long SCAN_INTERVAL = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScanRunnable = this::scan;
    private FragmentCallback<String> mCallback;
    private int mFacing;
    private boolean mDone;

    public static ScanFragment newInstance(int facing, FragmentCallback<String> callback) {
        ScanFragment fragment = new ScanFragment();
        fragment.mFacing = facing;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentScanBinding binding = CoreFragmentScanBinding.inflate(inflater, container, false);
        binding.ivBack.setOnClickListener(v -> {
            if (!onBack()) {
                mActivity.onBackPressed();
            }
        });
        binding.ivManual.setOnClickListener(v -> deliver(false, ERROR_MANUAL, getString(R.string.core_scan_manual)));
        binding.ivSwtichCamera.setOnClickListener(v -> {
            mFacing = mFacing == Scanner.FRONT_CAMERA ? Scanner.BACK_CAMERA : Scanner.FRONT_CAMERA;
            LoggerUtils.d("Scan: camera facing " + mFacing);
        });
        mHandler.postDelayed(mScanRunnable, SCAN_INTERVAL);
        return binding.getRoot();
    }

    /**
     * One look through the camera: a code found ends the scan, else the next look follows.
     */
    private void scan() {
        String code = CameraScanStandIn.scan(requireContext(), mFacing);
        if (code == null) {
            mHandler.postDelayed(mScanRunnable, SCAN_INTERVAL);
            return;
        }
        LoggerUtils.d("Scan: code read");
        deliver(true, 0, code);
    }

    private void deliver(boolean success, int errorType, String text) {
        if (mDone) {
            return;
        }
        mDone = true;
        mHandler.removeCallbacks(mScanRunnable);
        if (success) {
            mCallback.onSuccess(text);
        } else {
            mCallback.onFail(errorType, text);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(mScanRunnable);
    }

    @Override
    public boolean onBack() {
        boolean answered = mDone;
        deliver(false, ERROR_CANCEL, getString(R.string.core_trans_cancelled));
        return !answered;
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return mCallback;
    }
}
