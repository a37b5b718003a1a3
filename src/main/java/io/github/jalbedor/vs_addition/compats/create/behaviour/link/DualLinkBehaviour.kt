package io.github.jalbedor.vs_addition.compats.create.behaviour.link

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity
import com.simibubi.create.foundation.blockEntity.behaviour.BehaviourType
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform
import net.minecraft.class_1799
import net.minecraft.class_243

class DualLinkBehaviour(blockEntity: SmartBlockEntity, @JvmField val firstSlot: ValueBoxTransform, @JvmField val secondSlot: ValueBoxTransform) :
    BlockEntityBehaviour(blockEntity) {
    /**
     * Index 0 holds the first slot's item and index 1 the second's; each is null until set.
     */
    val frequencies = arrayOfNulls<class_1799>(2)

    override fun getType() = TYPE

    /** Whether a hit point in the world, taken relative to the block, falls on that slot. */
    fun testHit(first: Boolean, hit: class_243): Boolean {
        val pos = blockEntity.method_11016()
        // The hit is taken relative to the block's lower corner. This throws if the block entity
        // has no level.
        return (if (first) firstSlot else secondSlot).testHit(blockEntity.method_10997()!!.method_8320(pos), hit.method_1020(class_243.method_24954(pos)))
    }

    /** Keeps one item of the stack as that slot's frequency. */
    fun setFrequency(first: Boolean, stack: class_1799) {
        frequencies[if (first) 0 else 1] = stack.copy(count = 1)
    }

    companion object {
        @JvmField val TYPE = BehaviourType<DualLinkBehaviour>()
    }
}
