/*
 * Describes a HashMap as kotlin.collections.HashMap from its key and value descriptors.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor

internal class HashMapClassDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor) :
    AppDatabase("kotlin.collections.HashMap", keyDesc, valueDesc)
