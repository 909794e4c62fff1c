/*
 * Turns a record, a cashier bill or plain lines into receipt lines and draws them into a bitmap on
 * a ThreadPool thread. Back on the main thread, it shows the bitmap and sends it to BPrinter.
 * Printer events come back through done(), which hands the result to the callback at most once, or
 * through the no-paper screen, whose Reprint starts a fresh PrintFragment with the same input and
 * callback. mCallback is the shared state: once handed on it is set to null, which silences any
 * later report from this instance.
 */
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
 * onSuccess when printed, onFail when the printer fails. Out of paper, the no-paper screen offers a
 * reprint; onFail when it is cancelled.
 */
public class PrintFragment extends BaseFragment {
    private Record mRecord;
    private boolean mBillingpos;
    /**
     * When set, these lines are printed as they are and the record is ignored.
     */
    private List<String> mLines;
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

    /**
     * A slip of the given lines (settlement, detail list).
     */
    public static PrintFragment newInstance(List<String> lines, FragmentCallback<Void> callback) {
        PrintFragment fragment = newInstance((Record) null, callback);
        fragment.mLines = lines;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentPrintBinding.inflate(inflater, container, false);
        binding.tvPrinting.setText(R.string.core_printing);
        ThreadPool.execute(() -> {
            // Plain lines take precedence over the bill flag, and the bill flag over the record's
            // own slip.
            List<String> lines = mLines != null ? mLines : mBillingpos
                    ? Arrays.asList(PrintViewModel.trimBeforeNewLine(mRecord.getRemarks()).split("\n"))
                    : PrintViewModel.getReceiptLines(mRecord);
            // PrintViewModel.draw may wait for the logo, which is why layout and drawing stay off
            // the main thread.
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
                // The message is taken now so that a cancel on the no-paper screen, which sends no
                // text of its own, still fails with the out-of-paper text.
                String message = getString(R.string.core_print_out_of_paper);
                mActivity.runOnUiThread(() -> mSupportDelegate.switchContent(PrintNoPaperFragment.newInstance(
                        new FragmentCallback<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                reprint();
                            }

                            @Override
                            public void onFail(int errorType, String errorMsg) {
                                done(false, message);
                            }
                        })));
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

    /**
     * Paper loaded: the same slip again, with the same callback.
     */
    private void reprint() {
        // newInstance with mRecord carries over the record and the callback; the flag and the
        // lines are set by hand so the new slip matches this one.
        PrintFragment fragment = newInstance(mRecord, mCallback);
        fragment.mBillingpos = mBillingpos;
        fragment.mLines = mLines;
        // Nulling the callback here makes any later report from this print job a no-op in done(),
        // leaving the new fragment as the callback's only owner.
        mCallback = null;
        mSupportDelegate.switchContent(fragment);
    }

    private void done(boolean success, String message) {
        mActivity.runOnUiThread(() -> {
            // Drops the result once the callback has been handed on, either to a reprint or by an
            // earlier report.
            if (mCallback == null) {
                return;
            }
            FragmentCallback<Void> callback = mCallback;
            // Cleared before the call, so a second report cannot reach the callback.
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
