package com.newland.modules.flyparameterparser.core.model;

/**
 * Stand-in for the parameter parser library's header bean, filled from the header map; the
 * parsers store its "version" as a Long.
 */
public class ParameteFileHeaderInfo {
    private Long version;

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
