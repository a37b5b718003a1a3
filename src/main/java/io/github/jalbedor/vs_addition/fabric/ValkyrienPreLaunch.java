/*
 * Pre-launch entry point whose hook does nothing.
 */
package io.github.jalbedor.vs_addition.fabric;

import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;

public class ValkyrienPreLaunch implements PreLaunchEntrypoint {
    @Override
    public void onPreLaunch() {
    }
}
