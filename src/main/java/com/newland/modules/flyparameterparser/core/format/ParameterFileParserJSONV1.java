/*
 * Parses the V1 JSON core parameter file, whose body describes each parameter as an object with a
 * type and a value array, into typed Java values. parserParameterZipFile calls the inherited
 * resolveParameterZip and then doRealParser. doRealParser reads the CORE_PARAMETER_FILE entry,
 * fills headerMap, and walks body.paramValues through parserParamBody, traverseJSONObject and
 * parserValue; parserValue recurses back into parserParamBody for REFERENCE rows. Nested positions
 * are tracked as path strings joined by PARAM_SPLIT, and get and set walk bodyMap along such a
 * path.
 */
package com.newland.modules.flyparameterparser.core.format;

import com.newland.modules.flyparameterparser.core.handler.ParameterFileParserLoader;
import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;
import com.newland.modules.flyparameterparser.core.util.JsonUtils;
import com.newland.modules.flyparameterparser.core.util.ParameterParserUtil;
import com.newland.modules.flyparameterparser.core.util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : parameter file Parser
 *   The core parameter file format: JSON V1
 */
public class ParameterFileParserJSONV1 extends AbstractParameterFileParser implements ParameterFileParser {

    public static final String INDEX = "index";
    public static final String TABLESCHEMA = "tableSchema";
    public static final String PARAMVALUES = "paramValues";

    private static final String VALUE = "value";
    private static final String TYPE = "type";

    /**
     * Separator for nest paths. unionNestKey("a","b") gives "a-->b", and get and set split on it
     * again, so a parameter key that itself contains "-->" would be read as two levels.
     */
    protected static final String PARAM_SPLIT = "-->";

    /**
     * Order matters: the archive is resolved before doRealParser, because doRealParser finds the
     * core file by name through getInputStreamFromFileMap.
     */
    @Override
    public ParameterFileParserResult parserParameterZipFile(File parameterZipFile) {
        this.resolveParameterZip(parameterZipFile);
        this.doRealParser();
        ParameterFileParserResult result = new ParameterFileParserResult();
        result.setFileMap(fileMap);
        result.setHeaderMap(headerMap);
        result.setBodyMap(bodyMap);
        return result;
    }

