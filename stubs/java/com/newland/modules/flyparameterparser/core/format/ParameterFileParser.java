package com.newland.modules.flyparameterparser.core.format;

import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;

import java.io.File;

/**
 * Stand-in for the parameter parser library's parser interface: one parser per core file format
 * (see ParameterFileParserManager), reading a whole parameter zip.
 */
public interface ParameterFileParser {
    /**
     * Reads the zip and returns its header, body and file maps.
     */
    ParameterFileParserResult parserParameterZipFile(File parameterZipFile);
}
