// setProperty and the canceller are internal to their libraries
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("MapHelpers")

package app.brimetix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer
import com.mapbox.maps.extension.style.layers.generated.ModelLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import kotlin.jvm.internal.Intrinsics
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the same builder it was given, so calls can nest, as in flyToAddress's withBearing(0.0,
 * withZoom(17.0, ...)).
 */
fun withZoom(zoom: Double, builder: CameraOptions.Builder): CameraOptions.Builder = builder.zoom(zoom)

fun withBearing(bearing: Double, builder: CameraOptions.Builder): CameraOptions.Builder = builder.bearing(bearing)

/**
 * Example: angle π/2 radians, scale 2 and offset 1 give 1·2+1 = 3.
 */
fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double = sin(angle) * scale + offset

/**
 * Example: value 5, origin 2, scale 3 and offset 1 give (5−2)·3+1 = 10.
 */
fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float = (value - origin) * scale + offset

/**
 * exprs is only checked for null, which throws with name as the reported parameter name. The
 * builder starts empty for operator key.
 */
fun expressionBuilder(exprs: Array<out Expression>?, name: String, key: String): Expression.ExpressionBuilder {
    Intrinsics.checkNotNullParameter(exprs, name)
    return Expression.ExpressionBuilder(key)
}

/**
 * builderAction is cast unchecked to a one-argument function and run on the builder before
 * build(), so its changes appear in the result. A value that is not a function throws
 * ClassCastException at the call.
 */
fun buildExpression(name: String, key: String, builderAction: Any?): Expression {
    Intrinsics.checkNotNullParameter(builderAction, name)
    val builder = Expression.ExpressionBuilder(key)
    (builderAction as (Any?) -> Any?)(builder)
    return builder.build()
}

/**
 * Int arithmetic wraps on overflow: Int.MAX_VALUE, 1, 0 and 0 sum to Int.MIN_VALUE.
 */
fun sumFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

/**
 * The canceller is stored as the composer's current remembered value and then returned.
 */
fun rememberSafeCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}

/**
 * expression is checked for null, but only value is written, under property key. The other five
 * apply functions follow the same steps for their layer types.
 */
fun applyFillExtrusionExpression(expression: Expression?, name: String, key: String, value: Expression?, layer: FillExtrusionLayer) {
    Intrinsics.checkNotNullParameter(expression, name)
    layer.setProperty(PropertyValue(key, value))
}

fun applyFillExpression(expression: Expression?, name: String, key: String, value: Expression?, layer: FillLayer) {
    Intrinsics.checkNotNullParameter(expression, name)
    layer.setProperty(PropertyValue(key, value))
}

fun applyLineExpression(expression: Expression?, name: String, key: String, value: Expression?, layer: LineLayer) {
    Intrinsics.checkNotNullParameter(expression, name)
    layer.setProperty(PropertyValue(key, value))
}

fun applyLocationIndicatorExpression(expression: Expression?, name: String, key: String, value: Expression?, layer: LocationIndicatorLayer) {
    Intrinsics.checkNotNullParameter(expression, name)
    layer.setProperty(PropertyValue(key, value))
}

fun applyModelExpression(expression: Expression?, name: String, key: String, value: Expression?, layer: ModelLayer) {
    Intrinsics.checkNotNullParameter(expression, name)
    layer.setProperty(PropertyValue(key, value))
}

fun applySymbolExpression(expression: Expression?, name: String, key: String, value: Expression?, layer: SymbolLayer) {
    Intrinsics.checkNotNullParameter(expression, name)
    layer.setProperty(PropertyValue(key, value))
}

/**
 * Throws NullPointerException when expected is null. Otherwise it returns a ClassCastException
 * with no message, without throwing it.
 */
fun classCastError(expected: Any?): ClassCastException {
    expected!!.javaClass
    return ClassCastException()
}

/**
 * Any non-null value throws, and only null returns normally.
 */
fun throwIfNotNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * builder is changed in place, so c stays appended after the call.
 */
fun appendCharToString(c: Char, name: String, builder: StringBuilder): String {
    builder.append(c)
    val result = builder.toString()
    Intrinsics.checkNotNullExpressionValue(result, name)
    return result
}

fun buildString(a: String, b: String): String = StringBuilder(a).append(b).toString()

fun buildString(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

fun stringBuilderOf(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)

fun stringBuilderOf(a: String, b: String, c: String): StringBuilder = StringBuilder(a).append(b).append(c)

/**
 * The output order differs from the parameter order: x=3, y="a" and z="b" give "a3b".
 */
fun stringBuilderOf(x: Int, y: String, z: String): StringBuilder = StringBuilder(y).append(x).append(z)

/**
 * Example: builder "n=", value 42 and c 'L' give "n=42L", and builder keeps that content.
 */
fun appendToString(builder: StringBuilder, value: Long, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun buildString(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

/**
 * Only prefix reaches the result. A null prefix appends the four characters null, as
 * StringBuilder.append does.
 */
fun checkedStringBuilder(text: CharSequence?, textName: String, block: Function1<*, *>?, blockName: String, prefix: CharSequence?): StringBuilder {
    Intrinsics.checkNotNullParameter(text, textName)
    Intrinsics.checkNotNullParameter(block, blockName)
    return StringBuilder().append(prefix)
}

fun checkedStringBuilder(text: CharSequence?, textName: String, other: CharSequence?, otherName: String, prefix: CharSequence?): StringBuilder {
    Intrinsics.checkNotNullParameter(text, textName)
    Intrinsics.checkNotNullParameter(other, otherName)
    return StringBuilder().append(prefix)
}
