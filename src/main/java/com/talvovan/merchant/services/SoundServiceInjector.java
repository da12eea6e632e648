package com.talvovan.merchant.services;

import android.media.MediaPlayer;

public final class SoundServiceInjector {
  /**
   * Stores the shared alarm player in the service's field.
   */
  public static void injectPlayer(SoundService instance, MediaPlayer player) {
    instance.player = player;
  }
}
