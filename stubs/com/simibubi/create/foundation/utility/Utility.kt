// Stand-in for Create's player and ray helpers.
package com.simibubi.create.foundation.utility

import net.minecraft.*

object AdventureUtil {
    @JvmStatic fun isAdventure(player: class_1657) = player.adventure
}

object RaycastHelper {
    @JvmStatic fun rayTraceRange(level: class_1937, player: class_1657, range: Double) = level.method_17742(class_3959(player.eye,
        player.eye.method_1019(player.look.method_1021(range)), class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player))
}
