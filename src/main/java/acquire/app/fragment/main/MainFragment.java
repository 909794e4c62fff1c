/*
 * Drives the terminal's home screen: it shows paged transaction buttons in one of two layouts
 * chosen by the OLD_LAYOUT parameter, and turns a tap into a TransActivity launch, a sub-menu or
 * an item listener call. Alongside the screen it keeps a WebSocket link to a cashier server and an
 * MQTT client open; messages on either channel are parsed as JSON and become scans, receipt prints
 * or sale, top-up, balance and QR transactions. On one device model a USB receipt printer is
 * opened when the view is created and held in a static field that the receipt and XML printing
 * helpers write to. Socket close, socket error, WebSocket JSON errors and network-available
 * broadcasts all call scheduleReconnect, which reruns initializeWebSocketConnection after five
 * seconds on the main looper. onCreateView must run first, because it creates the reconnect
 * handler, registers the receiver and opens both channels that onDestroy later closes.
 */
package acquire.app.fragment.main;

import acquire.app.R;
import acquire.app.databinding.AppFragmentMainBinding;
import acquire.app.databinding.AppFragmentMainNewBinding;
import acquire.app.databinding.AppPageDotBinding;
import acquire.app.fragment.HomescreenFragment;
import acquire.app.fragment.StorescreenFragment;
import acquire.app.fragment.main.menu.MainMenu;
import acquire.app.fragment.main.menu.MainMenuAdapter;
import acquire.app.fragment.main.menu.MenuItem;
import acquire.app.mqtt.MqttIntegration;
import acquire.base.ActivityStackManager;
import acquire.base.BaseApplication;
import acquire.base.activity.BaseFragment;
import acquire.base.activity.callback.FragmentCallback;
import acquire.base.utils.DisplayUtils;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.widget.BaseBindingRecyclerAdapter;
import acquire.base.widget.dialog.message.MessageDialog;
import acquire.core.TransActivity;
import acquire.core.constant.Scanner;
import acquire.core.fragment.print.PrintFragment;
import acquire.core.fragment.print.PrintViewModel;
import acquire.core.fragment.scan.ScanFragment;
import acquire.core.tms.TmsCommandHandler;
import acquire.core.tms.model.MqttInboundPayload;
import acquire.core.tools.TransUtils;
import acquire.core.trans.impl.sale.MqttManager;
import acquire.core.trans.impl.sale.WebSocketManager;
import acquire.core.utils.LogoUtils;
import acquire.database.model.Merchant;
import acquire.database.model.Record;
import acquire.database.service.MerchantService;
import acquire.database.service.impl.MerchantServiceImpl;
import acquire.sdk.device.BDevice;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;

