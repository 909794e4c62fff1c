package com.newland.nsdk.core.api.common.crypto;

public enum TR34EncodingMode {
    /**
     * ASN1 is ordinal 0 and SIBS is ordinal 1; append new encodings at the end.
     */
    TR34_BLOCK_ENCODING_ASN1, // ASN.1 方案
    TR34_BLOCK_ENCODING_SIBS  // SIBS 方案
}
