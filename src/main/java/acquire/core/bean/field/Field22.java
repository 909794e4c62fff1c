package acquire.core.bean.field;

import acquire.core.bean.PubBean;

/**
 * Builds the entry-mode value as the two-digit PAN entry code followed by the PIN flag, which is
 * always "1". For example, entry mode 2 gives "051".
 */
public class Field22 {
    /**
     * A two-digit alphanumeric code that indicates the method by which the PAN was
     * entered into the system that reads the transaction.
     */
    private final String panEntryMode;

    /**
     * A one-character alphanumeric code that indicates whether a terminal PIN
     * output device is available, and if so, its capabilities.
     */
    private final String pinFlag;

    public Field22(PubBean bean) {
        pinFlag = "1";

        //判断交易方式
        switch (bean.getEntryMode()) {
            //磁条卡
            case 1:
                // When isChipToMsrFallback is set, entry mode 1 is reported as "80" instead of
                // "02".
                if (bean.isChipToMsrFallback()) {
                    panEntryMode = "80";
                }else {
                    panEntryMode = "02";
                }
                break;
            //非接触式
            case 4:
                panEntryMode = "07";
                break;
            //IC卡
            case 2:
                panEntryMode = "05";
                break;

            //手工录入
            case 8:
                panEntryMode = "01";
                break;
            // Unmapped entry modes give "00", so toString always returns three characters.
            default:
                panEntryMode = "00";
                break;

        }
    }

    @Override
    public String toString() {
        return  panEntryMode + pinFlag;
    }
}
