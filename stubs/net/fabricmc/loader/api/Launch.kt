// Stand-in for Fabric Loader: mods named in fabric.mods, and the launch.
package net.fabricmc.loader.api

import dan200.computercraft.api.peripheral.PeripheralLookup
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import org.valkyrienskies.mod.fabric.common.ValkyrienSkiesModFabric

object FabricLoader {
    @JvmStatic fun getInstance() = this

    /**
     * Reads ids from the fabric.mods property, not from mods Fabric Loader actually loaded.
     */
    fun isModLoaded(id: String) = id in System.getProperty("fabric.mods", "").split(',')
}

fun main() {
    val modJson = FabricLoader::class.java.getResource("/fabric.mod.json")!!.readText()
    for ((kind, method) in listOf("preLaunch" to "onPreLaunch", "main" to "onInitialize", "client" to "onInitializeClient")) {
        val name = Regex("\"$kind\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").find(modJson)!!.groupValues[1]
        println("$kind: $name")
        Class.forName(name).run { getMethod(method).invoke(getConstructor().newInstance()) }
    }
    println("use-block listeners: ${UseBlockCallback.EVENT.listeners.size}")
    println("peripheral fallbacks: ${PeripheralLookup.fallbacks.size}")
    println("Valkyrien Skies started: ${ValkyrienSkiesModFabric.started}")
}
