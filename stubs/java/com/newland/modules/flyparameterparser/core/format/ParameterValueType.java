package com.newland.modules.flyparameterparser.core.format;

/**
 * Stand-in for the parameter parser library's value types: the "type" names of a JSON V1 entry.
 */
public enum ParameterValueType {
    BOOLEAN,
    NUMBER,
    REFERENCE,
    FILE,
    HEX,
    STRING,
    TIME,
    DATE,
    DATETIME
}
