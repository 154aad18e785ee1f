/*
 * Runs setup once a Mapbox style has loaded, with kind choosing the screen. Kind 0 stores the
 * style and creates the point annotation manager. It then adds the line and polygon sources, adds
 * their layers, and registers the map click handler. Kind 3 adds a 3D building extrusion layer and
 * updates the location settings. Kinds 1 and 2 and the fallback branch set up route line layers on
 * their activity. Kinds 4 to 6 do nothing.
 */
package app.zenrotro

import android.graphics.Color
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.locationcomponent.location
import app.brimetix.MapClickHandler
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono.ZennoNoActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity

// Style-loaded callback; [kind] selects which screen or component it sets up.
internal class StyleLoadDispatcher(val target: Any, val kind: Int) : Style.OnStyleLoaded {

	/**
	 * Covers the deprecated getMapboxMap call and the casts in the branches.
	 */
	@Suppress("DEPRECATION", "UNCHECKED_CAST")
	override fun onStyleLoaded(style: Style) {
		when (kind) {
			0 -> {
				val mapActivity = target as AreaMeasurementMapActivity
				mapActivity.mapStyle = style
				mapActivity.pointAnnotationManager = mapActivity.binding.mapView.annotations.createPointAnnotationManager()
				// The sources are added before the layers that name them, line-source and
				// polygon-source. Each source and layer is configured through a
				// ModuleDefinitionLambdas builder.
				style.addSource(geoJsonSource("line-source", ModuleDefinitionLambdas(0)))
				style.addSource(geoJsonSource("polygon-source", ModuleDefinitionLambdas(1)))
				style.addLayer(lineLayer("line-layer", "line-source", ModuleDefinitionLambdas(2)))
				style.addLayer(fillLayer("polygon-layer", "polygon-source", ModuleDefinitionLambdas(3)))
				// The click handler is registered last, after the annotation manager, sources and
				// layers exist.
				mapActivity.binding.mapView.getMapboxMap().addOnMapClickListener(MapClickHandler(mapActivity, 1))
			}
			1 -> {
				(target as NearbyRouteMapActivity).routeLineView.initializeLayers(style)
			}
			2 -> {
				(target as RouteFinderMapActivity).routeLineView.initializeLayers(style)
			}
			3 -> {
				val buildingId = "3d-buildings"
				// Reads the building source-layer of the composite source. The filter keeps only
				// features whose extrude property equals the literal "true".
				val layer = FillExtrusionLayer(buildingId, "composite")
				layer.sourceLayer("building")
				val exprBuilder = Expression.Companion
				val args = arrayOf(exprBuilder.get("extrude"), exprBuilder.literal("true"))
				layer.filter(exprBuilder.eq(*args))
				// Shown from zoom 15 up. Extrusion height comes from each feature's height
				// property and its base from min_height.
				layer.minZoom(15.0)
				layer.fillExtrusionColor(Color.parseColor("#aaaaaa"))
				layer.fillExtrusionHeight(exprBuilder.get("height"))
				layer.fillExtrusionBase(exprBuilder.get("min_height"))
				layer.fillExtrusionOpacity(0.6)
				layer.fillExtrusionAmbientOcclusionIntensity(0.3)
				layer.fillExtrusionAmbientOcclusionRadius(3.0)
				layer.fillExtrusionEdgeRadius(0.6)
				style.addLayer(layer)
				val binding = (target as ZennoNoActivity).binding
				with(binding.mapView) {
					// Location settings are updated after the building layer has been added to the
					// style.
					location.updateSettings(ModuleDefinitionLambdas(24))
				}
			}
			// Kinds 4, 5 and 6 do nothing.
			4 -> {
				Unit
			}
			5 -> {
				Unit
			}
			6 -> {
				Unit
			}
			else -> {
				// Every other kind, including negative values and values above 6, is treated as
				// the voice navigation screen.
				val mapActivity = target as VoiceMapNavigationActivity
				mapActivity.routeLineView.initializeLayers(style)
			}
		}
	}
}
