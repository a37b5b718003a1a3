/*
 * Tests the Fabric startup and its hooks through shared global state: reset clears that state
 * before each test, start chooses which mod ids count as loaded through the fabric.mods property
 * and then runs the initializer, and each test drives the registered listeners, lookups or mixin
 * handlers directly. Block entities always sit at one position, and launchShip adds a ship whose
 * shipyard chunks stand over that position in the world. The tests cover peripheral lookup, clicks
 * on dual-link slots, turtle moves into ship space and a hose pulley on a ship reaching world
 * blocks.
 */
package io.github.jalbedor.vs_addition.fabric

import com.simibubi.create.compat.computercraft.implementation.ComputerBehaviour
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform
import com.simibubi.create.foundation.utility.animation.LerpedFloat
import dan200.computercraft.api.peripheral.*
import dan200.computercraft.api.turtle.TurtleCommandResult
import io.github.jalbedor.vs_addition.compats.create.behaviour.link.DualLinkBehaviour
import io.github.jalbedor.vs_addition.fabric.compats.computercraft.FabricPeripheralLookup
import io.github.jalbedor.vs_addition.fabric.mixin.computercraft.MixinTurtleMoveCommand
import io.github.jalbedor.vs_addition.fabric.mixin.create.hose_pulley.MixinHosePulleyBlockEntity
import io.jalbedor.vs_addition.fabric.compats.computercraft.FabricPeripheralProvider
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.minecraft.*
import org.joml.Vector3d
import org.junit.*
import org.junit.Assert.*
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable
import org.valkyrienskies.core.api.ships.*
import org.valkyrienskies.mod.common.ships
import org.valkyrienskies.mod.fabric.common.ValkyrienSkiesModFabric

class VSAdditionModFabricTest {
    /**
     * This position lies in world chunk 0, 0, which the ship from launchShip covers.
     */
    val pos = class_2338(5, 64, 5)

    /**
     * The listener list, fallback list, ship list and started flag are global, so without clearing
     * them one test would see another's registrations and the counts asserted below would be
     * wrong.
     */
    @Before
    fun reset() {
        UseBlockCallback.EVENT.listeners.clear()
        PeripheralLookup.fallbacks.clear()
        ships.clear()
        ValkyrienSkiesModFabric.started = false
    }

    /**
     * isModLoaded reads this property at each call, and ids are separated by commas, so the
     * property must be set before the initializer runs.
     */
    fun start(mods: String) {
        System.setProperty("fabric.mods", mods)
        VSAdditionModFabric().onInitialize()
    }

    /**
     * Puts stone at pos, and setLevel registers the entity there, so lookups by position find both
     * the block and the entity.
     */
    fun blockEntity(level: class_1937) = SmartBlockEntity(class_2591<Any>(), pos, class_2680.STONE).also {
        it.setLevel(level)
        level.blocks[pos] = class_2680.STONE
    }

    /** Shipyard chunks 1000 to 1001, standing over the world's chunks 0 to 1. */
    fun launchShip() = ships.add(ServerShip(ChunkClaim(1000, 1000, 1001, 1001), Vector3d(-16000.0, .0, -16000.0)))

    @Test
    fun startRegistersWhatIsLoaded() {
        start("")
        assertFalse(ValkyrienSkiesModFabric.started)
        assertTrue(PeripheralLookup.fallbacks.isEmpty())
        // Listeners are not cleared between the two starts, so the listener count of 2 covers both
        // calls.
        start("computercraft,valkyrienskies")
        assertTrue(ValkyrienSkiesModFabric.started)
        assertEquals(1, PeripheralLookup.fallbacks.size)
        assertEquals(2, UseBlockCallback.EVENT.listeners.size)
    }

    @Test
    fun computerFindsCreatePeripheral() {
        start("computercraft")
        val level = class_3218()
        val blockEntity = blockEntity(level)
        val peripheral = object : IPeripheral {}
        blockEntity.attach(ComputerBehaviour(blockEntity, peripheral))
        // The lookup asks only its fallbacks, so this peripheral can only come from the one
        // fallback registered at start.
        assertSame(peripheral, PeripheralLookup.find(level, pos, class_2350.field_11036))
        // Nothing is attached at (0, 64, 0), so the lookup gives null.
        assertNull(PeripheralLookup.find(level, class_2338(0, 64, 0), class_2350.field_11036))
        // Every side gives the same peripheral.
        for (side in class_2350.values()) assertSame(peripheral, FabricPeripheralProvider().getPeripheral(level, pos, side))
        assertSame(peripheral, FabricPeripheralLookup(blockEntity).getPeripheral())
    }

