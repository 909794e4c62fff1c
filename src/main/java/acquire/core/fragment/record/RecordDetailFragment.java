/*
 * Shows one record read-only: its name, amount and status at the top, then a fixed table of eight
 * title/value rows in a list. The table is built once in onCreateView from the record given to
 * newInstance, and the list adapter only reads from that array. The confirm button reports success
 * with no value, and the callback decides what follows.
 */
package acquire.core.fragment.record;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.widget.BaseBindingRecyclerAdapter;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentRecordDetailBinding;
import acquire.core.databinding.CoreResultBillItemBinding;
import acquire.core.tools.CurrencyCodeProvider;
import acquire.core.tools.TransUtils;
import acquire.core.trans.impl.OriginalTrans;
import acquire.database.model.Record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * One record: name, amount, status and its fields; Print (confirm) goes to onSuccess. Back returns
 * to the list.
 */
public class RecordDetailFragment extends BaseFragment {
    /**
     * Record and callback are set only by newInstance and read in onCreateView, so both must be
     * given before the view is created.
     */
    private Record mRecord;
    private FragmentCallback<Void> mCallback;

    public static RecordDetailFragment newInstance(Record record, FragmentCallback<Void> callback) {
        RecordDetailFragment fragment = new RecordDetailFragment();
        fragment.mRecord = record;
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentRecordDetailBinding binding = CoreFragmentRecordDetailBinding.inflate(inflater, container, false);
        binding.tvTransName.setText(TransUtils.getName(mRecord.getTransType()));
        // Symbol and amount are joined as plain text; the currency code picks the symbol and
        // formatAmount renders the stored amount.
        binding.tvAmount.setText(CurrencyCodeProvider.getCurrencySymbol(mRecord.getCurrencyCode())
                + FormatUtils.formatAmount(mRecord.getAmount()));
        // Only STATUS_VOIDED shows the voided label; any other status shows the normal one.
        binding.tvTransStatus.setText(mRecord.getStatus() == OriginalTrans.STATUS_VOIDED
                ? R.string.core_record_status_voided : R.string.core_record_status_normal);
        // Each row is {title, value}; the adapter shows rows[position][0] as the title and
        // rows[position][1] as the content, so adding a row here is enough to show it.
        String[][] rows = {
                {getString(R.string.core_result_bill_item_mid), mRecord.getMid()},
                {getString(R.string.core_result_bill_item_tid), mRecord.getTid()},
                {getString(R.string.core_result_bill_item_card_num), mRecord.getCardNo() == null ? "" : FormatUtils.maskCardNo(mRecord.getCardNo())},
                {getString(R.string.core_record_batch_no), mRecord.getBatchNo()},
                {getString(R.string.core_result_bill_item_trace_no), mRecord.getTraceNo()},
                {getString(R.string.core_result_bill_item_reference_no), mRecord.getReferNo()},
                {getString(R.string.core_result_bill_item_auth_code), mRecord.getAuthCode()},
                {getString(R.string.core_result_bill_item_time), FormatUtils.formatTimeStamp(mRecord.getDate() + mRecord.getTime())}};
        binding.rvDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvDetail.setAdapter(new BaseBindingRecyclerAdapter<CoreResultBillItemBinding>() {
            @Override
            protected void bindItemData(CoreResultBillItemBinding item, int position) {
                item.tvTitle.setText(rows[position][0]);
                item.tvContent.setText(rows[position][1]);
            }

            @Override
            protected Class<CoreResultBillItemBinding> getViewBindingClass() {
                return CoreResultBillItemBinding.class;
            }

            @Override
            public int getItemCount() {
                // The count comes from the array, which keeps it equal to the number of rows built
                // above.
                return rows.length;
            }
        });
        // The result type is Void, so null is the only value passed on.
        binding.btnConfirm.setOnClickListener(v -> mCallback.onSuccess(null));
        return binding.getRoot();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return mCallback;
    }
}
