/*
 * On click, opens the screen chosen by the action code from the given activity and then dismisses
 * the dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.provider.Settings;

public final class ActionClickListener implements View.OnClickListener {

   /**
    * 0 opens location settings, 1 wireless settings and 2 this app's details page. Any other
    * value, for example 5, opens the app's Play Store listing.
    */
   public final int action;

   public final Activity activity;

   public final Dialog dialog;

   public ActionClickListener(Activity activity, Dialog dialog, int action) {
      this.action = action;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0: {
            // Errors from startActivity, such as no activity matching the intent, are swallowed so
            // the dismiss below still runs. Every case follows the same pattern.
            try {
               activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } catch (Exception e) {
            }
            dialog.dismiss();
            return;
         }
         case 1: {
            try {
               activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            } catch (Exception e) {
            }
            dialog.dismiss();
            return;
         }
         case 2: {
            try {
               Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
               // The package-scheme URI built from this app's package name picks which app's
               // details screen opens.
               intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
               activity.startActivity(intent);
            } catch (Exception e) {
            }
            dialog.dismiss();
            return;
         }
         default: {
            try {
               Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
               activity.startActivity(new Intent(Intent.ACTION_VIEW, parse));
            } catch (Exception e) {
            }
            dialog.dismiss();
            return;
         }
      }
   }
}
