package acquire.core.constant;

/**
 * 应答码, 服务器通常通过应答码告诉客户端是否交易成功
 */
public class ResultCode {

    /**
     * 交易成功
     * Transaction Success
     */
    public static final String OK = "00";

    /**
     * 部分成功
     * Partial Success
     */
    public static final String PARTIAL_OK = "10";


    /**
     * 交易失败
     * Transaction failed
     */
    public static final String FL = "FL";

    /**
     * 成功，但需要签名或上送
     * Success, but signature required
     */
    public static final String UC = "UC";

    /**
     * 判断是否是自定义代码
     * Determine if it is a custom code
     */
    public static boolean isCustomCode(String resultCode) {
        // A switch on a String calls hashCode, so a null resultCode throws NullPointerException
        // here.
        switch (resultCode) {
            case UC:
            case FL:
                return true;
        }
        return false;
    }

    /**
     * 判断交易是否成功
     * Determine if the transaction was successful
     */
    public static boolean isApproved(String resultCode) {
        switch (resultCode) {
            case OK:
            case PARTIAL_OK:
                return true;
        }
        return false;
    }

    /**
     * 判断交易是否被拒绝
     * Determine if the transaction was denied
     */
    public static boolean isAcquirerDeclined(String resultCode) {
        // Any code that is not approved and not UC or FL counts as declined, including codes not
        // listed here.
        return !isApproved(resultCode) && !isCustomCode(resultCode);
    }
}
