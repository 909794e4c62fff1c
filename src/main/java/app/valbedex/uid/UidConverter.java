/*
 * Reduces a contactless card UID to 4 bytes: 4 bytes pass unchanged, 7 bytes keep indices 3 to 6,
 * other lengths throw PARAM_ERROR.
 */
package app.valbedex.uid;

import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;

public class UidConverter
{
    public static byte[] normalizeUid(byte[] uid) throws RFICCardException
    {
        if (uid.length != 4 && uid.length != 7) {
            throw new RFICCardException(RFICErrorCode.PARAM_ERROR,
                    "UID length shall be 4 or 7.");
        }

        if (uid.length == 7) {
            byte[] cpy = new byte[4];
            System.arraycopy(uid, 3, cpy, 0, 4);
            uid = cpy;
        }

        return uid;
    }
}
