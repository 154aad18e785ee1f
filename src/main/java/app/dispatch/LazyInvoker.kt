/*
 * Holds one function object whose integer kind picks one of many unrelated actions on a single
 * payload, run again on every invoke with nothing cached between calls. These actions hide views
 * on various screens, build loading dialogs, make a random UUID string, build or hash serial
 * descriptors, get a fused location client, and dismiss a dialog. The two longest branches turn an
 * image source into a DecodeResult. The raster branch reads bounds and EXIF orientation from
 * peeked copies of one buffered body, picks a config and scaling, decodes once, then redraws to
 * undo flips and rotation. The SVG branch parses the document, sizes a bitmap from its viewBox or
 * dimensions, and renders into it.
 */
package app.dispatch

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.ViewParent

import androidx.exifinterface.media.ExifInterface

import bitmaps.BitmapUtils

import com.google.android.gms.location.LocationServices
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyPlacesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.speedometer.SpeedometerActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers.WeatherActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.WorldClockDetailActivity


import app.databinding.ButtonPanelBinding

import app.core.getDimension
import app.image.SvgDocumentDecoder
import app.image.BoundedInputStream
import app.image.DecodeResult
import app.image.ErrorRecordingSource
import app.image.PaintDefaults
import app.image.ResourceMetadata
import app.image.BitmapDecoder
import decode.ExifData
import decode.ExifSupport

import descriptors.ContextualDescriptor
import descriptors.DescriptorImpl
import descriptors.TypeDescriptor

import app.lifecycle.DialogController


import app.dialogs.hideView
import app.dialogs.createLoadingDialog

import app.ui.featured.UtilitiesFragment
import app.ui.featured.MapToolsFragment

import hashing.DescriptorHashing


import java.util.UUID

import kotlin.math.roundToInt

import app.location.LocationClient

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okio.buffer


import serialization.PolymorphicTypeSerializer

import size.Size

import svg.SvgDocument
import svg.ViewBox

/**
 * Shared deferred initializer; [kind] selects which value is produced or which action runs on [payload].
 */
