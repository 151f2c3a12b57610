/*
 * Glide request manager that hands out AppRequestBuilder instances in place of plain builders. as
 * is routed to asClass, which constructs the typed builder directly. The bitmap, drawable and load
 * helpers cast whatever the superclass returns, so they assume it obtained the builder through the
 * overridden as. Options passed to a are converted to AppRequestOptions first, so the options this
 * manager keeps stay of that type.
 */
package com.zalvemex.datarepo.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
  @Override
  public RequestBuilder as(Class resourceClass) {
    return asClass(resourceClass);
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
  public RequestBuilder f() {
    return asBitmap();
  }

  @Override
  public RequestBuilder g() {
    return asDrawable();
  }

  public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode tm, Context context) {
    super(glide, lifecycle, tm, context);
  }

  public <ResourceType> AppRequestBuilder<ResourceType> asClass(Class<ResourceType> resourceClass) {
    // The inherited fields a and b are passed along with this manager, so the builder is tied to
    // this manager.
    return new AppRequestBuilder<>(a, this, resourceClass, b);
  }

  public AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder<Bitmap>)super.f();
  }

  public AppRequestBuilder<Drawable> asDrawable() {
    return (AppRequestBuilder<Drawable>)super.g();
  }

  public AppRequestBuilder<Drawable> loadString(String s) {
    return (AppRequestBuilder<Drawable>)super.load(s);
  }

  public AppRequestBuilder<Drawable> loadBytes(byte[] bytes) {
    return (AppRequestBuilder<Drawable>)super.load(bytes);
  }

  @Override
  protected void a(RequestOptions options) {
    if (options instanceof AppRequestOptions) {
      super.a(options);
    } else {
      super.a(new AppRequestOptions().applyOptions(options));
    }
  }
}
