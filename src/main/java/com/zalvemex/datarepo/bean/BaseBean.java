/*
 * Common response envelope: a status code, a message, a timestamp and a payload typed by each
 * subclass. BasePresenter treats status 401 as an expired token.
 */
package com.zalvemex.datarepo.bean;

public abstract class BaseBean<T> {

    /**
     * 状态码
     */
    public int status;

    /**
     * 消息
     */
    public String message;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 数据
     */
    public T data;
}
