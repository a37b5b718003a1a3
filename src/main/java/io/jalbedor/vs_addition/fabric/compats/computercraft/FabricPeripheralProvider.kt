/*
 * Answers ComputerCraft peripheral lookups by passing the queried level and block position to
 * PeripheralCommon.
 */
package io.jalbedor.vs_addition.fabric.compats.computercraft

import dan200.computercraft.api.peripheral.IPeripheral
import dan200.computercraft.api.peripheral.IPeripheralProvider
import io.github.jalbedor.vs_addition.compats.computercraft.PeripheralCommon
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350

class FabricPeripheralProvider : IPeripheralProvider{
    /**
     * The direction is ignored, so every side of a block yields the same result, null included.
     */
    override fun getPeripheral(level: class_1937, blockPos: class_2338, direction: class_2350): IPeripheral? {
        return PeripheralCommon.getPeripheralCommon(level, blockPos)
    }
}
