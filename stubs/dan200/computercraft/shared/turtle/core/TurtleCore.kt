// Stand-in for ComputerCraft's turtle classes.
package dan200.computercraft.shared.turtle.core

class TurtleMoveCommand

class TurtlePlayer
