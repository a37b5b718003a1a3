// Stand-in for Minecraft, by intermediary names.
package net.minecraft

data class class_2338(val x: Int, val y: Int, val z: Int) {
    fun method_10263() = x
    fun method_10264() = y
    fun method_10260() = z
}

enum class class_2350(private val x: Int, private val y: Int, private val z: Int) {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    fun method_10163() = class_2338(x, y, z)
}

data class class_243(val x: Double, val y: Double, val z: Double) {
    fun method_1019(o: class_243) = class_243(x + o.x, y + o.y, z + o.z)
    fun method_1020(o: class_243) = method_1019(o.method_1021(-1.0))
    fun method_1021(f: Double) = class_243(x * f, y * f, z * f)
    fun method_1025(o: class_243) = method_1020(o).let { it.x * it.x + it.y * it.y + it.z * it.z }
    fun blockPos() = class_2338(Math.floor(x).toInt(), Math.floor(y).toInt(), Math.floor(z).toInt())

    companion object {
        @JvmStatic fun method_24954(p: class_2338) = class_243(p.x.toDouble(), p.y.toDouble(), p.z.toDouble())
    }
}

enum class class_2680(private val replaceable: Boolean) {
    AIR(true), WATER(true), STONE(false);

    fun method_45474() = replaceable
}

open class class_1937(@JvmField val field_9236: Boolean) {
    val blocks = HashMap<class_2338, class_2680>()
    val blockEntities = HashMap<class_2338, class_2586>()
    val sounds = ArrayList<String>()

    fun method_8320(pos: class_2338) = blocks[pos] ?: class_2680.AIR
    fun method_8321(pos: class_2338) = blockEntities[pos]
    /**
     * Makes a new chunk holding only its position each call; Minecraft returns the level's chunk.
     */
    fun method_8500(pos: class_2338) = class_2818(class_1923(pos.x shr 4, pos.z shr 4))
    /**
     * Only records the sound id, unlike Minecraft, which plays it.
     */
    fun method_8396(player: class_1657?, pos: class_2338, sound: String, source: class_3419, volume: Float, pitch: Float) {
        sounds += sound
    }

    /** Walks by hundredths of a block to the first block that is not air; the face entered is the nearest. */
    fun method_17742(context: class_3959): class_3965 {
        val steps = (Math.sqrt(context.to.method_1025(context.from)) * 100).toInt() + 1
        val stop = (0..steps).map { context.from.method_1019(context.to.method_1020(context.from).method_1021(it.toDouble() / steps)) }.firstOrNull {
            val state = method_8320(it.blockPos())
            state != class_2680.AIR && (state != class_2680.WATER || context.fluid == class_3959.class_242.field_1347)
        } ?: context.to
        val block = stop.blockPos()
        return class_3965(stop, class_2350.values().maxBy {
            val n = it.method_10163()
            n.x * (stop.x - block.x - .5) + n.y * (stop.y - block.y - .5) + n.z * (stop.z - block.z - .5)
        }, block)
    }
}

class class_3218 : class_1937(false)

class class_2818(private val pos: class_1923) {
    fun method_12004() = pos
}

class class_1923(@JvmField val field_9181: Int, @JvmField val field_9180: Int)

class class_3959(val from: class_243, val to: class_243, shape: class_3960, val fluid: class_242, entity: Any?) {
    enum class class_3960 { field_17559 }
    enum class class_242 { field_1348, field_1347 }
}

class class_3965(private val point: class_243, private val face: class_2350, private val block: class_2338) {
    fun method_17784() = point
    fun method_17780() = face
    fun method_17777() = block
}

open class class_2586(type: class_2591<*>, pos: class_2338, state: class_2680) {
    @JvmField protected var field_11863: class_1937? = null
    @JvmField protected var field_11867 = pos

    fun method_10997() = field_11863
    fun method_11016() = field_11867
    /**
     * Also registers the entity in the level, which Minecraft's setLevel does not.
     */
    fun setLevel(level: class_1937) {
        field_11863 = level
        level.blockEntities[field_11867] = this
    }
}

class class_2591<T>

class class_1657(val eye: class_243, val look: class_243) {
    var sneaking = false
    var spectator = false
    var adventure = false
    var held = class_1799("minecraft:air", 0)

    fun method_5715() = sneaking
    fun method_7325() = spectator
    /**
     * Ignores the hand; Minecraft gives the stack in that hand.
     */
    fun method_5998(hand: class_1268) = held
    fun isFake() = false
}

/**
 * Equal by item and count, unlike Minecraft's ItemStack, which has no value equality.
 */
data class class_1799(val item: String, val count: Int)

enum class class_1268 { field_5808 }

enum class class_1269 { field_5812, field_5811 }

object class_3417 {
    const val field_14667 = "click"
}

enum class class_3419 { field_15245 }
