/*
 * Wraps a CallBack<R> and builds the full Type for the envelope T, which is based on ApiResult.
 * The result is the proxy subclass's raw envelope type, parameterized with the data type the
 * callback expects.
 */
package com.evvavo.http.callback;

import com.google.gson.internal.$Gson$Types;
import com.evvavo.http.model.ApiResult;
import com.evvavo.http.utils.HttpUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public abstract class CallBackProxy<T extends ApiResult<R>, R> implements IType<T> {
    public CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    @Override
    public Type getType() {
        // The type argument is the callback's whole type when its class at index 0 is a List or
        // Map. Otherwise it is only the class HttpUtil extracts at index 0, and with no callback
        // it falls back to ResponseBody.
        Type type = null;
        if (mCallBack != null) {
            Type callBackRawType = mCallBack.getRawType();
            if (List.class.isAssignableFrom(HttpUtil.getClass(callBackRawType, 0))
                    || Map.class.isAssignableFrom(HttpUtil.getClass(callBackRawType, 0))) {
                type = mCallBack.getType();
            } else {
                type = HttpUtil.getClass(mCallBack.getType(), 0);
            }
        }
        if (type == null) {
            type = ResponseBody.class;
        }
        Type rawType;
        Type find = HttpUtil.findNeedType(getClass());
        if (find instanceof ParameterizedType) {
            rawType = ((ParameterizedType) find).getRawType();
        } else {
            rawType = find;
        }
        // Pairs the proxy subclass's raw type with that argument; with mCallBack null and an
        // envelope class E, the result is E<ResponseBody>.
        return $Gson$Types.newParameterizedTypeWithOwner(null, rawType, type);
    }

    public CallBack getCallBack() {
        return mCallBack;
    }

}
