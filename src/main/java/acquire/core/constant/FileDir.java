/*
 * Directory paths that each end in a separator, so a file name can be appended directly; the two
 * context-based paths are computed once, when the class first loads.
 */
package acquire.core.constant;

import acquire.base.BaseApplication;
import android.content.Context;

import java.io.File;

public class FileDir {

    /**
     * 外部文件存储目录
     */
    public static final String EXTERNAL_ROOT = BaseApplication.getAppContext().getExternalFilesDir(
            null).getPath() + File.separator;

    /**
     * 外部文件存储共享目录
     */
    public static final String SHARE_PATH = File.separator + "Share" + File.separator + "EpayParameter" + File.separator;

    /**
     * 应用专用的内部文件存储目录（用于存放用户签名文件）
     */
    public static final String SIGNATURE_DIR = BaseApplication.getAppContext().getDir(
            "signatures", Context.MODE_PRIVATE) + File.separator;
}
