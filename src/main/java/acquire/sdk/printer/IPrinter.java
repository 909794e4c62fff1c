package acquire.sdk.printer;

import android.graphics.Bitmap;

/**
 * 打印接口
 */
public interface IPrinter {

    /**
     * 打印
     *
     * @param receipt  图片
     * @param callback 结果回调
     */
    void print(Bitmap receipt, PrintCallback callback);

    /**
     * 切纸，非必要，公共方法
     */
    void cutPaper();

    /**
     * 打印结果回调
     */
    interface PrintCallback {
        /**
         * 缺纸
         */
        void onOutOfPaper();

        /**
         * 错误
         *
         * @param msg 错误信息
         */
        void onError(String msg);

        /**
         * 打印完成
         */
        void onFinish();
    }

}
