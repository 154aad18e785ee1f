// Stand-in for the Mapbox Maps style expressions (com.mapbox.maps.extension.style.expressions.generated).
package com.mapbox.maps.extension.style.expressions.generated

class Expression(val operator: String, val arguments: List<Any?>) {
    /**
     * Unlike the Mapbox builder, this one cannot add arguments, so build gives an expression with
     * none.
     */
    class ExpressionBuilder(private val operator: String) {
        fun build(): Expression = Expression(operator, emptyList())
    }

    /** The style-spec JSON form, e.g. ["==",["get","extrude"],["literal","true"]]. */
    override fun toString(): String =
        (listOf("\"$operator\"") + arguments.map { if (it is String) "\"$it\"" else it.toString() }).joinToString(",", "[", "]")

    companion object {
        fun get(key: String): Expression = Expression("get", listOf(key))

        fun literal(value: String): Expression = Expression("literal", listOf(value))

        fun eq(vararg expressions: Expression): Expression = Expression("==", expressions.toList())
    }
}
