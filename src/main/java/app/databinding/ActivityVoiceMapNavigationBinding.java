/*
 * Gives the voice navigation screen typed, direct references to its map, buttons, panels and
 * texts, so each is looked up once instead of on every use. inflate builds the view tree from the
 * layout and hands its root to the private constructor. The constructor casts the root and finds
 * every child by id. The caller then reads the public final fields and shows the tree returned by
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;
import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * The voice navigation screen (layout activity_voice_map_navigation). Each button shows the icon and label of
 * the action the screen wires to it.
 */
public final class ActivityVoiceMapNavigationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MapView mapView;
    public final AppCompatImageButton searchButton;
    public final AppCompatImageButton myLocationButton;
    public final AppCompatImageButton backButton;
    public final MaterialButton startButton;
    public final MaterialButton previewButton;
    public final LinearLayout routePanel;
    public final LinearLayout searchLayout;
    public final LinearLayout navigationPanel;
    public final AppCompatTextView hintText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView distanceText;

    /**
     * The root must be a ConstraintLayout or the cast throws ClassCastException. Children come
     * from plain findViewById, which returns null for an id absent from the inflated tree, so a
     * missing view leaves its field null rather than failing here.
     */
    private ActivityVoiceMapNavigationBinding(View v) {
        root = (ConstraintLayout) v;
        mapView = v.findViewById(R.id.voiceMapView);
        searchButton = v.findViewById(R.id.voiceSearchButton);
        myLocationButton = v.findViewById(R.id.voiceMyLocationButton);
        backButton = v.findViewById(R.id.voiceBackButton);
        startButton = v.findViewById(R.id.voiceStartButton);
        previewButton = v.findViewById(R.id.voicePreviewButton);
        routePanel = v.findViewById(R.id.voiceRoutePanel);
        searchLayout = v.findViewById(R.id.voiceSearchLayout);
        navigationPanel = v.findViewById(R.id.voiceNavigationPanel);
        hintText = v.findViewById(R.id.voiceHintText);
        durationText = v.findViewById(R.id.voiceDurationText);
        distanceText = v.findViewById(R.id.voiceDistanceText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the tree stays unattached and the
     * root's XML layout_ attributes are not turned into layout params; whatever container the
     * caller adds it to supplies them.
     */
    public static ActivityVoiceMapNavigationBinding inflate(LayoutInflater inflater) {
        return new ActivityVoiceMapNavigationBinding(inflater.inflate(R.layout.activity_voice_map_navigation, null, false));
    }
}
