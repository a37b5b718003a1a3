/*
 * Sets up the mod's common (non-client) side on Fabric. When the "valkyrienskies" mod id is
 * loaded, it first starts Valkyrien Skies' own Fabric initializer. It then runs the shared
 * VSAdditionMod.init() and hooks DualLinkHandler into block-use events. When ComputerCraft is
 * reported active, it also adds a fallback peripheral lookup.
 */
package io.github.jalbedor.vs_addition.fabric;

import dan200.computercraft.api.peripheral.PeripheralLookup;

import io.github.jalbedor.vs_addition.VSAdditionMod;
import io.github.jalbedor.vs_addition.fabric.compats.computercraft.FabricPeripheralLookup;
import io.github.jalbedor.vs_addition.fabric.compats.create.behaviour.Link.DualLinkHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;

import org.valkyrienskies.mod.fabric.common.ValkyrienSkiesModFabric;

public class VSAdditionModFabric implements ModInitializer {
    /**
     * Records whether the "valkyrienskies" mod id was loaded; it is written once, in onInitialize.
     */
    private static boolean VS2_ACTIVE = false;

    @Override
    public void onInitialize() {
        VS2_ACTIVE = FabricLoader.getInstance().isModLoaded("valkyrienskies");
        // The Valkyrien Skies initializer runs before VSAdditionMod.init(), so shared setup
        // follows it whenever that mod is present.
        if(VS2_ACTIVE) new ValkyrienSkiesModFabric().onInitialize();
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.
        VSAdditionMod.init();
        UseBlockCallback.EVENT.register(DualLinkHandler::onBlockActivated);
        if(VSAdditionMod.getCC_ACTIVE()) {
            // The fallback ignores block state, block entity and direction, and resolves by level
            // and position alone through FabricPeripheralLookup.
            PeripheralLookup.get()
                    .registerFallback((level, blockPos, blockState, blockEntity, direction) -> FabricPeripheralLookup.peripheralProvider(level, blockPos));
        }
    }
}
