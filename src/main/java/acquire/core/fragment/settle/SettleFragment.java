/*
 * Lets the user pick which merchants to settle from a list of check boxes, one per merchant, each
 * labelled with its batch totals. The choice is kept in mChecked, which runs parallel to
 * mMerchants by index, starts all true, and is changed by the row boxes and the select-all box.
 * Settle collects the merchants still checked, in list order, and passes them to onSuccess, and
 * refuses with a toast when none are checked. Back reports failure with code 0.
 */
package acquire.core.fragment.settle;

import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.ToastUtils;
import acquire.core.R;
import acquire.core.databinding.CoreFragmentSettleBinding;
import acquire.core.trans.impl.settle.Settle;
import acquire.database.AcquireDatabase;
import acquire.database.model.Merchant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chooses the merchants to settle: one check box each with its batch totals, all checked at
 * first, and "select all".
 * Settle hands the checked merchants to onSuccess; back fails the callback.
 */
public class SettleFragment extends BaseFragment {
    private List<Merchant> mMerchants;
    private FragmentCallback<List<Merchant>> mCallback;
    /**
     * Same length and order as mMerchants; entry i says whether merchant i is checked, and it
     * outlives the row views, which are recycled.
     */
    private boolean[] mChecked;
    private CoreFragmentSettleBinding binding;

    public static SettleFragment newInstance(List<Merchant> merchants, FragmentCallback<List<Merchant>> callback) {
        SettleFragment fragment = new SettleFragment();
        fragment.mMerchants = merchants;
        fragment.mCallback = callback;
        // Sized from the list given here, so the list must not change length afterwards or the
        // indexes stop matching.
        fragment.mChecked = new boolean[merchants.size()];
        Arrays.fill(fragment.mChecked, true);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentSettleBinding.inflate(inflater, container, false);
        binding.rvMerchants.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMerchants.setAdapter(new MerchantAdapter());
        // Starts in step with mChecked; with an empty merchant list it starts checked, since
        // allChecked finds nothing unchecked.
        binding.cbAll.setChecked(allChecked());
        binding.cbAll.setOnClickListener(v -> {
            // On a click the box has already toggled, so its new state is copied to every entry
            // and all rows are rebound to show it.
            Arrays.fill(mChecked, binding.cbAll.isChecked());
            binding.rvMerchants.getAdapter().notifyDataSetChanged();
        });
        binding.btnSettle.setOnClickListener(v -> {
            List<Merchant> selected = new ArrayList<>();
            for (int i = 0; i < mMerchants.size(); i++) {
                if (mChecked[i]) {
                    selected.add(mMerchants.get(i));
                }
            }
            // With nothing checked the callback is not called and the screen stays open.
            if (selected.isEmpty()) {
                ToastUtils.showToast(R.string.core_settle_none_selected);
                return;
            }
            // Disabled before the callback, so a second tap cannot hand the merchants on twice.
            binding.btnSettle.setEnabled(false);
            mCallback.onSuccess(selected);
        });
        return binding.getRoot();
    }

    /**
     * True only when no entry is false, which also holds for an empty array.
     */
    private boolean allChecked() {
        for (boolean checked : mChecked) {
            if (!checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * One check box per merchant: card organization, MID, TID, batch and its totals.
     */
    private class MerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare check box built in code; its label and state are set on bind.
            return new RecyclerView.ViewHolder(new MaterialCheckBox(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MaterialCheckBox checkBox = (MaterialCheckBox) holder.itemView;
            Merchant merchant = mMerchants.get(position);
            // Totals are worked out again on every bind, from all records stored for this
            // merchant's MID and TID.
            Settle.Totals totals = Settle.Totals.of(AcquireDatabase.getInstance(mActivity).recordDao()
                    .findAll(merchant.getMid(), merchant.getTid()));
            checkBox.setText(getString(R.string.core_settle_merchant, merchant.getCardOrg(), merchant.getMid(),
                    merchant.getTid(), merchant.getBatchNo(), totals.debitCount, FormatUtils.formatAmount(totals.debitAmount),
                    totals.creditCount, FormatUtils.formatAmount(totals.creditAmount)));
            // The old listener is cleared first so that setChecked on a recycled box cannot write
            // into the entry of the row it showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(mChecked[position]);
            checkBox.setOnCheckedChangeListener((button, checked) -> {
                // The position is read when the box changes, not captured at bind time, so it
                // stays right after rows move.
                mChecked[holder.getBindingAdapterPosition()] = checked;
                // setChecked does not fire the select-all box's click listener, so keeping it in
                // step here does not reset the other entries.
                binding.cbAll.setChecked(allChecked());
            });
        }

        @Override
        public int getItemCount() {
            return mMerchants.size();
        }
    }

    @Override
    public boolean onBack() {
        mCallback.onFail(0, getString(R.string.core_trans_cancelled));
        return true;
    }

    @Override
    public FragmentCallback<List<Merchant>> getCallback() {
        return mCallback;
    }
}
