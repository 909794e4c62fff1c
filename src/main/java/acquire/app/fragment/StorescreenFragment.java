/*
 * Hosts a full-screen web storefront in a WebView and lets the page open a barcode scanner as a
 * child fragment. onCreateView turns on JavaScript and DOM storage and installs clients that send
 * payment-app links and cross-site taps to external activities. Those clients also grant camera or
 * microphone only to the page's own host, and swap in a no-internet view when a load fails
 * offline. It then exposes a bridge to the page under the name "Android" and loads the store
 * address. switchToScanFragment adds a ScanFragment over the web container, which removes itself
 * through hideScanFragment once its callback reports success or failure. Resume and pause switch
 * immersive mode and keep-screen-on so both hold only while the fragment is in the foreground.
 */
package acquire.app.fragment;

import acquire.app.R;
import acquire.app.WebAppInterface;
import acquire.app.databinding.FragmentStorescreenBinding;
import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.ToastUtils;
import acquire.core.constant.Scanner;
import acquire.core.fragment.scan.ScanFragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.net.URISyntaxException;

public class StorescreenFragment extends BaseFragment {
    private WebView webView;
    private FragmentStorescreenBinding binding;
    private TextView errorTextView;
    private FrameLayout webViewContainer;
    /**
     * Set in onCreateView before the first load and read by the retry taps on the no-internet and
     * error views, so they reload the same page.
     */
    private String url = ""; // To store the URL for retry
    public static StorescreenFragment newInstance() {
        return new StorescreenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStorescreenBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // This container is what the no-internet and error views replace; a retry clears it and
        // adds webView back into it.
        webViewContainer = rootView.findViewById(R.id.webViewContainer);
        // Initialize WebView after inflating the layout
        webView = rootView.findViewById(R.id.webView2);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to call the bridge added further down.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // For localStorage/sessionStorage

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the host of the finished page is logged, not its full address.
                LoggerUtils.d("Transaction Request : "+Uri.parse(url).getHost());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback can fire for any resource of the page, not just the main document;
                // only a missing network swaps the page for the retry view, and any other failure
                // is just logged.
                if (!isNetworkAvailable()) {
                    showNoInternetScreen();
                } else {
                    LoggerUtils.d("Un expected Error Occured");
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // 404 and 500 are logged and every other code is ignored, so the WebView keeps
                // showing whatever body the server sent.
                int statusCode = errorResponse.getStatusCode();
                if (statusCode == 404) {
                    LoggerUtils.d("Error 404");
                } else if (statusCode == 500) {
                    LoggerUtils.d("Error 500");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the address itself, and false lets
                // it load in place. For example, a tap on a link to another host while the page
                // shows the store host has a gesture and a different host, so it goes out; a
                // script redirect on the same host stays in the WebView.
                String url = request.getUrl().toString();

                // Payment app schemes, and a link the user follows to another site, are handed to
                // an external app, so no other site's page reaches the bridge
                if (url.startsWith("upi:") || url.startsWith("phonepe:") || url.startsWith("tez:") || url.startsWith("paytm:") || url.startsWith("intent:") || url.startsWith("paytmmp:")
                        || (request.hasGesture() && !TextUtils.equals(request.getUrl().getHost(), Uri.parse(view.getUrl()).getHost()))) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    try {
                        // An intent: URI carries its own action, data and extras, so it is parsed
                        // instead of being passed as plain data to ACTION_VIEW.
                        if (url.startsWith("intent:")) {
                            // The link names the intent; like a browser, open no fixed component with it
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null);
                            intent.setSelector(null);
                        }
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException | URISyntaxException e) {
                        ToastUtils.showToast("No app found to handle this request");
                    }
                    return true;
                } else {
                    return false;
                }
            }

