/*
 * RequestOptions subclass whose overrides call the inherited option setters and return the result
 * typed as GlideOptions, so chained setter calls keep this type. Most methods only delegate to the
 * superclass and cast the result. k instead sets the inherited flag t itself, and clone goes
 * through c_3. GlideRequests uses a to copy any options it receives into a GlideOptions before
 * storing them.
 */
package com.zaltelin.centralbank.utils.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public final class GlideOptions extends RequestOptions {

  @Override
  public final BaseRequestOptions A(Transformation transformation) {
    // Always fails with a NullPointerException.
    throw null;
  }

  @Override
  public final BaseRequestOptions D() {
    // The cast works only if the superclass returns this instance or another GlideOptions; the
    // same holds for every delegating override below.
    return (GlideOptions) super.D();
  }

  @Override
  public final GlideOptions a(BaseRequestOptions baseRequestOptions) {
    return (GlideOptions) super.a(baseRequestOptions);
  }

  @Override
  public final BaseRequestOptions b() {
    return (GlideOptions) super.b();
  }

  @Override
  public final BaseRequestOptions c_3() {
    return (GlideOptions) super.c_3();
  }

  /**
   * Delegates to c_3 rather than to super.clone(), so clone() and c_3() give the same result.
   */
  @Override
  public final Object clone() {
    return (GlideOptions) super.c_3();
  }

  @Override
  public final BaseRequestOptions d(Class cls) {
    return (GlideOptions) super.d(cls);
  }

  @Override
  public final BaseRequestOptions e(DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.e(diskCacheStrategy);
  }

  @Override
  public final BaseRequestOptions f(DownsampleStrategy downsampleStrategy) {
    return (GlideOptions) super.f(downsampleStrategy);
  }

  @Override
  public final BaseRequestOptions h(Drawable drawable) {
    return (GlideOptions) super.h(drawable);
  }

  /**
   * Unlike the other setters, this one skips the superclass, sets the inherited field t directly
   * and returns this same instance, so the change affects the existing options object.
   */
  @Override
  public final BaseRequestOptions k() {
    t = true;
    return this;
  }

  @Override
  public final BaseRequestOptions l() {
    return (GlideOptions) super.l();
  }

  @Override
  public final BaseRequestOptions m() {
    return (GlideOptions) super.m();
  }

  @Override
  public final BaseRequestOptions n() {
    return (GlideOptions) super.n();
  }

  @Override
  public final BaseRequestOptions p(int i, int i2) {
    return (GlideOptions) super.p(i, i2);
  }

  @Override
  public final BaseRequestOptions q() {
    return (GlideOptions) super.q();
  }

  @Override
  public final BaseRequestOptions u(Drawable drawable) {
    return (GlideOptions) super.u(drawable);
  }

  @Override
  public final BaseRequestOptions v(Priority priority) {
    return (GlideOptions) super.v(priority);
  }

  @Override
  public final BaseRequestOptions x(Option option, Object obj) {
    return (GlideOptions) super.x(option, obj);
  }

  @Override
  public final BaseRequestOptions y(ObjectKey objectKey) {
    return (GlideOptions) super.y(objectKey);
  }

  @Override
  public final BaseRequestOptions z() {
    return (GlideOptions) super.z();
  }
}
