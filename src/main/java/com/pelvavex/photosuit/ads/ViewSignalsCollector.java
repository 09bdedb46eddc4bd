package com.pelvavex.photosuit.ads;

import android.view.View;

import org.json.JSONObject;

/** Collects signals for ads. */
public interface ViewSignalsCollector {
  /** Function to add signals to the ad. */
  void collect(
      View view,
      JSONObject signalsToAdd,
      Options signalUpdateListener,
      boolean changeTargetToView,
      boolean useAgsl);
  /** Tells collector to get instant signals. */
  JSONObject getSignals(View view);
}
