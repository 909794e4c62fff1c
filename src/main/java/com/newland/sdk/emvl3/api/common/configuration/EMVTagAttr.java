/*
 * Describes how one EMV tag is handled: its number, up to two enclosing templates, where it comes
 * from, its format and its length range, all as ints. toByteArray turns the seven fields into
 * bytes through StructUtils, passing true as its last argument where the DRL entries pass false.
 * The nested Template, Format and Source classes hold the int codes these fields take.
 */
package com.newland.sdk.emvl3.api.common.configuration;

import com.newland.sdk.emvl3.api.common.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * EMV标签属性实体
 */
public class EMVTagAttr {
    private int tag;
    private int template1;
    private int template2;
    private int source;
    private int format;
    private int minLen;
    private int maxLen;

    /****** getter *************/
    public int getFormat() {
        return format;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public int getMinLen() {
        return minLen;
    }

    public int getSource() {
        return source;
    }

    public int getTag() {
        return tag;
    }

    public int getTemplate1() {
        return template1;
    }

    public int getTemplate2() {
        return template2;
    }

    /***** setter ***********/
    public void setFormat(int format) {
        this.format = format;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public void setMinLen(int minLen) {
        this.minLen = minLen;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTemplate1(int template1) {
        this.template1 = template1;
    }

    public void setTemplate2(int template2) {
        this.template2 = template2;
    }

    public byte[] toByteArray() {
        List<StructUtils.Limit> limits = new ArrayList<>();
        // The strings repeat the field names in declaration order, so a rename must change them
        // too.
        limits.add(new StructUtils.Limit("tag"));
        limits.add(new StructUtils.Limit("template1"));
        limits.add(new StructUtils.Limit("template2"));
        limits.add(new StructUtils.Limit("source"));
        limits.add(new StructUtils.Limit("format"));
        limits.add(new StructUtils.Limit("minLen"));
        limits.add(new StructUtils.Limit("maxLen"));
        return StructUtils.toByteArray(EMVTagAttr.class, this, limits, true);
    }

    /**
     * Each named template code equals the tag it is named after, including the two-byte 0xBF0C.
     * TEMPLATE_NULL is 0 and TEMPLATE_IGNORE is 0xFFFF.
     */
    public class Template {
        public static final int TEMPLATE_NULL = 0x0;
        public static final int TEMPLATE_IGNORE = 0xFFFF;
        public static final int TEMPLATE_6F = 0x6F;
        public static final int TEMPLATE_61 = 0x61;
        public static final int TEMPLATE_70 = 0x70;
        public static final int TEMPLATE_71 = 0x71;
        public static final int TEMPLATE_72 = 0x72;
        public static final int TEMPLATE_73 = 0x73;
        public static final int TEMPLATE_77 = 0x77;
        public static final int TEMPLATE_80 = 0x80;
        public static final int TEMPLATE_A5 = 0xA5;
        public static final int TEMPLATE_BF0C = 0xBF0C;
    }

    /**
     * Format codes run from 0x00 to 0x06 with no gaps. As compile-time constants in inner classes
     * they are read as EMVTagAttr.Format.FORMAT_B without needing any instance.
     */
    public class Format {
        public static final int FORMAT_A = 0x00;
        public static final int FORMAT_AN = 0x01;
        public static final int FORMAT_ANS = 0x02;
        public static final int FORMAT_B = 0x03;
        public static final int FORMAT_CN = 0x04;
        public static final int FORMAT_N = 0x05;
        public static final int FORMAT_VAR = 0x06;
    }

    /**
     * Every source code is a single distinct bit, so codes can be ORed and still told apart:
     * terminal plus ICC gives 0x01 | 0x02 = 0x03.
     */
    public class Source {
        public static final int EMVL2_TAG_TERMINAL = 0x01;
        public static final int EMVL2_TAG_ICC = 0x02;
        public static final int EMVL2_TAG_ISSUER = 0x04;
        public static final int EMVL2_TAG_PBOC = 0x08;
        public static final int EMVL2_TAG_CUSTOM = 0x80;
    }
}
