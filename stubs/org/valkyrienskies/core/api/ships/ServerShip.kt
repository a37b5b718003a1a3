// Stand-in for Valkyrien Skies' ships: shipyard chunks moved into the world by an offset.
package org.valkyrienskies.core.api.ships

import org.joml.Vector3d

/**
 * Translation only; real ships also rotate and scale.
 */
class ServerShip(val chunkClaim: ChunkClaim, val offset: Vector3d)

class ChunkClaim(private val minX: Int, private val minZ: Int, private val maxX: Int, private val maxZ: Int) {
    fun contains(x: Int, z: Int) = x in minX..maxX && z in minZ..maxZ
}
