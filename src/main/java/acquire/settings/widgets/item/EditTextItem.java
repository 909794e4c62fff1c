/*
 * A TextItem row for a text parameter. The builder shows the title and the value stored under the
 * key, and on click opens an EditDialog prefilled with the row's text, limited by the minimum and
 * maximum length and an optional character set. Confirm writes the text through ParamsUtils and
 * shows it in the row.
 */
package acquire.settings.widgets.item;

import acquire.base.activity.BaseActivity;
import acquire.base.utils.ParamsUtils;
import acquire.base.widget.dialog.edit.EditDialog;
import acquire.settings.R;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;

/**
 * Row for a text parameter: a click opens an editor that takes only the allowed characters (if
 * set), no more than the maximum length and no fewer than the minimum; confirm stores the text
 * through ParamsUtils under the row's key.
 */
public class EditTextItem extends TextItem {

    protected EditTextItem(Context context) {
        super(context);
        // The hint shows while the message is empty, that is while no value is stored under the
        // key.
        binding.tvMessage.setHint(R.string.settings_not_set);
    }

    public static class Builder {
        private final BaseActivity activity;
        private String title;
        private String paramKey;
        private String digits;
        private int minLen;
        /**
         * Stays -1 unless setInputMaxLen is called; minLen stays 0 unless set.
         */
        private int maxLen = -1;

        public Builder(BaseActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(int titleRes) {
            this.title = activity.getString(titleRes);
            return this;
        }

        public Builder setParamKey(String paramKey) {
            this.paramKey = paramKey;
            return this;
        }

        /**
         * @param digits the only characters the editor accepts
         */
        public Builder setDigits(String digits) {
            this.digits = digits;
            return this;
        }

        public Builder setInputMinLen(int minLen) {
            this.minLen = minLen;
            return this;
        }

        public Builder setInputMaxLen(int maxLen) {
            this.maxLen = maxLen;
            return this;
        }

        public EditTextItem create() {
            EditTextItem item = new EditTextItem(activity);
            item.binding.tvTitle.setText(title);
            // Read once here; a change made elsewhere shows only once the row is built again.
            item.binding.tvMessage.setText(ParamsUtils.getString(paramKey));
            item.binding.getRoot().setOnClickListener(v -> {
                EditDialog.Builder editor = new EditDialog.Builder(activity)
                        .setTitle(title)
                        .setBackEnable(true)
                        .setContent(item.binding.tvMessage.getText().toString())
                        .setMinLength(minLen)
                        .setMaxLength(maxLen)
                        .setConfirmButton((dialog, content) -> {
                            // Stores first, then updates the row; returning true lets the dialog
                            // close.
                            ParamsUtils.setString(paramKey, content);
                            item.binding.tvMessage.setText(content);
                            return true;
                        });
                // With no digits set, the editor takes any characters.
                if (digits != null) {
                    // Only an all-decimal set such as "0123456789" switches to the number
                    // keyboard; a set such as "0123456789ABCDEF" keeps the default keyboard.
                    if (digits.matches("[0-9]+")) {
                        editor.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    // The filter applies in both cases, so only the listed characters can be
                    // typed.
                    editor.setFilters(DigitsKeyListener.getInstance(digits));
                }
                editor.show();
            });
            return item;
        }
    }
}