    public void doRealParser() {
        InputStream stream = this.getInputStreamFromFileMap("CORE_PARAMETER_FILE");
        // When no CORE_PARAMETER_FILE entry is found, nothing is parsed and headerMap and bodyMap
        // keep whatever they held.
        if (stream!=null) {
            String paramStr = ParameterFileParserLoader.readCoreParameterFile(stream);
            try {
                JSONObject jsonObject = new JSONObject(paramStr);
                // header行的处理
                Object header = jsonObject.getJSONObject("header");
                // The header object goes back to JSON text, and JsonUtils turns that text into a
                // Map.
                headerMap = JsonUtils.jsonToObject(header.toString(), Map.class);
                // A version such as 3 or "3" becomes the Long 3. A non-integer version throws
                // NumberFormatException, which the generic catch below wraps.
                if (headerMap.containsKey("version")) {
                    headerMap.put("version", Long.parseLong(headerMap.get("version").toString()));
                }
                System.out.println("Header Info of the CFG Parameter File:" + headerMap.toString());
                // body行的处理
                JSONObject body = jsonObject.getJSONObject("body");
                // The empty path marks the top level, so traverseJSONObject writes straight into
                // bodyMap.
                this.parserParamBody("", body);
                System.out.println("Body Info of the CFG Parameter File:" + bodyMap.toString());
            } catch (JSONException e) {
                // JSON syntax errors, a missing header or body object, and unknown type names all
                // leave this method as RuntimeException.
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object parserParamBody(String curNestKey, JSONObject paramBody) {
        try {
            // The body and every REFERENCE row share this shape: an object whose paramValues
            // member holds the parameters keyed by name.
            JSONObject paramValue = paramBody.getJSONObject("paramValues");
            if (paramValue != null) {
                return traverseJSONObject(curNestKey, paramValue);
            }
            return null;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings({  "unchecked" })
    private Object traverseJSONObject(String curNestKey, JSONObject paramValue) throws JSONException {
        Map rowMap;
        // Picks the map to fill: bodyMap at the top level, otherwise whatever get finds along the
        // path. When nothing is found, a new map is created and offered to set, and it is still
        // returned to the caller either way.
        if (curNestKey.equals("")) {
            rowMap = bodyMap;
        } else {
            rowMap = (Map) get(curNestKey);
        }
        if (rowMap == null) {
            rowMap = new HashMap();
            this.set(curNestKey, rowMap);
        }

        // Each value is parsed with its full path, for example "rows-->id", so nested REFERENCE
        // rows know their parent. The result is stored under the bare key.
        Iterator<String> iterator = paramValue.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject value = paramValue.getJSONObject(key);
            Object parsedValue = this.parserValue(unionNestKey(curNestKey, key), value);
            rowMap.put(key, parsedValue);
        }
        return rowMap;
    }

    @SuppressWarnings({  "unchecked" })
    private Object parserValue(String curNestKey, JSONObject valueObject) throws JSONException {
        // Every parameter object needs a type string and a value array. ParameterValueType.valueOf
        // throws IllegalArgumentException for a name that is not one of its constants.
        String paramType = valueObject.getString(TYPE);
        JSONArray value = valueObject.getJSONArray(VALUE);
        switch (ParameterValueType.valueOf(paramType)) {
            // 注意这里只区分了true和其它
            case BOOLEAN:
                boolean booleanValue = false;
                // Only a first element whose value is "true", in any letter case, gives true.
                // "TRUE" gives true; "yes" or an empty array gives false.
                if (value.length() != 0 && "true".equalsIgnoreCase(((JSONObject) value.get(0)).getString(VALUE))) {
                    booleanValue = true;
                }
                return booleanValue;
            case NUMBER:
                String numValueStr;
                Object numValue;
                // An empty array or the text "null" in any case yields EMPTY_VALUE; otherwise the
                // first element's value string is used.
                if (value.length() == 0 || "null".equalsIgnoreCase(((JSONObject) value.get(0)).getString(VALUE))) {
                    numValue = EMPTY_VALUE;
                } else {
                    numValue = ((JSONObject) value.get(0)).getString(VALUE);
                }
                // 数字型处理防呆，适当处理为空的情况
                if(numValue == null) {
                    return EMPTY_VALUE;
                }
                numValueStr = (String) numValue;
                // 数字型类型处理：优先返回 long，其次 double，否则返回原字符串
                if (ParameterParserUtil.isLong(numValueStr)){
                    return Long.parseLong(numValueStr);
                } else if (ParameterParserUtil.isDouble(numValueStr)){
                    return Double.parseDouble(numValueStr);
                } else {
                    return numValueStr;
                }

            case REFERENCE:
                // Each element's value is a body-shaped object, parsed with this parameter's path
                // as its parent. A reference therefore becomes a list of row maps in array order.
                List list = new LinkedList();
                for (int i = 0; i < value.length(); i++) {
                    JSONObject item = (JSONObject) value.get(i);
                    JSONObject rowJSON = item.getJSONObject(VALUE);
                    list.add(parserParamBody(curNestKey, rowJSON));
                }
                return list;
            case FILE:
                // The value names a file map entry, and the parameter becomes that entry's stream.
                // An empty array or "null" passes null to getInputStreamFromFileMap.
                String val = value.length() == 0 || "null".equalsIgnoreCase(((JSONObject) value.get(0)).getString(VALUE)) ?
                        null : ((JSONObject) value.get(0)).getString(VALUE);
                return this.getInputStreamFromFileMap(val);
            case HEX:
            case STRING:
            case TIME:
            case DATE:
            case DATETIME:
                // These types keep the first value string as written, with the same
                // empty-or-"null" rule as NUMBER giving EMPTY_VALUE.
                return value.length() == 0 || "null".equalsIgnoreCase(((JSONObject) value.get(0)).getString(VALUE)) ?
                        EMPTY_VALUE : ((JSONObject) value.get(0)).getString(VALUE);
            default:
                // Any type without its own case is treated like STRING.
                return value.length() == 0 || "null".equalsIgnoreCase(((JSONObject) value.get(0)).getString(VALUE)) ?
                        EMPTY_VALUE : ((JSONObject) value.get(0)).getString(VALUE);
        }
    }

    /**
     * Builds a child path: ("", "a") gives "a", and ("a", "b") gives "a-->b".
     */
    protected String unionNestKey(String nestKey, String paramKey) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(nestKey)) {
            sb.append(nestKey);
            sb.append(PARAM_SPLIT);
            sb.append(paramKey);
        } else {
            sb.append(paramKey);
        }
        return sb.toString();
    }

    protected void set(String nestKey, Object v) {
        // An empty path means the top level, which is bodyMap itself, so nothing is stored.
        if (StringUtils.isEmpty(nestKey)) {
            return;
        }
        String[] keys = nestKey.split(PARAM_SPLIT);
        this.set(keys, v);
    }

    @SuppressWarnings({ "unchecked" })
    private void set(String[] keys, Object v) {
        Map map = bodyMap;
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];

            if (StringUtils.isEmpty(key)) {
                return;
            }
            // 查找值
            Object obj = map.get(key);
            if (obj == null) {
                return;
            } else {
                if (i == (keys.length - 2)) {// 匹配到倒数第二级的时候，替换成传递过来的值
                    map = (Map) obj;
                    map.put(keys[keys.length - 1], v);
                    return;
                }
            }
        }
    }

    public Object get(String nestKey) {
        // An empty path returns null, so the top-level bodyMap is never returned through get.
        if (StringUtils.isEmpty(nestKey)) {
            return null;
        }
        String[] keys = nestKey.split(PARAM_SPLIT);
        return this.get(keys);
    }

    @SuppressWarnings({ "unchecked" })
    private Object get(String[] keys) {
        Map map = bodyMap;
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];

            if (StringUtils.isEmpty(key)) {
                return null;
            }
            // 查找值
            Object obj = map.get(key);
            if (obj == null) {
                return null;
            } else {
                if (i == (keys.length - 1)) {
                    return obj;
                } else {
                    map = (Map) obj;
                }
            }
        }
        return null;
    }

}
