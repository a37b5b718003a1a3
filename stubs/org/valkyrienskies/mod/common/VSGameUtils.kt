// Stand-in for Valkyrien Skies' game utilities.
package org.valkyrienskies.mod.common

import net.minecraft.*
import org.joml.Vector3d
import org.valkyrienskies.core.api.ships.ServerShip

val ships = ArrayList<ServerShip>()

private fun shipAt(x: Double, z: Double) = ships.firstOrNull { it.chunkClaim.contains(Math.floor(x).toInt() shr 4, Math.floor(z).toInt() shr 4) }

fun getShipManagingPos(level: class_1937, pos: class_2338) = shipAt(pos.x.toDouble(), pos.z.toDouble())

fun getShipManagingPos(level: class_1937, pos: Vector3d) = shipAt(pos.x, pos.z)

fun getShipManagingPos(level: class_1937, pos: class_243) = shipAt(pos.x, pos.z)

/**
 * Adds the offset only; Valkyrien Skies applies the full ship transform.
 */
fun toWorldCoordinates(ship: ServerShip, pos: class_243) = class_243(pos.x + ship.offset.x, pos.y + ship.offset.y, pos.z + ship.offset.z)

/** The world point first where a ship holds the point, then the point in each other ship there. */
fun transformToNearbyShipsAndWorld(level: class_1937, x: Double, y: Double, z: Double, radius: Double): List<Vector3d> {
    val own = shipAt(x, z)
    val world = Vector3d(x, y, z).add(own?.offset ?: Vector3d())
    return listOfNotNull(own?.let { world }) +
        ships.mapNotNull { ship -> world.sub(ship.offset, Vector3d()).takeIf { ship != own && shipAt(it.x, it.z) == ship } }
}
