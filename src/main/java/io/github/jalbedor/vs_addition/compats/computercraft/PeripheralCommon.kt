package io.github.jalbedor.vs_addition.compats.computercraft

import io.github.jalbedor.vs_addition.fabric.compats.computercraft.FabricPeripheralLookup
import net.minecraft.class_1937
import net.minecraft.class_2338

/**
 * Shared entry point; the Fabric lookup does the actual search.
 */
object PeripheralCommon {
    /** The peripheral that the computer behaviour of the block entity at that position offers, or null. */
    @JvmStatic fun getPeripheralCommon(level: class_1937, blockPos: class_2338) = FabricPeripheralLookup.peripheralProvider(level, blockPos)
}
