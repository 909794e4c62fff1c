/*
 * Builds three rows on each getItems call: a date wheel group, a time wheel group and a set row.
 * The wheels start at the time when the rows are built, so refreshItems resets them to the current
 * time. The set row reads all six wheels into a Calendar in the default time zone, asks
 * SystemClock to set that time and shows a toast with the result.
 */
package acquire.settings.fragment.system;

import acquire.base.activity.callback.FragmentCallback;
import acquire.base.databinding.BaseSpinnerDateBinding;
import acquire.base.databinding.BaseSpinnerTimeBinding;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ToastUtils;
import acquire.base.widget.WheelPicker;
import acquire.settings.BaseSettingFragment;
import acquire.settings.R;
import acquire.settings.widgets.IItemView;
import acquire.settings.widgets.item.TextItem;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date and time page: wheels for year, month, day, hour, minute and second, starting at the
 * current time; the set row makes them the system time.
 */
public class SystemTimeFragment extends BaseSettingFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.settings_system_item_time);
    }

    @Override
    protected List<IItemView> getItems() {
        Calendar now = Calendar.getInstance();
        BaseSpinnerDateBinding date = BaseSpinnerDateBinding.inflate(getLayoutInflater());
        BaseSpinnerTimeBinding time = BaseSpinnerTimeBinding.inflate(getLayoutInflater());
        // The year wheel runs from 2000 to 2099.
        init(date.wpYear, 2000, 2099, now.get(Calendar.YEAR));
        // Calendar months count from zero while the wheel shows 1 to 12, so March (2 in Calendar)
        // shows as 3.
        init(date.wpMonth, 1, 12, now.get(Calendar.MONTH) + 1);
        // The day wheel starts capped at the length of the current month.
        init(date.wpDay, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The last day follows the month (and February the year).
        WheelPicker.OnValueChangeListener monthDays = (picker, oldVal, newVal) -> {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(date.wpYear.getValue(), date.wpMonth.getValue() - 1, 1);
            // Day 1 is used so the month cannot roll over; for example year 2024 and month 2 give
            // a maximum of 29, and year 2023 gives 28. Only year and month changes trigger this;
            // the day wheel does not.
            date.wpDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        date.wpYear.setOnValueChangedListener(monthDays);
        date.wpMonth.setOnValueChangedListener(monthDays);
        init(time.wpHour, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        init(time.wpMinute, 0, 59, now.get(Calendar.MINUTE));
        init(time.wpSecond, 0, 59, now.get(Calendar.SECOND));

        List<IItemView> items = new ArrayList<>();
        items.add(date::getRoot);
        items.add(time::getRoot);
        items.add(new TextItem.Builder(mActivity).setTitle(R.string.settings_system_time_set)
                .setOnClickListener(v -> {
                    Calendar set = Calendar.getInstance();
                    // Clearing zeroes the milliseconds left over from getInstance, so the result
                    // falls exactly on the chosen second.
                    set.clear();
                    set.set(date.wpYear.getValue(), date.wpMonth.getValue() - 1, date.wpDay.getValue(),
                            time.wpHour.getValue(), time.wpMinute.getValue(), time.wpSecond.getValue());
                    // Needs the SET_TIME permission of a system app.
                    boolean done = SystemClock.setCurrentTimeMillis(set.getTimeInMillis());
                    // A false result, for example when the permission is missing, gives the
                    // failure toast.
                    LoggerUtils.i("Set system time " + set.getTime() + ": " + done);
                    ToastUtils.showToast(done ? R.string.settings_system_time_set_success : R.string.settings_system_time_set_fail);
                })
                .create());
        return items;
    }

    /**
     * Sets the range first, then the starting value.
     */
    private static void init(WheelPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /**
     * The page hands no result back.
     */
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
