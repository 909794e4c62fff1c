package acquire.core.fragment.print;

import acquire.base.BaseApplication;
import acquire.base.utils.FormatUtils;
import acquire.base.utils.ParamsUtils;
import acquire.core.R;
import acquire.core.tools.CurrencyCodeProvider;
import acquire.core.tools.TransUtils;
import acquire.core.utils.LogoUtils;
import acquire.database.model.Record;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out receipts: the lines of a transaction's slip or of a text handed in, drawn under the
 * receipt logo into one bitmap the width of the printer's paper.
 */
public class PrintViewModel {
    private static final int WIDTH = 384;
    private static final int TEXT_SIZE = 22;
    private static final int LINE_HEIGHT = 30;

    /**
     * Trims the blanks on both sides of each line break, so indented text prints flush.
     */
    public static String trimBeforeNewLine(String text) {
        return text == null ? "" : text.replaceAll("[ \\t]*\\r?\\n[ \\t]*", "\n").trim();
    }

    /**
     * The slip of a transaction record.
     */
    public static List<String> getReceiptLines(Record record) {
        List<String> lines = new ArrayList<>();
        lines.add(ParamsUtils.getString("BASE_MERCHANT_NAME", ""));
        lines.add("MID: " + record.getMid());
        lines.add("TID: " + record.getTid());
        lines.add("");
        lines.add(TransUtils.getName(record.getTransType()).toUpperCase());
        if (record.getCardNo() != null) {
            lines.add("CARD: " + FormatUtils.maskCardNo(record.getCardNo()));
        }
        lines.add("BATCH: " + record.getBatchNo() + "  TRACE: " + record.getTraceNo());
        if (record.getReferNo() != null) {
            lines.add("REF: " + record.getReferNo());
        }
        if (record.getAuthCode() != null) {
            lines.add("AUTH: " + record.getAuthCode());
        }
        lines.add(BaseApplication.getAppString(R.string.core_receipt_date_time_title)
                + FormatUtils.formatTimeStamp(record.getDate() + record.getTime()));
        String currency = CurrencyCodeProvider.getCurrencySymbol(record.getCurrencyCode());
        if (record.getTipAmount() > 0) {
            lines.add("BASE: " + currency + FormatUtils.formatAmount(record.getBillAmount()));
            lines.add("TIP: " + currency + FormatUtils.formatAmount(record.getTipAmount()));
        }
        lines.add("TOTAL: " + currency + FormatUtils.formatAmount(record.getAmount()));
        lines.add("");
        lines.add("APPROVED");
        return lines;
    }

    /**
     * Draws the lines under the receipt logo (none when there is no logo); blocks while the logo
     * is fetched, so not on the main thread.
     */
    public static Bitmap draw(List<String> lines) {
        Bitmap logo = LogoUtils.getLogoBitmap();
        int logoHeight = logo == null ? 0 : logo.getHeight() * WIDTH / Math.max(1, logo.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, logoHeight + (lines.size() + 1) * LINE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (logo != null) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(logo, WIDTH, logoHeight, true), 0, 0, null);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TEXT_SIZE);
        paint.setTypeface(Typeface.MONOSPACE);
        int y = logoHeight;
        for (String line : lines) {
            y += LINE_HEIGHT;
            canvas.drawText(line, 0, y, paint);
        }
        return bitmap;
    }
}
