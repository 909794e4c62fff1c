/*
 * Settlement attribute codes whose values are signs: 1 for plus, -1 for reduce and 0 for none; the
 * marker annotation is kept only in source.
 */
package acquire.core.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class SettleAttr {

    public static final int NONE = 0;
    public static final int PLUS = 1;
    public static final int REDUCE = -1;

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    public @interface SettleAttrDef {
    }
}
