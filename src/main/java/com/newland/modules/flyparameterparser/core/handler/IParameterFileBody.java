package com.newland.modules.flyparameterparser.core.handler;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Typed read access to one parsed parameter body. In ParameterFileBody, keys are parameter names,
 * and an absent key is logged and returns null, or the default in the overloads that take one. A
 * reference value is held as a list of maps, and the single-entity and single-map getters use only
 * its first element. File content is kept in a second map keyed by the file parameter's value, and
 * every stream returned is a fresh in-memory copy, so repeated calls each read from the start.
 */
public interface IParameterFileBody {

  /** get string by key */
  String getString(String key);

  /** get long by key */
  Long getLong(String key);

  /** get bigdecimal by key */
  BigDecimal getBigDecimal(String key);

  /** get double by key */
  Double getDouble(String key);

  /** get bool by key */
  Boolean getBoolean(String key);

  /** get hex by key */
  String getHex(String key);

  /** get time by key */
  String getTime(String key);

  /** get date by key */
  String getDate(String key);

  /** get datetime by key */
  String getDatetime(String key);

  /** get fileInputStream by key */
  InputStream getFileInputStream(String key);

  /** get entity by key */
  <T> T getReferenceEntity(String key, Class<T> referenceECClass);

  /** get map by key */
  Map<String, Object> getReferenceMap(String key);

  /** get stringList by key */
  List<String> getStringList(String key);

  /** get entityList by key */
  <T> List<T> getReferenceEntityList(String key, Class<T> referenceECClass);

  /** get map(list) by key */
  List<Map<String, Object>> getReferenceMapList(String key);

  /** get string by key(suport default value) */
  String getString(String key, String defValue);

  /** get long by key(suport default value) */
  Long getLong(String key, long defValue);

  /** get bigdecimal by key(suport default value) */
  BigDecimal getBigDecimal(String key, BigDecimal defValue);

  /** get double by key(suport default value) */
  Double getDouble(String key, double defValue);

  /** get boolean by key(suport default value) */
  Boolean getBoolean(String key, boolean defValue);

  /** get hex by key(suport default value) */
  String getHex(String key, String defValue);

  /** get date by key(suport default value) */
  String getDate(String key, String defValue);

  /** get time by key(suport default value) */
  String getTime(String key, String defValue);

  /** get datetime by key(suport default value) */
  String getDatetime(String key, String defValue);

  /** get fileInputStream by key(suport default value) */
  InputStream getFileInputStream(String key, InputStream defValue);

  /** get entity by key(suport default value) */
  <T> T getReferenceEntity(String key, Class<T> referenceECClass, T defValue);

  /** get map by key(suport default value) */
  Map<String, Object> getReferenceMap(String key, Map<String, Object> defMap);

  /** get stringList by key(suport default value) */
  List<String> getStringList(String key, List<String> defValue);

  /** get entityList by key(suport default value) */
  <T> List<T> getReferenceEntityList(String key, Class<T> referenceECClass, List<T> defValue);

  /** get map(list) by key(suport default value) */
  List<Map<String, Object>> getReferenceMapList(String key, List<Map<String, Object>> defValue);

  /** get fileInputStream by parameterName */
  InputStream getFileInputStreamByParameterValue(String parameterName);

  /** save inputstream to file */
  File saveFile(InputStream in, String saveFileAbsolutePath) throws Exception;
}
