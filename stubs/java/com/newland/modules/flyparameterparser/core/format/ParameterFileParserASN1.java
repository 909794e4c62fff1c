package com.newland.modules.flyparameterparser.core.format;

import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;

import java.io.File;

/**
 * Stand-in for the parameter parser library's ASN.1 parser, the loader's choice for a core file
 * that is neither JSON nor XML. The ASN.1 layout is not known here, so it parses nothing and
 * throws; callers such as FlyParameterHelper then take their own fallback path.
 */
public class ParameterFileParserASN1 extends AbstractParameterFileParser implements ParameterFileParser {

    @Override
    public ParameterFileParserResult parserParameterZipFile(File parameterZipFile) {
        throw new UnsupportedOperationException("ASN.1 parameter files are not supported: " + parameterZipFile.getName());
    }
}
