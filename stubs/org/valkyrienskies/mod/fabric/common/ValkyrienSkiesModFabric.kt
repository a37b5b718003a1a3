// Stand-in for Valkyrien Skies' Fabric entry point.
package org.valkyrienskies.mod.fabric.common

class ValkyrienSkiesModFabric {
    fun onInitialize() {
        started = true
    }

    companion object {
        @JvmStatic var started = false
    }
}
