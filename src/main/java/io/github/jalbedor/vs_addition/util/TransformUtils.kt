package io.github.jalbedor.vs_addition.util

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_243
import org.valkyrienskies.mod.common.getShipManagingPos
import org.valkyrienskies.mod.common.toWorldCoordinates

object TransformUtils {
    /**
     * Centre of the face of pos toward direction: (5,64,5) facing up gives (5.5,65,5.5).
     */
    @JvmStatic fun getFront(direction: class_2350, pos: class_2338): class_243 =
        class_243.method_24954(pos).method_1019(class_243.method_24954(direction.method_10163()).method_1019(class_243(1.0, 1.0, 1.0)).method_1021(.5))

    @JvmStatic fun vec3Below(vec: class_243, distance: Double) = vec.method_1020(class_243(.0, distance, .0))

    /** A point in a ship's space, moved to where it stands in the world; any other point unchanged. */
    @JvmStatic fun toWorldVec3(level: class_1937, vec: class_243) = getShipManagingPos(level, vec)?.let { toWorldCoordinates(it, vec) } ?: vec
}
