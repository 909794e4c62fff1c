/*
 * Looks up records by trace number when the query is submitted and shows at most one of them in a
 * single row filled by RecordFragment.bindItem. Input that is not one to six digits is not looked
 * up at all and shows the empty notice. Tapping the row passes the record to the callback given to
 * newInstance; the back icon goes through the activity's back handling.
 */
package acquire.core.fragment.record;

import acquire.base.BaseApplication;
import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.core.databinding.CoreFragmentSearchBinding;
import acquire.database.AcquireDatabase;
import acquire.database.model.Record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import java.util.List;
import java.util.Locale;

/**
 * Finds a record by its trace number (zero-padded to six digits); the record found, clicked, goes
 * to onSuccess. Back returns to the records list.
 */
public class SearchFragment extends BaseFragment {
    private FragmentCallback<Record> mCallback;
    /**
     * Kept in a field because search runs after onCreateView and updates these views.
     */
    private CoreFragmentSearchBinding binding;

    public static SearchFragment newInstance(FragmentCallback<Record> callback) {
        SearchFragment fragment = new SearchFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentSearchBinding.inflate(inflater, container, false);
        binding.ivBack.setOnClickListener(v -> mActivity.onBackPressed());
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Leading and trailing spaces are dropped before the digit check.
                search(query.trim());
                // True marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // False leaves text changes to SearchView's own handling; nothing is searched
                // while typing.
                return false;
            }
        });
        return binding.getRoot();
    }

    private void search(String traceNo) {
        // One to six digits are zero-padded to six, e.g. "42" becomes "000042" and "042" also
        // becomes "000042"; anything else, such as "" or "12a" or seven digits, gives an empty
        // list and skips the database.
        List<Record> found = traceNo.matches("\\d{1,6}")
                ? AcquireDatabase.getInstance(BaseApplication.getAppContext()).recordDao()
                .findByTraceNo(String.format(Locale.US, "%06d", Integer.parseInt(traceNo)))
                : List.of();
        // The empty notice and the result row are shown one at a time, never both.
        binding.llNoItem.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        binding.item.getRoot().setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        if (!found.isEmpty()) {
            // When several records share the trace number, the last one in the list returned by
            // the query is shown.
            Record record = found.get(found.size() - 1);
            RecordFragment.bindItem(binding.item, record);
            binding.item.getRoot().setOnClickListener(v -> mCallback.onSuccess(record));
        }
    }

    @Override
    public FragmentCallback<Record> getCallback() {
        return mCallback;
    }
}
