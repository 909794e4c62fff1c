/*
 * Lists the batch's records in a RecyclerView under a header with the batch number and record
 * count. Each row is filled by bindItem, which SearchFragment also uses, and a tapped row passes
 * its record to onSuccess. The search link replaces this screen with SearchFragment and hands it
 * the same callback, so a record found there reaches the same caller. Back reports failure with
 * code 0 and the cancelled message.
 */
package acquire.core.fragment.record;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.widget.BaseBindingRecyclerAdapter;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentRecordBinding;
import acquire.core.databinding.CoreRecordItemBinding;
import acquire.core.tools.CurrencyCodeProvider;
import acquire.core.tools.TransUtils;
import acquire.database.model.Record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * The records of the batch, newest first; a record clicked, or found by its trace number on the
 * search screen, goes to onSuccess. Back fails the callback.
 */
public class RecordFragment extends BaseFragment {
    /**
     * Read by position by the adapter, so its order is the order on screen; it must hold at least
     * one record, because the header reads the first.
     */
    private List<Record> mRecords;
    private FragmentCallback<Record> mCallback;

    public static RecordFragment newInstance(List<Record> records, FragmentCallback<Record> callback) {
        RecordFragment fragment = new RecordFragment();
        fragment.mRecords = records;
        fragment.mCallback = callback;
        return fragment;
    }

    /**
     * Fills a record row: name, amount, trace number and date.
     */
    public static void bindItem(CoreRecordItemBinding item, Record record) {
        item.tvTransName.setText(TransUtils.getName(record.getTransType()));
        item.tvAmount.setText(CurrencyCodeProvider.getCurrencySymbol(record.getCurrencyCode())
                + FormatUtils.formatAmount(record.getAmount()));
        // Uses the row view's own context, which lets a caller outside this fragment, such as
        // SearchFragment, call this static method.
        item.tvTraceNo.setText(item.getRoot().getContext().getString(R.string.core_record_trace, record.getTraceNo()));
        item.tvDate.setText(FormatUtils.formatTimeStamp(record.getDate() + record.getTime()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoreFragmentRecordBinding binding = CoreFragmentRecordBinding.inflate(inflater, container, false);
        binding.ivBack.setOnClickListener(v -> onBack());
        // Passes mCallback on, so a record chosen on the search screen goes to the caller this
        // list was built for.
        binding.tvSearch.setOnClickListener(v -> mSupportDelegate.switchContent(SearchFragment.newInstance(mCallback)));
        // Batch number from the first record and the size of the list; with an empty list get(0)
        // throws, so callers must pass at least one record.
        binding.tvDate.setText(getString(R.string.core_record_batch, mRecords.get(0).getBatchNo(), mRecords.size()));
        binding.rvRecords.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvRecords.setAdapter(new BaseBindingRecyclerAdapter<CoreRecordItemBinding>() {
            @Override
            protected void bindItemData(CoreRecordItemBinding item, int position) {
                Record record = mRecords.get(position);
                bindItem(item, record);
                // The listener is set on each bind, so a recycled row always reports the record at
                // its current position.
                item.getRoot().setOnClickListener(v -> mCallback.onSuccess(record));
            }

            @Override
            protected Class<CoreRecordItemBinding> getViewBindingClass() {
                return CoreRecordItemBinding.class;
            }

            @Override
            public int getItemCount() {
                return mRecords.size();
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean onBack() {
        // Error code 0 with the cancelled text; returning true consumes the back press.
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<Record> getCallback() {
        return mCallback;
    }
}
