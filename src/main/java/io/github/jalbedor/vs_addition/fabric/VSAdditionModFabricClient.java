/*
 * Client entry point that passes all client setup to VSAdditionMod.initClient().
 */
package io.github.jalbedor.vs_addition.fabric;

import io.github.jalbedor.vs_addition.VSAdditionMod;

import net.fabricmc.api.ClientModInitializer;

public class VSAdditionModFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        VSAdditionMod.initClient();
    }
}
