package acquire.stubs.host;

import acquire.base.utils.iso8583.ISO8583;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN for the acquirer's ISO 8583 host (an outside server that can't be had here). It listens
 * on a local port for NAC-framed messages (two-byte length, header, message), unpacks each request
 * with the app's own field table (asset 8583.xml through {@link ISO8583}) and answers the request
 * type + 10 (0110, 0210, 0410, 0510...), computed from the request:
 * <ul>
 * <li>echoes fields 2, 3, 4, 11, 12, 13, 24, 25, 41, 42, 49, 62; adds a new reference (37: the
 * date yyMMdd and the trace) and a new auth code (38);</li>
 * <li>39 = 00, except: 14 when the card number fails the Luhn check, 51 when the amount is over the limit (first argument of main; default 1000000 minor
 * units, i.e. 10000.00) less what the card has already spent here;</li>
 * <li>balance inquiries (processing code 31....) get the card's remaining limit in field 54;</li>
 * <li>refunds (20....), deposits (21....) and voids (02....) give back to the card's limit; a void
 * needs the original approval under the trace in field 60 (batch 6 + trace 6), not yet voided,
 * else 25; a completion advice (0220) is checked like a sale;</li>
 * <li>a reversal (0400) undoes the approval with the same terminal (41) and trace (11), else the
 * last one of the same card and amount at that terminal: 00, or 25 when no such approval is
 * known;</li>
 * <li>a settlement (0500) is 00 when its field 63 starts with the count (3 digits) and the total
 * (12 digits) of the batch's approved, unreversed debits as the host counted them (financial 0200
 * or 0220 purchases 00.... and deposits 21...., voided or not) (or has no field 63), else 95; 00
 * closes the batch here.</li>
 * </ul>
 * The header is echoed: a 5-byte TPDU with source and destination swapped, or a 10-character text
 * header (jPOS NACChannel as TestDirectMessageSender sends it) unchanged.
 */
public class AcquirerHost implements AutoCloseable {
    private static final int TPDU_LENGTH = 5;
    private static final int TEXT_HEADER_LENGTH = 10;

