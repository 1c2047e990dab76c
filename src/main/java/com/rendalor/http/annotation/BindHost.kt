package com.rendalor.http.annotation

/**
 * 用于标记不同域名的ApiService
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindHost(val value: String)
