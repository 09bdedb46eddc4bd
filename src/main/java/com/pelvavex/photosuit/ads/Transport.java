/*
 * Interface that accepts a Registration and turns each Request into a ResultFuture.
 */
package com.pelvavex.photosuit.ads;

public interface Transport {
  void register(Registration registration);

  ResultFuture execute(Request request);
};
