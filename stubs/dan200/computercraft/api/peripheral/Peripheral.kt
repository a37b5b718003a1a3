// Stand-in for ComputerCraft's peripheral lookup.
package dan200.computercraft.api.peripheral

import net.minecraft.*

interface IPeripheral

interface IPeripheralProvider {
    fun getPeripheral(level: class_1937, pos: class_2338, side: class_2350): IPeripheral?
}

fun interface BlockPeripheralProvider {
    fun find(level: class_1937, pos: class_2338, state: class_2680, blockEntity: class_2586?, side: class_2350): IPeripheral?
}

object PeripheralLookup {
    val fallbacks = ArrayList<BlockPeripheralProvider>()

    @JvmStatic fun get() = this

    fun registerFallback(provider: BlockPeripheralProvider) = fallbacks.add(provider)

    /**
     * Asks only fallbacks, unlike Fabric's lookup, which first tries per-block providers.
     */
    fun find(level: class_1937, pos: class_2338, side: class_2350) =
        fallbacks.firstNotNullOfOrNull { it.find(level, pos, level.method_8320(pos), level.method_8321(pos), side) }
}
