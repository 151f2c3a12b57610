/*
 * Typed request options whose chained setters keep returning AppRequestOptions. Each inherited
 * setter, preset and copy method is overridden to forward to a final method with a descriptive
 * name. That method calls the superclass version and casts the result back. Callers therefore get
 * the same behaviour whichever name they use, while chains stay typed. The casts only hold if the
 * superclass returns this instance or a copy of the same class. AppRequestManager relies on this
 * when it wraps foreign options through applyOptions.
 */
package com.zalvemex.datarepo.common;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
  /**
   * a and clone both produce their copy through cloneOptions, which calls super.a.
   */
  @Override
  public RequestOptions a() {
    return cloneOptions();
  }

  @Override
  public RequestOptions sizeMultiplier(float multi) {
    return withSizeMultiplier(multi);
  }

  /**
   * The unnamed int setter a forwards to withFirstIntOption. b with an int forwards to
   * withSecondIntOption.
   */
  @Override
  public RequestOptions a(int value) {
    return withFirstIntOption(value);
  }

  @Override
  public RequestOptions override(int width, int height) {
    return withOverride(width, height);
  }

  @Override
  public RequestOptions downsample(DownsampleStrategy strategy) {
    return withDownsample(strategy);
  }

  /**
   * The raw Option and value from the inherited signature are passed to the generic withOption,
   * which ties the value's type to the option's type.
   */
  @Override
  public RequestOptions set(Option option, Object value) {
    return withOption(option, value);
  }

  /**
   * Forwards to withBitmapTransformation, which declares the transformation as Transformation of
   * Bitmap.
   */
  @Override
  public RequestOptions a(Transformation transformation) {
    return withBitmapTransformation(transformation);
  }

  @Override
  public RequestOptions apply(RequestOptions options) {
    return applyOptions(options);
  }

  @Override
  public RequestOptions priority(Priority priority) {
    return withPriority(priority);
  }

  @Override
  public RequestOptions b(int value) {
    return withSecondIntOption(value);
  }

  @Override
  public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return withDiskCacheStrategy(strategy);
  }

  @Override
  public RequestOptions signature(Key key) {
    return withSignature(key);
  }

  @Override
  public RequestOptions decode(Class resourceClass) {
    return withDecodeClass(resourceClass);
  }

  /**
   * The boolean setters b and c map to withFirstFlag and withSecondFlag respectively, each calling
   * the same-named superclass method.
   */
  @Override
  public RequestOptions b(boolean flag) {
    return withFirstFlag(flag);
  }

  @Override
  public RequestOptions c(boolean flag) {
    return withSecondFlag(flag);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return cloneOptions();
  }

  /**
   * The no-argument d through h map in order to firstPreset through fifthPreset, each calling the
   * matching superclass method.
   */
  @Override
  public RequestOptions d() {
    return firstPreset();
  }

  @Override
  public RequestOptions e() {
    return secondPreset();
  }

  @Override
  public RequestOptions f() {
    return thirdPreset();
  }

  @Override
  public RequestOptions g() {
    return fourthPreset();
  }

  @Override
  public RequestOptions h() {
    return fifthPreset();
  }

  /**
   * @param multi         缩略倍数
   */
  public final AppRequestOptions withSizeMultiplier(float multi) {
    // Kept final, like every typed method here, so that subclasses cannot break the forwarding
    // from the inherited setter.
    return (AppRequestOptions) super.sizeMultiplier(multi);
  }

  public final AppRequestOptions withFirstFlag(boolean flag) {
    return (AppRequestOptions) super.b(flag);
  }

  public final AppRequestOptions withDiskCacheStrategy(DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  public final AppRequestOptions withPriority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  public final AppRequestOptions withFirstIntOption(int value) {
    return (AppRequestOptions) super.a(value);
  }

  public final AppRequestOptions withSecondIntOption(int value) {
    return (AppRequestOptions) super.b(value);
  }

  public final AppRequestOptions withSecondFlag(boolean flag) {
    return (AppRequestOptions) super.c(flag);
  }

  /**
   * Width and height are passed through to the superclass unchanged; this class adds no range
   * check.
   */
  public final AppRequestOptions withOverride(int width, int height) {
    return (AppRequestOptions) super.override(width, height);
  }

  public final AppRequestOptions withSignature(Key key) {
    return (AppRequestOptions) super.signature(key);
  }

  /**
   * The result is cast back, so a copy of an AppRequestOptions is expected to be an
   * AppRequestOptions as well.
   */
  public final AppRequestOptions cloneOptions() {
    return (AppRequestOptions) super.a();
  }

  /**
   * The type parameter T makes the compiler check that value matches the option's type, which the
   * overridden set cannot do.
   */
  public final <T> AppRequestOptions withOption(Option<T> option, T value) {
    return (AppRequestOptions) super.set(option, value);
  }

  public final AppRequestOptions withDecodeClass(Class<?> resourceClass) {
    return (AppRequestOptions) super.decode(resourceClass);
  }

  public final AppRequestOptions withDownsample(DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  public final AppRequestOptions firstPreset() {
    return (AppRequestOptions) super.d();
  }

  public final AppRequestOptions secondPreset() {
    return (AppRequestOptions) super.e();
  }

  public final AppRequestOptions thirdPreset() {
    return (AppRequestOptions) super.f();
  }

  public final AppRequestOptions withBitmapTransformation(Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.a(transformation);
  }

  /**
   * AppRequestManager uses this on a new instance to copy plain RequestOptions into this type.
   */
  public final AppRequestOptions applyOptions(RequestOptions options) {
    return (AppRequestOptions) super.apply(options);
  }

  public final AppRequestOptions fourthPreset() {
    return (AppRequestOptions) super.g();
  }

  public final AppRequestOptions fifthPreset() {
    return (AppRequestOptions) super.h();
  }
}
