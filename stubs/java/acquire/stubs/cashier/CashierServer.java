/*
 * Stand-in for the cashier server (outside server the app's cashier link talks to over WebSocket,
 * MainFragment's ws://localhost:8080, setting CASHIER_SERVER_URL): a small Java-WebSocket server. It
 * records the terminals that register ({"action":"register","device_id":...}), sends the requests
 * typed on its console to the terminal (the one named if it registered, else the last one) and
 * prints what comes back.
 * Console commands (terminal id: the last registered one unless given):
 *   sale <amount> [phone] [terminal]      Sale request
 *   topup <amount> [phone] [terminal]     Topup request
 *   balance [phone] [terminal]            Balance request
 *   scan [terminal]                       scanProduct request
 *   print <line>|<line>...                printReceipt request (XML lines to a U2000, else text)
 *   ping                                  ping
 *   {...}                                 any JSON, sent as typed
 * Run: see README (main: acquire.stubs.cashier.CashierServer [port]).
 */
package acquire.stubs.cashier;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The cashier server stand-in: registers terminals and sends them requests.
 */
public class CashierServer extends WebSocketServer {
    private final Map<String, WebSocket> terminals = new LinkedHashMap<>();
    private final PrintStream out;
    /** Every message a terminal sent, in order. */
    public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private volatile String lastTerminal;
    private volatile String lastModel;

    public CashierServer(int port, PrintStream out) {
        super(new InetSocketAddress("localhost", port));
        this.out = out;
        setReuseAddr(true);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        CashierServer server = new CashierServer(port, System.out);
        server.start();
        System.out.println("Cashier server on ws://localhost:" + port + "; type a request (sale 12.50, ping, scan, print <text>, ...)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                String sent = server.send(line);
                System.out.println(sent == null ? "not sent: no terminal registered" : "> " + sent);
            } catch (IllegalArgumentException | JSONException e) {
                System.out.println("? " + e.getMessage());
            }
        }
        server.stop();
    }

    /**
     * Sends the request a console line describes to its terminal.
     *
     * @return the JSON sent, or null when that terminal has not registered
     */
    public synchronized String send(String line) throws JSONException {
        String json = toRequest(line.trim(), lastTerminal, "U2000".equals(lastModel));
        // to the terminal named if it registered, else over the last registered link
        WebSocket conn = terminals.get(new JSONObject(json).optString("terminalid", ""));
        if (conn == null && lastTerminal != null) {
            conn = terminals.get(lastTerminal);
        }
        if (conn == null || !conn.isOpen()) {
            return null;
        }
        conn.send(json);
        return json;
    }

    /**
     * The request for a console line, addressed to terminal unless the line names one.
     */
    static String toRequest(String line, String terminal, boolean xmlReceipts) throws JSONException {
        if (line.startsWith("{")) {
            return new JSONObject(line).toString();
        }
        String[] p = line.split("\\s+");
        JSONObject request = new JSONObject();
        switch (p[0].toLowerCase()) {
            case "ping":
                return request.put("type", "ping").toString();
            case "sale":
            case "topup":
                if (p.length < 2) {
                    throw new IllegalArgumentException("usage: " + p[0] + " <amount> [phone] [terminal]");
                }
                request.put("type", p[0].equalsIgnoreCase("sale") ? "Sale" : "Topup").put("amount", p[1])
                        .put("phone", arg(p, 2, "")).put("terminalid", arg(p, 3, terminal));
                break;
            case "balance":
                request.put("type", "Balance").put("amount", "0").put("phone", arg(p, 1, ""))
                        .put("terminalid", arg(p, 2, terminal));
                break;
            case "scan":
                request.put("type", "scanProduct").put("amount", "0").put("phone", "")
                        .put("terminalid", arg(p, 1, terminal));
                break;
            case "print":
                // lines split by '|': plain text lines, or one XML element a line for the U2000
                String[] lines = line.substring(p[0].length()).trim().split("\\|");
                String printData = String.join("\n", lines);
                if (xmlReceipts) {
                    printData = "<receipt><line>" + String.join("</line><line>", lines) + "</line></receipt>";
                }
                request.put("type", "printReceipt").put("amount", "0").put("phone", "")
                        .put("terminalid", terminal).put("printer", "receipt").put("base64Image", "")
                        .put("orderid", "null").put("printData", printData);
                break;
            default:
                throw new IllegalArgumentException("unknown request: " + p[0]);
        }
        return request.toString();
    }

    private static String arg(String[] p, int i, String def) {
        return p.length > i ? p[i] : def;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        out.println("terminal connected from " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (this) {
            terminals.values().remove(conn);
        }
        out.println("terminal disconnected (" + code + ")");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        out.println("< " + message);
        try {
            JSONObject json = new JSONObject(message);
            if ("register".equals(json.optString("action"))) {
                String id = json.getString("device_id");
                synchronized (this) {
                    terminals.put(id, conn);
                    lastTerminal = id;
                    lastModel = json.optString("device_name");
                }
                out.println("registered terminal " + id + " (" + json.optString("device_name") + ")");
            }
        } catch (JSONException e) {
            out.println("not JSON: " + e.getMessage());
        }
        received.add(message);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        out.println("error: " + ex);
    }

    @Override
    public void onStart() {
        out.println("listening");
    }
}
