/*
 * Handles uses of blocks that carry a DualLinkBehaviour, which has two frequency slots. After
 * filtering out certain players and held items, it ray-traces from the player and picks the slot
 * the hit lands on. Fake players instead get a slot chosen by comparing the hit point with both
 * slot offsets. The chosen slot's frequency is set from the held item on the server only, and a
 * sound plays on both sides.
 */
package io.github.jalbedor.vs_addition.fabric.compats.create.behaviour.Link;

import com.simibubi.create.AllItems;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.utility.AdventureUtil;
import com.simibubi.create.foundation.utility.RaycastHelper;

import io.github.jalbedor.vs_addition.compats.create.behaviour.link.DualLinkBehaviour;

import java.util.Arrays;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public class DualLinkHandler {
    @SuppressWarnings("deprecation")
    public static class_1269 onBlockActivated(class_1657 player, class_1937 world, class_1268 hand, class_3965 blockRayTraceResult) {
        class_2338 pos = blockRayTraceResult.method_17777();
        // Every early exit returns field_5811, the same value as the final fall-through; only a
        // slot hit returns field_5812.
        if (player.method_5715() || player.method_7325())
            return class_1269.field_5811;

        DualLinkBehaviour behaviour = BlockEntityBehaviour.get(world, pos, DualLinkBehaviour.TYPE);
        if (behaviour == null)
            return class_1269.field_5811;
        if (AdventureUtil.isAdventure(player))
            return class_1269.field_5811;

        class_1799 heldItem = player.method_5998(hand);
        // A separate 10-block trace from the player, not the event's own hit result, supplies the
        // point tested against each slot.
        class_3965 ray = RaycastHelper.rayTraceRange(world, player, 10);
        if (ray == null)
            return class_1269.field_5811;
        // Holding a linked controller or a wrench never changes a slot frequency here.
        if (AllItems.LINKED_CONTROLLER.isIn(heldItem))
            return class_1269.field_5811;
        if (AllItems.WRENCH.isIn(heldItem))
            return class_1269.field_5811;

        // Fake players can select a slot even without testHit. localHit is built from the trace's
        // hit point, the block position and the hit face scaled by 0.25. It is then compared via
        // method_1025 with each slot's local offset, and fakePlayerChoice is true when the first
        // slot's value is the larger.
        boolean fakePlayer = player.isFake();
        boolean fakePlayerChoice = false;
        if (fakePlayer) {
            class_2680 blockState = world.method_8320(pos);
            class_243 localHit = ray.method_17784().method_1020(class_243.method_24954(pos))
                    .method_1019(class_243.method_24954(ray.method_17780().method_10163()).method_1021(.25));
            fakePlayerChoice = localHit.method_1025(behaviour.firstSlot.getLocalOffset(blockState)) > localHit
                    .method_1025(behaviour.secondSlot.getLocalOffset(blockState));
        }

        // false is tried before true, so if testHit succeeds for both slots, the slot with first
        // == false wins. A fake player whose choice matches the current pass also wins that pass.
        for (boolean first : Arrays.asList(false, true)) {
            if (behaviour.testHit(first, ray.method_17784()) || (fakePlayer && fakePlayerChoice == first)) {
                if (!world.field_9236)    // the frequency is only changed on the server
                    behaviour.setFrequency(first, heldItem);
                // The sound plays on client and server alike, just before returning field_5812.
                world.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, .25f, .1f);
                return class_1269.field_5812;
            }
        }

        return class_1269.field_5811;
    }
}