class LazyInvoker(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * The dialogController argument is never stored; kind 26 is fixed, so invoke clears the
     * DialogController type's showing flag and dismisses this dialog through members reached on
     * that type.
     */
    constructor(dialogController: DialogController, dialog: Dialog) : this(dialog, 26)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Any kind outside 0–27 gives Unit. For every kind that casts payload, a payload of the
        // wrong type throws ClassCastException.
        return when (kind) {
            // Kinds 0, 2, 7, 8, 10, 20 and 22 each hide one view through a binding and return
            // Unit.
            0 -> {
                (payload as ButtonPanelBinding).secondaryContainer.hideView()
                Unit
            }
            1 -> Unit
            2 -> {
                (payload as CompassActivity).binding.containerLayout.hideView()
                Unit
            }
            // Kinds 3 and 4 use the fragment's host activity; requireActivity throws
            // IllegalStateException when the fragment is not attached.
            3 -> createLoadingDialog((payload as MapToolsFragment).requireActivity())
            4 -> createLoadingDialog((payload as UtilitiesFragment).requireActivity())
            // Returns the payload itself; a null payload fails the cast.
            5 -> payload as ViewParent
            6 -> createLoadingDialog(payload as NearbyGeoApifyActivity)
            7 -> {
                (payload as NearbyPlacesActivity).binding.adContainer.hideView()
                Unit
            }
            8 -> {
                (payload as ButtonPanelBinding).secondaryContainer.hideView()
                Unit
            }
            // A new random UUID string on every call, so repeated invocations do not share a
            // value.
            9 -> UUID.randomUUID().toString()
            10 -> {
                (payload as SpeedometerActivity).binding.frameView.hideView()
                Unit
            }
            // Kinds 1, 11 to 18 and 27 have no effect and return Unit, as the else branch does.
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> {
                // Builds an open polymorphic descriptor with no type parameters; its elements come
                // from a SwitchLambda of kind 13 used as the builder, and the result is wrapped
                // with the serializer's base class.
                val serializer = payload as PolymorphicTypeSerializer
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *arrayOf<TypeDescriptor>(),
                    builder = SwitchLambda(serializer, 13) as ClassSerialDescriptorBuilder.() -> Unit
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            20 -> {
                (payload as WeatherActivity).binding.nativeAdView.hideView()
                Unit
            }
            21 -> {
                val descriptor = payload as DescriptorImpl
                // The hash combines the descriptor with its own type parameters, so descriptors
                // differing only in those parameters can hash differently.
                DescriptorHashing.hashCodeOf(descriptor, descriptor.typeParameters)
            }
            22 -> {
                (payload as WorldClockDetailActivity).binding.labelText.hideView()
                Unit
            }
            // Returns a fused location provider client bound to the context held by the payload.
            23 -> LocationServices.getFusedLocationProviderClient((payload as LocationClient).context)
            24 -> {
                val decoder = payload as BitmapDecoder
                var bitmapFactoryOptions = BitmapFactory.Options()
                val options = decoder.options
                val imageSource = decoder.source
                val source = imageSource.source()
                // Each read pass is followed by a lastError check, so a read failure that
                // BitmapFactory swallows is rethrown as the original exception rather than
                // surfacing only as a null bitmap.
                val data = ErrorRecordingSource(source)
                val body = data.buffer()
                // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight,
                // outMimeType and outConfig without allocating pixels.
                bitmapFactoryOptions.inJustDecodeBounds = true
                // Bounds are read from a peeked copy so the body can still be decoded afterwards.
                BitmapFactory.decodeStream(body.peek().inputStream(), null, bitmapFactoryOptions)
                data.lastError?.let { throw it }
                bitmapFactoryOptions.inJustDecodeBounds = false
                val inMimeType = bitmapFactoryOptions.outMimeType
                // Ordinal 0 ignores orientation. Ordinal 1 reads EXIF only for MIME types in
                // ExifSupport.mimeTypes, and ordinal 2 reads it for any type. Any other ordinal
                // throws.
                val transformedMetadata = when (val policy = decoder.orientationPolicy.ordinal) {
                    0 -> ExifData.NONE
                    1, 2 -> if (policy == 1 && (inMimeType == null || inMimeType !in ExifSupport.mimeTypes)) {
                        ExifData.NONE
                    } else {
                        // EXIF is read from a second peek, so the buffered body stays unconsumed
                        // for the real decode.
                        val exifInterface = ExifInterface(BoundedInputStream(body.peek().inputStream()))
                        ExifData(exifInterface.isFlipped, exifInterface.getRotationDegrees())
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val rotationDegrees = transformedMetadata.rotationDegrees
                val isFlipped = transformedMetadata.isFlipped
                data.lastError?.let { throw it }
                bitmapFactoryOptions.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                // The preferred color space exists only from API 26, so older devices skip it.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    val colorSpace = options.colorSpace
                    if (colorSpace != null) {
                        bitmapFactoryOptions.inPreferredColorSpace = colorSpace
                    }
                }
                bitmapFactoryOptions.inPremultiplied = options.premultiplied
                var config = options.config
                // A null or hardware config is replaced with ARGB_8888 when the image must be
                // flipped or rotated, so the redraw below has a software bitmap to draw and copy.
                if ((isFlipped || rotationDegrees > 0) && (config == null || BitmapUtils.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // Only JPEGs are narrowed to RGB_565, which halves memory from 4 to 2 bytes per
                // pixel.
                if (options.allowRgb565 && config == Bitmap.Config.ARGB_8888 && bitmapFactoryOptions.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source the bounds pass reported as RGBA_F16 keeps that config on API 26 and
                // above, unless hardware was requested.
                bitmapFactoryOptions.inPreferredConfig =
                    if (sdkInt >= Build.VERSION_CODES.O && bitmapFactoryOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.metadata()
                val size = options.size
                // A resource image at original size is scaled from the resource's density to the
                // screen's densityDpi by BitmapFactory itself.
                if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                    bitmapFactoryOptions.inSampleSize = 1
                    bitmapFactoryOptions.inScaled = true
                    bitmapFactoryOptions.inDensity = metadata.density
                    bitmapFactoryOptions.inTargetDensity = options.context.resources.displayMetrics.densityDpi
                } else if (bitmapFactoryOptions.outWidth > 0 && bitmapFactoryOptions.outHeight > 0) {
                    val outWidth = bitmapFactoryOptions.outWidth
                    val outHeight = bitmapFactoryOptions.outHeight
                    // Width and height swap for 90 and 270 degrees because the target size
                    // describes the upright image. For example, a 4000x3000 image rotated 90 is
                    // measured as 3000x4000.
                    val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) outHeight else outWidth
                    val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else outHeight
                    val scale = options.scale
                    val dstWidth = if (size == Size.ORIGINAL) srcWidth else getDimension(size.width, scale)
                    val dstHeight = if (size == Size.ORIGINAL) srcHeight else getDimension(size.height, scale)

                    // Power-of-two subsampling first, then density scaling for the remaining factor.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // When the target is larger than the source, src/dst is 0 and highestOneBit(0)
                    // is 0, so the sample is raised to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    bitmapFactoryOptions.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // Continuing the example with sample 2: widthScale is 1000/1500≈0.667 and
                    // heightScale is 1000/2000=0.5. Ordinal 0 takes the max, 0.667, leaving
                    // density scaling to shrink the sampled 1500x2000 to 1000x1333.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With allowInexactSize, the image is never scaled above its sampled size.
                    if (options.allowInexactSize && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val exact = multiplier == 1.0
                    bitmapFactoryOptions.inScaled = !exact
                    if (!exact) {
                        if (multiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity/inDensity, so pinning one
                            // side at Int.MAX_VALUE keeps the ratio precise. For multiplier 2.0,
                            // inDensity is about 1073741824 against Int.MAX_VALUE.
                            bitmapFactoryOptions.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            bitmapFactoryOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapFactoryOptions.inDensity = Int.MAX_VALUE
                            bitmapFactoryOptions.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // Unknown bounds, where outWidth or outHeight is not positive, decode without
                    // sampling or scaling.
                    bitmapFactoryOptions.inSampleSize = 1
                    bitmapFactoryOptions.inScaled = false
                }

                // use closes the buffered body once the full decode finishes, whether it succeeds
                // or throws.
                var rawBitmap = body.use {
                    BitmapFactory.decodeStream(
                        it.inputStream(),
                        null,
                        bitmapFactoryOptions
                    )
                }
                data.lastError?.let { throw it }
                // A null result becomes an IllegalStateException carrying this message.
                checkNotNull(rawBitmap) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }

                // Matching the bitmap's density to the display keeps BitmapDrawable from rescaling
                // its intrinsic size.
                rawBitmap.setDensity(options.context.resources.displayMetrics.densityDpi)

                // The flip and rotation both pivot on the centre, and the mapped bounds show where
                // the content landed. A 200x100 bitmap rotated 90 maps to left 50 and top -50, so
                // it is translated by (-50, 50) into a new 100x200 bitmap.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val pivotX = rawBitmap.getWidth() / 2f
                    val pivotY = rawBitmap.getHeight() / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, pivotX, pivotY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), pivotX, pivotY)
                    }
                    val bounds = RectF(0f, 0f, rawBitmap.getWidth().toFloat(), rawBitmap.getHeight().toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    val rotated = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(rawBitmap.getHeight(), rawBitmap.getWidth(), rawBitmap.getConfig() ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap.getConfig() ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(rotated).drawBitmap(rawBitmap, matrix, PaintDefaults.antiAliasPaint)
                    // Only the redrawn copy is returned, so the decoded original is recycled right
                    // after drawing.
                    rawBitmap.recycle()
                    rawBitmap = rotated
                }

                val drawable = BitmapDrawable(options.context.resources, rawBitmap)
                // Marked as sampled whenever subsampling or density scaling changed the size.
                val isSampled = bitmapFactoryOptions.inSampleSize > 1 || bitmapFactoryOptions.inScaled
                DecodeResult(drawable, isSampled)
            }
            25 -> {
                val decoder = payload as SvgDocumentDecoder
                val dataSource = decoder.body.source()
                // The source is closed after parsing, and the render uses only the parsed
                // document.
                val document = dataSource.use { SvgDocument.fromInputStream(it.inputStream()) }
                val viewBoxBounds = document.documentViewBox()
                // Size comes from the viewBox when present, otherwise from the document
                // dimensions. With neither a viewBox nor a root element, IllegalArgumentException
                // is thrown.
                val docWidth = viewBoxBounds?.width() ?: run {
                    requireNotNull(document.rootElement) { "SVG document is empty" }
                    document.documentDimensions().width
                }
                val docHeight = viewBoxBounds?.height() ?: run {
                    requireNotNull(document.rootElement) { "SVG document is empty" }
                    document.documentDimensions().height
                }

                val scale = decoder.options.scale
                val size = decoder.options.size

                // At original size, a non-positive document dimension falls back to 512.
                val targetSize = if (size == Size.ORIGINAL) {
                    Pair(
                        if (docWidth > 0f) docWidth else 512f,
                        if (docHeight > 0f) docHeight else 512f
                    )
                } else {
                    Pair(
                        getDimension(size.width, scale),
                        getDimension(size.height, scale)
                    )
                }

                val dstWidth = targetSize.first.toFloat()
                val dstHeight = targetSize.second.toFloat()

                val intrinsicWidth: Int
                val intrinsicHeight: Int
                if (docWidth > 0f && docHeight > 0f) {
                    // Ordinal 0 takes the larger ratio, covering the target, and ordinal 1 the
                    // smaller, fitting inside it. A 100x50 document with a 400x400 target becomes
                    // 800x400 or 400x200.
                    val multiplier = when (scale.ordinal) {
                        0 -> Math.max(dstWidth / docWidth, dstHeight / docHeight)
                        1 -> Math.min(dstWidth / docWidth, dstHeight / docHeight)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    intrinsicWidth = (multiplier * docWidth).toInt()
                    intrinsicHeight = (multiplier * docHeight).toInt()
                } else {
                    intrinsicWidth = dstWidth.roundToInt()
                    intrinsicHeight = dstHeight.roundToInt()
                }

                // Runs only when the size came from positive document dimensions rather than a
                // viewBox; a viewBox spanning them is then set on the root.
                if (viewBoxBounds == null && docWidth > 0f && docHeight > 0f) {
                    val rootElement = document.rootElement ?: throw IllegalArgumentException("SVG document is empty")
                    rootElement.viewBox = ViewBox(0f, 0f, docWidth, docHeight)
                }
                document.resetWidth()
                document.resetHeight()

                val config = decoder.options.config
                val bitmap = Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    if (config == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        config
                    }
                )
                // A CSS parameter is not supported here; its presence fails the cast.
                if (decoder.options.parameters.entries["coil#css"] != null) {
                    throw ClassCastException()
                }
                document.render(Canvas(bitmap), null)

                val drawable = BitmapDrawable(decoder.options.context.resources, bitmap)
                // SVG results are always flagged as sampled, whatever the chosen size.
                DecodeResult(drawable, true)
            }
            26 -> {
                // The showing flag is cleared before dismissal, so it is false even if
                // dismissDialog throws.
                DialogController.isDialogShowing = false
                DialogController.dismissDialog(payload as Dialog)
                Unit
            }
            27 -> Unit
            else -> Unit
        }
    }
}
