/*
 * Lets Retrofit turn response bodies into objects and request bodies into JSON using fastjson. A
 * response is first read as the server's envelope, and only its data part is converted to the
 * declared type.
 */
package anda.travel.network.converter;

import anda.travel.network.RequestBean;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters over fastjson. An answer in the server's envelope gives its data: as JSON
 * text for String, parsed for any other type, or the whole envelope for {@link RequestBean}.
 * Bodies are sent as JSON.
 */
public final class FastJsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private FastJsonConverterFactory() {
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // One converter is used for every type, and the declared type is checked on each
        // conversion.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    String text = value.string();
                    RequestBean bean = RequestBean.parse(text);
                    // A body that is not an envelope gives null for this type.
                    if (type == RequestBean.class) return bean;
                    // A body that is not an envelope is converted as a whole, as if it were the
                    // data.
                    String data = bean == null ? text : bean.getData();
                    // Missing data gives null for any declared type.
                    if (type == String.class || data == null) return data;
                    return JSON.parseObject(data, type);
                } finally {
                    // The body is closed even when parsing fails.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // Any value, a String included, is written as its JSON encoding.
                return RequestBody.create(JSON_TYPE, JSON.toJSONBytes(value));
            }
        };
    }
}
