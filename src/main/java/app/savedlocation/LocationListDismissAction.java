package app.savedlocation;

import android.app.Dialog;
import android.content.Intent;

import app.dialogs.AppUtilsKt;

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity;
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SavedLocationListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Id 0 builds the loading dialog. Any other id closes the dialogLazy dialog and opens the map
 * screen.
 */
public final class LocationListDismissAction implements Function0 {
    public final int classId;
    public final SavedLocationListActivity activity;

    public LocationListDismissAction(SavedLocationListActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0: {
                return AppUtilsKt.createLoadingDialog(activity);
            }
            // Reading dialogLazy creates its dialog if it does not exist yet. The dialog is
            // dismissed before SaveLocationMapActivity is started.
            default: {
                ((Dialog) activity.dialogLazy.getValue()).dismiss();
                activity.startActivity(new Intent(activity, SaveLocationMapActivity.class));
                return Unit.INSTANCE;
            }
        }
    }
}
