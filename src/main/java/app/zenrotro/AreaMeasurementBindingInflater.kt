/*
 * Inflates the area measurement layout and looks up its child views one by one in a fixed order.
 * The found views become a MapScreenBinding. bindId always holds the ID of the lookup in progress,
 * so the first missing view ends the nesting and the thrown error names that ID. The measurePanel,
 * ratingBottom and main_title lookups only check that the view exists; those views are not passed
 * on. Several IDs land in differently named fields; for example, mapZoomOut becomes
 * mapStyleButton, which ActionDispatcher kind 0 uses for the style icon.
 */
package app.zenrotro

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.MapScreenBinding
import com.mapbox.maps.MapView

/**
 * Inflates the area measurement map layout and binds its views into a [MapScreenBinding].
 * Throws if a required view is missing.
 */
internal object AreaMeasurementBindingInflater : Function1<LayoutInflater, MapScreenBinding> {

	/**
	 * Either returns a complete binding or throws. It never returns a partial one.
	 */
	override fun invoke(layoutInflater: LayoutInflater): MapScreenBinding {
		// Inflated with a null parent and attachToRoot false, so the returned root has no parent.
		val inflated = layoutInflater.inflate(R.layout.activity_area_measurement_map, null, false)
		// For example, if addressText is found but utils_area_measurement_text is missing, bindId
		// still holds that second ID when the throw is reached.
		var bindId = R.id.addressText

		val addressText = ViewBindings.findChildViewById<AppCompatTextView>(inflated, bindId)
		if (addressText != null) {
			bindId = R.id.utils_area_measurement_text

			val areaText = ViewBindings.findChildViewById<AppCompatTextView>(inflated, bindId)
			if (areaText != null) {
				bindId = R.id.btnBack
				val backButton = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
				if (backButton != null) {
					bindId = R.id.measurePanel
					if (ViewBindings.findChildViewById<LinearLayout>(inflated, bindId) != null) {
						bindId = R.id.deleteIcon
						val undoButton = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
						if (undoButton != null) {
							bindId = R.id.perimeterText
							val perimeterText = ViewBindings.findChildViewById<AppCompatTextView>(inflated, bindId)
							if (perimeterText != null) {
								// The root is cast only after perimeterText is found. If the root
								// is not a ConstraintLayout, a ClassCastException is thrown
								// instead of the missing-view error.
								val rootView: ConstraintLayout = inflated as ConstraintLayout
								bindId = R.id.mapView
								val mapView = ViewBindings.findChildViewById<MapView>(inflated, bindId)
								if (mapView != null) {
									bindId = R.id.mapZoomIn
									val zoomInButton = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
									if (zoomInButton != null) {
										bindId = R.id.mapZoomOut
										// The mapZoomOut view is bound as mapStyleButton; txtMap
										// becomes zoomOutButton and voiceZoom becomes
										// myLocationButton.
										val mapStyleButton = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
										if (mapStyleButton != null) {
											bindId = R.id.ratingBottom
											if (ViewBindings.findChildViewById<AppCompatImageView>(inflated, bindId) != null) {
												bindId = R.id.searchFrg
												val searchFrg = ViewBindings.findChildViewById<FrameLayout>(inflated, bindId)
												if (searchFrg != null) {
													bindId = R.id.main_title
													if (ViewBindings.findChildViewById<AppCompatTextView>(inflated, bindId) != null) {
														bindId = R.id.txtMap
														val zoomOutButton = ViewBindings.findChildViewById<AppCompatImageView>(inflated, bindId)
														if (zoomOutButton != null) {
															bindId = R.id.txtVoice
															val voiceButton = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
															if (voiceButton != null) {
																bindId = R.id.voiceZoom
																val myLocationButton = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
																if (myLocationButton != null) {
																	// rootView is passed twice, as the binding root and
																	// as the second layout field. The argument order
																	// must match the MapScreenBinding constructor.
																	return MapScreenBinding(
																		rootView,
																		addressText,
																		areaText,
																		backButton,
																		undoButton,
																		perimeterText,
																		rootView,
																		mapView,
																		zoomInButton,
																		mapStyleButton,
																		searchFrg,
																		zoomOutButton,
																		voiceButton,
																		myLocationButton
																	)
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// getResourceName returns the full package:type/entry name, so the message reads "Missing
		// required view with ID: " plus that name.
		val missingId = inflated.resources.getResourceName(bindId)
		throw NullPointerException("Missing required view with ID: ".plus(missingId))
	}
}
