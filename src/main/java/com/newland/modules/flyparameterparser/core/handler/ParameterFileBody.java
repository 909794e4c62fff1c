/*
 * Answers typed lookups against two maps handed in by the constructor: bodyMap, from parameter
 * name to parsed value, and fileMap, from file parameter value to content stream. Every getter
 * first checks the key is not null. It then prints a notice and returns null or the caller's
 * default when the key is absent, and otherwise casts or converts the stored value. Reference
 * lookups read a list of maps and turn maps into beans through BeanUtil.mapToBean. Stream lookups
 * drain the stored stream and write a fresh copy back, so reads mutate both maps.
 */
package com.newland.modules.flyparameterparser.core.handler;

import com.newland.modules.flyparameterparser.core.util.Assert;
import com.newland.modules.flyparameterparser.core.util.CollectionUtils;
import com.newland.modules.flyparameterparser.core.util.FileUtils;
import com.newland.modules.flyparameterparser.hutool.core.bean.BeanUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParameterFileBody implements IParameterFileBody {

  /**
   * Values are read as String, Boolean, Long, BigDecimal, Double, InputStream or List of maps,
   * depending on the getter. Entries that hold streams are replaced on each stream read.
   */
  private final Map bodyMap;
  /**
   * Keyed by a file parameter's value, not its name. Its values are cast to InputStream when read.
   */
  private final Map fileMap;

  /**
   * The maps are kept as given, not copied, so stream reads write new entries into the caller's
   * own maps.
   */
  public ParameterFileBody(Map bodyMap, Map fileMap) {
    this.bodyMap = bodyMap;
    this.fileMap = fileMap;
  }

  @Override
  public String getString(String key) {
    Assert.notNull(key, "key can not be null");
    // Testing with containsKey rather than comparing get() to null separates an absent key, which
    // is logged, from a key present with a null value, which returns null silently. Every getter
    // follows this pattern.
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    // This is a cast, not a conversion: a stored Long or Boolean here throws ClassCastException.
    return (String) bodyMap.get(key);
  }

  @Override
  public Long getLong(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    Object value = bodyMap.get(key);
    // Going through String.valueOf accepts an Integer, a Long or numeric text. For example,
    // Integer 42 becomes "42" and then 42L. Text such as "4x" throws NumberFormatException.
    return (value != null) ? Long.parseLong(String.valueOf(value)) : null;
  }

  @Override
  public BigDecimal getBigDecimal(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    Object value = bodyMap.get(key);
    // Building from the decimal text keeps the value as written: a Double 0.1 becomes "0.1" and so
    // exactly 0.1, not the long binary expansion that new BigDecimal(double) would give.
    return (value != null) ? new BigDecimal(String.valueOf(value)) : null;
  }

  @Override
  public Double getDouble(String key) {
    Assert.notNull(key, "key can not be null");

    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    Object value = bodyMap.get(key);
    // Numeric text such as "3.5" parses to 3.5, and an Integer 7 becomes 7.0.
    return (value != null) ? Double.valueOf(String.valueOf(value)) : null;
  }

  @Override
  public Boolean getBoolean(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    // The value must already be a Boolean; the text "true" throws ClassCastException.
    return (Boolean) bodyMap.get(key);
  }

  @Override
  public String getHex(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    return (String) bodyMap.get(key);
  }

  @Override
  public String getTime(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    return (String) bodyMap.get(key);
  }

  @Override
  public String getDate(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    return (String) bodyMap.get(key);
  }

  @Override
  public String getDatetime(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    return (String) bodyMap.get(key);
  }

  @Override
  public InputStream getFileInputStream(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    InputStream result = null;
    Object obj = bodyMap.get(key);
    // A null or non-stream value skips this block and returns null without the missing-key notice.
    if (obj != null && (obj instanceof InputStream)) {
      InputStream copy;
      InputStream in = (InputStream) bodyMap.get(key);
      if (in == null) {
        return null;
      }
      //注意:此处进行流copy的操作，防止inputStream无法复用
      ByteArrayOutputStream baos = cloneInputStream(in);
      // cloneInputStream returns null when reading fails. The map entry then keeps the partly
      // drained original stream.
      if (baos == null) {
        return null;
      }
      // Two independent streams are made over the same bytes: one for the caller and one stored
      // back. A 10-byte file read twice therefore yields 10 bytes both times.
      result = new ByteArrayInputStream(baos.toByteArray());
      copy = new ByteArrayInputStream(baos.toByteArray());
      bodyMap.put(key, copy);
    }

    return result;
  }

  @Override
  public <T> T getReferenceEntity(String key, Class<T> tClass) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    // Goes through getReferenceMap, so only the first map of the stored list becomes the bean, and
    // an empty list gives null.
    Map value = getReferenceMap(key);

    return (value != null) ? BeanUtil.mapToBean(value, tClass, false) : null;
  }

  @Override
  public Map<String, Object> getReferenceMap(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    List<Map<String, Object>> list = (List) bodyMap.get(key);
    // Elements after index 0 are ignored.
    return (!CollectionUtils.isEmpty(list)) ? list.get(0) : null;
  }

  @Override
  public List<String> getStringList(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    return (List) bodyMap.get(key);
  }

  @Override
  public <T> List<T> getReferenceEntityList(String key, Class<T> tClass) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    List<T> result = new ArrayList<>();
    List<Map<String, Object>> valueList = getReferenceMapList(key);
    if (valueList == null) {
      return null;
    }
    // Each map becomes one bean, in the stored list's order.
    for (Map<String, Object> map : valueList) {
      T value = BeanUtil.mapToBean(map, tClass, false);
      result.add(value);
    }

    // An empty stored list yields null rather than an empty list.
    return (!CollectionUtils.isEmpty(result)) ? result : null;
  }

  @Override
  public List<Map<String, Object>> getReferenceMapList(String key) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }

    return (List) bodyMap.get(key);
  }

  @Override
  public String getString(String key, String defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    String value = (String) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public Long getLong(String key, long defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    // Unlike getLong(key), this casts rather than parses, so the stored value must already be a
    // Long; an Integer or numeric String throws ClassCastException.
    Long value = (Long) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public BigDecimal getBigDecimal(String key, BigDecimal defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    // This casts directly, unlike getBigDecimal(key), so a stored Double or String throws
    // ClassCastException.
    BigDecimal value = (BigDecimal) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public Double getDouble(String key, double defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    // Direct cast as well: a stored Float, Integer or numeric String is not converted and throws.
    Double value = (Double) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public Boolean getBoolean(String key, boolean defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    Boolean value = (Boolean) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public String getHex(String key, String defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    String value = (String) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public String getDate(String key, String defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    String value = (String) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public String getTime(String key, String defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    String value = (String) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public String getDatetime(String key, String defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    String value = (String) bodyMap.get(key);
    return (value != null) ? value : defValue;
  }

  @Override
  public InputStream getFileInputStream(String key, InputStream defValue) {
    // Delegating means the default also applies when the key exists but its value is null, is not
    // a stream, or could not be read.
    InputStream result = getFileInputStream(key);
    return (result != null) ? result : defValue;
  }

  @Override
  public <T> T getReferenceEntity(String key, Class<T> tClass, T defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    // The default applies only when the mapping step itself yields null.
    T value = BeanUtil.mapToBean(getReferenceMap(key), tClass, false);
    return (value != null) ? value : defValue;
  }

  @Override
  public Map<String, Object> getReferenceMap(String key, Map<String, Object> defMap) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defMap;
    }

    Map<String, Object> map = getReferenceMap(key);
    return (map != null) ? map : defMap;
  }

  @Override
  public List<String> getStringList(String key, List<String> defList) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defList;
    }

    List<String> value = (List) bodyMap.get(key);
    // Both a null and an empty stored list fall back to defList.
    return (CollectionUtils.isEmpty(value)) ? defList : value;
  }

  @Override
  public <T> List<T> getReferenceEntityList(String key, Class<T> tClass, List<T> defValue) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defValue;
    }

    List<T> result = getReferenceEntityList(key, tClass);
    // getReferenceEntityList already returns null for an empty list, so both cases end in
    // defValue.
    return (CollectionUtils.isEmpty(result)) ? defValue : result;
  }

  @Override
  public List<Map<String, Object>> getReferenceMapList(String key
      , List<Map<String, Object>> defList) {
    Assert.notNull(key, "key can not be null");
    if (!bodyMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return defList;
    }

    List<Map<String, Object>> list = getReferenceMapList(key);
    return (CollectionUtils.isNotEmpty(list)) ? list : defList;
  }

  /**
   * get inputstream by file parameter value
   * @param key file parameter value
   * @return inputstream
   */
  @Override
  public InputStream getFileInputStreamByParameterValue(String key) {
    Assert.notNull(key, "key can not be null");
    // Only fileMap is searched, so a parameter name that works with getFileInputStream matches
    // here only if fileMap uses the same string as its key.
    if (!fileMap.containsKey(key)) {
      System.out.println("key:" + key + " is not exist");
      return null;
    }
    return getInputStreamFromFileMap(key);
  }

  @Override
  public File saveFile(InputStream in, String filePath) throws Exception {
    File file = new File(filePath);
    // Only an existing directory is rejected; a path that does not exist yet passes and becomes
    // the target file.
    if (file.isDirectory()) {
      throw new RuntimeException("you must specify a file");
    }
    try {
      FileUtils.copyInputStreamToFile(in, file);
    } catch (IOException e) {
      // Wrapping the IOException in an unchecked exception means this body itself throws no
      // checked exception despite the throws clause.
      throw new RuntimeException(e);
    }
    return file;
  }

  private InputStream getInputStreamFromFileMap(String key) {
    InputStream copy;
    // Casting here means a non-stream entry throws ClassCastException, whereas getFileInputStream
    // quietly skips such values.
    InputStream in = (InputStream) fileMap.get(key);
    if (in == null) {
      return null;
    }
    //注意:此处进行流copy的操作，防止inputStream无法复用
    ByteArrayOutputStream baos = cloneInputStream(in);
    if (baos == null) {
      return null;
    }
    InputStream result = new ByteArrayInputStream(baos.toByteArray());
    copy = new ByteArrayInputStream(baos.toByteArray());
    // The original stream is now consumed, so this copy replaces it so that the next call can
    // again read from byte zero.
    fileMap.put(key, copy);
    return result;
  }

  /**
   * Buffers the whole stream in memory in 1024-byte chunks. Callers then call toByteArray twice,
   * so a 1 MB file briefly occupies about three 1 MB arrays.
   */
  private ByteArrayOutputStream cloneInputStream(InputStream input) {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int len;
      // read returns -1 only at end of stream. A zero-length read keeps the loop going and writes
      // nothing.
      while ((len = input.read(buffer)) > -1) {
        baos.write(buffer, 0, len);
      }
      baos.flush();
      return baos;
    } catch (IOException e) {
      // The stack trace is printed and failure is signalled by null, which both stream readers
      // turn into a null result.
      e.printStackTrace();
      return null;
    }
  }

}