    /**
     * Both slots sit on the top face, centred in x, at z 0.25 and 0.75; attaching stores the
     * behaviour under DualLinkBehaviour.TYPE so it can be found by position and type.
     */
    fun dualLink(level: class_1937): DualLinkBehaviour {
        val slots = listOf(.25, .75).map { z -> object : ValueBoxTransform() { override fun getLocalOffset(state: class_2680) = class_243(.5, 1.0, z) } }
        return DualLinkBehaviour(blockEntity(level), slots[0], slots[1]).also { it.blockEntity.attach(it) }
    }

    /** The player looks straight down at the first slot. */
    fun click(level: class_1937, player: class_1657) =
        UseBlockCallback.EVENT.invoker().interact(player, level, class_1268.field_5808, class_3965(class_243(5.5, 65.0, 5.25), class_2350.field_11036, pos))

    @Test
    fun clickOnSlotSetsItsFrequency() {
        start("create")
        // The eye is one block above the top face, straight over the first slot.
        val player = class_1657(class_243(5.5, 66.0, 5.25), class_243(.0, -1.0, .0))
        player.held = class_1799("minecraft:redstone", 5)
        val server = class_3218()
        val link = dualLink(server)
        // The hit (5.5, 65, 5.25) minus the block (5, 64, 5) gives (0.5, 1, 0.25), exactly the
        // first slot's offset, so the first slot takes the frequency.
        assertEquals(class_1269.field_5812, click(server, player))
        // One of the five held items is kept, and the second slot stays null.
        assertEquals(listOf(class_1799("minecraft:redstone", 1), null), link.frequencies.toList())
        assertEquals(listOf(class_3417.field_14667), server.sounds)

        val client = class_1937(true)
        val clientLink = dualLink(client)
        // On a client level the click still gives success, but no frequency is stored.
        assertEquals(class_1269.field_5812, click(client, player))
        assertEquals(listOf(null, null), clientLink.frequencies.toList())

        // Sneaking, and then holding a wrench, each give field_5811, which the invoker treats as
        // passing.
        player.sneaking = true
        assertEquals(class_1269.field_5811, click(server, player))
        player.sneaking = false
        player.held = class_1799("create:wrench", 1)
        assertEquals(class_1269.field_5811, click(server, player))
    }

    /** Calls the mixin's handler as the woven code would at canEnter's return. */
    fun canEnter(target: class_2338, result: TurtleCommandResult): TurtleCommandResult {
        // The info starts with the command's own result, which the handler may replace.
        val cir = CallbackInfoReturnable("canEnter", true, result)
        // The handler is found by its name and called as a static method with a null first
        // argument, a new server level, the target and the info.
        MixinTurtleMoveCommand::class.java.declaredMethods.single { it.name == "ValkyrienSkies2\$canEnter" }
            .apply { isAccessible = true }.invoke(null, null, class_3218(), target, cir)
        return cir.returnValue
    }

    @Test
    fun turtleCannotEnterWhereShipStands() {
        // The ship's shipyard chunks 1000 to 1001, moved by -16000, stand over world chunks 0 to
        // 1, that is x and z 0 to 31.
        launchShip()
        // (5, 64, 5) is in chunk 0, 0 under the ship, so a success comes back as a failure with
        // message "ship".
        assertEquals("ship", canEnter(pos, TurtleCommandResult.success()).message)
        // (500, 64, 500) is in chunk 31, 31, outside the ship's chunks, so the success is kept.
        assertTrue(canEnter(class_2338(500, 64, 500), TurtleCommandResult.success()).isSuccess)
        val obstructed = TurtleCommandResult.failure("obstructed")
        // A failure already given comes back as the same object.
        assertSame(obstructed, canEnter(pos, obstructed))
    }

    @Test
    fun hosePulleyOnShipReachesWorld() {
        launchShip()
        val level = class_3218()
        // (16005, 70, 16005) is in shipyard chunk 1000, 1000, which maps to world (5, 70, 5).
        val pulley = object : MixinHosePulleyBlockEntity(class_2591<Any>(), class_2338(16005, 70, 16005), class_2680.AIR) {}
        pulley.setLevel(level)
        // The field is private, so it is set by reflection.
        MixinHosePulleyBlockEntity::class.java.getDeclaredField("offset").apply { isAccessible = true }.set(pulley, LerpedFloat(1f))
        // The hose runs from y 69 to y 67 in the world, below the ship.
        level.blocks[class_2338(5, 67, 5)] = class_2680.WATER
        assertTrue(pulley.tick(true, 3f))
        assertFalse(pulley.tick(false, 3f))
        level.blocks[class_2338(5, 68, 5)] = class_2680.STONE
        // Stone at y 68, between the pulley and the water, makes the same call fail.
        assertFalse(pulley.tick(true, 3f))
    }
}
