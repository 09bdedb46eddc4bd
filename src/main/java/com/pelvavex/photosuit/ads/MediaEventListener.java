/*
 * Callbacks for media loading and playback events: load start, progress, completion, cancellation
 * and errors, plus seeks, repeat mode, decoder setup, video size and DRM keys. Every method takes
 * the EventTime of the event except onTracksChanged, which takes a Timeline and a TrackGroupArray
 * instead. EventRecord casts its listener to this type and calls onBytesTransferred.
 */
package com.pelvavex.photosuit.ads;

import java.io.IOException;

public interface MediaEventListener {
  void onLoadStarted(EventTime e, Config loadEventInfo, MediaLoadData data);

  void onBytesTransferred(EventTime e, int i, long l);

  void onLoadCompleted(EventTime e, int i, long j, long k);

  void onMediaStateChanged(EventTime e, Object o, long l);

  void onLoadError(
      EventTime eventTime,
      DataSpec dataSpec,
      MediaLoadInfo loadInfo,
      IOException exception,
      boolean onError);

  void onLoadCanceled(EventTime e, Config loadED, MediaLoadData data);

  void onDrmKeysLoaded(EventTime eventTime, DrmKeys keys);

  void onTracksChanged(Timeline timeline, TrackGroupArray trackGroups);

  void onSeekTo(EventTime eventTime, SeekParams seekParams);

  void onRepeatModeChanged(EventTime eventTime, int repeatMode);

  void onDecoderInitialized(
      EventTime eventTime,
      MediaFormat format,
      MediaFormat mapped,
      int trackIndex);

  void onVideoSizeChanged(EventTime eventTime, VideoSize size);

  void onUpstreamDiscarded(EventTime eventTime, MediaLoadInfo loadInfo);
};
