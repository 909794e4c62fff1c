/*
 * Prints a receipt bitmap through the device's multi-app printer service and reports the result to
 * a PrintCallback, while status queries and paper cutting use a separate Printer handle.
 * getGrayLevel turns the stored density into the graylevel that print sends, and getResult turns
 * return codes into short messages.
 */
package acquire.sdk.printer;

import acquire.sdk.DeviceHelper;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;

import com.dorvafen.yapi.device.printer.MulPrintStrEntity;
import com.dorvafen.yapi.device.printer.MultipleAppPrinter;
import com.dorvafen.yapi.device.printer.OnPrintListener;
import com.dorvafen.yapi.device.printer.Printer;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机实现，使用MultipleAppPrinter打印
 */
public class BPrinter implements IPrinter {
    private MultipleAppPrinter multipleAppPrinter;

    private Printer mPrinter;
    /**
     * 控制打印浓度，不配置情况下使用默认浓度
     */
    private int grayLevel = 10;


    public BPrinter() {
        try {
            // If either lookup throws, both handles stay null; later calls on them throw inside
            // their own try blocks and fall back to each method's default.
            multipleAppPrinter = DeviceHelper.getMultipleAppPrinter();
            mPrinter = DeviceHelper.getPrinter();
        } catch (Exception e) {
            multipleAppPrinter = null;
            mPrinter = null;
        }
    }

    public int getStatus() {
        try {
            return mPrinter.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0xFF is returned whenever the status query throws, including when mPrinter was left
        // null.
        return 0xFF;
    }

    public boolean outOfPaper() {
        try {
            // -1005 is the code that print also treats as out of paper.
            return mPrinter.getStatus() == -1005;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private String getResult(int code) {
        switch (code) {
            case -1001:
                return "Printer Fail";
            case -1004:
                return "Busy";
            case -1005:
                return "Paper Lack";
            case 0:
                return "Success";
        }
        return "Other Error";
    }

    @Override
    public void print(Bitmap receipt, final PrintCallback callback) {
        try {
            List<MulPrintStrEntity> list = new ArrayList<MulPrintStrEntity>();
            Bundle param = new Bundle();
            // Sends the mapped value, not the raw setting; the default of 10 becomes -3.
            param.putInt("graylevel", getGrayLevel());

            MulPrintStrEntity entry = new MulPrintStrEntity();
            entry.setFontsize(1);
            entry.setBitmap(receipt);
            entry.setMarginX(50);
            entry.setGravity(Gravity.CENTER);
            entry.setUnderline(true);
            entry.setYspace(30);
            list.add(entry);

            // The result arrives asynchronously: 0 calls onFinish, -1005 calls onOutOfPaper, and
            // any other code calls onError with its getResult text, so -1004 gives "Busy".
            DeviceHelper.getMultipleAppPrinter().printStr(list, new OnPrintListener.Stub() {
                @Override
                public void onPrintResult(int retCode) throws RemoteException {
                    if (retCode == 0) {//成功
                        callback.onFinish();
                    } else if (retCode == -1005) {//缺纸
                        callback.onOutOfPaper();
                    } else {
                        callback.onError(getResult(retCode));
                    }
                }
            }, param);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or submitting the job is reported with the exception
            // message; a null callback is skipped.
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }


    @Override
    public void cutPaper() {
        try {
            mPrinter.cutPaper();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGray(int gray) {
        this.grayLevel = gray;
    }

    private int getGrayLevel() {
        // 将配置的浓度映射为打印机的浓度值
        int gray;
        // Three bands: above 6 gives -3, 4 to 6 gives -2, and 3 or less, including zero or
        // negatives, gives -1; for example 5 gives -2.
        if (grayLevel > 6) {
            gray = -3;
        } else if (grayLevel > 3) {
            gray = -2;
        } else {
            gray = -1;
        }
        return gray;
    }
}
