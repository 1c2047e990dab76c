/*
 * Empty final class that declares no fields or methods.
 */
package com.rendalor.cn.model.bean;

public final class BeanStub {
}
