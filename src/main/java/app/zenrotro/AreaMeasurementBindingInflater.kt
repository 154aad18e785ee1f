package app.zenrotro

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
	 * Each lookup stores its ID in bindId before the null check. On the first missing view the
	 * nesting falls through with bindId still holding that ID, so the exception names that view.
	 */
	override fun invoke(layoutInflater: LayoutInflater): MapScreenBinding {
		// No parent is given and nothing is attached, so parent layout params are not applied
		// here.
		val inflated = layoutInflater.inflate(2131558430, null, false)
		var bindId = 2131361872

		val titleView = ViewBindings.findChildViewById<AppCompatTextView>(inflated, bindId)
		if (titleView != null) {
			bindId = 2131361891

			val cutArea = ViewBindings.findChildViewById<AppCompatTextView>(inflated, bindId)
			if (cutArea != null) {
				bindId = 2131361906
				val btnShowSearch = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
				if (btnShowSearch != null) {
					bindId = 2131361921
					// Checked but not stored in the binding. The view must still exist or
					// inflation fails.
					if (ViewBindings.findChildViewById<LinearLayout>(inflated, bindId) != null) {
						bindId = 2131362014
						val btnList = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
						if (btnList != null) {
							bindId = 2131362034
							val refreshBtn = ViewBindings.findChildViewById<AppCompatTextView>(inflated, bindId)
							if (refreshBtn != null) {
								// Throws ClassCastException if the layout root is not a
								// ConstraintLayout. The root fills both the root slot and the next
								// field of the binding.
								val rootView: ConstraintLayout = inflated as ConstraintLayout
								bindId = 2131362206
								val map = ViewBindings.findChildViewById<MapView>(inflated, bindId)
								if (map != null) {
									bindId = 2131362280
									val myLocation = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
									if (myLocation != null) {
										bindId = 2131362411
										val zoomOutButton = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
										if (zoomOutButton != null) {
											bindId = 2131362430
											if (ViewBindings.findChildViewById<AppCompatImageView>(inflated, bindId) != null) {
												bindId = 2131362433
												val sheetFragment = ViewBindings.findChildViewById<FrameLayout>(inflated, bindId)
												if (sheetFragment != null) {
													bindId = 2131362554
													if (ViewBindings.findChildViewById<AppCompatTextView>(inflated, bindId) != null) {
														bindId = 2131362606
														val toolIcon = ViewBindings.findChildViewById<AppCompatImageView>(inflated, bindId)
														if (toolIcon != null) {
															bindId = 2131362632
															val zoomingBtn = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
															if (zoomingBtn != null) {
																bindId = 2131362633
																val currentLocationBtn = ViewBindings.findChildViewById<AppCompatImageButton>(inflated, bindId)
																if (currentLocationBtn != null) {
																	return MapScreenBinding(
																		rootView,
																		titleView,
																		cutArea,
																		btnShowSearch,
																		btnList,
																		refreshBtn,
																		rootView,
																		map,
																		myLocation,
																		zoomOutButton,
																		sheetFragment,
																		toolIcon,
																		zoomingBtn,
																		currentLocationBtn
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

		// getResourceName gives the full package:type/entry name of the missing view.
		val missingId = inflated.resources.getResourceName(bindId)
		throw NullPointerException("Missing required view with ID: ".plus(missingId))
	}
}
