/*
 * Describes a list-shaped collection whose serial name follows the variant flag, while the library
 * base class keeps the element descriptor.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ListLikeDescriptor extends kotlinx.serialization.internal.ListLikeDescriptor {
    // 0 describes an array, any other value a LinkedHashSet
    public final int variant;

    public ListLikeDescriptor(SerialDescriptor elementDesc, int variant) {
        super(elementDesc);
        this.variant = variant;
    }

    @Override
    public String getSerialName() {
        switch (variant) {
            case 0:
                return "kotlin.Array";
            default:
                return "kotlin.collections.LinkedHashSet";
        }
    }
}
