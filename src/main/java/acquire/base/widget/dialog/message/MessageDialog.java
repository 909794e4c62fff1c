/*
 * Shows a message dialog built step by step. The Builder stores the title and message as string
 * resource ids, the back flag and up to two listeners; show() then creates the dialog, applies
 * them and displays it. The confirm button is always added, but the cancel button only when a
 * cancel listener is set. Each button wraps its listener so that it receives the MessageDialog
 * itself, and the AlertDialog closes after the click as usual.
 */
package acquire.base.widget.dialog.message;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Message dialog with a confirm button and an optional cancel button; either one closes it.
 * Built with {@link Builder}.
 */
public class MessageDialog extends AlertDialog {

    /**
     * Called when a button of the dialog is clicked.
     */
    public interface OnClickListener {
        void onClick(MessageDialog dialog);
    }

    protected MessageDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds and shows a {@link MessageDialog}.
     */
    public static class Builder {
        private final Context context;
        /**
         * String resource ids; 0 leaves the title or message unset.
         */
        private int title;
        private int message;
        /**
         * Defaults to false, so the dialog ignores back and outside touches unless this is set.
         */
        private boolean backEnable;
        private OnClickListener confirmListener;
        private OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        /**
         * @param backEnable whether back (and a touch outside) closes the dialog
         */
        public Builder setBackEnable(boolean backEnable) {
            this.backEnable = backEnable;
            return this;
        }

        public Builder setConfirmButton(OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public MessageDialog show() {
            MessageDialog dialog = new MessageDialog(context);
            if (title != 0) {
                dialog.setTitle(title);
            }
            if (message != 0) {
                dialog.setMessage(context.getString(message));
            }
            dialog.setCancelable(backEnable);
            dialog.setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), button(dialog, confirmListener));
            if (cancelListener != null) {
                dialog.setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), button(dialog, cancelListener));
            }
            dialog.show();
            return dialog;
        }

        /**
         * Adapts a listener to the platform interface; a null listener gives a button that only
         * closes the dialog.
         */
        private static DialogInterface.OnClickListener button(MessageDialog dialog, OnClickListener listener) {
            return (d, which) -> {
                if (listener != null) {
                    listener.onClick(dialog);
                }
            };
        }
    }
}
