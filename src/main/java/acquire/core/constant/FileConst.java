/*
 * File names of bundled resources: default parameter and merchant property files, the EMV and 8583
 * XML definitions, the answer code, currency code and card BIN tables, a CA certificate and
 * receipt logos.
 */
package acquire.core.constant;

public class FileConst {

    // extra assets resource
    public static final String PARAMS = "default_params.properties"; // params resource
    public static final String MERCHANTS = "default_merchants.properties"; // params resource file
    public static final String EMV_CONFIG = "YSDK_L3_configuration.xml";
    public static final String CUPS8583 = "8583.xml";
    public static final String ANSWER_CODE = "answercode.properties";
    public static final String CURRENCYCODE = "currencycode.properties";
    public static final String CARD_BIN = "cardbin.xml";
    /**
     * This is the file name of a PEM-encoded CA certificate.
     */
    public static final String PEM_CERT = "cacert.pem";

    // logo image
    public static final String LOGO_IMG = "RECEIPT_LOGO_Shukria.bmp"; // sales slip logo
    public static final String TICKET_LOGO_IMG = ""; // ticket logo
}
