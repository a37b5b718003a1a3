/*
 * Changes the hose pulley's tick so its canBeReplaced() check also considers the hose's path. Each
 * tick it traces a ray between two points below the pulley front, both passed through
 * TransformUtils.toWorldVec3. The ray runs from the current offset to the new offset. The check
 * passes only if the original test passes and the block state at the traced hit also passes
 * method_45474().
 */
package io.github.jalbedor.vs_addition.fabric.mixin.create.hose_pulley;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.content.fluids.hosePulley.HosePulleyBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.utility.animation.LerpedFloat;

import io.github.jalbedor.vs_addition.util.TransformUtils;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(HosePulleyBlockEntity.class)
public abstract class MixinHosePulleyBlockEntity extends KineticBlockEntity {
    /**
     * Shadowed pulley offset; its getValue() sets the ray's starting depth.
     */
    @Shadow(remap = false) LerpedFloat offset;

    public MixinHosePulleyBlockEntity(class_2591<?> typeIn, class_2338 pos, class_2680 state) {
        super(typeIn, pos, state);
    }

    @ModifyExpressionValue(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;canBeReplaced()Z"))
    public boolean tick(boolean original, @Local(ordinal = 0) float newOffset) {
        // Inverting here and inverting the whole expression at the end yield original &&
        // method_45474() at the hit block; e.g. original true but method_45474 false at the hit
        // gives !(false || true) = false.
        original = !original;
        class_1937 level = this.field_11863;
        class_243 vec3From = TransformUtils.toWorldVec3(level, TransformUtils.vec3Below(TransformUtils.getFront(class_2350.field_11033, this.field_11867), this.offset.getValue()));
        class_243 vec3To = TransformUtils.toWorldVec3(level, TransformUtils.vec3Below(TransformUtils.getFront(class_2350.field_11033, this.field_11867), newOffset));
        class_3965 rayTraceResult = level.method_17742(new class_3959(vec3From, vec3To, class_3959.class_3960.field_17559, class_3959.class_242.field_1347, null));
        boolean unReplaced = !level.method_8320(rayTraceResult.method_17777()).method_45474();
        return !(original || unReplaced);
    }
}
