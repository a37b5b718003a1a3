// Stand-in for Create's smart block entity: it keeps its behaviours by type.
package com.simibubi.create.foundation.blockEntity

import com.simibubi.create.foundation.blockEntity.behaviour.*
import net.minecraft.*

open class SmartBlockEntity(type: class_2591<*>, pos: class_2338, state: class_2680) : class_2586(type, pos, state) {
    val behaviours = HashMap<BehaviourType<*>, BlockEntityBehaviour>()

    fun attach(behaviour: BlockEntityBehaviour) {
        behaviours[behaviour.getType()] = behaviour
    }
}
