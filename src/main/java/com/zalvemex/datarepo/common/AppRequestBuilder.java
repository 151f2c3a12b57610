/*
 * Glide request builder whose chained calls return AppRequestBuilder rather than the plain
 * RequestBuilder. Each typed method calls the superclass version and casts the result. The
 * overridden inherited methods forward to those typed methods, so both entry points run the same
 * code. The casts assume the superclass returns this builder or a copy of the same class.
 */
package com.zalvemex.datarepo.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  @Override
  public RequestBuilder apply(RequestOptions options) {
    return applyOptions(options);
  }

  @Override
  public RequestBuilder load(Object o) {
    return loadObject(o);
  }

  @Override
  public RequestBuilder load(String s) {
    return loadString(s);
  }

  @Override
  public RequestBuilder load(byte[] bytes) {
    return loadBytes(bytes);
  }

  @Override
  public RequestBuilder b() {
    return cloneBuilder();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return cloneBuilder();
  }

  /**
   * Package-private, so builders are created within this package, for example by
   * AppRequestManager.asClass.
   */
  AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  public AppRequestBuilder<TranscodeType> applyOptions(RequestOptions options) {
    return (AppRequestBuilder) super.apply(options);
  }

  public AppRequestBuilder<TranscodeType> loadObject(Object o) {
    return (AppRequestBuilder) super.load(o);
  }

  public AppRequestBuilder<TranscodeType> loadString(String s) {
    return (AppRequestBuilder) super.load(s);
  }

  public AppRequestBuilder<TranscodeType> loadBytes(byte[] bytes) {
    return (AppRequestBuilder) super.load(bytes);
  }

  /**
   * Both b and clone end here, so either kind of copy goes through super.b.
   */
  public AppRequestBuilder<TranscodeType> cloneBuilder() {
    return (AppRequestBuilder<TranscodeType>) super.b();
  }
}
