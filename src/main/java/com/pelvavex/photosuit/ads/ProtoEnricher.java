/*
 * Sets the stored f5 request on a message: the value from message.q() is turned into a v3 builder
 * with j(), given the request through q, and written back with v.
 */
package com.pelvavex.photosuit.ads;

public final
class ProtoEnricher implements ProtoModifier {
  public final com.google.android.gms.internal.ads.f5 request;

  public ProtoEnricher(com.google.android.gms.internal.ads.f5 request) {
    this.request = request;
  }

  @Override
  public final void enrich(com.google.android.gms.internal.ads.b4 message) {
    final com.google.android.gms.internal.ads.f5 requestValue  = request;
    com.google.android.gms.internal.ads.v3 builder = (com.google.android.gms.internal.ads.v3) message.q().j();
    builder.q(requestValue);
    message.v(builder);
  }
}
