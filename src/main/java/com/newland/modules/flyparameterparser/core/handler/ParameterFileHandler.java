package com.newland.modules.flyparameterparser.core.handler;

import com.newland.modules.flyparameterparser.core.format.ParameterFileParser;
import com.newland.modules.flyparameterparser.core.model.ParameteFileHeaderInfo;
import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;
import com.newland.modules.flyparameterparser.core.util.Assert;
import com.newland.modules.flyparameterparser.hutool.core.bean.BeanUtil;

import java.io.File;

/**
 * Parses the zip once in the constructor; the getters only map the cached result, so they do no
 * further I/O.
 */
public class ParameterFileHandler implements IParameterFileHandler {
    /**
     * parameterZipFile
     */
    private final File parameterZipFile;
    /**
     * parameterFileParserResult
     */
    private ParameterFileParserResult parameterFileParserResult;

    /**
     * construction method
     * @param parameterZipFilePath
     * @throws Exception
     */
    public ParameterFileHandler(String parameterZipFilePath) throws Exception {
        this(new File(parameterZipFilePath));
    }

    /**
     * @param parameterZipFile
     * @throws Exception
     */
    public ParameterFileHandler(File parameterZipFile) throws Exception {
        Assert.notNull(parameterZipFile, "file is empty");
        // Extension check only, and case-sensitive: "a.ZIP" is rejected, while the content is not
        // examined here.
        if(!parameterZipFile.getAbsolutePath().endsWith(".zip")) {
            throw new RuntimeException("ParameterFileHandler error : file format is wrong");
        }
        this.parameterZipFile = parameterZipFile;
        //0.use factory mode to load suitable ParameterFileParser by parameterZipFile
        ParameterFileParser parser = ParameterFileParserLoader.load(parameterZipFile);
        //1.1.use ParameterParser to parser parameterZipFile to get parameterFileParserResult
        ParameterFileParserResult result = parser.parserParameterZipFile(parameterZipFile);
        //1.2.set parameterFileParserResult
        this.parameterFileParserResult = result;
    }

    /**
     * get header message by parameterZipFile
     * @return ParameteFileHeaderInfo: header message
     */
    @Override
    public ParameteFileHeaderInfo getHeader() {
        return BeanUtil.mapToBean(parameterFileParserResult.getHeaderMap(), ParameteFileHeaderInfo.class, false);
    }

    /**
     * get body message by parameterZipFile
     * @return ParameterFileBody: parameter file body message
     */
    @Override
    public IParameterFileBody getBody() {
        // A new wrapper over the same result maps on every call, so stream copies written back by
        // one wrapper are seen by later ones.
        return new ParameterFileBody(parameterFileParserResult.getBodyMap(),parameterFileParserResult.getFileContainers());
    }

    /**
     * convert bodyMap to target beanClass
     * @param beanClass
     * @param <T>
     * @return target beanClass
     */
    @Override
    public <T> T getBody(Class<T> beanClass) {
        return BeanUtil.mapToBean(parameterFileParserResult.getBodyMap(), beanClass, false);
    }
}