    private final ServerSocket mServer;
    private final Thread mAcceptThread;
    private final long mLimit;
    private final Map<String, Approval> mApprovals = new ConcurrentHashMap<>();
    private final AtomicInteger mAuthCode = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 900000) + 100000);

    /**
     * One approved request: what settlement counts and reversal undoes.
     */
    private static class Approval {
        final String pan;
        final String tid;
        final String batch;
        final long amount;
        final boolean debit;
        volatile boolean reversed;
        volatile boolean voided;

        /**
         * @param amount what it takes from the card's limit (negative: gives back)
         * @param debit  counted in the settlement totals
         */
        Approval(String pan, String tid, String batch, long amount, boolean debit) {
            this.pan = pan;
            this.tid = tid;
            this.batch = batch;
            this.amount = amount;
            this.debit = debit;
        }
    }

    /**
     * Starts listening on 127.0.0.1.
     *
     * @param port  0 for any free port
     * @param limit spending limit per card, minor units
     */
    public AcquirerHost(int port, long limit) throws IOException {
        mServer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        mLimit = limit;
        mAcceptThread = new Thread(this::acceptLoop, "acquirer-host");
        mAcceptThread.setDaemon(true);
        mAcceptThread.start();
    }

    public int getPort() {
        return mServer.getLocalPort();
    }

    /**
     * Stops listening. The port is let go only once the accept under way has ended (until then the
     * system still takes connections on it), so this waits for that, up to 10 s.
     */
    @Override
    public void close() throws IOException {
        mServer.close();
        try {
            mAcceptThread.join(10_000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void acceptLoop() {
        while (!mServer.isClosed()) {
            try {
                Socket socket = mServer.accept();
                Thread thread = new Thread(() -> serve(socket), "acquirer-host-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] frame = new byte[in.readUnsignedShort()];
                in.readFully(frame);
                byte[] answer = answerFrame(frame);
                out.writeShort(answer.length);
                out.write(answer);
                out.flush();
            }
        } catch (Exception e) {
            // connection closed by the terminal, or a message the table can't read
        }
    }

    /**
     * @param frame header and message, without the length
     * @return header and answer
     */
    byte[] answerFrame(byte[] frame) throws Exception {
        boolean textHeader = frame[0] >= '0' && frame[0] <= '9';
        int headerLength = textHeader ? TEXT_HEADER_LENGTH : TPDU_LENGTH;
        byte[] header = Arrays.copyOf(frame, headerLength);
        if (!textHeader) {
            header = new byte[]{frame[0], frame[3], frame[4], frame[1], frame[2]};
        }
        ISO8583 request = ISO8583.getDefault();
        request.unpack(Arrays.copyOfRange(frame, headerLength, frame.length));
        byte[] answer = answer(request).pack();
        byte[] result = Arrays.copyOf(header, header.length + answer.length);
        System.arraycopy(answer, 0, result, header.length, answer.length);
        return result;
    }

    /**
     * The answer to one request.
     */
    ISO8583 answer(ISO8583 request) throws Exception {
        String type = request.getField(0);
        ISO8583 response = ISO8583.getDefault();
        response.initPack();
        response.setField(0, String.format(Locale.US, "%04d", Integer.parseInt(type) + 10));
        for (int id : new int[]{2, 3, 4, 11, 12, 13, 24, 25, 41, 42, 49, 62}) {
            response.setField(id, request.getField(id));
        }
        Date now = new Date();
        if (request.getField(12) == null) {
            response.setField(12, new SimpleDateFormat("HHmmss", Locale.US).format(now));
            response.setField(13, new SimpleDateFormat("MMdd", Locale.US).format(now));
        }
        String trace = request.getField(11);
        String tid = request.getField(41);
        String pan = pan(request);
        String processCode = request.getField(3) == null ? "000000" : request.getField(3);
        long amount = request.getField(4) == null ? 0 : Long.parseLong(request.getField(4));
        String code;
        switch (type) {
            case "0400":
                Approval original = mApprovals.get(tid + "/" + trace);
                if (original == null) {
                    original = mApprovals.values().stream().filter(a -> !a.reversed && a.tid.equals(tid)
                            && a.pan.equals(pan) && Math.abs(a.amount) == amount).reduce((a, b) -> b).orElse(null);
                }
                code = original == null || original.reversed ? "25" : "00";
                if (original != null) {
                    original.reversed = true;
                }
                break;
            case "0500":
                code = settle(tid, request.getField(62), request.getField(63));
                break;
            case "0100":
            case "0200":
            case "0220":
                code = cardCheck(pan);
                if (code == null && processCode.startsWith("31")) {
                    code = "00";
                    response.setField(54, "0002" + request.getField(49) + "C"
                            + String.format(Locale.US, "%012d", mLimit - spent(pan)));
                } else if (code == null && processCode.startsWith("02")) {
                    String field60 = request.getField(60);
                    Approval voided = field60 == null ? null : mApprovals.get(tid + "/" + field60.substring(field60.length() - 6));
                    code = voided == null || voided.reversed || voided.voided ? "25" : "00";
                    if ("00".equals(code)) {
                        voided.voided = true;
                    }
                } else if (code == null) {
                    boolean credit = processCode.startsWith("20") || processCode.startsWith("21");
                    code = !credit && amount > mLimit - spent(pan) ? "51" : "00";
                }
                if ("00".equals(code) && !processCode.startsWith("31")) {
                    boolean gives = processCode.startsWith("02") || processCode.startsWith("20") || processCode.startsWith("21");
                    boolean debit = !"0100".equals(type) && (processCode.startsWith("00") || processCode.startsWith("21"));
                    mApprovals.put(tid + "/" + trace, new Approval(pan, tid, request.getField(62), gives ? -amount : amount, debit));
                }
                break;
            default:
                code = "00";
                break;
        }
        response.setField(37, new SimpleDateFormat("yyMMdd", Locale.US).format(now) + (trace == null ? "000000" : trace));
        if ("00".equals(code)) {
            response.setField(38, String.format(Locale.US, "%06d", mAuthCode.getAndIncrement() % 1000000));
        }
        response.setField(39, code);
        System.out.println("acquirer-host: " + type + " trace " + trace + " amount " + amount + " -> " + code);
        return response;
    }

    private static String pan(ISO8583 request) {
        String pan = request.getField(2);
        String track2 = request.getField(35);
        if (pan == null && track2 != null) {
            pan = track2.split("[=D]")[0];
        }
        return pan;
    }

    /**
     * @return 14 for a card number that fails the Luhn check, else null
     */
    private static String cardCheck(String pan) {
        if (pan == null) {
            return "14";
        }
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        if (sum % 10 != 0) {
            return "14";
        }
        return null;
    }

    private long spent(String pan) {
        return mApprovals.values().stream().filter(a -> !a.reversed && pan.equals(a.pan)).mapToLong(a -> a.amount).sum();
    }

    private String settle(String tid, String batch, String totals) {
        long count = 0;
        long total = 0;
        for (Approval a : mApprovals.values()) {
            if (!a.reversed && a.debit && tid.equals(a.tid) && (batch == null || batch.equals(a.batch))) {
                count++;
                total += Math.abs(a.amount);
            }
        }
        if (totals != null && !totals.startsWith(String.format(Locale.US, "%03d%012d", count, total))) {
            return "95";
        }
        mApprovals.values().removeIf(a -> tid.equals(a.tid) && (batch == null || batch.equals(a.batch)));
        return "00";
    }

    /**
     * Outside the app, {@link ISO8583#getDefault()} has no app context to read the asset from: the
     * same table file is read from the given path into it.
     */
    public static void loadTable(String path) throws Exception {
        Method read = ISO8583.class.getDeclaredMethod("readTable", InputStream.class);
        read.setAccessible(true);
        Field table = ISO8583.class.getDeclaredField("sDefaultTable");
        table.setAccessible(true);
        try (InputStream in = new FileInputStream(path)) {
            table.set(null, read.invoke(null, in));
        }
    }

    /**
     * Arguments: [port (default 8583)] [limit in minor units (default 1000000)] [field table (default
     * src/main/assets/8583.xml)]. Runs until stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8583;
        long limit = args.length > 1 ? Long.parseLong(args[1]) : 1000000;
        loadTable(args.length > 2 ? args[2] : "src/main/assets/8583.xml");
        AcquirerHost host = new AcquirerHost(port, limit);
        System.out.println("acquirer-host: listening on 127.0.0.1:" + host.getPort() + ", limit " + limit);
        Thread.currentThread().join();
    }
}
