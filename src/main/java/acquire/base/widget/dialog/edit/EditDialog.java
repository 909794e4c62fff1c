package acquire.base.widget.dialog.edit;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import acquire.base.R;

/**
 * Dialog with one text field. Confirm refuses a text shorter than the minimum length; otherwise it
 * hands the text to the confirm listener, which says whether the dialog closes. Built with
 * {@link Builder}.
 */
public class EditDialog extends AlertDialog {
    private final EditText contentEdit;

    /**
     * Called with the typed text when confirm is clicked.
     */
    public interface OnConfirmListener {
        /**
         * @return true to close the dialog, false to keep it open
         */
        boolean onConfirm(EditDialog dialog, String content);
    }

    protected EditDialog(@NonNull Context context) {
        super(context);
        contentEdit = new EditText(context);
    }

    /**
     * The text field of the dialog.
     */
    public EditText getContentEdit() {
        return contentEdit;
    }

    /**
     * Builds and shows an {@link EditDialog}.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private boolean backEnable;
        private int minLength;
        private int maxLength = -1;
        private int inputType = -1;
        private InputFilter[] filters = new InputFilter[0];
        private OnConfirmListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            return setTitle(context.getString(title));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * @param backEnable whether back (and a touch outside) closes the dialog
         */
        public Builder setBackEnable(boolean backEnable) {
            this.backEnable = backEnable;
            return this;
        }

        public Builder setMinLength(int minLength) {
            this.minLength = minLength;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setFilters(InputFilter... filters) {
            this.filters = filters;
            return this;
        }

        public Builder setConfirmButton(OnConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public EditDialog show() {
            EditDialog dialog = new EditDialog(context);
            EditText edit = dialog.contentEdit;
            if (inputType != -1) {
                edit.setInputType(inputType);
            }
            List<InputFilter> all = new ArrayList<>(Arrays.asList(filters));
            if (maxLength >= 0) {
                all.add(new InputFilter.LengthFilter(maxLength));
            }
            edit.setFilters(all.toArray(new InputFilter[0]));
            edit.setText(content);
            edit.setSelection(edit.getText().length());
            FrameLayout frame = new FrameLayout(context);
            int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
            frame.setPadding(margin, margin / 2, margin, 0);
            frame.addView(edit);
            dialog.setView(frame);
            dialog.setTitle(title);
            dialog.setCancelable(backEnable);
            dialog.setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> { });
            dialog.show();
            // Replaces the button's own handler, which would always close the dialog.
            dialog.getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
                String text = edit.getText().toString();
                if (text.length() < minLength) {
                    edit.setError(context.getString(R.string.base_edit_min_length, minLength));
                } else if (confirmListener == null || confirmListener.onConfirm(dialog, text)) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
