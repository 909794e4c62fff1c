package com.newland.rkl.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 封装的GSon 的实用类，目前将Java Bean转成Bean、Json 、 JsonListMap 、Map、String
 * </p>
 *
 */
public class GsonUtils
{
    /**
     * Output is pretty-printed, and characters such as < and & are written without HTML escaping.
     */
    private static Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    // utility class
    private GsonUtils()
    {
    }

    /**
     * 把json格式的字符串转换成javabean对象
     *
     * @param gsonString json字符串
     * @param clszz      javabean对应的类型
     * @return 任意一个类型的javabean
     */
    public static <T> T toBean(String gsonString, Class<T> clszz)
    {
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return gson != null ? gson.fromJson(gsonString, clszz) : null;
    }

    /**
     * 把javabean转成json格式的字符串
     *
     * @param clszz 要转换的对象
     * @return 按照String 类型输出
     */
    public static String toString(Object clszz)
    {
        // A null argument is written as the text "null".
        return gson != null ? gson.toJson(clszz) : null;
    }

    /**
     * 把json格式的字符串转成 List类型
     *
     * @param jsonString json字符串
     * @param clszz      list元素的类型
     * @return a specify type list
     */
    public static <T> List<T> toList(String jsonString, Class<T> clszz)
    {
        return gson != null ? gson.<List<T>>fromJson(jsonString,
                TypeToken.getParameterized(List.class, clszz).getType()) : null;
    }

    /**
     * 把json格式的字符串转成 List中嵌套Map类型
     *
     * @param jsonString json字符串
     * @return 任意一个类型的集合
     */
    public static <T> List<Map<String, T>> toListMaps(String jsonString)
    {
        return gson != null ? gson.fromJson(jsonString, new TypeToken<List<Map<String, T>>>()
        {
        }.getType()) : null;
    }

    /**
     * 把json串转成map
     *
     * @param jsonString json
     * @return return a map by an json string seq
     */
    public static <T> Map<String, T> toMaps(String jsonString)
    {
        return gson != null ? gson.fromJson(jsonString, new TypeToken<Map<String, T>>()
        {
        }.getType()) : null;
    }
}
