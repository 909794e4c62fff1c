/*
 * A settings row that shows a stored amount parameter and edits it through a numeric dialog. The
 * Builder collects a title, a parameter key, optional bounds and interceptors; create reads the
 * parameter through ParamsUtils, formats it with FormatUtils.formatAmount to 2 decimals, and wires
 * the click handler. A click first runs the interceptors, and only after they pass does the edit
 * dialog open. A confirmed value within bounds is multiplied by 100 and written back as a
 * whole-number string.
 */
package acquire.settings.widgets.item;

import acquire.base.activity.BaseActivity;
import acquire.base.chain.Interceptor;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.StringUtils;
import acquire.base.utils.ViewUtils;
import acquire.base.widget.AmountFilter;
import acquire.base.widget.dialog.edit.EditDialog;
import acquire.core.bean.CommonBean;
import acquire.settings.R;

import android.content.Context;
import android.text.InputType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AmountItem extends TextItem {

    protected AmountItem(Context context) {
        super(context);
        // The hint shows whenever the message text is empty, for example when the parameter has no
        // stored value.
        binding.tvMessage.setHint(R.string.settings_not_set);
    }

    public static class Builder {

        private final BaseActivity activity;
        private String title;
        private String paramkey;
        /**
         * Boxed so that null means no bound on that side.
         */
        private Double maxValue;
        private Double minValue;

        /**
         * Stays null unless setInterceptors is called; each call replaces the earlier list, and a
         * null array gives an empty list.
         */
        private List<Interceptor<CommonBean<String>>> interceptors;

        public Builder(BaseActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.title = activity.getString(titleRes);
            return this;
        }

        public Builder setParamKey(String paramkey) {
            this.paramkey = paramkey;
            return this;
        }

        public Builder setMaxValue(double maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setMinValue(double minValue) {
            this.minValue = minValue;
            return this;
        }

        @SafeVarargs
        public final Builder setInterceptors(Interceptor<CommonBean<String>>... interceptors) {
            this.interceptors = new ArrayList<>();
            if (interceptors != null) {
                Collections.addAll(this.interceptors, interceptors);
            }
            return this;
        }

        public AmountItem create() {
            AmountItem item = new AmountItem(activity);

            item.binding.tvTitle.setText(title);
            String value = ParamsUtils.getString(paramkey);
            try {
                // The stored value is in hundredths, e.g. "1250" is formatted with 2 decimals; a
                // value that does not parse as a long, such as an empty one, is shown raw.
                item.binding.tvMessage.setText(FormatUtils.formatAmount(Long.parseLong(value), 2, ""));
            } catch (Exception e) {
                e.printStackTrace();
                item.binding.tvMessage.setText(value);
            }

            // Input length limits come from the text length of each bound as given by doubelToStr,
            // or 64 and 0 when no bound is set.
            int maxLength = maxValue != null ? StringUtils.doubelToStr(maxValue).length() : 64;
            int minLength = minValue != null ? StringUtils.doubelToStr(minValue).length() : 0;

            item.binding.getRoot().setOnClickListener(v -> {
                // A tap within 300 ms of the previous one is ignored.
                if (ViewUtils.isFastClick(300)) {
                    return;
                }
                item.interrupt(interceptors, () -> {
                    // After the first pass the interceptors are dropped, so later clicks on this
                    // item pass null to interrupt.
                    interceptors = null;
                    new EditDialog.Builder(activity)
                            .setTitle(title)
                            .setContent(item.binding.tvMessage.getText().toString())
                            .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            .setFilters(new AmountFilter(2))
                            .setMaxLength(maxLength)
                            .setMinLength(minLength)
                            .setConfirmButton((dialog, content) -> {
                                double textvalue;
                                try {
                                    // Non-numeric text puts an error on the edit field, and
                                    // returning false leaves the dialog unconfirmed.
                                    textvalue = Double.parseDouble(content);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dialog.getContentEdit().setError(activity.getString(R.string.settings_widget_edit_amount_format_wrong));
                                    return false;
                                }

                                // Both bounds are inclusive: a value equal to maxValue or minValue
                                // is accepted.
                                if (maxValue != null || minValue != null) {
                                    if (maxValue != null && textvalue > maxValue) {
                                        dialog.getContentEdit().setError(activity.getString(R.string.settings_widget_edit_amount_too_big_frontfm) + StringUtils.doubelToStr(maxValue));
                                        return false;
                                    }
                                    if (minValue != null && textvalue < minValue) {
                                        dialog.getContentEdit().setError(activity.getString(R.string.settings_widget_edit_amount_too_small_frontfm) + StringUtils.doubelToStr(minValue));
                                        return false;
                                    }
                                }
                                // Converts to hundredths: "12.5" gives 1250, stored as "1250";
                                // longValue drops any further fraction, so 12.345 gives 1234.
                                long valueValue = BigDecimal.valueOf(textvalue).multiply(new BigDecimal(100)).longValue();
                                ParamsUtils.setString(paramkey, String.valueOf(valueValue));
                                // The message shows the text as typed, not reformatted, until the
                                // item is built again.
                                item.binding.tvMessage.setText(content);
                                return true;
                            })
                            .show();
                });
            });
            return item;
        }
    }
}
