/*
 * Sets CC_ACTIVE in init from whether the computercraft mod is loaded; client init does nothing.
 */
package io.github.jalbedor.vs_addition

import net.fabricmc.loader.api.FabricLoader

object VSAdditionMod {
    @JvmStatic var CC_ACTIVE = false

    @JvmStatic fun init() {
        CC_ACTIVE = FabricLoader.getInstance().isModLoaded("computercraft")
    }

    @JvmStatic fun initClient() {}
}
