// Stand-in for Fabric API's use-block event: listeners are asked until one does not pass.
package net.fabricmc.fabric.api.event.player

import net.minecraft.*

fun interface UseBlockCallback {
    fun interact(player: class_1657, world: class_1937, hand: class_1268, hitResult: class_3965): class_1269

    companion object EVENT {
        val listeners = ArrayList<UseBlockCallback>()

        fun register(listener: UseBlockCallback) = listeners.add(listener)

        fun invoker() = UseBlockCallback { player, world, hand, hitResult ->
            listeners.asSequence().map { it.interact(player, world, hand, hitResult) }.firstOrNull { it != class_1269.field_5811 } ?: class_1269.field_5811
        }
    }
}
