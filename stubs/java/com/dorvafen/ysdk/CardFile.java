/*
 * Part of the stand-in for the terminal's device service (see DeviceServiceStandIn): the card that
 * is presented to its readers and the cardholder's PIN, read from <files dir>/ysdk_card.properties.
 * The file is written with a default chip card on first use; edit it to present another card.
 * chip_error=tech or chip_error=scheme presents a chip that fails (see StandInEmvKernel); asked for
 * a swipe alone, the holder of a chip card swipes it.
 */
package com.dorvafen.ysdk;

import android.content.Context;

import com.dorvafen.yapi.device.reader.mag.MagCardInfoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The presented card: entry mode (chip, swipe or tap), PAN, expiry, service code, track 2, PIN and
 * application.
 */
public final class CardFile {
    public static final String NAME = "ysdk_card.properties";
    public static final String CHIP = "chip";
    public static final String SWIPE = "swipe";
    public static final String TAP = "tap";

    private static final String DEFAULT = "# Card presented to the stand-in terminal (com.dorvafen.ysdk.DeviceServiceStandIn)\n"
            + "# entry: chip (inserted), swipe (magnetic stripe) or tap (contactless)\n"
            + "entry=chip\n"
            + "pan=4761739001010119\n"
            + "# expiry YYMM and the three-digit service code\n"
            + "expiry=3012\n"
            + "service_code=201\n"
            + "# track 2 (PAN=YYMM, service code, discretionary data); empty: built from the lines above\n"
            + "track2=\n"
            + "# PIN typed on the PIN pad; empty: the card asks for no PIN\n"
            + "pin=1234\n"
            + "aid=A0000000031010\n"
            + "label=VISA CREDIT\n"
            + "# a chip that fails: tech (the card does not answer) or scheme (no supported application)\n"
            + "chip_error=\n";

    final String entry;
    final String pan;
    final String expiry;
    final String serviceCode;
    final String pin;
    final String aid;
    final String label;
    final String chipError;
    private final String track2;

    private CardFile(Properties p) {
        entry = p.getProperty("entry", CHIP).trim().toLowerCase();
        pan = p.getProperty("pan", "").trim();
        expiry = p.getProperty("expiry", "").trim();
        serviceCode = p.getProperty("service_code", "").trim();
        pin = p.getProperty("pin", "").trim();
        aid = p.getProperty("aid", "").trim();
        label = p.getProperty("label", "").trim();
        chipError = p.getProperty("chip_error", "").trim().toLowerCase();
        track2 = p.getProperty("track2", "").trim();
    }

    /** The card file of this app. */
    public static File file(Context context) {
        return new File(context.getFilesDir(), NAME);
    }

    static CardFile load(Context context) {
        File file = file(context);
        Properties p = new Properties();
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(DEFAULT.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Card file " + file + " unreadable", e);
        }
        return new CardFile(p);
    }

    /** Track 2 with the given separator between PAN and expiry ('=' on the stripe, 'D' in the chip). */
    String track2(char separator) {
        String t2 = track2.isEmpty() ? pan + "=" + expiry + serviceCode : track2;
        return t2.replace('=', separator).replace('D', separator);
    }

    MagCardInfoEntity toMagCard() {
        return new MagCardInfoEntity(pan, null, track2('='), null, expiry, serviceCode);
    }
}
