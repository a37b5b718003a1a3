// Stand-in for Create's computer behaviour: it holds its block's peripheral.
package com.simibubi.create.compat.computercraft.implementation

import com.simibubi.create.compat.computercraft.AbstractComputerBehaviour
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity

/**
 * Takes the peripheral as an argument, unlike Create, which builds it from the block entity.
 */
class ComputerBehaviour(blockEntity: SmartBlockEntity, private val offered: Any) : AbstractComputerBehaviour(blockEntity) {
    override fun <T> getPeripheral() = offered as T
}
