/*
 * Static helpers for the HTTP layer: reflection utilities that read the type arguments a subclass
 * passes to its generic superclass, so the expected request or response type can be found at
 * runtime. It also has an MD5 hex digest, a blank-or-"null" string test and a URL parse that
 * returns null instead of throwing. The reflection helpers inspect only the direct superclass.
 * Type variables are resolved through getClass, which follows the first bound until it reaches a
 * class or a parameterized type.
 */
package com.evvavo.http.utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class HttpUtil {


    /**
     * Only the untrimmed text is compared with "null", so " null" counts as non-empty, while
     * "NULL" and "   " count as empty.
     */
    public static boolean isNull(String str) {
        return str == null || str.equalsIgnoreCase("null") || str.trim().length() == 0;
    }

    /**
     * 通过反射获取
     */
    public static <T> Type findRawType(Class<T> clazz) {
        //通过class 拿到对应的泛型
        ParameterizedType parameterizedType = ((ParameterizedType) clazz.getGenericSuperclass());
        // The argument is reduced to a raw form, so Callback<List<User>> yields List; a superclass
        // that is not parameterized makes the cast above throw ClassCastException.
        return getGenericType(parameterizedType, 0);
    }

    /**
     * 通过反射获取Type
     */
    public static <R> Type findNeedType(Class<R> clazz) {
        // The list puts each superclass argument before its own arguments, so index 0 is the first
        // declared argument itself, e.g. Result<User> for Base<Result<User>>.
        List<Type> types = getMethodTypes(clazz);
        if (types == null || types.isEmpty()) {
            return RequestBody.class;
        }
        return types.get(0);
    }

    /**
     * 通过反射获取class
     */
    public static <T> Type findNeedClass(Class<T> clazz) {
        Type type;
        //需要解析的泛型type
        Type[] actualTypeArguments = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments();
        //需要解析的泛型
        type = actualTypeArguments[0];
        // With one argument it is returned unchanged; with two or more, the first must be
        // parameterized and its own first argument is used, so Base<Wrapper<User>, X> gives User
        // while Base<String, X> throws.
        if (actualTypeArguments.length > 1) {
            if (!(type instanceof ParameterizedType)) {
                throw new IllegalStateException("没有填写泛型参数");
            }
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type;
    }

    /**
     * Nesting is expanded one level only: Base<Map<String, List<Integer>>, Long> gives Map<String,
     * List<Integer>>, String, List<Integer>, Long. Returns null when the superclass is not
     * parameterized.
     */
    public static <T> List<Type> getMethodTypes(Class<T> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (!(genericSuperclass instanceof ParameterizedType)) return null;
        List<Type> types = new ArrayList<>();
        Type[] typeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
        for (Type type : typeArguments) {
            types.add(type);
            if (type instanceof ParameterizedType) {
                Type[] childTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                Collections.addAll(types, childTypeArguments);
            }
        }
        return types;
    }

    /**
     * A parameterized argument becomes its raw type, a generic array becomes its component (T[]
     * gives T, left unresolved), and a type variable becomes the class of its first bound.
     */
    public static Type getGenericType(ParameterizedType parameterizedType, int index) {
        Type type = parameterizedType.getActualTypeArguments()[index];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            type = ((GenericArrayType) type).getGenericComponentType();
        } else if (type instanceof TypeVariable) {
            //泛型擦拭讲type变成Class
            type = getClass(((TypeVariable<?>) type).getBounds()[0], 0);
        }
        return type;
    }

    /**
     * For a parameterized type this returns the argument at index, not the raw type, so List<User>
     * gives User; an unbounded T resolves to Object.
     */
    public static Class getClass(Type type, int index) {
        if (type instanceof ParameterizedType) {
            return getGenericClass((ParameterizedType) type, index);
        } else if (type instanceof TypeVariable) {
            return getClass(((TypeVariable) type).getBounds()[0], 0);
        } else {
            return (Class) type;
        }
    }

    public static Class getGenericClass(ParameterizedType parameterizedType, int index) {
        Type type = parameterizedType.getActualTypeArguments()[index];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            type = ((GenericArrayType) type).getGenericComponentType();
        } else if (type instanceof TypeVariable) {
            //泛型擦拭讲type变成Class
            type = getClass(((TypeVariable<?>) type).getBounds()[0], 0);
        }
        return (Class) type;
    }


    public static Type getType(Type type, int index) {
        if (type instanceof ParameterizedType) {
            return getGenericType((ParameterizedType) type, index);
        } else if (type instanceof TypeVariable) {
            return getType(((TypeVariable) type).getBounds()[0], 0);
        }
        return type;
    }

    /**
     * MD5加密函数封装
     */
    public static String md5(String str) {
        byte[] digest = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            digest = md5.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 0xFF maps the signed byte to 0..255, and values below 16 get a leading
            // zero, so byte -1 becomes ff and byte 10 becomes 0a; the 16-byte digest always gives
            // 32 hex characters.
            int v = b & 0xFF;
            if (v < 16) sb.append("0");
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    public static HttpUrl url2HttpUrl(String url) {
        try {
            return HttpUrl.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
