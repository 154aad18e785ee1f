/*
 * Builds and throws the polymorphic lookup error; the Nothing return type tells the compiler that
 * a call never comes back.
 */
package polymorphic

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

/** The error for a subclass that has no serializer registered under its base class. */
object SubtypeErrors {
    @JvmStatic
    fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
        // simpleName is null for anonymous base classes, which then prints as 'null' here.
        val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
        throw SerializationException(
            if (subClassName == null) "Class discriminator was missing and no default serializers were registered $scope."
            else "Serializer for subclass '$subClassName' is not found $scope."
        )
    }
}
