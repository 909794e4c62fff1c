/*
 * Holds one WebSocket client to the cashier server, created lazily in a double-checked singleton.
 * connect builds a client bound to the listener it is given and starts it. Library callbacks are
 * logged and reposted to the main thread, so listener methods never run on the socket's own
 * thread.
 */
package acquire.core.trans.impl.sale;

import acquire.base.utils.LoggerUtils;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The cashier link: one WebSocket client to the cashier server. Its events reach the
 * {@link WebSocketEventListener} on the main thread.
 */
public class WebSocketManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile WebSocketManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocketClient webSocketClient;

    private WebSocketManager() {
    }

    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the link to url unless one is open or opening already.
     */
    public synchronized void connect(String url, WebSocketEventListener listener) {
        // A client that is open or still connecting is kept, and the listener passed in this call
        // is then ignored; only a closed client is replaced.
        if (webSocketClient != null && !webSocketClient.isClosed()) {
            return;
        }
        LoggerUtils.d("WebSocket: connecting to " + url);
        webSocketClient = new WebSocketClient(URI.create(url)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                mainHandler.post(listener::onWebSocketOpen);
            }

            @Override
            public void onMessage(String message) {
                LoggerUtils.d("WebSocket: received " + message);
                mainHandler.post(() -> listener.onWebSocketMessage(message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LoggerUtils.d("WebSocket: closed " + code + " " + reason);
                mainHandler.post(() -> listener.onWebSocketClose(code, reason));
            }

            @Override
            public void onError(Exception ex) {
                LoggerUtils.e("WebSocket: error", ex);
                mainHandler.post(() -> listener.onWebSocketError(ex));
            }
        };
        // connect returns at once, and the outcome comes through onOpen, or through onError and
        // onClose.
        webSocketClient.connect();
    }

    /**
     * May be null before the first connect, or a closed client after the link drops.
     */
    public WebSocketClient getWebSocketClient() {
        return webSocketClient;
    }

    /**
     * Receives the events of the cashier link.
     */
    public interface WebSocketEventListener {
        void onWebSocketOpen();

        void onDestroy();

        void onWebSocketClose(int code, String reason);

        void onWebSocketError(Exception e);

        void onWebSocketMessage(String message);
    }
}
