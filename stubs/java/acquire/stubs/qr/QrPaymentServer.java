/*
 * Stand-in for the QR payment server (settings QR_SERVER_ADDRESS, QR_SERVER_PORT, QR_API_ENDPOINT):
 * a small HTTP server on 127.0.0.1 that creates QR orders and refunds them, and publishes an
 * order's paid or failed status on the MQTT broker, to the terminal's request topic
 * /ota/YOUR_HMAC_KEY/<sn>/request, in the form QrCodeResponse reads. An order is paid when its QR
 * code (a URL of this server: /pay?order_sn=...) is opened, by the command
 * GET /pay?order_sn=...&status=paid|failed, or by itself after the delay given with --pay-after.
 *
 *   java acquire.stubs.qr.QrPaymentServer [--port 4001] [--broker tcp://127.0.0.1:1883] [--pay-after 0]
 */
package acquire.stubs.qr;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The QR payment server: orders (GET any path with money, type, sn, optional auth_code), refunds
 * (GET any path with refund=order_sn), payment (GET /pay).
 */
public class QrPaymentServer {
    private static final String TOPIC = "/ota/YOUR_HMAC_KEY/%s/request";

    private final HttpServer server;
    private final String brokerUrl;
    private final int payAfterSeconds;
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private MqttClient mqtt;

    private static final class Order {
        final String sn;
        final String money;
        final String terminal;
        volatile String status = "pending";

        Order(String sn, String money, String terminal) {
            this.sn = sn;
            this.money = money;
            this.terminal = terminal;
        }
    }

    /**
     * @param port            port on 127.0.0.1 (0: any free one)
     * @param brokerUrl       MQTT broker the status goes to
     * @param payAfterSeconds an order pays itself after this many seconds; 0: only when asked
     *                        (an order of a customer's payment code then pays after 1 s)
     */
    public QrPaymentServer(int port, String brokerUrl, int payAfterSeconds) throws IOException {
        this.brokerUrl = brokerUrl;
        this.payAfterSeconds = payAfterSeconds;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
        System.out.println("QR payment server stand-in on http://127.0.0.1:" + getPort() + ", broker " + brokerUrl
                + (payAfterSeconds > 0 ? ", orders pay after " + payAfterSeconds + " s" : ", orders pay on GET /pay"));
    }

    public void stop() {
        server.stop(0);
        scheduler.shutdownNow();
        synchronized (this) {
            try {
                if (mqtt != null) {
                    mqtt.disconnect();
                    mqtt.close();
                }
            } catch (MqttException ignored) {
                // closing anyway
            }
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        int code = 200;
        if (exchange.getRequestURI().getPath().endsWith("/pay")) {
            Order order = orders.get(query.getOrDefault("order_sn", ""));
            String status = query.getOrDefault("status", "paid");
            if (order == null || !"pending".equals(order.status)) {
                code = 404;
                answer.addProperty("message", order == null ? "unknown order" : "order " + order.status);
            } else {
                publish(order, status);
                answer.addProperty("order_sn", order.sn);
                answer.addProperty("status", order.status);
            }
        } else if (query.containsKey("refund")) {
            Order order = orders.get(query.get("refund"));
            answer.addProperty("order_sn", query.get("refund"));
            if (order == null || !"paid".equals(order.status) || !order.money.equals(query.get("money"))) {
                answer.addProperty("status", "failed");
                answer.addProperty("message", order == null ? "unknown order" : !"paid".equals(order.status)
                        ? "order " + order.status : "refund amount differs from " + order.money);
            } else {
                order.status = "refunded";
                answer.addProperty("status", "success");
                answer.addProperty("money", order.money);
            }
        } else if (query.containsKey("money")) {
            String money = query.get("money");
            String terminal = query.get("sn");
            if (!validMoney(money) || terminal == null || terminal.isEmpty()) {
                code = 400;
                answer.addProperty("message", "money and sn wanted");
            } else {
                String sn = "QR" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                        + String.format(Locale.US, "%06d", counter.incrementAndGet());
                Order order = new Order(sn, money, terminal);
                orders.put(sn, order);
                boolean byCode = query.containsKey("auth_code");
                String host = exchange.getRequestHeaders().getFirst("Host");
                answer.addProperty("order_sn", sn);
                answer.addProperty("money", money);
                answer.addProperty("status", order.status);
                if (!byCode) {
                    answer.addProperty("qr_code", "http://" + host + "/pay?order_sn=" + sn);
                }
                int delay = payAfterSeconds > 0 ? payAfterSeconds : byCode ? 1 : 0;
                if (delay > 0) {
                    scheduler.schedule(() -> {
                        if ("pending".equals(order.status)) {
                            publish(order, "paid");
                        }
                    }, delay, TimeUnit.SECONDS);
                }
                System.out.println("order " + sn + " of " + money + " (type " + query.get("type") + ", terminal " + terminal + ")");
            }
        } else {
            answer.addProperty("message", "QR payment server stand-in");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean validMoney(String money) {
        try {
            return money != null && new BigDecimal(money).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sets the order's status and pushes it to the terminal over MQTT.
     */
    private synchronized void publish(Order order, String status) {
        order.status = status;
        JsonObject message = new JsonObject();
        message.addProperty("order_sn", order.sn);
        message.addProperty("status", status);
        message.addProperty("money", order.money);
        message.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        message.addProperty("message", "paid".equals(status) ? "Payment received" : "Payment " + status);
        String topic = String.format(TOPIC, order.terminal);
        try {
            if (mqtt == null || !mqtt.isConnected()) {
                mqtt = new MqttClient(brokerUrl, "qr-server-stand-in-" + getPort(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                mqtt.connect(options);
            }
            mqtt.publish(topic, message.toString().getBytes(StandardCharsets.UTF_8), 1, false);
            System.out.println("order " + order.sn + " " + status + ", published to " + topic);
        } catch (MqttException e) {
            System.out.println("order " + order.sn + " " + status + ", not published: " + e);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        int port = 4001;
        String broker = "tcp://127.0.0.1:1883";
        int payAfter = 0;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--broker":
                    broker = args[i + 1];
                    break;
                case "--pay-after":
                    payAfter = Integer.parseInt(args[i + 1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        new QrPaymentServer(port, broker, payAfter).start();
    }
}
