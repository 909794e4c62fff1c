/*
 * Integer codes for three password kinds; the TypeDef marker has source retention, so it is gone
 * after compilation.
 */
package acquire.core.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 密码类型
 */
public class PasswordType {
    public static final int SECURITY = 0;
    public static final int SYSTEM_ADMIN = 1;
    public static final int ADMIN = 2;

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    public @interface TypeDef {
    }
}
