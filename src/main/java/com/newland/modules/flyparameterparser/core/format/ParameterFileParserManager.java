/*
 * Maps each ParameterFormatType to a new parser instance, so parsers are not shared between calls.
 * A null type throws NullPointerException from the switch, and the default branch throws for any
 * constant without a case.
 */
package com.newland.modules.flyparameterparser.core.format;

/**
 *
 * @description: Factory of ParameterFileParser by ParameterFormatType
 *
 */
public class ParameterFileParserManager {

    public static ParameterFileParser factory(ParameterFormatType type) {
        switch (type) {
            case JSONV1:
                return new ParameterFileParserJSONV1();
            case JSON:
                return new ParameterFileParserJSONV2();
            case XML:
                return new ParameterFileParserXML();
            case ASN1:
                return new ParameterFileParserASN1();
            default:
                throw new IllegalArgumentException("not supported formatType:[" + type + "]");
        }
    }

}
