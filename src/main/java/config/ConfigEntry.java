package config;

import com.google.android.gms.internal.ads.A1_2;
import com.google.android.gms.internal.ads.uj;

public final class ConfigEntry {
   public final uj adUnit;
   public final A1_2 response;
   public final long timeout;
   public final double ratio;
   public final double scale;
   public final int retryCount;

   /**
    * Scale comes before ratio here, unlike the field order, and swapping them still compiles
    * because both are double.
    */
   public ConfigEntry(long timeout, uj adUnit, A1_2 response, double scale, double ratio, int retryCount) {
      this.timeout = timeout;
      this.adUnit = adUnit;
      this.response = response;
      this.scale = scale;
      this.ratio = ratio;
      this.retryCount = retryCount;
   }
}
