/*
 * Adds Valkyrien Skies rules to ComputerCraft turtle movement by post-processing the result of
 * TurtleMoveCommand.canEnter. A move that canEnter already allowed becomes a failure in two cases.
 * One is when no ship owns the target but a ship owns its mapped position. The other is when a
 * ship owns the target but its chunk claim excludes the target's chunk. Failed results are left
 * untouched.
 */
package io.github.jalbedor.vs_addition.fabric.mixin.computercraft;

import dan200.computercraft.api.turtle.TurtleCommandResult;
import dan200.computercraft.shared.turtle.core.TurtleMoveCommand;
import dan200.computercraft.shared.turtle.core.TurtlePlayer;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.valkyrienskies.core.api.ships.ServerShip;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

@Pseudo
@Mixin(TurtleMoveCommand.class)
public abstract class MixinTurtleMoveCommand {

    @Inject(method = "canEnter", at = @At("RETURN"), remap = false, cancellable = true)
    private static void ValkyrienSkies2$canEnter(TurtlePlayer turtlePlayer, class_3218 world, class_2338 position, CallbackInfoReturnable<TurtleCommandResult> cir) {
        // Only successful results are examined, so existing failure messages are kept.
        if (cir.getReturnValue().isSuccess()) {
            // If a ship owns the raw position, the move fails with "out of ship" when the ship's
            // chunk claim lacks that position's chunk coordinates (field_9181, field_9180 of
            // method_12004).
            ServerShip shipManagingPos = VSGameUtilsKt.getShipManagingPos(world, position);
            if (shipManagingPos == null) {
                // If no ship owns the raw position, it is mapped through getShipPosFromWorldPos; a
                // ship owning the mapped point fails the move with "ship".
                if (VSGameUtilsKt.getShipManagingPos(world, getShipPosFromWorldPos(world, position)) != null) {
                    cir.setReturnValue(TurtleCommandResult.failure("ship"));
                }
            } else if (!shipManagingPos.getChunkClaim().contains(world.method_8500(position).method_12004().field_9181, world.method_8500(position).method_12004().field_9180)) {
                cir.setReturnValue(TurtleCommandResult.failure("out of ship"));
            }
        }
    }

    @Unique
    private static Vector3d getShipPosFromWorldPos(class_1937 world, class_2338 position) {
        // Queries at the block centre (+0.5 per axis) with a 0.1 range and returns the first
        // non-null result; e.g. (10, 64, -3) is queried at (10.5, 64.5, -2.5), and with no result
        // it falls back to the corner (10, 64, -3) without the 0.5 offset.
        List<Vector3d> detectedShips = VSGameUtilsKt.transformToNearbyShipsAndWorld(world, position.method_10263() + 0.5, position.method_10264() + 0.5, position.method_10260() + 0.5, .1);
        for (Vector3d vec : detectedShips) {
            if (vec != null) {
                return vec;
            }
        }
        return new Vector3d(position.method_10263(), position.method_10264(), position.method_10260());
    }
}
