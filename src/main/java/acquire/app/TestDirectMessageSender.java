package acquire.app;

import acquire.base.utils.iso8583.ISO8583;
import acquire.core.bean.PubBean;
import acquire.core.bean.field.Field22;
import acquire.core.tools.DataConverter;
import acquire.database.model.ReversalData;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jpos.iso.ISOMsg;
import org.jpos.iso.channel.NACChannel;
import org.jpos.iso.packager.ISO87BPackager;
import org.jpos.util.LogEvent;
import org.jpos.util.Logger;

/**
 * Test tool for Sale and Reversal messages without SSL.
 * Messages are either packed with the app's ISO8583 packer and printed,
 * or packed with jPOS and sent through a jPOS NACChannel.
 */
public class TestDirectMessageSender {

    private static final String SERVER_IP = "iso-gateway.example";
    private static final int SERVER_PORT = 8583;
    /**
     * NACChannel gets this header as the string's character bytes, which is ten bytes for these
     * ten digits.
     */
    private static final String TPDU_HEADER = "6000000000"; // TPDU header
    /**
     * Milliseconds, handed to NACChannel.setTimeout, which bounds how long a read waits for the
     * response.
     */
    private static final int TIMEOUT = 30000; // 30 seconds
    private static final boolean USE_SSL = false;
    /**
     * Chooses, in main, between sending over jPOS and the local path, which packs and prints
     * without opening a connection.
     */
    private static final boolean USE_JPOS = true; // Set to true to use jPOS NACChannel

    // Test data constants
    private static final String MERCHANT_ID = "900890089008900";
    private static final String TERMINAL_ID = "12345678";
    private static final String BATCH_NUMBER = "000001";
    private static final String CURRENCY_CODE = "840"; // USD

    /**
     * Runs the sale first, then the reversal after a two-second pause. Each send method catches
     * its own exceptions, so a failed sale still goes on to the reversal; the outer catch mainly
     * sees an interrupted sleep.
     */
    public static void main(String[] args) {
        System.out.println("==========================================");
        System.out.println("    Direct Message Sender Test Tool");
        System.out.println("==========================================");
        System.out.println("Server: " + SERVER_IP + ":" + SERVER_PORT);
        System.out.println("SSL: " + (USE_SSL ? "Enabled" : "Disabled"));
        System.out.println("Implementation: " + (USE_JPOS ? "jPOS" : "Custom"));
        System.out.println("==========================================\n");

        TestDirectMessageSender sender = new TestDirectMessageSender();

        try {
            // Test Sale message
            System.out.println("=== Testing Sale Message ===");
            if (USE_JPOS) {
                sender.sendSaleMessageJPOS();
            } else {
                sender.sendSaleMessage();
            }

            // Wait between tests
            Thread.sleep(2000);

            // Test Reversal message
            System.out.println("\n=== Testing Reversal Message ===");
            if (USE_JPOS) {
                sender.sendReversalMessageJPOS();
            } else {
                sender.sendReversalMessage();
            }

        } catch (Exception e) {
            System.err.println("Fatal error: " + e.getMessage());
            e.printStackTrace();
        }

        System.out.println("\n==========================================");
        System.out.println("    Test Completed");
        System.out.println("==========================================");
    }

