/*
 * Integer codes for the two key-management schemes, plus a source-only IntDef so lint flags
 * annotated values that are neither.
 */
package acquire.sdk.pin.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 密钥算法
 */
public class KeyAlgorithmType {

    /**
     * Retention is SOURCE, so the check exists only at build time and nothing is enforced at
     * runtime.
     */
    @IntDef({KeyAlgorithmType.DUKPT, KeyAlgorithmType.MKSK})
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlgorithmTypeDef {
    }

    public static final int DUKPT = 0;

    public static final int MKSK = 1;

}
