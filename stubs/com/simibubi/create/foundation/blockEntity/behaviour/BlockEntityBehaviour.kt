// Stand-in for Create's behaviours and value-box slots.
package com.simibubi.create.foundation.blockEntity.behaviour

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity
import net.minecraft.*

abstract class BlockEntityBehaviour(val blockEntity: SmartBlockEntity) {
    abstract fun getType(): BehaviourType<*>

    companion object {
        @JvmStatic fun <T : BlockEntityBehaviour> get(level: class_1937, pos: class_2338, type: BehaviourType<T>) =
            (level.method_8321(pos) as? SmartBlockEntity)?.behaviours?.get(type) as T?
    }
}

class BehaviourType<T : BlockEntityBehaviour>

abstract class ValueBoxTransform {
    abstract fun getLocalOffset(state: class_2680): class_243

    fun testHit(state: class_2680, localHit: class_243) = localHit.method_1025(getLocalOffset(state)) < .0625
}
