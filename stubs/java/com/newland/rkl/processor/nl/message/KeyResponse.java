package com.newland.rkl.processor.nl.message;

import java.util.List;

/**
 * Stand-in for the RKL library's key response: one batch of TR-31 key blocks. The field names are
 * the JSON wire names.
 */
public class KeyResponse extends NLHostResponse {
    protected String STATUS;
    protected String MSG;
    protected int KN;
    protected String KDH_RN;
    protected String PKG_NAME;
    protected int PKG_ID;
    protected List<KEY_LIST> KEY_LIST;
    protected String SIG;
    protected String S_TOKEN;

    public String getSTATUS() {
        return STATUS;
    }

    public String getMSG() {
        return MSG;
    }

    public int getKN() {
        return KN;
    }

    public String getKDH_RN() {
        return KDH_RN;
    }

    public String getPKG_NAME() {
        return PKG_NAME;
    }

    public int getPKG_ID() {
        return PKG_ID;
    }

    public List<KEY_LIST> getKEY_LIST() {
        return KEY_LIST;
    }

    public String getSIG() {
        return SIG;
    }

    /**
     * The key list as it enters the signed data: each entry's fields in wire order (name, index,
     * type, usage, value, kcv), joined with no separators; an empty string for no list.
     */
    public static String keyListToString(List<KEY_LIST> keyList) {
        StringBuilder sb = new StringBuilder();
        if (keyList != null) {
            for (KEY_LIST key : keyList) {
                sb.append(key.name).append(key.index).append(key.type).append(key.usage)
                        .append(key.value).append(key.kcv);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "KeyResponse{STATUS='" + STATUS + "', KN=" + KN + ", KDH_RN='" + KDH_RN + "', PKG_NAME='"
                + PKG_NAME + "', PKG_ID=" + PKG_ID + ", KEY_LIST=" + KEY_LIST + ", SIG='" + SIG
                + "', S_TOKEN='" + S_TOKEN + "'}";
    }

    /**
     * One key of the batch: its slot, TR-31 key block and check value.
     */
    public static class KEY_LIST {
        private String name;
        private int index;
        private int type;
        private int usage;
        private String value;
        private String kcv;

        public String getName() {
            return name;
        }

        public int getIndex() {
            return index;
        }

        public int getType() {
            return type;
        }

        public int getUsage() {
            return usage;
        }

        public String getValue() {
            return value;
        }

        public String getKcv() {
            return kcv;
        }

        @Override
        public String toString() {
            return "{name='" + name + "', index=" + index + ", type=" + type + ", usage=" + usage + ", kcv='" + kcv + "'}";
        }
    }
}
