/*
 * Makes GppData serializable with kotlinx.serialization. The secondary constructor passes the GPP
 * string and the applicable section list through unchanged. It converts each section's untyped
 * field map into JsonElement values, because Any? values cannot be serialized directly.
 */
package com.usercentrics.sdk.unity.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import unnamed.GppData

@Serializable
public data class UnityGppData(public val gppString: String, public val applicableSections: List<Int>,
                               public val sections: Map<String, Map<String, JsonElement>>) {

    /**
     * Callers adapt GppData through this constructor, because the primary constructor expects
     * sections already converted to JSON elements.
     */
    public constructor(
        gppData: GppData
    ) : this(
        gppData.gppString, gppData.applicableSections, gppData.sections.toSections()
    )

    public companion object {
        // Two nested mapValues calls keep every section name and field key and replace only the
        // leaf values, so {"s": {"a": 2, "b": null}} becomes {"s": {"a": JsonPrimitive(2), "b":
        // JsonNull}}.
        private fun Map<String, Map<String, Any?>>.toSections(): Map<String, Map<String, JsonElement>> {
            fun Map<String, Any?>.toSectionMap(): Map<String, JsonElement> {
                // Only Int, Long and Double become numeric primitives; any other value is stored as its string form.
                fun Any?.toJsonElement(): JsonElement = when (this) {
                    null -> JsonNull
                    is Boolean -> JsonPrimitive(this)
                    is Int -> JsonPrimitive(this)
                    is Long -> JsonPrimitive(this)
                    is Double -> JsonPrimitive(this)
                    is String -> JsonPrimitive(this)
                    else -> JsonPrimitive(this.toString())
                }

                return mapValues { (_, v) ->
                    v.toJsonElement()
                }
            }

            return mapValues { (_, v) ->
                v.toSectionMap()
            }
        }
    }
}
