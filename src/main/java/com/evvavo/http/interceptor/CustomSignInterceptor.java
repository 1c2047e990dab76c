/*
 * Adds device ids to outgoing requests and, unless the URL matches a registered exclusion, a time,
 * a timezone and an MD5 signature. GET and DELETE requests get these as query parameters, and POST
 * requests get them as form fields or multipart parts; other methods pass through unchanged. The
 * signature comes from dynamic, which stamps time and timezone into the parameter map, sorts its
 * keys, joins the key=value pairs with the sign key appended, and hashes the text. Device ids come
 * from the listener registered with YogaHttp and are also read by HeadersInterceptor.
 */
package com.evvavo.http.interceptor;

import com.evvavo.http.YogaHttp;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class CustomSignInterceptor implements Interceptor {

    /**
     * Name of the pair that sign always appends last, after the sorted parameters.
     */
    private static final String APP_KEY = "signkey";

    /**
     * 这里写签名密钥
     */
    private static final String APP_KEY_VALUE = "YOUR_SIGN_KEY";

    /**
     * Filled by isSignTimeStamp; containNoSign tests each entry as a substring of the full URL.
     */
    private List<String> mNoSignList = new ArrayList<>();// 不需要拼接签名的list

    /**
     * 给get拼接签名参数
     *
     * @param noSign  {@code true} 不需要拼接签名参数
     *                {@code false} 需要拼接签名参数
     */
    private Request addGetParamsSign(Request request, boolean noSign) {
        // The builder keeps the original query plus the device ids. Only time, timezone and sign
        // are appended from the signed map below, so existing parameters are not written twice.
        HttpUrl.Builder builder = request.url().newBuilder();
        builder.addQueryParameter("deviceId", getDeviceIds());
        builder.addQueryParameter("android_id", getDeviceIds());
        HttpUrl httpUrl = builder.build();
        Set<String> set = httpUrl.queryParameterNames();
        List<String> list = new ArrayList<>();
        list.addAll(set);
        LinkedHashMap<String, String> oldMap = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String value;
            // For a repeated name only the first value is signed, e.g. ?a=1&a=2 signs a=1 while
            // both values stay in the URL.
            if (httpUrl.queryParameterValues(list.get(i)) != null && httpUrl.queryParameterValues(list.get(i)).size() > 0) {
                value = httpUrl.queryParameterValues(list.get(i)).get(0);
            } else {
                value = "";
            }
            oldMap.put(list.get(i), value);
        }

        // dynamic adds its three keys to oldMap itself; with noSign none are added, so the loop
        // below appends nothing.
        LinkedHashMap<String, String> newMap = noSign ? oldMap : dynamic(oldMap);
        for (Map.Entry<String, String> stringStringEntry : newMap.entrySet()) {
            if (stringStringEntry.getKey().equals("time")
                    || stringStringEntry.getKey().equals("timezone")
                    || stringStringEntry.getKey().equals("sign")) {
                builder.addQueryParameter(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
        httpUrl = builder.build();
        return request.newBuilder().url(httpUrl).build();
    }

    /**
     * 给post表单拼接签名参数
     *
     * @param noSign  {@code true} 不需要拼接签名参数
     *                {@code false} 需要拼接签名参数
     */
    private Request addPostParamsSign(Request request, boolean noSign) throws IOException {
        // Any other body type, including a null body, leaves the request unchanged.
        if (request.body() instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            LinkedHashMap<String, String> oldMap = new LinkedHashMap<>();//将已有的参数放入map重新拼接签名参数
            for (int i = 0; i < formBody.size(); i++) {
                // A repeated field name keeps only its last value, so the rebuilt form has one
                // entry per name.
                oldMap.put(formBody.name(i), formBody.value(i));
            }
            oldMap.put("deviceId", getDeviceIds());
            oldMap.put("android_id", getDeviceIds());
            LinkedHashMap<String, String> newMap = noSign ? oldMap : dynamic(oldMap);
            for (Map.Entry<String, String> stringStringEntry : newMap.entrySet()) {
                // Unlike the GET path, the whole form is rebuilt from the map in its insertion
                // order.
                bodyBuilder.add(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
            formBody = bodyBuilder.build();
            request = request.newBuilder().post(formBody).build();

        } else if (request.body() instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) request.body();
            //这里创建新的请求体，方便拼接签名等操作
            MultipartBody.Builder multipartBodyNewBuilder = new MultipartBody.Builder();
            multipartBodyNewBuilder.setType(MultipartBody.FORM);
            // parts() 返回的列表不可修改，先复制一份
            List<MultipartBody.Part> partList = new ArrayList<>(multipartBody.parts());
            partList.add(MultipartBody.Part.createFormData("deviceId", getDeviceIds()));
            partList.add(MultipartBody.Part.createFormData("android_id", getDeviceIds()));

            List<MultipartBody.Part> lastParts = new ArrayList<>();
            lastParts.addAll(partList);
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // The text fields, device ids included, are signed as in a form body; file parts are not.
            for (MultipartBody.Part part : partList) {
                // A part whose Content-Disposition has no filename is a text field; its body is
                // written to a buffer so the value can be read as UTF-8.
                String disposition = part.headers() != null ? part.headers().get("Content-Disposition") : null;
                if (disposition != null && !disposition.contains("filename=")) {
                    Buffer buffer = new Buffer();
                    part.body().writeTo(buffer);
                    // The regex keeps only the quoted name, e.g. form-data; name="age" gives age.
                    map.put(disposition.replaceAll(".*name=\"([^\"]*)\".*", "$1"), buffer.readUtf8());
                }
            }
            LinkedHashMap<String, String> newMap = noSign ? map : dynamic(map);
            // The fields are already parts, so only the three generated keys are appended.
            for (Map.Entry<String, String> stringStringEntry : newMap.entrySet()) {
                if (stringStringEntry.getKey().equals("time")
                        || stringStringEntry.getKey().equals("timezone")
                        || stringStringEntry.getKey().equals("sign")) {
                    lastParts.add(MultipartBody.Part.createFormData(stringStringEntry.getKey(), stringStringEntry.getValue()));
                }
            }
            for (MultipartBody.Part lastPart : lastParts) {
                multipartBodyNewBuilder.addPart(lastPart);
            }
            MultipartBody newBody = multipartBodyNewBuilder.build();
            request = request.newBuilder().post(newBody).build();
        }
        return request;
    }

    /**
     * 是否在不需要签名头到list中
     */
    private boolean containNoSign(String url) {
        for (String s : mNoSignList) {
            if (url.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a millisecond offset into hours plus a decimal fraction of an hour. For example,
     * 19800000 gives hour 5 and 30 minutes; 30/60*100 = 50, so the result is "5.50". For -12600000
     * the minutes are made positive, giving "-3.50". A whole-hour offset such as 3600000 gives
     * "1.0".
     */
    private String formatOffset(int off) {
        int hour = off / (60 * 60 * 1000);
        int min = off % (60 * 60 * 1000) / (60 * 1000);
        if (min < 0) {
            min = min * -1;
            float tempFloat = (float) min / 60;
            min = (int) (tempFloat * 100);
        } else {
            float tempFloat = (float) min / 60;
            min = (int) (tempFloat * 100);
        }
        return hour + "." + min;
    }

    public static String getDeviceIds() {
        SignInterceptorListener headersInterceptorListener = YogaHttp.getHeadersInterceptorListener();
        // Returns an empty string when no listener is registered, so the parameters and headers
        // are still sent, but blank.
        return headersInterceptorListener != null ? headersInterceptorListener.getDeviceIds() : "";
    }

    private String getTimeZone() {
        try {
            Calendar cal = Calendar.getInstance();
            java.util.TimeZone timeZone = cal.getTimeZone();
            // During daylight time, the DST savings are added to the raw offset so the value
            // matches the current local clock.
            boolean useDaylightTime = timeZone.inDaylightTime(new Date());
            int timeOff = 0;
            if (useDaylightTime) {
                timeOff = timeZone.getRawOffset() + timeZone.getDSTSavings();
            } else {
                timeOff = timeZone.getRawOffset();
            }
            return formatOffset(timeOff) + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 对获取的参数重新排序
     */
    private LinkedHashMap<String, String> orderHashMapByOldMap(LinkedHashMap<String, String> oldMap) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : oldMap.entrySet()) {
            list.add(entry.getKey());
        }
        Collections.sort(list);
        LinkedHashMap<String, String> newMap = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            String value = oldMap.get(key);
            newMap.put(key, value);
        }
        return newMap;
    }

    /**
     * 根据排序好的参数生成签名
     */
    private String sign(LinkedHashMap<String, String> oldMap) {
        // Keys are sorted in String natural order, so uppercase letters come before lowercase. The
        // text reads like a=1&b=2&signkey=..., ending with the key pair and no trailing &. Any
        // exception yields an empty string.
        try {
            LinkedHashMap<String, String> newMap = orderHashMapByOldMap(oldMap);
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : newMap.entrySet()) {
                builder.append(entry.getKey() + "=" + entry.getValue());
                builder.append("&");
            }
            builder.append(APP_KEY + "=" + APP_KEY_VALUE);
            return strToMD5(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Produces lowercase hex, two digits per byte with a leading zero below 0x10, so always 32
     * characters. Returns null if MD5 or UTF-8 is unavailable.
     */
    private String strToMD5(String key) {
        byte[] bKey = null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            bKey = mDigest.digest(key.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder builder = new StringBuilder(bKey.length * 2);
        for (byte tb : bKey) {
            int tInt = tb & 0xff;
            if (tInt < 0x10) builder.append("0");
            builder.append(Integer.toHexString(tInt));
        }
        return builder.toString();
    }

    /**
     * 生成新的参数 time，timezone，sign 并且添加到老的参数集合中
     */
    public LinkedHashMap<String, String> dynamic(LinkedHashMap<String, String> map) {
        // Time is in seconds since the epoch. sign reads the map with time and timezone already in
        // it but before sign itself. The passed map is modified and returned, not copied.
        map.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("timezone", getTimeZone());
        map.put("sign", sign(map));
        return map;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String url = originalRequest.url().toString();
        Request request = originalRequest;
        Boolean noSign = containNoSign(url);//获取当前请求是否需要签名
        // DELETE reuses the query-string path; PUT, PATCH and other methods are forwarded without
        // device ids or a signature.
        if (originalRequest.method().equals("GET")) {
            request = addGetParamsSign(originalRequest, noSign);
        } else if (originalRequest.method().equals("POST")) {
            request = addPostParamsSign(originalRequest, noSign);
        } else if (originalRequest.method().equals("DELETE")) {
            request = addGetParamsSign(originalRequest, noSign);
        }
        return chain.proceed(request);
    }


    /**
     * 添加不需要签名的请求路径
     *
     * @param url 访问路径
     */
    public void isSignTimeStamp(String url) {
        // Registers a URL fragment whose requests skip signing; device ids are still added to
        // them.
        mNoSignList.add(url);
    }

    public interface SignInterceptorListener {
        String getDeviceIds();
    }
}
