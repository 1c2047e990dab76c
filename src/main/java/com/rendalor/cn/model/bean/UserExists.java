/*
 * A single flag telling whether a user exists, read from the field user_exists.
 */
package com.rendalor.cn.model.bean;

public class UserExists {
    public boolean user_exists;
}
