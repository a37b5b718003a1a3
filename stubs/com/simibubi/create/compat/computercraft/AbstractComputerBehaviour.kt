// Stand-in for Create's computer behaviour.
package com.simibubi.create.compat.computercraft

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity
import com.simibubi.create.foundation.blockEntity.behaviour.*

abstract class AbstractComputerBehaviour(blockEntity: SmartBlockEntity) : BlockEntityBehaviour(blockEntity) {
    override fun getType() = TYPE

    abstract fun <T> getPeripheral(): T

    companion object {
        @JvmField val TYPE = BehaviourType<AbstractComputerBehaviour>()
    }
}
