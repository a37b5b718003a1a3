// Stand-in for ComputerCraft's turtle command result.
package dan200.computercraft.api.turtle

class TurtleCommandResult(val isSuccess: Boolean, val message: String?) {
    companion object {
        @JvmStatic fun success() = TurtleCommandResult(true, null)
        @JvmStatic fun failure(message: String) = TurtleCommandResult(false, message)
    }
}
