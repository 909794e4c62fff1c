/*
 * Shows the outcome of a transaction as a list of labelled bill rows, one of which may be a QR
 * code image, and closes itself after ten seconds unless the user taps Done first. getItems turns
 * the Record into rows, preferring values parsed from the middleware reference over the record's
 * own fields, and BillAdapter draws each row as text or image depending on its item class. The
 * countdown timer and the Done button both finish through the same callback, which is set to null
 * after its first use so onSuccess runs at most once.
 */
package acquire.core.fragment.result;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.activity.callback.SimpleCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.qrcode.QRCodeUtils;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentResultBillBinding;
import acquire.core.databinding.CoreResultBillItemBinding;
import acquire.core.tools.CurrencyCodeProvider;
import acquire.core.utils.BankDetailsParser;
import acquire.database.model.Record;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResultBillFragment extends BaseFragment {

    private CoreFragmentResultBillBinding binding;
    private SimpleCallback mCallback;
    private Record mRecord;
    private CountDownTimer timer;

    /**
     * The record and callback are stored straight into fields. The record must be non-null by the
     * time onCreateView runs, because getItems reads it without a null check.
     */
    public static ResultBillFragment newInstance(Record record, SimpleCallback callback) {
        ResultBillFragment fragment = new ResultBillFragment();
        fragment.mCallback = callback;
        fragment.mRecord = record;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentResultBillBinding.inflate(inflater, container, false);

        binding.rvDetail.setAdapter(new BillAdapter(getItems(mRecord)));

        // Ten-second countdown that ticks every 100 ms, so the button label is refreshed often
        // enough to change promptly at each whole-second boundary.
        timer = new CountDownTimer(10 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label never shows zero while time remains. For example, 9,450
                // ms gives 9.45, which rounds to 10, so the label reads "(10)" until the remaining
                // time drops to 9,000 ms or less.
                int countDown = (int) Math.ceil(millisUntilFinished / 1000.0f);
                String content = String.format(Locale.getDefault(), "%s(%d)",
                        mActivity.getString(R.string.base_done), countDown);
                binding.btnDone.setText(content);
            }

            @Override
            public void onFinish() {
                // Checking for null and then clearing the callback means a late finish after the
                // button was tapped cannot report success a second time.
                if (mCallback != null) {
                    mCallback.onSuccess(null);
                    mCallback = null;
                }
            }
        }.start();

        binding.btnDone.setOnClickListener(v -> {
            // Cancelling first stops onFinish from firing later and running the callback again.
            timer.cancel();

            if (mCallback != null) {
                mCallback.onSuccess(null);
                mCallback = null;
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops ticks that would otherwise keep writing to the binding of a view that no longer
        // exists.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Builds the rows in display order. Merchant ID, terminal ID, amount, trace number and time
     * always appear; order number, card number, auth code and reference number appear only when a
     * value exists.
     */
    private List<BillItem> getItems(Record record) {
        List<BillItem> items = new ArrayList<>();

        // Each bank-parsed value replaces the record's own field only when it is non-empty;
        // otherwise the record's value is shown, even if that is null.
        String bankMid = BankDetailsParser.getBankMerchantId(record.getMiddlewareReference());
        items.add(new BillItem(R.string.core_result_bill_item_mid,
                !TextUtils.isEmpty(bankMid) ? bankMid : record.getMid()));

        String bankTid = BankDetailsParser.getBankTerminalId(record.getMiddlewareReference());
        items.add(new BillItem(R.string.core_result_bill_item_tid,
                !TextUtils.isEmpty(bankTid) ? bankTid : record.getTid()));

        // The currency symbol is joined directly to the formatted amount, with no space in
        // between.
        String identify = CurrencyCodeProvider.getCurrencySymbol(record.getCurrencyCode());
        items.add(new BillItem(R.string.core_result_bill_item_amount,
                identify + FormatUtils.formatAmount(record.getAmount())));

        boolean isQrTransaction = isQrTransactionType(record.getTransType());

        // Order no or QR Order
        if (record.getBizOrderNo() != null) {
            // For the four QR transaction types the order row becomes a QR image built from the
            // pay code. It falls back to the plain order number when the code is empty or image
            // creation throws.
            if (isQrTransaction) {
                try {
                    String qrCode = record.getQrPayCode();

                    if (qrCode != null && !qrCode.isEmpty()) {
                        // Builds a 300-pixel QR bitmap. Any exception here is caught below, so a
                        // bad code degrades to a text row instead of breaking the screen.
                        Bitmap qrBitmap = QRCodeUtils.create2dCode(qrCode, 300);
                        items.add(new BillImageItem(R.string.core_result_bill_item_qr_orde,qrBitmap));
                    } else {
                        items.add(new BillItem(R.string.core_result_bill_item_qr_orde,record.getBizOrderNo()));
                    }
                } catch (Exception e) {
                    items.add(new BillItem(R.string.core_result_bill_item_qr_orde,record.getBizOrderNo()));
                }
            } else {
                items.add(new BillItem(R.string.core_result_bill_item_qr_orde, record.getBizOrderNo()));
            }
        }

        if (record.getCardNo() != null) {
            // Only the masked form of the card number is ever put on screen.
            items.add(new BillItem(R.string.core_result_bill_item_card_num, FormatUtils.maskCardNo(record.getCardNo())));
        }

        String bankStan = BankDetailsParser.getBankStan(record.getMiddlewareReference());
        items.add(new BillItem(R.string.core_result_bill_item_trace_no,
                !TextUtils.isEmpty(bankStan) ? bankStan : record.getTraceNo()));

        if (record.getAuthCode() != null) {
            items.add(new BillItem(R.string.core_result_bill_item_auth_code, record.getAuthCode()));
        }

        String bankRefNum = BankDetailsParser.getBankTxnRefNumber(record.getMiddlewareReference());
        // If neither the bank reference nor the record reference exists, referNo stays null and
        // the row is left out.
        String referNo = !TextUtils.isEmpty(bankRefNum) ? bankRefNum : record.getReferNo();
        if (referNo != null) {
            items.add(new BillItem(R.string.core_result_bill_item_reference_no, referNo));
        }

        String bankDate = BankDetailsParser.getBankTxnDate(record.getMiddlewareReference());
        String bankTime = BankDetailsParser.getBankTxnTime(record.getMiddlewareReference());

        String dateTime;
        if (!TextUtils.isEmpty(bankDate) && !TextUtils.isEmpty(bankTime)) {
            // The bank date and time are used only when both are present. The year is taken from
            // the first four characters of the record's date and prefixed, so the combined string
            // has the same layout as the record's own date plus time.
            dateTime = FormatUtils.formatTimeStamp(record.getDate().substring(0, 4) + bankDate + bankTime);
        } else {
            dateTime = FormatUtils.formatTimeStamp(record.getDate() + record.getTime());
        }

        items.add(new BillItem(R.string.core_result_bill_item_time, dateTime));

        return items;
    }

    /**
     * Exact, case-sensitive match against four type names; any other value, including null, counts
     * as a non-QR transaction.
     */
    private boolean isQrTransactionType(String transType) {
        return transType != null && (
                transType.equals("QrCodeAani") ||
                        transType.equals("QrCodeAlipay") ||
                        transType.equals("QrCodeWechat") ||
                        transType.equals("QrCodeUpi")
        );
    }

    /**
     * Returns null once the callback has fired, because both completion paths clear mCallback.
     */
    @Override
    public FragmentCallback<Void> getCallback() {
        return mCallback;
    }

    static class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<BillItem> items;
        private static final int TYPE_TEXT = 0;
        private static final int TYPE_IMAGE = 1;

        public BillAdapter(List<BillItem> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            BillItem item = items.get(position);
            // The row type is chosen by subclass, so a BillImageItem always gets the image layout.
            if (item instanceof BillImageItem) {
                return TYPE_IMAGE;
            }
            return TYPE_TEXT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both branches inflate the same layout; only the holder class differs, and that
            // holder decides which views are shown.
            if (viewType == TYPE_IMAGE) {
                CoreResultBillItemBinding binding = CoreResultBillItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false
                );
                return new ImageViewHolder(binding);
            } else {
                CoreResultBillItemBinding binding = CoreResultBillItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false
                );
                return new TextViewHolder(binding);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BillItem item = items.get(position);
            // The cast to BillImageItem holds because holder types come from getItemViewType for
            // that same position.
            if (holder instanceof ImageViewHolder) {
                ((ImageViewHolder) holder).bind((BillImageItem) item);
            } else if (holder instanceof TextViewHolder) {
                ((TextViewHolder) holder).bind(item);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ImageViewHolder extends RecyclerView.ViewHolder {
            private final CoreResultBillItemBinding binding;

            ImageViewHolder(@NonNull CoreResultBillItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(BillImageItem item) {
                binding.tvTitle.setText(item.getTitle());
                // Recycled rows can arrive with the text layout's visibility still set, so each
                // bind sets both views explicitly.
                binding.tvContent.setVisibility(View.GONE);
                binding.ivQrImage.setVisibility(View.VISIBLE);
                binding.ivQrImage.setImageBitmap(item.getBitmap());
            }
        }

        static class TextViewHolder extends RecyclerView.ViewHolder {
            private final CoreResultBillItemBinding binding;

            TextViewHolder(@NonNull CoreResultBillItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(BillItem item) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvContent.setText(item.getContent());
                // Mirrors the image holder: it hides the image and shows the text again, which
                // undoes the image setup on a reused view.
                binding.ivQrImage.setVisibility(View.GONE);
                binding.tvContent.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class BillItem {
        /**
         * A string resource ID that is passed to setText, not literal text.
         */
        private final int title;
        private final String content;

        public BillItem(int title, String content) {
            this.title = title;
            this.content = content;
        }

        public int getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class BillImageItem extends BillItem {
        private final Bitmap bitmap;

        public BillImageItem(int title, Bitmap bitmap) {
            // The content is set to empty because image rows never show the text view.
            super(title, "");
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
