/*
 * Immutable bundle of an ad unit, its response and its numeric settings.
 */
package config;

import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.AdUnit;

public final class ConfigEntry {
   public final AdUnit adUnit;
   public final AdResponse response;
   public final long timeout;
   public final double ratio;
   public final double scale;
   public final int retryCount;

   /**
    * The parameter order differs from the field order: timeout comes first and scale comes before
    * ratio, so callers must pass them in that order.
    */
   public ConfigEntry(long timeout, AdUnit adUnit, AdResponse response, double scale, double ratio, int retryCount) {
      this.timeout = timeout;
      this.adUnit = adUnit;
      this.response = response;
      this.scale = scale;
      this.ratio = ratio;
      this.retryCount = retryCount;
   }
}
