/*
 * Interpolates between two packed ARGB colors for animations. Color channels are mixed in
 * linearized space instead of on raw encoded byte values, while alpha is mixed without gamma.
 * interpolateColor is static and keeps no state.
 */
package animation;

import app.brimetix.MapHelpers;

import android.animation.TypeEvaluator;

public abstract class ColorEvaluator implements TypeEvaluator {
   // Blends each color channel after gamma decoding (2.2), then re-encodes the result.
   public static Integer interpolateColor(Integer startColor, Integer endColor, float fraction) {
      float startAlpha = ((startColor >> 24) & 0xFF) / 255.0F;
      float startRed = (float) Math.pow(((startColor >> 16) & 0xFF) / 255.0F, 2.2);
      float startGreen = (float) Math.pow(((startColor >> 8) & 0xFF) / 255.0F, 2.2);
      float startBlue = (float) Math.pow((startColor & 0xFF) / 255.0F, 2.2);
      float endRed = (float) Math.pow(((endColor >> 16) & 0xFF) / 255.0F, 2.2);
      float endGreen = (float) Math.pow(((endColor >> 8) & 0xFF) / 255.0F, 2.2);
      float endBlue = (float) Math.pow((endColor & 0xFF) / 255.0F, 2.2);
      // Alpha is only scaled to 0..1 and never gamma-decoded. Each blended channel comes from
      // MapHelpers.scaleOffset, which is given the end value, the start value, the fraction and
      // the start value again.
      float alpha = MapHelpers.scaleOffset(((endColor >> 24) & 0xFF) / 255.0F, startAlpha, fraction, startAlpha);
      float red = MapHelpers.scaleOffset(endRed, startRed, fraction, startRed);
      float green = MapHelpers.scaleOffset(endGreen, startGreen, fraction, startGreen);
      float blue = MapHelpers.scaleOffset(endBlue, startBlue, fraction, startBlue);
      // 0.4545… is 1/2.2, which undoes the decode. For example, a channel of 0x80 gives 128/255 ≈
      // 0.502, then 0.502^2.2 ≈ 0.220, and that converts back to ≈ 0.502, which rounds to 128. The
      // four bytes are then shifted and OR-ed into one int.
      return Math.round(alpha * 255.0F) << 24 | Math.round( ((float) Math.pow(red, 0.45454545454545453)) * 255.0F) << 16 | Math.round( ((float) Math.pow(green, 0.45454545454545453)) * 255.0F) << 8 | Math.round( ((float) Math.pow(blue, 0.45454545454545453)) * 255.0F);
   }
}
