package acquire.settings.widgets.item;

import acquire.base.activity.BaseActivity;
import acquire.base.chain.Interceptor;
import acquire.core.bean.CommonBean;
import acquire.settings.databinding.SettingsItemTextBinding;
import acquire.settings.widgets.IItemView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings row with a title and a message. A click runs the row's interceptors (e.g. a password
 * prompt) in order, and the click listener only once all of them have passed.
 */
public class TextItem implements IItemView {
    protected SettingsItemTextBinding binding;

    protected TextItem(Context context) {
        binding = SettingsItemTextBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    /**
     * Runs the interceptors one after another, each handing on by running its next; runs the job
     * after the last one. A null or empty list runs the job at once.
     */
    public void interrupt(List<Interceptor<CommonBean<String>>> interceptors, Runnable job) {
        proceed(interceptors, 0, new CommonBean<>(binding.tvMessage.getText().toString()), job);
    }

    private static void proceed(List<Interceptor<CommonBean<String>>> interceptors, int index, CommonBean<String> bean, Runnable job) {
        if (interceptors == null || index >= interceptors.size()) {
            job.run();
            return;
        }
        interceptors.get(index).intercept(bean, () -> proceed(interceptors, index + 1, bean, job));
    }

    public static class Builder {
        private final BaseActivity activity;
        private String title;
        private String message;
        private View.OnClickListener listener;
        private List<Interceptor<CommonBean<String>>> interceptors;

        public Builder(BaseActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(int titleRes) {
            this.title = activity.getString(titleRes);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * @param listener the job of a click; null leaves the row without one (no arrow)
         */
        public Builder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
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

        public TextItem create() {
            TextItem item = new TextItem(activity);
            item.binding.tvTitle.setText(title);
            item.binding.tvMessage.setText(message);
            if (listener == null) {
                item.binding.ivArrow.setVisibility(View.GONE);
            } else {
                item.binding.getRoot().setOnClickListener(v -> item.interrupt(interceptors, () -> listener.onClick(v)));
            }
            return item;
        }
    }
}