            // Looks the argument up as a package name and treats NameNotFoundException as not
            // installed.
            private boolean appInstalledOrNot(String url) {
                PackageManager packageManager = getContext().getPackageManager();
                boolean app_installed;

                try {
                    packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
                    app_installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    app_installed = false;
                }
                return app_installed;

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // The grant or deny decision is posted to the host activity's UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the page shown, not a frame of another site in it, gets the camera or microphone
                        if (TextUtils.equals(request.getOrigin().getHost(), Uri.parse(webView.getUrl()).getHost())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                });
            }
        });

        // The page reaches this WebAppInterface as window.Android; it is built with this fragment,
        // and its getCallback returns null.
        webView.addJavascriptInterface(new WebAppInterface(this) {
            @Override
            public FragmentCallback getCallback() {
                return null;
            }
        }, "Android");

        url = "https://link.storefront.example/v65f3";
        webView.loadUrl("https://link.storefront.example/v65f3");
        return rootView;
    }

    @Override
    public FragmentCallback getCallback() {
        return null;
    }
    /**
     * Returns null when the host activity is not an AppCompatActivity, or when that activity has
     * no action bar set.
     */
    private ActionBar getSupportActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            return activity.getSupportActionBar();
        }
        return null;
    }
    /**
     * Hides the status and navigation bars with sticky immersive flags, so a swipe shows them only
     * briefly. The layout flags lay content out as if the bars were absent, which stops it from
     * jumping when they appear.
     */
    private void hideSystemUI() {
        View decorView = requireActivity().getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Keeps the layout flags but drops the hide flags, so the bars come back without moving the
     * content, and shows the action bar if there is one.
     */
    private void showSystemUI() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        View decorView = requireActivity().getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Undoes switchToScanFragment by finding the scanner under the tag it was added with and
     * removing it through the child fragment manager.
     */
    private void hideScanFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Find the fragment by its tag
        ScanFragment scanFragment = (ScanFragment) fragmentManager.findFragmentByTag("ScanFragment");
        if (scanFragment != null) {
            ToastUtils.showToast("Scan fragment  found and hiding");
            // Remove the fragment
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(scanFragment);
            fragmentTransaction.commit();
        } else {
            // The fragment with the given tag is not found
            ToastUtils.showToast("Scan fragment not found");
        }
    }
    /**
     * Facing is the front camera only when the SCAN_PRIORITY_SCANNER parameter equals
     * Scanner.FRONT_CAMERA; any other value picks the back camera. prevFragType is used only in a
     * toast.
     */
    public void switchToScanFragment(String prevFragType, ValueCallback<String> callback) {
        int type = ParamsUtils.getInt("SCAN_PRIORITY_SCANNER");
        int facing = (type == Scanner.FRONT_CAMERA) ? Scanner.FRONT_CAMERA : Scanner.BACK_CAMERA;

        FragmentCallback<String> fragmentCallback = new FragmentCallback<String>() {
            @Override
            public void onSuccess(String barCode) {
                ToastUtils.showToast("Product Scanned with barcode:" + barCode);
                // The caller's callback gets the code before the scanner is removed.
                callback.onReceiveValue(barCode);
                hideScanFragment();


            }

            @Override
            public void onFail(int code, String errMsg) {
                switch (code) {
                    case ScanFragment.ERROR_MANUAL:
                        ToastUtils.showToast( "Manual Entry");
                        break;
                    case ScanFragment.ERROR_CANCEL:
                        ToastUtils.showToast( "Manual Cancel");
                        break;
                    default:
                        ToastUtils.showToast("Manual Failed");
                        break;
                }
                // Every failure code, whether manual entry, cancel or anything else, delivers the
                // same string "Failed" and then removes the scanner.
                callback.onReceiveValue("Failed");
                hideScanFragment();
            }

            public FragmentCallback<String> getCallback() {
                return this;
            }
        };
        ToastUtils.showToast("before calling switch content inside store"+prevFragType);
        // getView() is only set once onCreateView has returned, so this method needs the
        // fragment's view to exist already.
        ViewGroup container = getView().findViewById(R.id.webViewContainer);
        if (container != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            ScanFragment scanFragment = ScanFragment.newInstance(facing, fragmentCallback);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The scanner is added over the WebView in the same container, under the tag that
            // hideScanFragment searches for; because it is on the back stack, a back press can
            // also pop it.
            transaction.add(container.getId(), scanFragment, "ScanFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            ToastUtils.showToast ("Container view not found");
        }
    }

    /**
     * Starts the scanner and returns at once, so the result is always the empty string; the
     * scanned code reaches only the toasts in the callback, which runs later.
     */
    public String getScanValueFromStoreScreen() {
        String barcode = "";

        // Switch to the scan fragment
        switchToScanFragment("Message from JavaScript", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                ToastUtils.showToast("Return from scan: " + value);
                ToastUtils.showToast(value);
            }
        });

        return barcode;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Steps run in the reverse order of onResume: the WebView pauses its own processing, the
        // bars come back, and the screen may sleep again.
        webView.onPause();
        showSystemUI();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUI();
        webView.onResume();
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Loading stops and about:blank replaces the page before destroy, so the page stops
            // running; clearCache(true) also deletes cached files on disk.
            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.onPause();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
        }
        // Releasing the binding lets the inflated view hierarchy be freed after the view is gone.
        binding = null;
    }

    /**
     * True only when there is an active network that reports itself available; this does not test
     * whether the store host can actually be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    /**
     * Replaces the WebView in the container with the no-internet layout. A tap reloads only if a
     * network is back; otherwise the tap does nothing and the view stays.
     */
    private void showNoInternetScreen() {
        webViewContainer.removeAllViews();
        View noInternetView = getLayoutInflater().inflate(R.layout.layout_no_internet, webViewContainer, false);
        webViewContainer.addView(noInternetView);

        noInternetView.setOnClickListener(v -> {
            if (isNetworkAvailable()) {
                webViewContainer.removeAllViews();
                webViewContainer.addView(webView);
                webView.clearHistory();
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Picks the message from the status code: 404 gives the not-found text, 500 the server-error
     * text, and any other code, such as 403, the generic one. A tap reloads url when a network is
     * available.
     */
    private void showErrorScreen(int statusCode) {
        webViewContainer.removeAllViews();
        View errorView = getLayoutInflater().inflate(R.layout.layout_error_screen, webViewContainer, false);
        webViewContainer.addView(errorView);

        // tvError is looked up through the fragment's view, so the error layout must already be in
        // the container.
        errorTextView = getView().findViewById(R.id.tvError);
        if (statusCode == 404) {
            errorTextView.setText("Page not found (404)");
        } else if (statusCode == 500) {
            errorTextView.setText("Internal server error (500)");
        } else {
            errorTextView.setText("An unexpected error occurred");
        }

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    webViewContainer.removeAllViews();
                    webViewContainer.addView(webView);
                    webView.loadUrl(url);
                }
            }
        });
    }

    /**
     * Returns the WebView found in onCreateView; it is null before that.
     */
    public WebView getWebView() {
        return webView;
    }
}
