/*
 * RequestManager subclass that returns its builders cast to GlideRequest and creates them in k.
 * Options passed to t are stored as GlideOptions, so later option calls keep that type.
 */
package com.zaltelin.centralbank.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
  protected GlideRequests() {
    super(null, null, null, null);
  }

  @Override
  public final RequestBuilder l() {
    return (GlideRequest) super.l();
  }

  @Override
  public final RequestBuilder m() {
    return (GlideRequest) super.m();
  }

  @Override
  public final RequestBuilder o(Bitmap bitmap) {
    return (GlideRequest) super.o(bitmap);
  }

  @Override
  public final RequestBuilder p(Object obj) {
    return (GlideRequest) super.p(obj);
  }

  @Override
  public final RequestBuilder q(String str) {
    return (GlideRequest) super.q(str);
  }

  /**
   * Builds a new GlideRequest from the manager's a and b fields, this manager and the requested
   * class.
   */
  @Override
  public final RequestBuilder k(Class cls) {
    return new GlideRequest(this.a, this, cls, this.b);
  }

  /**
   * Options that are already GlideOptions are stored unchanged. Any other RequestOptions are first
   * merged into a new GlideOptions through a, so the superclass always receives a GlideOptions.
   */
  @Override
  public final void t(RequestOptions requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.t(requestOptions);
    } else {
      super.t((new GlideOptions()).a(requestOptions));
    }
  }
}
