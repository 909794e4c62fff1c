/*
 * Declares integer error codes for the FutureX DUKPT session-key flow as public static final
 * constants; the class holds no methods or state. Each value is a negative int, all but one fall
 * between -98372 and -98304, and no two constants share a value, so a returned code maps to at
 * most one name. The constants are not listed in numeric order, so any code-to-name lookup must
 * compare values rather than rely on declaration position. Being compile-time constants, they are
 * inlined into the classes that read them, so changing a value requires rebuilding those classes.
 */
package com.newland.nsdk.core.api.internal.futurex;

/**
 * This class includes the Error Code of FutureX DUKPT Session key
 */
public class FutureXErrorCode {
    // error code for FutureX
    public static final int NO_CERTIFICATES_IN_PKCS_DATA                     = -98344 ;
    /**
     * The gaps at -98323 and -98358 have no constant, so a code with either value matches no name
     * in this class.
     */
    public static final int MISSING_DEVICE_ENCRYPTION_CERTIFICATE            = -98359 ;
    public static final int INCORRECT_KEY_TYPE                               = -98346 ;
    public static final int USER_CERTIFICATE_TREE_IS_NOT_CHAIN               = -98356 ;
    public static final int CERTIFICATE_EXPIRED                              = -98349 ;
    public static final int HASHING_ALGORITHM_MISSING                        = -98353 ;
    public static final int UNABLE_TO_GENERATE_KEY                           = -98350 ;
    /**
     * Separate from DEVICE_LOCKED below (-98365). The two names differ by one word but carry
     * different values, so a check against one will not match the other.
     */
    public static final int DEVICE_IS_LOCKED                                 = -98363 ;
    public static final int ERROR_CREATING_KEY_BLOCK_STRUCTURE               = -98360 ;
    public static final int ERROR_GENERATING_NONCE                           = -98354 ;
    public static final int REMOTE_DEVICE_NOT_FOUND                          = -98366 ;
    public static final int ALLOW_MULITPLE_KEYLOAD                           = -98364 ;
    public static final int ERROR_PROCESSING_SESSION_KEY                     = -98362 ;
    /**
     * At -98372 this is the lowest value in the class, so a range test over these codes must
     * extend down to it.
     */
    public static final int MAX_CERT_SIZE_EXCEEDED                           = -98372 ;
    /**
     * Pairs with DEVICE_IS_LOCKED (-98363). Where every locked-device result should be caught,
     * test both values.
     */
    public static final int DEVICE_LOCKED                                    = -98365 ;
    public static final int CERTIFICATE_ALGORITHM_MISMATCH                   = -98351 ;
    public static final int RD_LENGTH_INCORRECT                              = -98371 ;
    public static final int VERSION_NOT_SUPPORTED                            = -98355 ;
    /**
     * The three PEDI_ codes occupy -98367 to -98369, declared in the order -98368, -98367, -98369.
     */
    public static final int PEDI_ERROR_CONVERSION                            = -98368 ;
    public static final int PEDI_ERROR_CC_LENGTH                             = -98367 ;
    public static final int PEDI_ERROR_CD_LENGTH                             = -98369 ;
    public static final int MAJOR_KEY_MISSING                                = -98331 ;
    public static final int TAMPER_ERROR                                     = -98312 ;
    public static final int TOO_FEW_COMPONENTS                               = -98310 ;
    public static final int DEVICE_NOT_IDENTIFIED                            = -98348 ;
    /**
     * This is the only code outside the -98372 to -98304 band. A caller that decides by range
     * whether a result belongs to this class would miss it, so it must be tested on its own.
     */
    public static final int COMMAND_NOT_SUPPORTED_IN_PROTOCOL_VERSION        = -6147  ;
    public static final int DEVICE_GROUP_DOES_NOT_SUPPORT_ALGORITHM          = -98352 ;
    public static final int TOKEN_MISSING                                    = -98330 ;
    public static final int DECRYPTION_FAILED                                = -98324 ;
    public static final int COMMUNICATION_ERROR                              = -98335 ;
    public static final int INVALID_CHARACTER                                = -98328 ;
    public static final int CERT_STATUS_NOT_READABLE                         = -98326 ;
    public static final int INVALID_CERTIFICATE_REQUEST                      = -98343 ;
    public static final int INVALID_SIGNATURE                                = -98319 ;
    public static final int FUNCTION_NOT_SUPPORTED                           = -98336 ;
    public static final int INVALID_CERTIFICATE_DATA                         = -98342 ;
    public static final int INVALID_PRIVATE_KEY_DATA                         = -98341 ;
    public static final int INVALID_PUBLIC_KEY_DATA                          = -98340 ;
    public static final int INVALID_CERT                                     = -98316 ;
    public static final int ERR_GT4_CALIBRATION                              = -98313 ;
    public static final int INTERNAL_ERROR                                   = -98361 ;
    public static final int VALUE_OUT_OF_RANGE                               = -98329 ;
    public static final int INVALID_KEYBLOCK                                 = -98338 ;
    public static final int CERT_NOT_TRUSTED                                 = -98315 ;
    public static final int SECURITY_NOT_ENABLED                             = -98309 ;
    public static final int ERROR_VALIDATING_DEVICE_NAME                     = -98357 ;
    public static final int FUNCTION_NOT_FOUND                               = -98339 ;
    public static final int HARDWARE_FAILURE                                 = -98332 ;
    public static final int INVALID_ENCRYPTION_KEY_FORMAT                    = -98306 ;
    public static final int INVALID_TOKEN                                    = -98337 ;
    public static final int NO_NAMES_MATCH_SPECIFIED_NAME                    = -98345 ;
    public static final int ENCRYPTION_KEY_NOT_FOUND                         = -98305 ;
    public static final int DUKPT_KEY_EOL                                    = -98308 ;
    public static final int ERR_DUPLICATE_KEY                                = -98311 ;
    public static final int ERR_PED_KEY_DELIVERY                             = -98318 ;
    public static final int CERT_ALREADY_LOADED                              = -98314 ;
    public static final int PED_MORE_KEYS_AVAILABLE                          = -98320 ;
    public static final int ENCRYPTION_FAILED                                = -98322 ;
    public static final int INVALID_ASN1                                     = -98321 ;
    public static final int ENCRYPTION_KEY_LOST                              = -98325 ;
    public static final int CERT_NOT_FOUND                                   = -98317 ;
    public static final int FIELD_OUT_OF_RANGE                               = -98327 ;
    public static final int INVALID_MESSAGE_FORMAT                           = -98333 ;
    public static final int INVALID_MESSAGE_LENGTH                           = -98334 ;
    /**
     * Apart from the -6147 code, -98304 is the highest value here and marks the upper end of the
     * main band.
     */
    public static final int INVALID_KEY_SLOT                                 = -98304 ;
    public static final int INVALID_DEVICE                                   = -98347 ;
    public static final int INVALID_MAC                                      = -98307 ;
    /**
     * Although it is declared last, this is not an end of the range. Its value sits between
     * RD_LENGTH_INCORRECT (-98371) and PEDI_ERROR_CD_LENGTH (-98369).
     */
    public static final int ERROR_SENDING_KEYS = -98370;
}
