package com.obviza.vidsum.form.presentation.widget;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple state holder that weakly references a player and remembers whether it
 * was playing.
 */
public final class PlayerStateHolder {
  /**
   * A weak reference keeps this holder from keeping the player alive. Every method below tolerates
   * a collected player.
   */
  private final WeakReference<ExoPlayer> playerRef;
  private boolean wasPlaying;

  /**
   * Creates a new PlayerStateHolder wrapping the provided player
   */
  public PlayerStateHolder(ExoPlayer player) {
    Intrinsics.checkParameterIsNotNull(player, "player");
    this.playerRef = new WeakReference<>(player);
    // Recorded here so restorePlayback has a value even if pause was never called.
    this.wasPlaying = player.getPlayWhenReady();
  }

  /**
   * Remembers the playback state and pauses the internal player instance
   */
  public final void pause() {
    Player current = playerRef.get();
    // The state is read before the player is touched. If the player was collected, the previous
    // value is kept.
    wasPlaying = current != null ? current.getPlayWhenReady() : wasPlaying;
    // The reference is read again and null-checked again, because the player may be collected
    // between the two reads.
    Player target = playerRef.get();
    if (target != null) {
      target.setPlayWhenReady(false);
    }
  }

  /**
   * Stops and releases the internal player instance
   */
  public final void stopAndRelease() {
    Player current = playerRef.get();
    if (current != null) {
      current.stop();
    }
    Player target = playerRef.get();
    if (target != null) {
      target.release();
    }
  }

  /**
   * Restores the playback state remembered by [pause] or at construction
   */
  public final void restorePlayback() {
    // Does nothing once the player has been collected.
    Player current = playerRef.get();
    if (current != null) {
      current.setPlayWhenReady(wasPlaying);
    }
  }
}
