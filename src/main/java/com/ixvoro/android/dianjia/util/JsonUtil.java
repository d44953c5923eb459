package com.ixvoro.android.dianjia.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/**
 * json相关工具类
 * 这里仅实现json操作,不要处理错误信息等
 */
public class JsonUtil {
    /**
     * One mapper is configured once and shared by every call. Jackson's ObjectMapper may be used
     * from several threads once configuration is finished.
     */
    private static final JsonUtil instance = new JsonUtil();

    private ObjectMapper mObjectMapper;

    private JsonUtil() {
        mObjectMapper = new ObjectMapper();
        //设置格式化时间的样式，自定义
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSSZ");
        //设置默认时区
        TimeZone timeZone = TimeZone.getDefault();

        dateFormat.setTimeZone(timeZone);

        mObjectMapper.setDateFormat(dateFormat);
        // The mapper and the formatter both use the device default zone, so serialized times
        // follow device settings.
        mObjectMapper.setTimeZone(DateTimeZone.getDefault().toTimeZone());
        mObjectMapper.registerModule(new JodaModule());
        // Unknown JSON fields are ignored rather than failing the parse.
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    }

    /**
     * 转为json字符串
     *
     * @param value 需要转为json的对象
     * @return 如果成功返回json字符串, 否则为 null
     */
    public static String toJson(Object value) {
        // A null input and a serialization failure both return null, so callers cannot tell them
        // apart.
        try {
            return value == null ? null : instance.mObjectMapper.writeValueAsString(value);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 根据给定字符串解析json，返回指定对象
     *
     * @param json 给定json字符串
     * @param <T>  返回类型
     * @return 解析后对象
     * @throws IOException 异常
     */
    public static <T> T fromJson(String json, TypeReference valueTypeRef) throws IOException {
        // The raw TypeReference makes the result an unchecked cast. A mismatched T fails later, at
        // the caller's assignment.
        return (T) instance.mObjectMapper.readValue(json, valueTypeRef);
    }

    /**
     * 根据给定字符串解析json，返回指定对象
     *
     * @param json      给定json字符串
     * @param valueType 目标对象类型
     * @param <T>       返回类型
     * @return 解析后对象
     * @throws IOException 异常
     */
    public static <T> T fromJson(String json, Class<T> valueType) throws IOException {
        // Parse failures propagate as IOException, unlike toJson, which swallows them.
        return instance.mObjectMapper.readValue(json, valueType);
    }

}
