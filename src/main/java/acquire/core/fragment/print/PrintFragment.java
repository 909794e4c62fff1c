package acquire.core.fragment.print;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.thread.ThreadPool;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentPrintBinding;
import acquire.database.model.Record;
import acquire.sdk.printer.BPrinter;
import acquire.sdk.printer.IPrinter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * Prints a receipt on the terminal's printer and shows it while printing; the callback gets
 * onSuccess when printed, onFail when the printer is out of paper or fails.
 */
public class PrintFragment extends BaseFragment {
    private Record mRecord;
    private boolean mBillingpos;
    private FragmentCallback<Void> mCallback;
    private CoreFragmentPrintBinding binding;

    /**
     * The slip of a transaction record.
     */
    public static PrintFragment newInstance(Record record, FragmentCallback<Void> callback) {
        PrintFragment fragment = new PrintFragment();
        fragment.mRecord = record;
        fragment.mCallback = callback;
        return fragment;
    }

    /**
     * A bill handed in by the cashier system: the record's remarks, printed line by line.
     */
    public static PrintFragment newBillingposInstance(Record record, FragmentCallback<Void> callback) {
        PrintFragment fragment = newInstance(record, callback);
        fragment.mBillingpos = true;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentPrintBinding.inflate(inflater, container, false);
        binding.tvPrinting.setText(R.string.core_printing);
        ThreadPool.execute(() -> {
            List<String> lines = mBillingpos
                    ? Arrays.asList(PrintViewModel.trimBeforeNewLine(mRecord.getRemarks()).split("\n"))
                    : PrintViewModel.getReceiptLines(mRecord);
            Bitmap receipt = PrintViewModel.draw(lines);
            mActivity.runOnUiThread(() -> print(receipt));
        });
        return binding.getRoot();
    }

    private void print(Bitmap receipt) {
        ImageView image = new ImageView(mActivity);
        image.setImageBitmap(receipt);
        binding.llImages.addView(image);
        new BPrinter().print(receipt, new IPrinter.PrintCallback() {
            @Override
            public void onOutOfPaper() {
                done(false, getString(R.string.core_print_out_of_paper));
            }

            @Override
            public void onError(String msg) {
                done(false, msg);
            }

            @Override
            public void onFinish() {
                done(true, null);
            }
        });
    }

    private void done(boolean success, String message) {
        mActivity.runOnUiThread(() -> {
            if (mCallback == null) {
                return;
            }
            FragmentCallback<Void> callback = mCallback;
            mCallback = null;
            if (success) {
                callback.onSuccess(null);
            } else {
                LoggerUtils.e("Print failed: " + message);
                callback.onFail(0, message);
            }
        });
    }

    @Override
    public boolean onBack() {
        // printing can't be stopped half way
        return true;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return mCallback;
    }
}
