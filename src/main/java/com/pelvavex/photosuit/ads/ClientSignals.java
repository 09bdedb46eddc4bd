/*
 * Collects two signal protos for ad requests on a background executor: an advertising-ID proto,
 * built only when the config allows it, and an app proto from the package name and version code.
 * create starts both tasks and returns without waiting on them; each getter returns its task's
 * result when the task succeeded and a per-source default otherwise. A failure in either task is
 * reported to the error reporter, and an interrupted task re-sets the thread's interrupt flag.
 * Build instances through create, since the constructor leaves both task fields unset.
 */
package com.pelvavex.photosuit.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.ads.u1;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ClientSignals {

  private final Context context;
  private final Executor executor;
  private final ErrorReporter errorReporter;
  private final SignalConfig config;
  private final SignalDefaults primarySource;
  private final SignalDefaults fallbackSource;
  private com.pelvavex.photosuit.concurrent.Deferred advertisingIdTask;
  private com.pelvavex.photosuit.concurrent.Deferred buildInfoTask;

  ClientSignals(
      Context context,
      Executor executor,
      ErrorReporter errorReporter,
      SignalConfig config,
      AdvertisingSignalDefaults primarySource,
      AppSignalDefaults fallbackSource) {
    this.context = context;
    this.executor = executor;
    this.errorReporter = errorReporter;
    this.config = config;
    this.primarySource = primarySource;
    this.fallbackSource = fallbackSource;
  }

  public static ClientSignals create(
      Context context, Executor executor, ErrorReporter errorReporter, SignalConfig config) {
    ClientSignals signals = new ClientSignals(context, executor, errorReporter, config, new AdvertisingSignalDefaults(), new AppSignalDefaults());

    // When collection is off, the task is an already-completed default, so getAdvertisingSignals
    // reads it the same way in both cases.
    if (signals.config.collectAdvertisingId()) {
      signals.advertisingIdTask = signals.runAsync(() -> {
          Context localContext = signals.context;

          com.google.android.gms.internal.ads.c1 builder = u1.l0();
          AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(localContext);
          String id = advertisingIdInfo.getId();
          // Only the standard 8-4-4-4-12 hex UUID form is re-encoded; any other non-null id is
          // stored as given.
          if (id != null && id.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
            // Encode the UUID as URL-safe Base64 without padding or line breaks.
            UUID uuid = UUID.fromString(id);
            // Sixteen bytes hold the two 64-bit halves, written big-endian by ByteBuffer's default
            // order.
            byte[] bytes = new byte[16];
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.putLong(uuid.getMostSignificantBits());
            buffer.putLong(uuid.getLeastSignificantBits());
            // Flag 11 is URL_SAFE (8) plus NO_WRAP (2) plus NO_PADDING (1), so the 16 bytes become
            // a 22-character string.
            id = Base64.encodeToString(bytes, 11);
          }
          // A null id skips these setters, so the proto is built with none of these fields set.
          if (id != null) {
            builder.n0(id);
            builder.m0(advertisingIdInfo.isLimitAdTrackingEnabled());
            builder.R(6);
          }
          return (u1) builder.j();
      });
    } else {
        signals.advertisingIdTask = com.pelvavex.photosuit.concurrent.Deferreds.completed(signals.primarySource.getDefault());
    }

    signals.buildInfoTask = signals.runAsync(() -> {
        Context appContext = signals.context;
        PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        String packageName = appContext.getPackageName();
        // The version code is passed as its decimal text, so 42 becomes "42".
        return AppSignals.create(appContext, packageName, Integer.toString(packageInfo.versionCode));
    });

    return signals;
  }

  private static u1 resultOrDefault(com.pelvavex.photosuit.concurrent.Deferred deferred, u1 defaultValue) {
    // Returns the default whenever isSuccessful is false, including after a failed task, and it
    // does not wait for the task.
    return !deferred.isSuccessful() ? defaultValue : (u1) deferred.getResult();
  }

  private final com.pelvavex.photosuit.concurrent.Deferred runAsync(Callable callable) {
    return com.pelvavex.photosuit.concurrent.Deferreds.call(executor, callable).addFailureListener(executor, e -> {
        if (e instanceof InterruptedException) {
          Thread.currentThread().interrupt();
        }
        errorReporter.report(2025, -1L, e);
    });
  }

  public final u1 getAdvertisingSignals() {
    return resultOrDefault(advertisingIdTask, primarySource.getDefault());
  }

  public final u1 getAppSignals() {
    return resultOrDefault(buildInfoTask, fallbackSource.getDefault());
  }
}
