// Stand-in for Create's items.
package com.simibubi.create

import net.minecraft.*

enum class AllItems {
    LINKED_CONTROLLER, WRENCH;

    fun isIn(stack: class_1799) = stack.item == "create:" + name.lowercase()
}