    /**
     * Pack and print a Sale transaction using the ISO8583 packer
     */
    public void sendSaleMessage() {
        // Nothing is sent on this path: the message is packed with the default packer and its
        // fields are printed.
        try {
            System.out.println("Creating Sale transaction...");

            // Create sample PubBean with test data
            PubBean pubBean = createSalePubBean();

            // Create ISO8583 message
            ISO8583 isoPack = ISO8583.getDefault();

            // Pack the message
            packSaleMessage(pubBean, isoPack);

        } catch (Exception e) {
            System.err.println("Error sending sale message: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Create PubBean with sample Sale transaction data
     */
    private PubBean createSalePubBean() {
        // Amounts are in minor units: 1500 prints as $15.00, and the 300 tip is not part of the
        // displayed amount.
        PubBean pubBean = new PubBean();

        // Set basic transaction details
        pubBean.setTransType("Sale");
        pubBean.setAmount(1500); // $15.00
        pubBean.setTipAmount(300); // $3.00 tip
        pubBean.setCardNo("4111111111111111"); // Test card number
        pubBean.setMid(MERCHANT_ID);
        pubBean.setTid(TERMINAL_ID);

        // Set timestamps
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
        Date now = new Date();

        // Date is yyyyMMdd, as elsewhere in the app, so field 13 takes MMdd from substring(4);
        // time is HHmmss, both taken from the same instant.
        pubBean.setDate(dateFormat.format(now));
        pubBean.setTime(timeFormat.format(now));

        // Generate unique trace number
        long traceNum = System.currentTimeMillis() % 1000000;
        // Clock milliseconds mod 1,000,000 leave six digits, so 1700000123456 gives 123456. The
        // value repeats every 1,000 seconds, and %06d pads small values, so 42 becomes 000042.
        pubBean.setTraceNo(String.format("%06d", traceNum));

        // Set other required fields
        pubBean.setBatchNo(BATCH_NUMBER);
        pubBean.setCurrencyCode(CURRENCY_CODE);
        pubBean.setExpDate("2512"); // Card expiry YYMM
        pubBean.setProcessCode("000000"); // Sale processing code
        pubBean.setEntryMode(2);

        System.out.println("Sale Transaction Details:");
        System.out.println("  Amount: $" + String.format("%.2f", pubBean.getAmount() / 100.0));
        System.out.println("  Card: " + maskPAN(pubBean.getCardNo()));
        System.out.println("  Trace: " + pubBean.getTraceNo());
        System.out.println("  Date/Time: " + pubBean.getDate() + " / " + pubBean.getTime());

        return pubBean;
    }

    /**
     * Pack Sale message using ISO8583
     */
    private void packSaleMessage(PubBean pubBean, ISO8583 isoPack) throws Exception {
        System.out.println("Packing Sale ISO8583 message...");

        // Set message type and processing code
        pubBean.setMessageId("0200"); // Financial Transaction Request
        pubBean.setProcessCode("000000"); // Sale
        pubBean.setServerCode("00"); // Normal

        // Set Field22 (Point of Service Entry Mode)
        pubBean.setField22(new Field22(pubBean).toString());

        // Initialize and pack the message
        isoPack.initPack();

        // Set ISO8583 fields
        isoPack.setField(0, pubBean.getMessageId()); // MTI
        isoPack.setField(2, pubBean.getCardNo()); // PAN
        isoPack.setField(3, pubBean.getProcessCode()); // Processing Code
        isoPack.setField(4, pubBean.getAmountField()); // Amount
        isoPack.setField(11, pubBean.getTraceNo()); // Trace Number
        isoPack.setField(12, pubBean.getTime()); // Time
        isoPack.setField(13, pubBean.getDate().substring(4));
        isoPack.setField(14, pubBean.getExpDate()); // Expiry Date
        isoPack.setField(22, pubBean.getField22()); // POS Entry Mode
        isoPack.setField(25, pubBean.getServerCode()); // Server Code
        isoPack.setField(41, pubBean.getTid()); // Terminal ID
        isoPack.setField(42, pubBean.getMid()); // Merchant ID
        isoPack.setField(49, pubBean.getCurrencyCode()); // Currency Code
        // Field 62 is left out entirely when the bean has no batch number, rather than sent empty.
        if (!TextUtils.isEmpty(pubBean.getBatchNo())) {
            isoPack.setField(62, pubBean.getBatchNo()); // Batch Number
        }

        System.out.println("Sale message packed successfully");

        // Print packed message details
        printISOFields(isoPack);
    }

    /**
     * Pack and print a Reversal transaction using the ISO8583 packer
     */
    public void sendReversalMessage() {
        // Like the sale path, this only packs and prints. The reversal takes its own trace and
        // timestamps fresh from the clock rather than copying the sale's.
        try {
            System.out.println("Creating Reversal transaction...");

            // Create sample reversal data
            ReversalData reversalData = createSampleReversalData();

            // Convert to PubBean
            PubBean pubBean = new PubBean();
            DataConverter.reversalToPubBean(reversalData, pubBean);

            // Create ISO8583 message
            ISO8583 isoPack = ISO8583.getDefault();

            // Pack the message
            packReversalMessage(pubBean, isoPack);

        } catch (Exception e) {
            System.err.println("Error sending reversal message: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Create sample reversal data
     */
    private ReversalData createSampleReversalData() {
        // Repeats the sale's card, amount and codes. Field 22 is fixed at 012 here instead of
        // being built by Field22.
        ReversalData reversal = new ReversalData();

        // Set basic transaction details
        reversal.setMid(MERCHANT_ID);
        reversal.setTid(TERMINAL_ID);
        reversal.setTransType("Sale");
        reversal.setCardNo("4111111111111111");
        reversal.setProcessCode("000000");
        reversal.setAmount(1500); // Same amount as sale
        reversal.setExpDate("2512");
        reversal.setField22("012");
        reversal.setEntryMode(2);
        reversal.setServerCode("00");
        reversal.setCurrencyCode(CURRENCY_CODE);

        // Set timestamps
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
        Date now = new Date();

        reversal.setDate(dateFormat.format(now));
        reversal.setTime(timeFormat.format(now));

        // Generate new trace number for reversal
        long traceNum = System.currentTimeMillis() % 1000000;
        reversal.setTraceNo(String.format("%06d", traceNum));

        System.out.println("Reversal Transaction Details:");
        System.out.println("  Original Amount: $" + String.format("%.2f", reversal.getAmount() / 100.0));
        System.out.println("  Card: " + maskPAN(reversal.getCardNo()));
        System.out.println("  New Trace: " + reversal.getTraceNo());

        return reversal;
    }

    /**
     * Pack Reversal message using ISO8583
     */
    private void packReversalMessage(PubBean pubBean, ISO8583 isoPack) throws Exception {
        System.out.println("Packing Reversal ISO8583 message...");

        // Set message type for reversal
        pubBean.setMessageId("0400"); // Reversal Request

        // Initialize and pack the message
        isoPack.initPack();

        // Set ISO8583 fields
        isoPack.setField(0, pubBean.getMessageId()); // MTI
        // Unlike the sale, no expiry date (field 14) is packed, and field 22 is taken as stored.
        isoPack.setField(2, pubBean.getCardNo()); // PAN
        isoPack.setField(3, pubBean.getProcessCode()); // Processing Code
        isoPack.setField(4, pubBean.getAmountField()); // Amount
        isoPack.setField(11, pubBean.getTraceNo()); // Trace Number
        isoPack.setField(12, pubBean.getTime()); // Time
        isoPack.setField(13, pubBean.getDate().substring(4));
        isoPack.setField(22, pubBean.getField22()); // POS Entry Mode
        isoPack.setField(25, pubBean.getServerCode()); // Server Code
        isoPack.setField(41, pubBean.getTid()); // Terminal ID
        isoPack.setField(42, pubBean.getMid()); // Merchant ID
        isoPack.setField(49, pubBean.getCurrencyCode()); // Currency Code
        if (!TextUtils.isEmpty(pubBean.getBatchNo())) {
            isoPack.setField(62, pubBean.getBatchNo()); // Batch Number
        }

        System.out.println("Reversal message packed successfully");

        // Print packed message details
        printISOFields(isoPack);
    }

    /**
     * Send Sale message using jPOS NACChannel
     */
    public void sendSaleMessageJPOS() {
        try {
            System.out.println("Creating Sale transaction with jPOS...");

            // Create sample ISOMsg for Sale
            ISOMsg isoMsg = new ISOMsg();
            org.jpos.iso.packager.ISO87BPackager packager = new org.jpos.iso.packager.ISO87BPackager();
            isoMsg.setPackager(packager);

            // Pack the sale message
            packSaleMessageJPOS(isoMsg);

            // Send using jPOS NACChannel
            sendMessageJPOS(isoMsg, "SALE");

        } catch (Exception e) {
            System.err.println("Error sending jPOS sale message: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Send Reversal message using jPOS NACChannel
     */
    public void sendReversalMessageJPOS() {
        try {
            System.out.println("Creating Reversal transaction with jPOS...");

            // Create sample ISOMsg for Reversal
            ISOMsg isoMsg = new ISOMsg();
            org.jpos.iso.packager.ISO87BPackager packager = new org.jpos.iso.packager.ISO87BPackager();
            isoMsg.setPackager(packager);

            // Pack the reversal message
            packReversalMessageJPOS(isoMsg);

            // Send using jPOS NACChannel
            sendMessageJPOS(isoMsg, "REVERSAL");

        } catch (Exception e) {
            System.err.println("Error sending jPOS reversal message: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Pack Sale message using jPOS
     */
    private void packSaleMessageJPOS(ISOMsg isoMsg) throws Exception {
        System.out.println("Packing Sale message with jPOS...");

        // Create test data
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMdd", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
        Date now = new Date();
        // Here field 13 is MMdd only. Time and date come from one Date, so they cannot fall on
        // different sides of midnight.
        String transmissionDate = dateFormat.format(now);
        String transmissionTime = timeFormat.format(now);
        // Same six-digit clock-based trace as the local path; the sale and the reversal each take
        // their own.
        String traceNo = String.format("%06d", System.currentTimeMillis() % 1000000);

        // Set MTI and fields
        isoMsg.setMTI("0200"); // Financial Transaction Request

        // Set ISO8583 fields using jPOS
        isoMsg.set(2, "4111111111111111"); // PAN
        isoMsg.set(3, "000000"); // Processing Code (Sale)
        // Twelve digits in minor units: 1500 cents padded with leading zeros. The $15.00 printed
        // below is a fixed string and does not read this field.
        isoMsg.set(4, "000000001500"); // Amount (15.00)
        isoMsg.set(11, traceNo); // System Trace Number
        isoMsg.set(12, transmissionTime); // Local Transaction Time
        isoMsg.set(13, transmissionDate); // Local Transaction Date (MMdd)
        isoMsg.set(14, "2512"); // Expiry Date

        // POS Data
        isoMsg.set(22, "012"); // POS Entry Mode
        isoMsg.set(25, "00"); // POS Condition Code

        // Terminal Data
        isoMsg.set(41, TERMINAL_ID); // Terminal ID
        isoMsg.set(42, MERCHANT_ID); // Merchant ID
        isoMsg.set(49, CURRENCY_CODE); // Transaction Currency Code

        // Batch Data
        if (!TextUtils.isEmpty(BATCH_NUMBER)) {
            isoMsg.set(62, BATCH_NUMBER); // Batch Number
        }

        System.out.println("jPOS Sale Transaction Details:");
        System.out.println("  MTI: " + isoMsg.getMTI());
        System.out.println("  Amount: $15.00");
        System.out.println("  Card: " + maskPAN(isoMsg.getString(2)));
        System.out.println("  Trace: " + isoMsg.getString(11));
        System.out.println("  Date/Time: " + isoMsg.getString(13) + " / " + isoMsg.getString(12));

        // Print message fields for debugging
        printJPOSFields(isoMsg);
    }

    /**
     * Pack Reversal message using jPOS
     */
    private void packReversalMessageJPOS(ISOMsg isoMsg) throws Exception {
        System.out.println("Packing Reversal message with jPOS...");

        // Create test data
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMdd", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
        Date now = new Date();
        String transmissionDate = dateFormat.format(now);
        String transmissionTime = timeFormat.format(now);
        String traceNo = String.format("%06d", System.currentTimeMillis() % 1000000);

        // Set MTI and fields
        isoMsg.setMTI("0400"); // Reversal Request

        // Set ISO8583 fields using jPOS (similar to original sale)
        isoMsg.set(2, "4111111111111111"); // PAN (same as original)
        // Apart from MTI 0400 and a fresh trace, this matches the sale, except that field 14 is
        // not sent.
        isoMsg.set(3, "000000"); // Processing Code (Sale)
        isoMsg.set(4, "000000001500"); // Amount (same as original)
        isoMsg.set(11, traceNo); // System Trace Number (new)
        isoMsg.set(12, transmissionTime); // Local Transaction Time
        isoMsg.set(13, transmissionDate); // Local Transaction Date (MMdd)

        // POS Data
        isoMsg.set(22, "012"); // POS Entry Mode
        isoMsg.set(25, "00"); // POS Condition Code

        // Terminal Data
        isoMsg.set(41, TERMINAL_ID); // Terminal ID
        isoMsg.set(42, MERCHANT_ID); // Merchant ID
        isoMsg.set(49, CURRENCY_CODE); // Transaction Currency Code

        // Batch Data
        if (!TextUtils.isEmpty(BATCH_NUMBER)) {
            isoMsg.set(62, BATCH_NUMBER); // Batch Number
        }

        System.out.println("jPOS Reversal Transaction Details:");
        System.out.println("  MTI: " + isoMsg.getMTI());
        System.out.println("  Original Amount: $15.00");
        System.out.println("  Card: " + maskPAN(isoMsg.getString(2)));
        System.out.println("  New Trace: " + isoMsg.getString(11));

        // Print message fields for debugging
        printJPOSFields(isoMsg);
    }

    /**
     * Send message using jPOS NACChannel
     */
    private void sendMessageJPOS(ISOMsg isoMsg, String transactionType) throws Exception {
        System.out.println("\n--- Sending " + transactionType + " Message with jPOS ---");
        System.out.println("Target: " + SERVER_IP + ":" + SERVER_PORT);
        System.out.println("TPDU: " + TPDU_HEADER);

        // NACChannel frames each message with a two-byte binary length followed by the header
        // bytes. Errors are printed and rethrown, so the caller reports them too.
        try {
            // Create NACChannel with ISO87B packager
            NACChannel channel = new NACChannel(
                new ISO87BPackager(),
                TPDU_HEADER.getBytes()
            );

            // Configure channel
            channel.setHost(SERVER_IP);
            channel.setPort(SERVER_PORT);
            channel.setTimeout(TIMEOUT);

            System.out.println("Connecting with jPOS NACChannel...");
            // Opens the socket; an unreachable host fails here, before anything is sent.
            channel.connect();

            System.out.println("Sending jPOS message...");
            channel.send(isoMsg);

            System.out.println("Receiving response...");
            // Blocks until a reply arrives or the 30-second timeout ends the wait with an
            // exception.
            ISOMsg response = channel.receive();

            // Process response
            processJPOSResponse(response, transactionType);

        } catch (Exception e) {
            System.err.println("jPOS Network error: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Process jPOS response
     */
    private void processJPOSResponse(ISOMsg response, String transactionType) throws Exception {
        System.out.println("\n--- Processing " + transactionType + " Response (jPOS) ---");

        // A failure while reading or printing the response is printed and swallowed, so it never
        // reaches the caller.
        try {
            String responseCode = response.getString(39);
            String authCode = response.getString(38);
            String mti = response.getMTI();

            System.out.println("\n*** " + transactionType + " TRANSACTION RESULT (jPOS) ***");
            System.out.println("Response MTI: " + mti);
            System.out.println("Response Code (Field 39): " + responseCode);
            System.out.println("Auth Code (Field 38): " + authCode);

            // Only 00 counts as approved. Any other code, including a missing field 39 (null), is
            // reported as declined.
            if ("00".equals(responseCode)) {
                System.out.println("✅ TRANSACTION APPROVED");
            } else {
                System.out.println("❌ TRANSACTION DECLINED");
            }

            // Print all response fields
            printJPOSFields(response);

            // Log with jPOS Logger
            LogEvent evt = new LogEvent("receive");
            evt.addMessage("Received " + transactionType + " response: " + response);
            Logger.log(evt);

        } catch (Exception e) {
            System.err.println("Error processing jPOS response: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Print jPOS message fields
     */
    private void printJPOSFields(ISOMsg isoMsg) {
        System.out.println("\n--- jPOS Message Fields ---");

        try {
            System.out.println("MTI: " + isoMsg.getMTI());

            // Starts at 2 because the MTI is printed above and field 1 is the bitmap. Only fields
            // present in the message are printed, and the PAN is masked.
            for (int i = 2; i <= 128; i++) {
                if (isoMsg.hasField(i)) {
                    String value = isoMsg.getString(i);
                    // Mask sensitive data
                    if (i == 2) {
                        value = maskPAN(value);
                    }
                    System.out.println(String.format("  Field %03d: %s", i, value));
                }
            }

        } catch (Exception e) {
            System.err.println("Error printing jPOS fields: " + e.getMessage());
        }
        System.out.println("--- End of jPOS Fields ---\n");
    }

    /**
     * Print ISO8583 message fields for debugging
     */
    private void printISOFields(ISO8583 isoPack) {
        System.out.println("\n--- ISO8583 Message Fields ---");

        // Field names for better readability
        String[] fieldNames = {
            "MTI", "Bitmap", "PAN", "Processing Code", "Amount",
            "Settlement Amount", "Cardholder Billing Amount",
            "Transmission Date/Time", "Settlement Conversion Rate",
            "Cardholder Billing Conversion Rate", "System Trace Audit Number",
            "Local Transaction Time", "Local Transaction Date",
            "Expiration Date", "Settlement Date", "Capture Date",
            "Merchant Category Code", "Acquiring Institution Country Code",
            "PAN Extended Country Code", "Forwarding Institution Country Code",
            "Point of Service Entry Mode", "Application PAN Sequence Number",
            "Network International ID", "Point of Service Condition Code",
            "Point of Service PIN Capture Code"
        };

        // Scans fields 0 to 64 only and skips empty ones. Indexes past the 25 names print as
        // "Field n".
        for (int i = 0; i <= 64; i++) {
            String value = isoPack.getField(i);
            if (!TextUtils.isEmpty(value)) {
                String fieldName = (i < fieldNames.length) ? fieldNames[i] : "Field " + i;

                // Mask sensitive data
                if (i == 2) { // PAN
                    value = maskPAN(value);
                }

                System.out.println(String.format("  Field %02d (%s): %s", i, fieldName, value));
            }
        }
        System.out.println("--- End of Fields ---\n");
    }

    /**
     * Mask PAN for display (keep first 4 and last 4 digits)
     */
    private String maskPAN(String pan) {
        // Null, empty, or fewer than 8 characters comes back unchanged. Otherwise four stars
        // replace the middle, whatever its length, so 4111111111111111 becomes 4111****1111.
        if (TextUtils.isEmpty(pan) || pan.length() < 8) {
            return pan;
        }
        try {
            String start = pan.substring(0, 4);
            String end = pan.substring(pan.length() - 4);
            return start + "****" + end;
        } catch (NumberFormatException e) {
            return pan;
        }
    }

    /**
     * Print hex dump for byte arrays
     */
    private void printHexDump(byte[] data, int maxBytes) {
        System.out.println("Hex dump (showing first " + maxBytes + " bytes):");

        StringBuilder hex = new StringBuilder();
        StringBuilder ascii = new StringBuilder();

        // Stops at maxBytes or at the end of the array, printing 16 bytes per row with hex and
        // text side by side.
        for (int i = 0; i < maxBytes && i < data.length; i++) {
            if (i > 0 && i % 16 == 0) {
                System.out.println(hex.toString() + "  " + ascii.toString());
                hex.setLength(0);
                ascii.setLength(0);
            }

            // Masking with 0xFF turns a signed byte such as -1 into 255, printed as FF.
            hex.append(String.format("%02X ", data[i] & 0xFF));

            char c = (char) (data[i] & 0xFF);
            // Control characters show as '.', so the text column keeps its width.
            ascii.append(Character.isISOControl(c) ? '.' : c);
        }

        // Prints the last row, which may hold fewer than 16 bytes.
        if (hex.length() > 0) {
            System.out.println(hex.toString() + "  " + ascii.toString());
        }
        System.out.println();
    }
}
