package com.newland.modules.flyparameterparser.core.model;

import java.io.InputStream;
import java.util.Map;

/**
 * Stand-in for the parameter parser library's parse result: the header, body and file maps of one
 * parameter zip.
 */
public class ParameterFileParserResult {
    private Map<String, InputStream> fileMap;
    private Map<String, Object> headerMap;
    private Map bodyMap;

    public void setFileMap(Map<String, InputStream> fileMap) {
        this.fileMap = fileMap;
    }

    /** The archive entries, as set with setFileMap. */
    public Map<String, InputStream> getFileContainers() {
        return fileMap;
    }

    public Map<String, Object> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map<String, Object> headerMap) {
        this.headerMap = headerMap;
    }

    public Map getBodyMap() {
        return bodyMap;
    }

    public void setBodyMap(Map bodyMap) {
        this.bodyMap = bodyMap;
    }
}
