/*
 * Wraps the group-to-addresses map read from JSON so it has its own type but still reads like any
 * Map through delegation. Serializer hands all work to a stock map-of-string-lists serializer and
 * reuses its descriptor, so the JSON form is exactly that plain object.
 */
package com.qualadex.mospolyhelper.domain.addresses.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The addresses of the buildings, by group (a tab each), in the order of the JSON object
 * `{"<group>": ["<address>", ...], ...}`.
 */
@Serializable(with = AddressMap.Serializer::class)
class AddressMap(addresses: Map<String, List<String>>) : Map<String, List<String>> by addresses {

    object Serializer : KSerializer<AddressMap> {
        private val mapSerializer = MapSerializer(String.serializer(), ListSerializer(String.serializer()))
        override val descriptor = mapSerializer.descriptor
        override fun serialize(encoder: Encoder, value: AddressMap) = mapSerializer.serialize(encoder, value)
        /**
         * The decoded map is passed straight to the constructor, and every Map call on the result
         * goes to it.
         */
        override fun deserialize(decoder: Decoder) = AddressMap(mapSerializer.deserialize(decoder))
    }
}