import it.custom.printer.api.android.CustomAndroidAPI;
import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.CustomPrinter;
import it.custom.printer.api.android.PrinterFont;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.java_websocket.client.WebSocketClient;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.channel.NACChannel;
import org.jpos.iso.packager.ISO87BPackager;
import org.jpos.util.LogEvent;
import org.jpos.util.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MainFragment extends BaseFragment {

    private AppFragmentMainNewBinding binding;
    /**
     * Bound onto the root of originalLayoutContainer inside the new binding, so both layouts live
     * in one view tree and switching between them only changes visibility.
     */
    private AppFragmentMainBinding oldBinding; // Keep reference for old layout

    /**
     * Buttons per page of the old-layout grid. onCreateView changes it by screen height, and
     * because it is static and never set back to 12, the adjusted value carries over to later
     * instances in the same process.
     */
    private static int PAGE_SIZE = 12;
    /**
     * Fallback cashier server address, used by initializeWebSocketConnection when the
     * CASHIER_SERVER_URL parameter is not set.
     */
    private final static String WAMP_SERVER_URL = "ws://localhost:8080";
    private final static String WAMP_REALM = "realm1";
    /**
     * Delay in milliseconds before scheduleReconnect reruns initializeWebSocketConnection.
     */
    private final static int RECONNECT_INTERVAL = 5000;

    /**
     * Created on the main looper in onCreateView; it carries the delayed reconnect posts, and
     * reconnectRunnable is what those posts run.
     */
    Handler reconnectHandler;
    Runnable reconnectRunnable;
    /**
     * Copy of the manager's client read right after connect; onDestroy closes this copy if it is
     * still open.
     */
    WebSocketClient webSocketClient;

    private String lock = "lockAccess";

    /**
     * Singleton taken in initMqttConnection; mqttIntegration is created alongside it and is the
     * object onDestroy disconnects.
     */
    private MqttManager mqttManager;
    private MqttIntegration mqttIntegration;
    /**
     * Static printer state, shared by every instance and by the static XML printing helpers, which
     * have no fragment reference; prnDevice stays null unless initializePrinter found a matching
     * USB device and opened it.
     */
    static UsbDevice[] usbDeviceList=null;
    static CustomPrinter prnDevice = null;
    static String prnFwRel="";

    /**
     * Schedules a reconnect when a connectivity broadcast arrives while an active network is
     * available; when getActiveNetworkInfo returns null or the network is unavailable, the
     * broadcast does nothing.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                scheduleReconnect();
            }
        }
    };

    /**
     * Maps a QR provider, given as a name or a numeric code, to the transaction type handed to
     * TransActivity. Matching ignores case and surrounding spaces, so " WeChat " and "12" both
     * give QrCodeWechat, while null, blank or unknown values are logged and return null so the
     * caller can abort.
     */
    private String getQrTransType(String provider) {
        if (provider == null || provider.trim().isEmpty()) {
            LoggerUtils.d("QR provider not specified. Aborting QR transaction.");
            return null;
        }
        
        provider = provider.trim().toLowerCase();
        
        switch (provider) {
            case "alipay":
            case "11":
                return "QrCodeAlipay";
            case "wechat":
            case "12":
                return "QrCodeWechat";
            case "upi":
            case "13":
                return "QrCodeUpi";
            case "aani":
            case "10":
                return "QrCodeAani";
            default:
                LoggerUtils.d("Invalid QR provider: '" + provider + "'. Aborting QR transaction.");
                return null;
        }
    }

    /**
     * Builds the broker address from MQTT_BROKER_ADDRESS and MQTT_BROKER_PORT, each falling back
     * to its own default, joined as the tcp scheme, the host, a colon and the port.
     */
    private String getMqttBrokerUrl() {
        String address = ParamsUtils.getString("MQTT_BROKER_ADDRESS", "broker.example");
        int port = ParamsUtils.getInt("MQTT_BROKER_PORT", 1883);
        return "tcp://" + address + ":" + port;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Order matters: the layout and logo need both bindings, the reconnect handler must exist
     * before the connectivity receiver is registered because the receiver calls scheduleReconnect,
     * and the WebSocket and MQTT connections are opened last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Initialize new binding first (main binding)
        binding = AppFragmentMainNewBinding.inflate(inflater, container, false);
        
        // Get old binding from new binding's container
        oldBinding = AppFragmentMainBinding.bind(binding.originalLayoutContainer.getRoot());

        // Screen height in dp picks the page size: 1280 px at density 2.0 is 640 dp and keeps the
        // current value, 800 dp or more gives 15, and 480 dp or less gives 9.
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(mActivity);
        double heightDps = metrics.heightPixels / metrics.density;
        if (heightDps >= 800) {
            PAGE_SIZE = 15;
        } else if (heightDps <= 480) {
            PAGE_SIZE = 9;
        }
        // Requests storage and audio permissions when any of them is not yet granted; see
        // verifyPermissions below.
        verifyPermissions(mActivity);

        // Setup layout visibility and load data
        updateLayoutVisibility();
        loadLogo();

        // Only this one device model opens the USB receipt printer; on the others prnDevice stays
        // null, and the USB print branch of the WebSocket handler is gated by the same model
        // check.
        if ("U2000".equals(BDevice.getDeviceModel())) {
            initializePrinter();
        }

        reconnectHandler = new Handler(Looper.getMainLooper());

        // Registered as not exported and paired with the unregisterReceiver call in onDestroy; the
        // receiver only ever triggers reconnect attempts.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ContextCompat.registerReceiver(mActivity, networkReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        initializeWebSocketConnection();
        // Initialize MQTT
        initMqttConnection();

        return binding.getRoot();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    @Override
    public int[] getPopAnimation() {
        return new int[]{R.anim.slide_left_in, 0};
    }
    /**
     * Builds the old layout: the first menu item becomes the large top card and the remaining
     * items are cut into pages by createMenuFragments and shown in a ViewPager2 with a dot
     * indicator. The menu must hold at least one item, since index 0 is read without a check.
     */
    private void initView() {
        List<MenuItem> menuItems = MainMenu.getInstance().getMenu();
        final MenuItem topMenu = menuItems.get(0);
        oldBinding.ivTopIcon.setImageResource(topMenu.getIcon());
        if (topMenu.getColorId() != 0) {
            oldBinding.cvTopContainer.setCardBackgroundColor(ContextCompat.getColor(mActivity, topMenu.getColorId()));
        }
        // The top card goes through the same click handling as the grid buttons, so it also
        // ignores taps while a transaction screen is on top.
        oldBinding.cvTopContainer.setOnClickListener(v -> {
            handleMenuItemClick(topMenu);
        });

        // A menu holding only the top item gives an empty sublist and therefore zero pages, with
        // the dots hidden below.
        final List<MenuFragment> childFragments = createMenuFragments(menuItems.subList(1, menuItems.size()));
        // one child fragment per page of menu items
        oldBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return childFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return childFragments.size();
            }

        });

        // With zero or one page there is nothing to navigate between, so the dot row is hidden.
        if (childFragments.size() < 2) {
            oldBinding.rvDot.setVisibility(View.GONE);
        } else {
            oldBinding.rvDot.setVisibility(View.VISIBLE);
            final DotAdapter dotAdapter = new DotAdapter(childFragments.size());
            oldBinding.rvDot.setAdapter(dotAdapter);
            // Keeps the highlighted dot in step with swipes; dot taps move the pager the other way
            // through DotAdapter.
            oldBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    dotAdapter.setSelected(position);
                }
            });
        }
    }

    /**
     * Cuts the menu into pages of exactly PAGE_SIZE entries, padding the last page with the
     * adapter's placeholder item so every page's grid keeps the same shape. For 25 items and
     * PAGE_SIZE 12, pages start at 0, 12 and 24, and the third holds 1 real item followed by 11
     * placeholders.
     */
    private List<MenuFragment> createMenuFragments(List<MenuItem> menu) {
        final List<MenuFragment> fragments = new ArrayList<>();
        MenuItem fillPlaceItem = MainMenuAdapter.FILL_PLACE_ITEM;

        for (int i = 0; i < menu.size(); i += PAGE_SIZE) {
            List<MenuItem> items = new ArrayList<>();
            if (menu.size() - i >= PAGE_SIZE) {
                items.addAll(menu.subList(i, PAGE_SIZE + i));
            } else {
                items.addAll(menu.subList(i, menu.size()));
                int fillSize = PAGE_SIZE - (menu.size() - i);
                for (int j = 0; j < fillSize; j++) {
                    items.add(fillPlaceItem);
                }
            }
            fragments.add(MenuFragment.newInstance(items));
        }
        return fragments;
    }

    /**
     * Builds the new layout from a fixed list of seven transaction types in priority order. For
     * each type only the first menu item with that type is taken, thanks to the break below, and
     * it is kept when TransUtils gives no parameter key for it or that key's boolean parameter is
     * true, with an unset key counting as true. Types absent from the menu or switched off are
     * skipped.
     */
    private void initNewLayoutView() {
        // Get menu items
        List<MenuItem> allMenuItems = MainMenu.getInstance().getMenu();
        
        // Define priority order for menu items
        String[] priorityOrder = {"Sale", "QrCode", "Settle", "Settings", "Refund", "VoidSale", "About"};
        
        // Create priority-ordered list with filtering
        List<MenuItem> orderedMenuItems = new ArrayList<>();
        
        for (String transType : priorityOrder) {
            // Find menu item with this type
            for (MenuItem item : allMenuItems) {
                if (transType.equals(item.getTransType())) {
                    // Check if it should be included
                    String configKey = TransUtils.getParamsKey(transType);
                    if (configKey == null || ParamsUtils.getBoolean(configKey, true)) {
                        orderedMenuItems.add(item);
                    }
                    break;
                }
            }
        }
        
        // Create pages with at most 6 buttons on the first page
        List<List<MenuItem>> allPages = new ArrayList<>();
        // At most two pages: indices 0 to 5 go to page one and later ones to page two. Because the
        // priority list yields at most seven items, page two holds at most one button, for example
        // About when all seven types are enabled.
        List<MenuItem> page1Items = new ArrayList<>();
        List<MenuItem> page2Items = new ArrayList<>();
        
        // Fill pages: first 6 items go to page 1, rest to page 2
        for (int i = 0; i < orderedMenuItems.size(); i++) {
            if (i < 6) {
                // Page 1: First 6 items
                page1Items.add(orderedMenuItems.get(i));
            } else {
                // Page 2: Remaining items
                page2Items.add(orderedMenuItems.get(i));
            }
        }
        
        // Add pages that have items
        if (!page1Items.isEmpty()) {
            allPages.add(page1Items);
        }
        if (!page2Items.isEmpty()) {
            allPages.add(page2Items);
        }

        // Setup new ViewPager2 with pages
        binding.viewPagerMenu.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = getLayoutInflater().inflate(R.layout.item_menu_grid_page, parent, false);
                return new RecyclerView.ViewHolder(itemView) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The page layout must contain grid_buttons; populateGridPage clears it first, so
                // a recycled page view never keeps buttons from a different page.
                GridLayout gridButtons = holder.itemView.findViewById(R.id.grid_buttons);
                populateGridPage(gridButtons, allPages.get(position));
            }

            @Override
            public int getItemCount() {
                return allPages.size();
            }
        });

        // Setup dots indicator for new layout
        if (allPages.size() < 2) {
            binding.rvDotMenu.setVisibility(View.GONE);
        } else {
            binding.rvDotMenu.setVisibility(View.VISIBLE);
            // Passing true selects the new-layout dot drawable and makes dot taps move
            // viewPagerMenu rather than the old pager.
            final DotAdapter dotAdapter = new DotAdapter(allPages.size(), true);
            binding.rvDotMenu.setAdapter(dotAdapter);
            binding.viewPagerMenu.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    dotAdapter.setSelected(position);
                }
            });
        }

        // Load merchant info
        updateMerchantInfo();
    }
    /**
     * Fills one page's two-column grid with a card per menu item, giving each card an explicit
     * pixel width computed from the screen width rather than relying on column weights.
     */
    private void populateGridPage(GridLayout gridButtons, List<MenuItem> items) {
        // Clear existing views
        gridButtons.removeAllViews();
        
        // Set column count to 2
        gridButtons.setColumnCount(2);
        
        // Calculate button width to divide available space into 2 columns
        int spacing = (int) getResources().getDimension(R.dimen.new_button_spacing);
        // Width math in pixels: on a 1080 px wide screen at density 2.625 the padding is 42, the
        // available width 1080 - 84 = 996, and with a 16 px spacing each button is 996 / 2 - 16 =
        // 482 px wide with 8 px margins on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density); // 16dp padding
        int totalPadding = padding * 2; // left + right padding
        int availableWidth = getResources().getDisplayMetrics().widthPixels - totalPadding;
        int buttonWidth = (availableWidth / 2) - spacing; // Reduce spacing from container
        
        // Add buttons to grid
        for (MenuItem item : items) {
            View buttonView = getLayoutInflater().inflate(R.layout.item_menu_button_card, gridButtons, false);
            
            ImageView ivIcon = buttonView.findViewById(R.id.iv_button_icon);
            TextView tvText = buttonView.findViewById(R.id.tv_button_text);
            MaterialCardView card = buttonView.findViewById(R.id.card_button);
            
            // Set content
            ivIcon.setImageResource(item.getIcon());
            
            // Set display text - prioritize transaction name for specific cases
            String displayText = item.getName();
            if (displayText != null) {
                if (displayText.equalsIgnoreCase("Void Sale")) {
                    displayText = "Void";
                } else if (displayText.equalsIgnoreCase("Sale")) {
                    displayText = "Card sale";
                } else if (displayText.equalsIgnoreCase("Send Link") || displayText.equalsIgnoreCase("SendLink")) {
                    displayText = "Pay link";
                } else if (displayText.toLowerCase().contains("qr")) {
                    displayText = "QR pay";
                }
            }
            tvText.setText(displayText);
            
            // Set background color
            if (item.getColorId() != 0) {
                card.setCardBackgroundColor(ContextCompat.getColor(mActivity, item.getColorId()));
            }
            
            // Set click listener
            buttonView.setOnClickListener(v -> handleMenuItemClick(item));
            
            // Set layout parameters with calculated width
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = buttonWidth;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            // UNDEFINED lets GridLayout place the cards left to right, wrapping after the two
            // columns set above.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED);
            params.setMargins(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            buttonView.setLayoutParams(params);
            
            gridButtons.addView(buttonView);
        }
    }

    /**
     * Fills the new-layout header and returns early if the binding does not exist yet. Only the
     * first merchant row from the database supplies MID and TID; a null or empty result clears
     * that line.
     */
    private void updateMerchantInfo() {
        if (binding == null) return;

        // Set merchant name
        String merchantName = ParamsUtils.getString("BASE_MERCHANT_NAME");
        binding.tvDisplayMerchantName.setText(merchantName);

        // Get MID/TID from database
        MerchantService merchantService = new MerchantServiceImpl();
        List<Merchant> merchants = merchantService.findAll();
        
        if (merchants != null && !merchants.isEmpty()) {
            Merchant merchant = merchants.get(0);
            String mid = merchant.getMid();
            String tid = merchant.getTid();
            
            String midTidText = getString(R.string.new_layout_mid_tid_format, mid, tid);
            binding.tvDisplayMidTid.setText(midTidText);
        } else {
            binding.tvDisplayMidTid.setText("");
        }
    }

    private void loadLogo() {
        LogoUtils.loadLogo(mActivity, binding.ivLogo, R.drawable.shukria_logo);
    }

    /**
     * Returns the first item whose transaction type equals type, checking each top-level item and
     * then its own sub-items before moving to the next item. Only one level of nesting is
     * searched, and a null list or null type gives null.
     */
    private MenuItem findItemByType(List<MenuItem> menuItems, String type) {
        if (menuItems == null || type == null) return null;
        
        for (MenuItem item : menuItems) {
            if (type.equals(item.getTransType())) {
                return item;
            }
            // Also check sub-items if any
            if (item.getSubItems() != null) {
                for (MenuItem subItem : item.getSubItems()) {
                    if (type.equals(subItem.getTransType())) {
                        return subItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Decides what a tap does, in this order: an item's click listener runs unless the item is
     * Sale; an item with sub-items opens a SubMenuFragment with them; anything else, including a
     * Sale item that has a listener, starts TransActivity with the item's type in the transType
     * extra.
     */
    private void handleMenuItemClick(MenuItem menuItem) {
        // Ignore clicks while a transaction is on top
        if (ActivityStackManager.getTopActivity() instanceof TransActivity) {
            return;
        }
        
        // Handle different menu item types
        if (menuItem.getOnClickItemListener() != null
                && !"Sale".equals(menuItem.getTransType())) {
            // do not intercept the sale click
            menuItem.getOnClickItemListener().onItemClick(mActivity);
        } else if (menuItem.getSubItems() != null && !menuItem.getSubItems().isEmpty()) {
            // expandable menu item: show sub menu items.
            mActivity.mSupportDelegate.switchContent(
                    SubMenuFragment.newInstance(menuItem.getName(), menuItem.getSubItems()));
        } else {
            // Regular transaction
            Intent intent = new Intent(mActivity, TransActivity.class);
            intent.putExtra("transType", menuItem.getTransType());
            ActivityCompat.startActivity(mActivity, intent, null);
        }
    }

    /**
     * Shows an exit confirmation on every back press and returns true; confirming finishes the
     * hosting activity, cancelling only closes the dialog.
     */
    @Override
    public boolean onBack() {
        new MessageDialog.Builder(mActivity)
                .setMessage(R.string.app_exit_prompt)
                .setBackEnable(true)
                .setConfirmButton(dialog -> mActivity.finish())
                .setCancelButton(dialog -> {
                }).show();
        return true;
    }

    /**
     * Reapplies the layout switch each time the fragment resumes, so a changed OLD_LAYOUT
     * parameter takes effect here; when the menu singleton reports a change, the chosen layout is
     * built once more.
     */
    @Override
    public void onResume() {
        super.onResume();
        
        // Update layout visibility based on current setting
        updateLayoutVisibility();
        loadLogo();
        
        if (MainMenu.getInstance().isChanged()) {
            // If menu has changed, refresh it based on layout preference
            boolean useOldLayout = ParamsUtils.getBoolean("OLD_LAYOUT", false);
            if (useOldLayout) {
                initView(); // Refresh with old layout
            } else {
                initNewLayoutView(); // Refresh with new layout
            }
        }
    }

    /**
     * Releases what onCreateView set up: the connectivity receiver, the fragment's WebSocket
     * client, the static USB printer and the MQTT client, and drops pending reconnect posts. A
     * printer error while closing is rethrown as an unchecked exception.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(networkReceiver);
        // Only a client that is still open is closed.
        if (webSocketClient != null && webSocketClient.isOpen()) {
            webSocketClient.close();
        }
        if(prnDevice != null){
            try {
                prnDevice.clearPrinterQueue();
                prnDevice.close();
            } catch (CustomException e) {
                throw new RuntimeException(e);
            }
        }
        // removeCallbacks drops every pending post of this runnable, however many
        // scheduleReconnect has queued.
        reconnectHandler.removeCallbacks(reconnectRunnable);
        
        // Disconnect MQTT client
        if (mqttIntegration != null) {
            mqttIntegration.disconnect();
        }
    }

    @Override
    public void onDestroyView() {
         LoggerUtils.d("inside destroy view.");
        super.onDestroyView();
        // The cashier link and the USB printer stay open while another screen is shown (both are
        // closed in onDestroy): the cashier's requests answer and print from any screen.

        reconnectHandler.removeCallbacks(reconnectRunnable); // Remove reconnect callbacks
    }

    /**
     * Closes the client the manager holds now, which after a reconnect may be a newer object than
     * the fragment's webSocketClient field; a missing or already closed client is left alone.
     */
    public void closeWebSocketConnection() {
        showToast("Disconnect click");
        WebSocketClient webSocketClient = WebSocketManager.getInstance().getWebSocketClient();
        if (webSocketClient != null && webSocketClient.isOpen()) {
             LoggerUtils.d("inside close connection .");
            webSocketClient.close();
        }
    }

    public boolean isWebSocketOpen() {
        return true;
    }

    /**
     * Shows exactly one of the two layouts according to OLD_LAYOUT, default false meaning the new
     * layout, and rebuilds only the one made visible.
     */
    private void updateLayoutVisibility() {
        boolean useOldLayout = ParamsUtils.getBoolean("OLD_LAYOUT", false);
        
        if (useOldLayout) {
            // Show old layout, hide new layout
            binding.newLayoutContainer.setVisibility(View.GONE);
            binding.originalLayoutContainer.getRoot().setVisibility(View.VISIBLE);
            // Initialize old layout view
            initView();
        } else {
            // Show new layout, hide old layout
            binding.originalLayoutContainer.getRoot().setVisibility(View.GONE);
            binding.newLayoutContainer.setVisibility(View.VISIBLE);
            // Initialize new layout view
            initNewLayoutView();
        }
    }

    /**
     * Receives the manager's socket events. Work that touches views or navigation is moved to the
     * main thread with runOnUiThread, while close and error each queue their own reconnect
     * attempt.
     */
    private class WebSocketEventHandler implements WebSocketManager.WebSocketEventListener {
        @Override
        public void onWebSocketOpen() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("Connecting with Payment");
                    WebSocketClient webSocketClient = WebSocketManager.getInstance().getWebSocketClient();
                    if (webSocketClient != null) {
                        // Register the device
                        String terminalId = "90080005";
                        String deviceId = terminalId;
                        String deviceName = BDevice.getDeviceModel();
                        String registrationMessage = "{"
                                + "\"action\":\"register\","
                                + "\"device_id\":\"" + deviceId + "\","
                                + "\"device_name\":\"" + deviceName + "\""
                                + "}";
                        webSocketClient.send(registrationMessage);
                        showToast("Payment System Online");
                    } else {
                         LoggerUtils.d("WebSocketClient is null. Make sure it's properly initialized.");
                    }
                }
            });
        }

        @Override
        public void onDestroy() {
            MainFragment.super.onDestroy();
            if (webSocketClient != null && webSocketClient.isOpen()) {
                webSocketClient.close();
            }
            reconnectHandler.removeCallbacks(reconnectRunnable);
        }

        @Override
        public void onWebSocketClose(int i, String s) {
            scheduleReconnect();
        }

        @Override
        public void onWebSocketError(Exception e) {
            scheduleReconnect();
        }

        /**
         * Handles one cashier message on the main thread. A ping gets a pong; any other type must
         * carry amount, phone and terminalid, or getString throws and the catch at the end
         * schedules a reconnect. The request is acted on only when a merchant row matches the
         * fixed merchant id together with the received terminal id.
         */
        @Override
        public void onWebSocketMessage(String message) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonMessage = new JSONObject(message);
                        String transactionType = jsonMessage.getString("type");
                        if (transactionType.equals("ping")) {
                            JSONObject jsonResponse = new JSONObject();
                            jsonResponse.put("type", "pong");
                            // Send the pong response back to the server
                            WebSocketClient webSocketClient =
                                    WebSocketManager.getInstance().getWebSocketClient();
                            if (webSocketClient != null) {
                                webSocketClient.send(jsonResponse.toString());
                            }
                        } else {
                            LoggerUtils.d("Transaction Request : " + jsonMessage);
                            // amount arrives as a string and is parsed to a double, so "12.50"
                            // becomes 12.5, which is passed on unchanged as AMOUNT_KEY.
                            double amount = Double.parseDouble(jsonMessage.getString("amount"));
                            String customerPhone = jsonMessage.getString("phone");
                            String terminalId = jsonMessage.getString("terminalid");

                            LoggerUtils.d("Request Type : " + transactionType);

                            Merchant merchant = new Merchant();
                            MerchantService merchantService = new MerchantServiceImpl();
                            String MerchantId = "900890089008900";
                            merchant = merchantService.find(MerchantId, terminalId);
                            if (merchant != null) {
                                // Uses the front camera only when SCAN_PRIORITY_SCANNER equals the
                                // front-camera constant, otherwise the back camera; the callback
                                // reports the scan result back over the socket.
                                if (transactionType.equals("scanProduct")) {
                                    int scannerType = ParamsUtils.getInt("SCAN_PRIORITY_SCANNER");
                                    int facing = scannerType == Scanner.FRONT_CAMERA ? Scanner.FRONT_CAMERA : Scanner.BACK_CAMERA;
                                    FragmentCallback<String> callback = new FragmentCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            // Replies type success with the scanned text and the
                                            // request's terminal id, then switches to the home
                                            // screen and, depending on the model, to the home
                                            // screen again, to nothing more than a toast, or to
                                            // the store screen.
                                            showToast(data);
                                            JSONObject jsonResponse = new JSONObject();
                                            try {
                                                // Add data to the JSONObject
                                                jsonResponse.put("type", "success");
                                                jsonResponse.put("scanData", data);
                                                jsonResponse.put("terminalId", terminalId);

                                                // Send the JSON response via WebSocket
                                                WebSocketClient webSocketClient =
                                                        WebSocketManager.getInstance().getWebSocketClient();
                                                if (webSocketClient != null) {
                                                    webSocketClient.send(jsonResponse.toString());
                                                }

                                                mSupportDelegate.switchContent(HomescreenFragment.newInstance());
                                                if ("U2000".equals(BDevice.getDeviceModel())) {
                                                    mSupportDelegate.switchContent(HomescreenFragment.newInstance());
                                                } else if ("X800".equals((BDevice.getDeviceModel()))) {
                                                    showToast("Return from scan");
                                                } else {
                                                    mSupportDelegate.switchContent(StorescreenFragment.newInstance());
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onFail(int code, String data) {
                                            // Add data to the JSONObject
                                            JSONObject jsonResponse = new JSONObject();
                                            try {
                                                // Add data to the JSONObject
                                                jsonResponse.put("type", "fail");
                                                jsonResponse.put("scanData", data);
                                                jsonResponse.put("terminalId", terminalId);

                                                // Send the JSON response via WebSocket
                                                WebSocketClient webSocketClient =
                                                        WebSocketManager.getInstance().getWebSocketClient();
                                                if (webSocketClient != null) {
                                                    webSocketClient.send(jsonResponse.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            // The fail reply with the error text goes out before
                                            // navigating; every failure code leads to the same
                                            // model-based screen choice, and only the toasts
                                            // differ between manual entry, cancel and other codes.
                                            switch (code) {
                                                case ScanFragment.ERROR_MANUAL:
                                                    showToast("Manual Entry");
                                                    if ("U2000".equals(BDevice.getDeviceModel())) {
                                                        mSupportDelegate.switchContent(HomescreenFragment.newInstance());
                                                    } else if ("X800".equals((BDevice.getDeviceModel()))) {
                                                        showToast("Return from x800 scan");
                                                    } else {
                                                        mSupportDelegate.switchContent(StorescreenFragment.newInstance());
                                                    }
                                                    break;
                                                case ScanFragment.ERROR_CANCEL:
                                                    showToast("Manual Cancel");
                                                    if ("U2000".equals(BDevice.getDeviceModel())) {
                                                        mSupportDelegate.switchContent(HomescreenFragment.newInstance());
                                                    } else if ("X800".equals((BDevice.getDeviceModel()))) {
                                                        showToast("Return from scan");
                                                    } else {
                                                        mSupportDelegate.switchContent(StorescreenFragment.newInstance());
                                                    }
                                                    break;
                                                default:
                                                    showToast("Manual Failed");
                                                    if ("U2000".equals(BDevice.getDeviceModel())) {
                                                        mSupportDelegate.switchContent(HomescreenFragment.newInstance());
                                                    } else if ("X800".equals((BDevice.getDeviceModel()))) {
                                                        showToast("Return from scan");
                                                    } else {
                                                        mSupportDelegate.switchContent(StorescreenFragment.newInstance());
                                                    }
                                                    break;
                                            }
                                        }
                                    };
                                    mActivity.mSupportDelegate.switchContent(ScanFragment.newInstance(facing, callback));
                                }
                                else if (transactionType.equals("printReceipt")) {
                                    // The success reply goes out as soon as a printReceipt request
                                    // is accepted, ahead of any printing; later print failures are
                                    // only shown locally as toasts.
                                    WebSocketClient webSocketClient = WebSocketManager.getInstance().getWebSocketClient();
                                    if (webSocketClient != null) {
                                        JSONObject jsonResponse = new JSONObject();
                                        jsonResponse.put("type", "success");
                                        webSocketClient.send(jsonResponse.toString());
                                    }

                                    // On these two models the text is handed to PrintFragment
                                    // through a Record's remarks; text containing Payment is
                                    // dropped and nothing is printed for it.
                                    if ("X800".equals(BDevice.getDeviceModel()) ||
                                            "N950".equals(BDevice.getDeviceModel())) {
                                        // Handle printing request
                                        String printData = jsonMessage.getString("printData");

                                        if(printData.contains("Payment")){
                                            return;
                                        }
                                        Record record = new Record();
                                        record.setRemarks(printData);
                                        // Either outcome returns to a screen picked by model: the
                                        // home screen for one model, the store screen for the
                                        // other.
                                        mActivity.mSupportDelegate.switchContent(PrintFragment.newBillingposInstance(record, new FragmentCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void data) {
                                                showToast("Printing done");
                                                if ("N950".equals(BDevice.getDeviceModel())) {
                                                    mSupportDelegate.switchContent(HomescreenFragment.newInstance());
                                                } else {
                                                    mSupportDelegate.switchContent(StorescreenFragment.newInstance());
                                                }
                                            }

                                            @Override
                                            public void onFail(int code, String error) {
                                                showToast("Printing Failed");
                                                if ("N950".equals(BDevice.getDeviceModel())) {
                                                    mSupportDelegate.switchContent(HomescreenFragment.newInstance());
                                                } else {
                                                    mSupportDelegate.switchContent(StorescreenFragment.newInstance());
                                                }
                                            }
                                        }));
                                    } else if ("U2000".equals(BDevice.getDeviceModel())) {
                                        LoggerUtils.d("Inside 2000");
                                        showToast("inside print request");
                                        String printer = jsonMessage.getString("printer");
                                        String base64Image = jsonMessage.getString("base64Image");
                                        // Errors in this block only show a toast; the feed and cut
                                        // below sit in their own try and still run afterwards.
                                        try{
                                            String printData = jsonMessage.getString("printData");
                                            String orderid = jsonMessage.getString("orderid");
                                            showToast("inside if to print bill");
                                            LoggerUtils.d("Inside 2000" + orderid);

                                            prnDevice.getPrinterFullStatus();
                                            printReceiptBilling(prnDevice,printData, orderid);

                                            PrinterFont fntUnderline = new PrinterFont();
                                            fntUnderline.setEmphasized(true);
                                            fntUnderline.setJustification(1);
                                            String[] message = {
                                                    "Thank you for your Acme purchase!",
                                                    "Visit us online at www.vendor.example",
                                                    "For enquiry reach out to: ",
                                                    "Jane Doe, Tel: (00) 000 000 0000",
                                                    "jane.doe@vendor.example"
                                            };


                                            for (String line : message) {
                                                prnDevice.printTextLF(line, 1, -1, fntUnderline);
                                            }

                                            // One fixed order id value adds an extra feed, cut and
                                            // image print before the closing feed and cut.
                                            if(orderid.equals("99999")){
                                                LoggerUtils.d("Inside orderid");
                                                prnDevice.feed(3);
                                                prnDevice.cut(1);
                                                InputStream bma = BaseApplication.getAppContext().getAssets().open("");
                                                prnDevice.printImage(BitmapFactory.decodeStream(bma), -1, 1, 200);
                                            }


                                            byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
                                            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                        } catch(CustomException e){
                                            showToast("Inside cut:" + e.getMessage());
                                        } catch(Exception e){
                                            showToast("Inside cut normal:" + e.getMessage());
                                        }

                                        // The closing feed and cut run after every print attempt;
                                        // a CustomException with error code 9 is passed over
                                        // without a toast, any other shows one.
                                        try{
                                            prnDevice.feed(3);
                                            prnDevice.cut(1);
                                        } catch (CustomException e) {
                                            if (e.GetErrorCode() != 9)
                                                showToast("Inside cut:" + e.getMessage());
                                        }
                                        catch(Exception e) {
                                            showToast("Inside cut:");
                                        }

                                    }

                                } else if (transactionType.equals("Topup")) {
                                    if ("U2000".equals(BDevice.getDeviceModel()) ||
                                            "X800".equals(BDevice.getDeviceModel()) ||
                                            "N950".equals(BDevice.getDeviceModel())) {
                                        showToast("There is TopUp request");
                                        LoggerUtils.d("Phone Number in Request : " + customerPhone);
                                        Intent intent = new Intent(mActivity, TransActivity.class);
                                        intent.putExtra("transType", "Topup");
                                        intent.putExtra("AMOUNT_KEY", amount);
                                        intent.putExtra("CUSTOMER_PHONE", customerPhone);
                                        intent.putExtra("TERMINAL", terminalId);
                                        ActivityCompat.startActivity(mActivity, intent, null);
                                    }
                                } else if (transactionType.equals("Balance")) {
                                    if ("U2000".equals(BDevice.getDeviceModel()) ||
                                            "X800".equals(BDevice.getDeviceModel()) ||
                                            "N950".equals(BDevice.getDeviceModel())) {
                                        showToast("There is Balance request");
                                        LoggerUtils.d("Phone Number in Request : " + customerPhone);
                                        Intent intent = new Intent(mActivity, TransActivity.class);
                                        intent.putExtra("transType", "Balance");
                                        intent.putExtra("AMOUNT_KEY", amount);
                                        intent.putExtra("CUSTOMER_PHONE", customerPhone);
                                        intent.putExtra("TERMINAL", terminalId);
                                        ActivityCompat.startActivity(mActivity, intent, null);
                                    }
                                } else if ("U2000".equals(BDevice.getDeviceModel()) ||
                                        "X800".equals(BDevice.getDeviceModel()) ||
                                        "N950".equals(BDevice.getDeviceModel())) {
                                    showToast("There is transaction request");
                                    LoggerUtils.d("Phone Number in Request : " + customerPhone);
                                    Intent intent = new Intent(mActivity, TransActivity.class);
                                    intent.putExtra("transType", "Sale");
                                    intent.putExtra("AMOUNT_KEY", amount);
                                    intent.putExtra("CUSTOMER_PHONE", customerPhone);
                                    intent.putExtra("TERMINAL", terminalId);
                                    ActivityCompat.startActivity(mActivity, intent, null);
                                }
                            } else {
                                LoggerUtils.d("Receive Request for terminal: " + terminalId);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        scheduleReconnect();
                    }
                }
            });
        }
    }


    /**
     * Connects through the shared WebSocketManager to CASHIER_SERVER_URL, or the fallback
     * constant, with a fresh event handler on each call. reconnectRunnable is pointed at this
     * method first, so each scheduleReconnect reruns it, and the client reference is read back
     * from the manager afterwards.
     */
    public void initializeWebSocketConnection() {
        reconnectRunnable = this::initializeWebSocketConnection;
        WebSocketManager.getInstance().connect(ParamsUtils.getString("CASHIER_SERVER_URL", WAMP_SERVER_URL),
                new WebSocketEventHandler());
        webSocketClient = WebSocketManager.getInstance().getWebSocketClient();
    }

    /**
     * Page indicator with one dot per page: only the dot at selected is drawn as selected, and
     * tapping a dot scrolls the matching pager to that page with animation.
     */
    private class DotAdapter extends BaseBindingRecyclerAdapter<AppPageDotBinding> {
        private int selected;
        private final int count;
        private final boolean isNewLayout;
        
        public DotAdapter(int count) {
            this(count, false);
        }
        
        public DotAdapter(int count, boolean isNewLayout) {
            this.count = count;
            this.isNewLayout = isNewLayout;
        }

        /**
         * Every dot is rebound because both the previously selected dot and the new one change.
         */
        public void setSelected(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        protected void bindItemData(AppPageDotBinding binding, int position) {
            binding.ivDot.setSelected(position == selected);
            // Use different drawable for new layout
            if (isNewLayout) {
                binding.ivDot.setImageResource(R.drawable.app_pager_dot_new);
            }
            binding.getRoot().setOnClickListener(v -> {
                if (isNewLayout) {
                    MainFragment.this.binding.viewPagerMenu.setCurrentItem(position, true);
                } else {
                    oldBinding.viewPager.setCurrentItem(position, true);
                }
            });
        }

        @Override
        protected Class<AppPageDotBinding> getViewBindingClass() {
            return AppPageDotBinding.class;
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Sets up the MQTT client with the device serial number as its id and the broker URL from
     * parameters, installs the listener, and only then connects, so events from this connection go
     * to that listener.
     */
    private void initMqttConnection() {
        mqttManager = MqttManager.getInstance();
        mqttIntegration = new MqttIntegration(mActivity);

        // Initialize MQTT
        String brokerUrl = getMqttBrokerUrl();
        String deviceId = BDevice.getSn();
        mqttManager.initialize(mActivity, brokerUrl, deviceId);

        // Set message listener
        mqttManager.setMqttEventListener(new MqttManager.MqttEventListener() {
            @Override
            public void onConnected() {
                LoggerUtils.d("MQTT: Connected successfully");
                // Periodic status updates start once the broker connection is reported up.
                mqttManager.startStatusUpdate();
            }

            @Override
            public void onConnectionFailed(Throwable exception) {
                LoggerUtils.e("MQTT: Connection failed", exception);
            }

            @Override
            public void onConnectionLost(Throwable cause) {
                LoggerUtils.e("MQTT: Connection lost", cause);
            }

            @Override
            public void onMessageReceived(String topic, String message) {
                LoggerUtils.d("MQTT: Message arrived, topic: " + topic + ", message: " + message);
                // Messages are handed straight to processMessage on whichever thread the manager
                // calls this listener.
                processMessage(topic, message);
            }
        });

        // Connect
        mqttManager.connect("username", "password");
    }

    /**
     * Turns one MQTT message into an action. Common fields are read first with defaults. Then, in
     * order, a tms_command type goes to TmsCommandHandler, a heartbeat_interval key retunes status
     * updates, card starts a Sale, qr starts the QR transaction for the named provider, and any
     * other type does nothing.
     */
    private void processMessage(String topic, String message) {
        try {
            JSONObject jsonMessage = new JSONObject(message);
            // money wins over amount: {"money":"12.5","amount":"3"} gives 12.5, and a message with
            // neither gives 0.0; phone, terminalid and request_id default to empty strings.
            String amountStr = jsonMessage.optString("money", jsonMessage.optString("amount", "0.00"));
            double amount = Double.parseDouble(amountStr);
            String customerPhone = jsonMessage.optString("phone", "");
            String terminalId = jsonMessage.optString("terminalid", "");
            String requestId = jsonMessage.optString("request_id", "");

            LoggerUtils.d("Request for Card Transaction");
            LoggerUtils.d("Phone Number in Request: " + customerPhone);

            String transactionType = jsonMessage.optString("type");

            if ("tms_command".equals(transactionType)) {
                LoggerUtils.d("TMS: Received command, delegating to TmsCommandHandler");
                // The raw message is parsed again with Gson into the inbound payload type, so TMS
                // commands use their own field layout rather than the fields read above.
                new TmsCommandHandler(mActivity).handleCommand(topic, new Gson().fromJson(message, MqttInboundPayload.class));
                return;
            }

            // Checked before the card and qr branches, so any non-TMS message carrying
            // heartbeat_interval is treated only as a heartbeat change; 30 becomes 30000 ms and
            // status updates are restarted with it.
            if (jsonMessage.has("heartbeat_interval")) {
                // The interval is in seconds, but the manager expects milliseconds
                mqttManager.setHeartbeatInterval(jsonMessage.getInt("heartbeat_interval") * 1000L);
                mqttManager.startStatusUpdate();
                return;
            }

            if ("card".equals(transactionType)) {
                Intent intent = new Intent(mActivity, TransActivity.class);
                // Extras tag the source as MQTT and carry the topic and request_id along with the
                // amount, phone and terminal id.
                intent.putExtra("SOURECE", "MQTT");
                intent.putExtra("TOPIC", topic);
                intent.putExtra("REQUEST_ID", requestId);
                intent.putExtra("transType", "Sale");
                intent.putExtra("AMOUNT_KEY", amount);
                intent.putExtra("CUSTOMER_PHONE", customerPhone);
                intent.putExtra("TERMINAL", terminalId);
                ActivityCompat.startActivity(mActivity, intent, null);
            } else if ("qr".equals(transactionType)) {
                LoggerUtils.d("Request for QR Transaction");

                // A missing provider is treated as empty
                String provider = jsonMessage.isNull("provider") ? "" :
                        jsonMessage.getString("provider").toLowerCase().trim();

                String qrTransType = getQrTransType(provider);

                if (qrTransType == null) {
                    LoggerUtils.d("QR transaction aborted due to missing provider.");
                    // The toast is posted through runOnUiThread so it shows on the main thread
                    // whichever thread delivered the message; its text tells an empty provider
                    // apart from an unknown one.
                    mActivity.runOnUiThread(() -> {
                        if (provider == null || provider.isEmpty()) {
                            showToast("Please specify the QR provider.");
                        } else {
                            showToast("Invalid QR provider specified.");
                        }
                    });
                    return;
                }

                LoggerUtils.d("MQTT QR: provider='" + provider + "' -> transType=" + qrTransType);

                // QR amounts are sent in minor units after rounding, so 12.5 becomes 1250, while
                // card sales pass the decimal amount; the value is still stored as a double,
                // 1250.0.
                double amountCents = Math.round(amount * 100);
                Intent qrIntent = new Intent(mActivity, TransActivity.class);
                qrIntent.putExtra("SOURECE", "MQTT");
                qrIntent.putExtra("TOPIC", topic);
                qrIntent.putExtra("REQUEST_ID", requestId);
                qrIntent.putExtra("transType", qrTransType);
                qrIntent.putExtra("AMOUNT_KEY", amountCents);
                qrIntent.putExtra("CUSTOMER_PHONE", customerPhone);
                qrIntent.putExtra("TERMINAL", terminalId);
                ActivityCompat.startActivity(mActivity, qrIntent, null);
            }
        } catch (JSONException e) {
            LoggerUtils.e("MQTT: Error processing message", e);
        }
    }

    /**
     * Looks up the receipt printer among attached USB devices by vendor id and opens it through
     * the printer driver API into the static prnDevice. An enumeration error returns at once with
     * a toast; no matching device, an unavailable printer or an open error each end in a log or
     * toast instead of an exception.
     */
    public void initializePrinter() {
        UsbDevice usbDeviceVeifone = null;
        try {
            LoggerUtils.d("before list : ");
            usbDeviceList = CustomAndroidAPI.EnumUsbDevices(mActivity);
        } catch(CustomException e) {
            LoggerUtils.d("Usb Device list- catch" +  e.getMessage());
            showToast("Error..." + e.getMessage());
            return;
        }
        if (usbDeviceList != null  && usbDeviceList.length > 0)
        {
            LoggerUtils.d("Looking for device inside for loop : ");
            int intVendorId = 0x0DD4;
            // The first device with that vendor id is taken and any later ones are ignored.
            for (UsbDevice ud : usbDeviceList) {
                if (ud.getVendorId() == intVendorId) {
                    usbDeviceVeifone = ud;
                    break;
                }
            }
        }

        if (usbDeviceVeifone != null &&  usbDeviceList != null) {
            try {
                CustomAndroidAPI customApi = new CustomAndroidAPI();

                prnDevice = customApi.getPrinterDriverUSB(usbDeviceVeifone, mActivity);
                // When the printer reports it can print, its queue and read buffer are cleared and
                // a full status is read before any receipt is sent.
                if (prnDevice.isPrintAvailable()) {
                    prnDevice.clearPrinterQueue();
                    prnDevice.clearReadBuffer();
                    prnDevice.getPrinterFullStatusBuffer();
                    showToast("Printer Available");
                } else {
                    showToast("check if printer connected");
                }
            } catch (CustomException e) {
                LoggerUtils.d("Initialize device "+e.getMessage());
                showToast("Error..." + e.getMessage());
            } catch (Exception es){
                LoggerUtils.d("Error...Open Print Error..." + es.getMessage());
            }

        } else {
            LoggerUtils.d("No printer device found");
            showToast("No printer device found. Please connect the printer.");
        }

    }

    /**
     * Prints the fixed footer lines top to bottom, emphasized and with justification 1, the value
     * getJustification uses for center; a printer error is rethrown as an unchecked exception.
     */
    private void printFooter() {
        PrinterFont fntUnderline = new PrinterFont();
        fntUnderline.setEmphasized(true);
        try {
            fntUnderline.setJustification(1);
            String[] message = {
                    "Thank you for your Acme purchase!",
                    "Visit us online at www.vendor.example",
                    "For enquiry reach out to: ",
                    "Jane Doe, Tel: (00) 000 000 0000",
                    "jane.doe@vendor.example"
            };


            for (String line : message) {
                prnDevice.printTextLF(line, 1, -1, fntUnderline);
            }
        } catch (CustomException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the same footer lines as printFooter but last line first, walking the array
     * backwards.
     */
    private void printFooterReverse() {
        PrinterFont fntUnderline = new PrinterFont();
        fntUnderline.setEmphasized(true);
        try {
            fntUnderline.setJustification(1);
            String[] message = {
                    "Thank you for your Acme purchase!",
                    "Visit us online at www.vendor.example",
                    "For enquiry reach out to: ",
                    "Jane Doe, Tel: (00) 000 000 0000",
                    "jane.doe@vendor.example"
            };

            // Loop in reverse order through the array
            for (int i = message.length - 1; i >= 0; i--) {
                String line = message[i];
                prnDevice.printTextLF(line, 1, -1, fntUnderline);
            }

        } catch (CustomException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the bundled receipt logo, then the merchant name parameter, three address lines and
     * the date-time title, all emphasized and centered. Date and time are appended with no
     * separator between them. A missing asset or printer error is rethrown as an unchecked
     * exception.
     */
    private void printHeader() {
        PrinterFont font = new PrinterFont();
        font.setEmphasized(true); // Bold

        try {
            Bitmap logo = BitmapFactory
                    .decodeStream(BaseApplication.getAppContext().getAssets()
                            .open("RECEIPT_LOGO_Shukria.bmp"));
            prnDevice.printImage(logo, -1, 1, 200);

            // Get current date and time
            Date currentDate = new Date();

            // Define date and time formats
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

            // Format date and time
            String formattedDate = dateFormat.format(currentDate);
            String formattedTime = timeFormat.format(currentDate);

            String AddressLine_1 = "Convention & Exhibition Centre";
            String AddressLine_2 = "1 Example Avenue, Example Plaza";
            String AddressLine_3 = "Expo & Convention Centre, Example City";

            font.setEmphasized(true);
            font.setJustification(1);

            String merchantName = ParamsUtils.getString("BASE_MERCHANT_NAME");
            prnDevice.printTextLF(merchantName, 1, -1, font);
            prnDevice.printTextLF(AddressLine_1, 1, -1, font);
            prnDevice.printTextLF(AddressLine_2, 1, -1, font);
            prnDevice.printTextLF(AddressLine_3, 1, -1, font);

            font.setJustification(1);
            prnDevice.printTextLF(getString(R.string.core_receipt_date_time_title) + formattedDate + formattedTime, 1, -1, font);
        } catch (CustomException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the printHeader content in mirrored order: date and time first, address lines from
     * third to first, then the merchant name, and the logo last.
     */
    private void printHeaderReverse() {
        PrinterFont font = new PrinterFont();
        font.setEmphasized(true); // Enable Bold

        try {
            // Get current date and time
            Date currentDate = new Date();

            // Define date and time formats
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

            // Format date and time
            String formattedDate = dateFormat.format(currentDate);
            String formattedTime = timeFormat.format(currentDate);

            font.setJustification(1);
            prnDevice.printTextLF(getString(R.string.core_receipt_date_time_title) + formattedDate + formattedTime,
                    1, -1, font);

            String AddressLine_1 = "Convention & Exhibition Centre";
            String AddressLine_2 = "1 Example Avenue, Example Plaza";
            String AddressLine_3 = "Expo & Convention Centre, Example City";

            prnDevice.printTextLF(AddressLine_3, 1, -1, font);
            prnDevice.printTextLF(AddressLine_2, 1, -1, font);
            prnDevice.printTextLF(AddressLine_1, 1, -1, font);

            font.setEmphasized(true);
            font.setJustification(1);

            String merchantName = ParamsUtils.getString("BASE_MERCHANT_NAME");
            prnDevice.printTextLF(merchantName, 1, -1, font);

            Bitmap logo = BitmapFactory
                    .decodeStream(BaseApplication.getAppContext().getAssets()
                            .open(""));
            prnDevice.printImage(logo, -1, 1, 200);
        } catch (CustomException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * Prints a billing receipt: the order id in the largest font, then logo, merchant name,
     * address lines and date and time, then the XML body in data. Each direct child element of the
     * root becomes one printed line built from its trimmed text. Any failure, including malformed
     * XML, stops at that point with a toast and leaves what was already printed on the paper.
     */
    final void printReceiptBilling(CustomPrinter prnScn, String data, String orderId){
        try {
            showToast("Inside Print Receipt Billing");

            PrinterFont printerFont = new PrinterFont();
            //Bold 2 X
            PrinterFont fntPrinterBold4X = new PrinterFont();
            PrinterFont fntPrinterBold2X = new PrinterFont();
            fntPrinterBold2X.setJustification(1);
            fntPrinterBold2X.setCharHeight(1);
            fntPrinterBold2X.setCharWidth(1);
            //Default
            printerFont.setJustification(1);
            //Bold 4 X
            fntPrinterBold4X.setJustification(1);
            // Height and width 3 with emphasis form the order-id font; fntPrinterBold2X keeps
            // height and width 1 and is reserved for PayTotal lines.
            fntPrinterBold4X.setCharHeight(3);
            fntPrinterBold4X.setCharWidth(3);
            fntPrinterBold4X.setEmphasized(true);

            // orderId must not be null because equals is called on it; the check compares against
            // the four-letter text null, not a null reference.
            if(!orderId.equals("null")){
                prnScn.printTextLF(orderId, fntPrinterBold4X);
            }

            Bitmap logo = BitmapFactory
                    .decodeStream(BaseApplication.getAppContext().getAssets()
                            .open("RECEIPT_LOGO_Shukria.bmp"));
            prnDevice.printImage(logo, -1, 1, 200);

            // Get current date and time
            Date currentDate = new Date();

            // Define date and time formats
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

            // Format date and time
            String formattedDate = dateFormat.format(currentDate);
            String formattedTime = timeFormat.format(currentDate);

            String AddressLine_1 = "Convention & Exhibition Centre";
            String AddressLine_2 = "1 Example Avenue, Example Plaza";
            String AddressLine_3 = "Expo & Convention Centre, Example City";

            printerFont.setEmphasized(true);
            printerFont.setJustification(1);

            String merchantName = ParamsUtils.getString("BASE_MERCHANT_NAME");
            prnScn.printTextLF(merchantName, 1, -1, printerFont);
            prnScn.printTextLF(AddressLine_1, 1, -1, printerFont);
            prnScn.printTextLF(AddressLine_2, 1, -1, printerFont);
            prnScn.printTextLF(AddressLine_3, 1, -1, printerFont);

            printerFont.setJustification(1);
            prnScn.printTextLF(getString(R.string.core_receipt_date_time_title) + formattedDate+formattedTime, 1, -1, printerFont);

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refuse DOCTYPE declarations so external entities are never resolved
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // Parser does not support the feature
            }
            // Create a new DocumentBuilder
            DocumentBuilder builder = factory.newDocumentBuilder();

            // Parse the XML string into a Document
            Document doc = builder.parse(new InputSource(new StringReader(data)));

            // Normalize the document (optional, but good practice)
            doc.getDocumentElement().normalize();

            // Retrieve all the child nodes of the root element
            NodeList nodeList = doc.getDocumentElement().getChildNodes();

            // Loop through the nodes and print the text content
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);

                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;

                    // Get the text content of each element
                    String alignData  = element.getTextContent().trim();
                    LoggerUtils.d("Before Trim :"+alignData);

                    // Elements holding only whitespace are skipped and print nothing.
                    if (!alignData.isEmpty()) {
                        String dataContent = PrintViewModel.trimBeforeNewLine(alignData);
                        LoggerUtils.d("After Trim :"+dataContent);


                        // A line containing the PayTotal: marker is printed without it, so
                        // "PayTotal: 25.00" prints as 25.00; replaceAll treats the marker as a
                        // pattern, which here matches literally since it holds no special
                        // characters.
                        if (dataContent.contains("PayTotal:")) {
                            fntPrinterBold2X.setJustification(1);
                            fntPrinterBold2X.setCharHeight(1);
                            fntPrinterBold2X.setCharWidth(1);
                            String textToPrint = dataContent.replaceAll("PayTotal:", "").trim();
                            prnDevice.printTextLF(textToPrint, 1, -1, fntPrinterBold2X);
                        } else {
                            printerFont.setEmphasized(true);
                            printerFont.setJustification(1);
                            prnDevice.printTextLF(dataContent, 1, -1, printerFont);
                        }
                    }
                }
            }

        } catch(CustomException e){
            showToast("Inside cut:" + e.getMessage());
        } catch(Exception e){
            showToast("Inside cut normal:" + e.getMessage());
        }

    }


    /**
     * Downloads an image from kioskPrintImageLink and decodes it, returning null with a toast on a
     * bad URL, an I/O failure or any other exception, and null as well when the response cannot be
     * decoded as an image. Before that it sends a HEAD check to a fixed address whose result is
     * only shown in a toast.
     */
    public Bitmap loadBitmapFromUrl(String kioskPrintImageLink) {
        HttpURLConnection connection = null;
        InputStream input = null;
        String urlString = "https://broker.example/tickettoprint.jpg";
        boolean isURLChecked = isUrlReachable(urlString);
        showToast("URL CheckIs reachable? "+isURLChecked);

        try {
            // Create a URL object from the string
            URL url = new URL(kioskPrintImageLink);

            // Open a connection to the URL
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);

            // Connect to the image URL
            connection.connect();

            // Get the input stream from the connection
            input = connection.getInputStream();

            // Decode the input stream into a Bitmap
            Bitmap myBitmap = BitmapFactory.decodeStream(input);

            // Return the loaded bitmap
            return myBitmap;

        } catch (MalformedURLException e) {
            // Handle invalid URL exception
            showToast("ImageLoader-1Invalid URL"+e);
            return null;
        } catch (IOException e) {
            // Handle connection errors and other IO exceptions
            showToast("ImageLoader-2Error downloading image"+e);
            return null;
        } catch (Exception e) {
            // Catch any other unexpected exceptions
            showToast("ImageLoader-3Unexpected error"+e);
            return null;
        } finally {
            // Close the input stream and disconnect the connection in the finally block
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e("ImageLoader", "Error closing stream", e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends a HEAD request with a 5 second connect timeout; only status 200 counts as reachable,
     * so 204 or 404 give false, and any I/O error gives false with a toast.
     */
    public boolean isUrlReachable(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000); // Timeout in milliseconds
            connection.connect();

            int responseCode = connection.getResponseCode();
            // HTTP 200 means the URL is reachable
            return responseCode == 200;
        } catch (IOException e) {
            showToast("url not reachable");
            e.printStackTrace();
            return false;
        }
    }



    /**
     * Returns a new bitmap of the requested size with the whole source stretched into it and the
     * source's pixel config kept; the aspect ratio is not preserved.
     */
    public static Bitmap toBitmap(Bitmap bitmap, int widthPoint,int  heightPoint) {
        Bitmap newbitmap = Bitmap.createBitmap(widthPoint, heightPoint, bitmap.getConfig());
        Canvas canvas = new Canvas(newbitmap);
        canvas.drawBitmap(bitmap, null,
                new Rect(0, 0, newbitmap.getWidth(), newbitmap.getHeight()),
                null);
        return newbitmap;
    }

    /**
     * Scales a page height to a target width in proportion, truncating: width 384 for a 595 by 842
     * page gives 842 * 384 / 595 = 543.4, returned as 543. A page width of 0 makes the ratio
     * infinite, and the int cast then yields Integer.MAX_VALUE for a positive height.
     */
    public static int getHeight(int widthPoint,int  pageWidthPoint,int  pageHeightPoint ) {
        double bili = widthPoint / (double) pageWidthPoint;
        return (int) (pageHeightPoint * bili);
    }
    /**
     * Walks the root's direct child elements and prints each through handleElement with no
     * alignment, which getJustification treats as left; text nodes directly under the root are not
     * printed.
     */
    private static void printDocument(Element documentElement) {
        NodeList childNodes = documentElement.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                handleElement(element, null);
            }
        }
    }
    /**
     * Dispatches one element by tag name: align applies its mode to its subtree, text only
     * recurses, bold prints its text-line children emphasized, text-line prints itself and
     * line-feed prints an empty line; an unknown tag is logged and its children are not visited.
     */
    private static void handleElement(Element element, String alignmentMode) {
        String tagName = element.getNodeName();
        switch (tagName) {
            case "align":
                handleAlign(element);
                break;
            case "text":
                handleText(element, alignmentMode);
                break;
            case "bold":
                handleBold(element, alignmentMode);
                break;
            case "text-line":
                handleTextLine(element, alignmentMode, false);
                break;
            case "line-feed":
                try {
                    // The empty line is printed with a null font, unlike text lines, which build
                    // their own.
                    prnDevice.printTextLF("", 1, -1, null);
                } catch (CustomException e) {
                    throw new RuntimeException(e);
                }
                break;
            case "paper-cut":
                break;
            default:
                LoggerUtils.d("Unknown element: " + tagName);
        }
    }
    /**
     * Takes the mode attribute and applies it to every child element, replacing any outer mode; an
     * absent attribute reads as an empty string, which getJustification maps to left.
     */
    private static void handleAlign(Element alignElement) {
        String alignmentMode = alignElement.getAttribute("mode");
        NodeList childNodes = alignElement.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                handleElement(element, alignmentMode);
            }
        }
    }
    /**
     * Recurses into child elements with the inherited mode; the text element's own character data
     * is never printed.
     */
    private static void handleText(Element textElement, String alignmentMode) {
        NodeList childNodes = textElement.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                handleElement(element, alignmentMode);
            }
        }
    }
    /**
     * Only text-line children are printed, emphasized; any other child element under bold, such as
     * align or line-feed, is skipped.
     */
    private static void handleBold(Element boldElement, String alignmentMode) {
        NodeList childNodes = boldElement.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                if (element.getNodeName().equals("text-line")) {
                    handleTextLine(element, alignmentMode, true);
                }
            }
        }
    }
    /**
     * Prints trimmed text with the inherited justification, emphasis when called from bold, and an
     * optional size attribute of the form height:width, so size="2:1" sets height 2 and width 1. A
     * value that does not split into exactly two parts is ignored, a non-number part throws
     * NumberFormatException out of this method, and empty text prints nothing.
     */
    private static void handleTextLine(Element textLineElement, String alignmentMode, boolean isBold) {
        String text = textLineElement.getTextContent().trim();
        if (!text.isEmpty()) {
            String formattedText = PrintViewModel.trimBeforeNewLine(text);
            String size = textLineElement.getAttribute("size");
            PrinterFont font = new PrinterFont();
            try {
                font.setJustification(getJustification(alignmentMode));
                if (isBold) {
                    font.setEmphasized(true);
                }
                if (!size.isEmpty()) {
                    String[] sizeParts = size.split(":");
                    if (sizeParts.length == 2) {
                        int height = Integer.parseInt(sizeParts[0]);
                        int width = Integer.parseInt(sizeParts[1]);
                        font.setCharHeight(height);
                        font.setCharWidth(width);
                    }
                }
                prnDevice.printTextLF(formattedText, 1, -1, font);
            } catch (CustomException e) {
                throw new RuntimeException(e);
            }
        }
    }
    /**
     * center gives 1 and right 2; left, null and any other value, including an empty string, give
     * 0.
     */
    private static int getJustification(String alignmentMode) {
        if (alignmentMode == null) return 0;
        switch (alignmentMode) {
            case "center": return 1;
            case "right": return 2;
            case "left":
            default: return 0;
        }
    }

    /**
     * Short toast on the hosting activity; Toast needs a thread with a Looper, which the WebSocket
     * message path provides by posting to the main thread.
     */
    final void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Queues one more run of reconnectRunnable after RECONNECT_INTERVAL on the main-looper
     * handler; earlier pending runs are not removed, so two calls in quick succession lead to two
     * connect attempts.
     */
    final void scheduleReconnect() {
        showToast("Attempting Connection");

        reconnectHandler.postDelayed(reconnectRunnable, RECONNECT_INTERVAL); // Reconnect after 5 seconds
    }
    /**
     * Asks for both storage permissions when write access is not granted and for audio recording
     * when that is not granted, all in one request with code 1. Returns false when a request was
     * made and true when everything was already granted; the user's answer arrives later through
     * the activity's permission result callback.
     */
    public static Boolean verifyPermissions(Activity activity) {

        final String[] PERMISSIONS_STORAGE                 = { Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE };
        final int REQUEST_ID_MULTIPLE_PERMISSIONS          = 1;
        Boolean bSomethingFound = false;
        ArrayList<String> permissions = new ArrayList<String>();
        // Check write state.
        int PermissionWrite = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (PermissionWrite != PackageManager.PERMISSION_GRANTED) {
            permissions.addAll(Arrays.asList(PERMISSIONS_STORAGE));
            bSomethingFound = true;
        }

        // Check Audio state.
        int permissionAudio = activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
        if (permissionAudio != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
            bSomethingFound = true;
        }
        if (bSomethingFound) {
            String[] items = permissions.toArray(new String[permissions.size()]);
            activity.requestPermissions(items, REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        } else
            return true;
    }

    /**
     * Builds a TLS context that trusts only the single CA certificate read from the configured
     * file: it is stored in an empty key store of the default type under the alias caCert, and the
     * default TrustManagerFactory turns that store into trust managers. A socket is opened with
     * that context and the handshake completed before the ISO 8583 exchange; a missing file or
     * failed handshake is thrown to the caller.
     */
    public static void sendSSLRequest(ISOMsg jposRequest) throws Exception {
        // Configuration
        String host = "testssl.tnsi.com.au";
        int port = 42457;
        String keystorePath = "D:\\Fiserv\\ca-cert.crt";

        // Load the keystore
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null streams initialises an empty store, which a KeyStore needs before
        // setCertificateEntry can be used.
        ks.load(null, null); // Load with null input stream

        try (InputStream fis = new FileInputStream(keystorePath)) {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate caCert = cf.generateCertificate(fis);
            ks.setCertificateEntry("caCert", caCert);
        }

        // Initialize TrustManagerFactory
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);

        // Initialize SSLContext
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());

        // Create SSL socket factory
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        try (SSLSocket socket = (SSLSocket) socketFactory.createSocket(host, port)) {
            socket.startHandshake();
            try (OutputStream os = socket.getOutputStream();
                 InputStream is = socket.getInputStream()) {

                NACChannel channel = new NACChannel(new ISO87BPackager(), "6000000000".getBytes());
                channel.connect();
                channel.send(jposRequest);

                // Receive response
                ISOMsg response = channel.receive();
                // The response is written through the jPOS static Logger as a receive event.
                LogEvent evtne = new LogEvent("receive");
                evtne.addMessage("Received response: " + response);
                Logger.log(evtne);
            }
        }
    }

}
