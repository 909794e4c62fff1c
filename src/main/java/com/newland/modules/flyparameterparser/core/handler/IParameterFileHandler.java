package com.newland.modules.flyparameterparser.core.handler;

import com.newland.modules.flyparameterparser.core.model.ParameteFileHeaderInfo;

/**
 * Entry point for one parameter zip. In ParameterFileHandler, the header and body both come from a
 * single parse done at construction.
 */
public interface IParameterFileHandler {
    /**
     * get header message by parameterZipFile
     */
    ParameteFileHeaderInfo getHeader();

    /**
     * get body message by parameterZipFile
     */
    IParameterFileBody getBody();

    /**
     * convert bodyMap to target beanClass
     * @param beanClass
     * @param <T>
     * @return target beanClass
     */
    <T> T getBody(Class<T> beanClass);
}
