/*
 * Parses the plain JSON core parameter file by turning the whole document into nested Maps and
 * Lists, with no per-parameter type descriptors. parserParameterZipFile resolves the archive and
 * then calls doRealParser. doRealParser reads the CORE_PARAMETER_FILE entry, converts it with
 * recursiveToMap and recursiveToList, and takes the root's header and body maps as headerMap and
 * bodyMap. During that conversion, a string in an object that matches a file map key is replaced
 * by that entry's stream.
 */
package com.newland.modules.flyparameterparser.core.format;

import com.newland.modules.flyparameterparser.core.handler.ParameterFileParserLoader;
import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description : parameter file Parser
 *   The core parameter file format: JSON
 */
public class ParameterFileParserJSONV2 extends AbstractParameterFileParser implements ParameterFileParser {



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
        // Without a CORE_PARAMETER_FILE entry, headerMap and bodyMap are left untouched.
        if (stream!=null) {
            String paramStr = ParameterFileParserLoader.readCoreParameterFile(stream);
            Map allMap = null;
            try {
                allMap = recursiveToMap(paramStr);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The root must hold header and body objects. A version, when present, becomes a Long,
            // and a non-integer version throws NumberFormatException unwrapped, because only the
            // conversion sits inside the try.
            headerMap = (Map<String, Object>)allMap.get("header");
            if (headerMap.containsKey("version")) {
                headerMap.put("version", Long.parseLong(headerMap.get("version").toString()));
            }
            System.out.println("Header Info of the CFG Parameter File:" + headerMap.toString());
            bodyMap = (Map<String, Object>)allMap.get("body");
            System.out.println("Body Info of the CFG Parameter File:" + bodyMap.toString());

        }
    }

    /**
     * Each nested object is written back to text and parsed again by a recursive call. The text
     * must begin with "{" and no leading whitespace, so " {}" is rejected. Other scalars keep the
     * types org.json gives them.
     */
    @SuppressWarnings("unchecked")
    private Map recursiveToMap(String jsonObjectStr) throws Exception {
        Map map = new HashMap();
        if (jsonObjectStr == null || "".equals(jsonObjectStr) || "".equals(jsonObjectStr.trim())) {
            throw new Exception("The input JSON data is empty, please check");
        }
        if (!jsonObjectStr.startsWith("{")) {
            throw new Exception("JSON data is not in standard format, please check");
        }
        JSONObject jsonObject = new JSONObject(jsonObjectStr);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                Map valueMap = recursiveToMap(((JSONObject) value).toString());
                map.put(key, valueMap);
            } else if (value instanceof JSONArray) {
                List valueList = recursiveToList(((JSONArray) value).toString());
                map.put(key, valueList);
            } else {
                // JSON null becomes Java null before the file-name check, so it is stored as null.
                if (value == JSONObject.NULL) {
                    value = null;
                }
                if (value != null && value instanceof String && fileMap.containsKey((String) value)) {
                    //当此节点值是fileMap中的文件名时
                    //通过getInputStreamFromFileMap方法来读取
                    value = this.getInputStreamFromFileMap((String) value);
                }
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Elements that are JSON objects become maps. Every other element keeps its string form,
     * so 5 becomes "5" and [1,2] becomes "[1,2]". File names inside arrays are not swapped for
     * streams.
     */
    @SuppressWarnings("unchecked")
	private List recursiveToList(String jsonArrayStr) throws Exception {
        List list = new ArrayList();
        if (jsonArrayStr == null || "".equals(jsonArrayStr) || "".equals(jsonArrayStr.trim())) {
            throw new Exception("The input JSON data is empty, please check");
        }
        if (!jsonArrayStr.startsWith("[")) {
            throw new Exception("JSON data is not in standard format, please check");
        }
        JSONArray jsonArray = new JSONArray(jsonArrayStr);
        for (int i = 0;i < jsonArray.length(); i++) {
            // Every element's string form is taken first; only object elements are parsed further.
            String jsonStr = jsonArray.get(i).toString();
            if (jsonArray.get(i) instanceof JSONObject) {
                Map map = recursiveToMap(jsonStr);
                list.add(map);
            } else {
                list.add(jsonStr);
            }
        }
        return list;
    }
}
