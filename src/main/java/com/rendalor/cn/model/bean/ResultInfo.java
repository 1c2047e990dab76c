/*
 * Generic response envelope: status, error_code and error_desc describe the outcome, and result
 * holds the payload parsed as T.
 */
package com.rendalor.cn.model.bean;

import java.io.Serializable;

/*json通用字节,如果是data字段是对像则泛型即为对像本身
 * 如果是一个对象数组也是res本身 */
public class ResultInfo<T> implements Serializable {

    public int status;
    public int error_code;
    public T result;
    public String error_desc;

}
