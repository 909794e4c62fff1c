/*
 * Reads the QUEUE_URL parameter and loads that page into a full-screen WebView, or shows a toast
 * and closes when no URL is set.
 */
package acquire.core;

import acquire.base.utils.ParamsUtils;
import acquire.base.utils.ToastUtils;
import acquire.core.databinding.ActivityQueueWebViewBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The queue page: the web page set in QUEUE_URL, shown full screen; its links open in place.
 */
public class QueueWebViewActivity extends AppCompatActivity {

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = ParamsUtils.getString("QUEUE_URL");
        // The return matters: finish does not end onCreate, and without it the code below would
        // still run with no URL to load.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(R.string.core_queue_no_url);
            finish();
            return;
        }
        ActivityQueueWebViewBinding binding = ActivityQueueWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }
}
