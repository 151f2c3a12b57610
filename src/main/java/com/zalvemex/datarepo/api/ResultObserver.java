package com.zalvemex.datarepo.api;

/**
 * The same observer under the name the main and home screens use.
 */
public abstract class ResultObserver<T> extends ApiObserver<T> {
}
