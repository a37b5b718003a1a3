// Stand-in for Create's kinetic block entity.
package com.simibubi.create.content.kinetics.base

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity
import net.minecraft.*

open class KineticBlockEntity(type: class_2591<*>, pos: class_2338, state: class_2680) : SmartBlockEntity(type, pos, state)
