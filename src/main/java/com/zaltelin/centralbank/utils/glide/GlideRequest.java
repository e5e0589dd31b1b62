/*
 * RequestBuilder subclass whose overrides delegate to the inherited builder methods and return the
 * result cast to GlideRequest, so chained calls keep the subclass type. Some overrides route
 * through a different inherited method than their own name: M and N both go through O, a goes
 * through F_2, and c_3 and clone go through H_2. A passes a second argument of true to B, and k
 * sets the inherited flag t without calling the superclass. GlideRequests.k creates these
 * builders.
 */
package com.zaltelin.centralbank.utils.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.ObjectKey;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Passes null for all four arguments of the superclass constructor.
   */
  protected GlideRequest() {
    super(null, null, null, null);
  }

  /**
   * Routes through B with true as its second argument instead of calling a superclass A.
   */
  @Override
  public final BaseRequestOptions A(Transformation transformation) {
    return (GlideRequest) B(transformation, true);
  }

  /**
   * Object and String models both go through O, so N(s) and M(s) behave the same for a String.
   */
  @Override
  public final RequestBuilder M(Object m) {
    return (GlideRequest) O(m);
  }

  @Override
  public final RequestBuilder N(String s) {
    return (GlideRequest) O(s);
  }

  /**
   * Uses super.F_2 instead of super.a, so a and F_2 share one code path.
   */
  @Override
  public final BaseRequestOptions a(BaseRequestOptions baseRequestOptions) {
    return (GlideRequest) super.F_2(baseRequestOptions);
  }

  @Override
  public final RequestBuilder F_2(BaseRequestOptions baseRequestOptions) {
    return (GlideRequest) super.F_2(baseRequestOptions);
  }

  @Override
  public final RequestBuilder H_2() {
    return (GlideRequest) super.H_2();
  }

  /**
   * c_3 and clone both return super.H_2(), so all three methods give the same kind of copy.
   */
  @Override
  public final BaseRequestOptions c_3() {
    return (GlideRequest) super.H_2();
  }

  @Override
  public final Object clone() {
    return (GlideRequest) super.H_2();
  }

  @Override
  public final RequestBuilder K(RequestListener requestListener) {
    return (GlideRequest) super.K(requestListener);
  }

  @Override
  public final RequestBuilder L(Bitmap bitmap) {
    return (GlideRequest) super.L(bitmap);
  }

  @Override
  public final RequestBuilder E(RequestListener requestListener) {
    return (GlideRequest) super.E(requestListener);
  }

  @Override
  public final BaseRequestOptions d(Class cls) {
    return (GlideRequest) super.d(cls);
  }

  @Override
  public final BaseRequestOptions e(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest) super.e(diskCacheStrategy);
  }

  @Override
  public final BaseRequestOptions f(DownsampleStrategy downsampleStrategy) {
    return (GlideRequest) super.f(downsampleStrategy);
  }

  @Override
  public final BaseRequestOptions h(Drawable drawable) {
    return (GlideRequest) super.h(drawable);
  }

  @Override
  public final BaseRequestOptions l() {
    return (GlideRequest) super.l();
  }

  @Override
  public final BaseRequestOptions m() {
    return (GlideRequest) super.m();
  }

  @Override
  public final BaseRequestOptions n() {
    return (GlideRequest) super.n();
  }

  @Override
  public final BaseRequestOptions p(int i, int i2) {
    return (GlideRequest) super.p(i, i2);
  }

  @Override
  public final BaseRequestOptions q() {
    return (GlideRequest) super.q();
  }

  @Override
  public final BaseRequestOptions u(Drawable drawable) {
    return (GlideRequest) super.u(drawable);
  }

  @Override
  public final BaseRequestOptions v(Priority priority) {
    return (GlideRequest) super.v(priority);
  }

  /**
   * Sets the inherited flag t in place and returns this builder without calling the superclass.
   */
  @Override
  public final BaseRequestOptions k() {
    t = true;
    return this;
  }

  @Override
  public final BaseRequestOptions D() {
    return (GlideRequest) super.D();
  }

  @Override
  public final BaseRequestOptions x(Option option, Object obj) {
    return (GlideRequest) super.x(option, obj);
  }

  @Override
  public final BaseRequestOptions z() {
    return (GlideRequest) super.z();
  }

  @Override
  public final BaseRequestOptions y(ObjectKey objectKey) {
    return (GlideRequest) super.y(objectKey);
  }
}
