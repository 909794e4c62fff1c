/*
 * Integer codes 0 to 3 for the four MAC calculation modes, with an IntDef so lint rejects any
 * other value in annotated places.
 */
package acquire.sdk.pin.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * MAC算法
 */
public class MacMode {


    /**
     * Like other SOURCE-retained annotations, this is dropped after compilation and gives no
     * runtime check.
     */
    @IntDef({MacMode.TYPE_9606, MacMode.TYPE_X99, MacMode.TYPE_X919, MacMode.TYPE_ECB})
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MacModeTypeDef {
    }

    public static final int TYPE_9606 = 0x00;
    public static final int TYPE_X99 = 0x01;

    public static final int TYPE_X919 = 0x02;
    public static final int TYPE_ECB = 0x03;

}
