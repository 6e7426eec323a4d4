package com.obviza.vidsum.form.presentation.widget;

import g.e.a.b.b0;
import g.e.a.b.s0;

import java.lang.ref.WeakReference;

import l.c0.d.k_2;

/**
 * A simple state holder that weakly references a player and remembers whether it
 * was playing.
 */
public final class PlayerStateHolder {
  /**
   * A weak reference keeps this holder from keeping the player alive. Every method below tolerates
   * a collected player.
   */
  private final WeakReference<b0> playerRef;
  private boolean wasPlaying;

  /**
   * Creates a new PlayerStateHolder wrapping the provided player
   */
  public PlayerStateHolder(b0 player) {
    k_2.b(player, "player");
    this.playerRef = new WeakReference<>(player);
    // Recorded here so restorePlayback has a value even if pause was never called.
    this.wasPlaying = player.i();
  }

  /**
   * Remembers the playback state and pauses the internal player instance
   */
  public final void pause() {
    s0 current = (b0) playerRef.get();
    // The state is read before the player is touched. If the player was collected, the previous
    // value is kept.
    wasPlaying = current != null ? current.i() : wasPlaying;
    // The reference is read again and null-checked again, because the player may be collected
    // between the two reads.
    s0 target = (b0) playerRef.get();
    if (target != null) {
      target.a(false);
    }
  }

  /**
   * Stops and releases the internal player instance
   */
  public final void stopAndRelease() {
    s0 current = (b0) playerRef.get();
    if (current != null) {
      current.stop();
    }
    s0 target = (b0) playerRef.get();
    if (target != null) {
      target.a();
    }
  }

  /**
   * Restores the playback state remembered by [pause] or at construction
   */
  public final void restorePlayback() {
    // Does nothing once the player has been collected.
    s0 current = (b0) playerRef.get();
    if (current != null) {
      current.a(wasPlaying);
    }
  }
}
