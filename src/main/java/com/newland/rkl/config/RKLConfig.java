/*
 * Holds the settings read from a JSON config file. Gson fills the private fields by their exact
 * names, so the JSON keys must match the uppercase field names, such as URL or MAX_KEYNUM_PERTIME.
 * A key missing from the file leaves a string field null and an int field 0, since the implicit
 * constructor sets nothing.
 */
package com.newland.rkl.config;

/**
 * RKL configuration class.
 */
public class RKLConfig {

    private String URL;
    /**
     * A non-numeric JSON value for this or any other int field makes Gson throw, and readConfig
     * reports that as code 102.
     */
    private int PORT;
    private String LOCATION_TYPE;
    private String PRODUCTION_TYPE;
    /**
     * Kept as a plain string; nothing in this class checks it against the ProtocolType codes.
     */
    private String PROTOCAL_TYPE;
    private int KDH_ENC_ID;
    private int KDH_AUTH_ID;
    private int KRD_AUTH_ID;
    private int SESSION_KEY_ID;
    private String VERSION;
    private String ENCODE_FORMAT;
    /**
     * Stored as read, with no bound enforced here, so 0 or a negative value passes through
     * unchanged.
     */
    private int MAX_KEYNUM_PERTIME;

    /**
     * Gson writes the fields directly by reflection, so these setters run only when other code
     * calls them.
     */
    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getPORT() {
        return PORT;
    }

    public void setPORT(int PORT) {
        this.PORT = PORT;
    }

    public String getLOCATION_TYPE() {
        return LOCATION_TYPE;
    }

    public void setLOCATION_TYPE(String LOCATION_TYPE) {
        this.LOCATION_TYPE = LOCATION_TYPE;
    }

    public String getPRODUCTION_TYPE() {
        return PRODUCTION_TYPE;
    }

    public void setPRODUCTION_TYPE(String PRODUCTION_TYPE) {
        this.PRODUCTION_TYPE = PRODUCTION_TYPE;
    }

    public String getPROTOCAL_TYPE() {
        return PROTOCAL_TYPE;
    }

    public void setPROTOCAL_TYPE(String PROTOCAL_TYPE) {
        this.PROTOCAL_TYPE = PROTOCAL_TYPE;
    }

    public int getKDH_ENC_ID() {
        return KDH_ENC_ID;
    }

    public void setKDH_ENC_ID(int KDH_ENC_ID) {
        this.KDH_ENC_ID = KDH_ENC_ID;
    }

    public int getKDH_AUTH_ID() {
        return KDH_AUTH_ID;
    }

    public void setKDH_AUTH_ID(int KDH_AUTH_ID) {
        this.KDH_AUTH_ID = KDH_AUTH_ID;
    }

    public int getKRD_AUTH_ID() {
        return KRD_AUTH_ID;
    }

    public void setKRD_AUTH_ID(int KRD_AUTH_ID) {
        this.KRD_AUTH_ID = KRD_AUTH_ID;
    }

    public int getSESSION_KEY_ID() {
        return SESSION_KEY_ID;
    }

    public void setSESSION_KEY_ID(int SESSION_KEY_ID) {
        this.SESSION_KEY_ID = SESSION_KEY_ID;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getENCODE_FORMAT() {
        return ENCODE_FORMAT;
    }

    public void setENCODE_FORMAT(String ENCODE_FORMAT) {
        this.ENCODE_FORMAT = ENCODE_FORMAT;
    }

    public int getMAX_KEYNUM_PERTIME() {
        return MAX_KEYNUM_PERTIME;
    }

    public void setMAX_KEYNUM_PERTIME(int MAX_KEYNUM_PERTIME) {
        this.MAX_KEYNUM_PERTIME = MAX_KEYNUM_PERTIME;
    }
}
