/*
 * Connects Create's computer behaviour to ComputerCraft peripherals on Fabric. The static
 * peripheralProvider serves the fallback lookup by asking the block at a position for its Create
 * computer behaviour. Instances of this class get their peripheral from PeripheralCommon once,
 * when built for a SmartBlockEntity, and return it on request.
 */
package io.github.jalbedor.vs_addition.fabric.compats.computercraft;

import com.simibubi.create.compat.computercraft.AbstractComputerBehaviour;
import com.simibubi.create.compat.computercraft.implementation.ComputerBehaviour;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import dan200.computercraft.api.peripheral.IPeripheral;

import io.github.jalbedor.vs_addition.compats.computercraft.PeripheralCommon;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

public class FabricPeripheralLookup extends AbstractComputerBehaviour {
    IPeripheral peripheral;

    @Nullable
    public static IPeripheral peripheralProvider(class_1937 level, class_2338 blockPos) {
        AbstractComputerBehaviour behavior = BlockEntityBehaviour.get(level, blockPos, AbstractComputerBehaviour.TYPE);
        // Only a ComputerBehaviour yields a peripheral; no behaviour, or any other
        // AbstractComputerBehaviour subtype, gives null.
        if(behavior instanceof ComputerBehaviour real) {
            return real.getPeripheral();
        } else return null;
    }

    public FabricPeripheralLookup(SmartBlockEntity te) {
        super(te);
        // Computed once here from the block entity's method_10997() and method_11016().
        this.peripheral = PeripheralCommon.getPeripheralCommon(te.method_10997(), te.method_11016());
    }

    @Override
    public <T> T getPeripheral() {
        // Unchecked cast: the caller's T decides the type, so a mismatch fails with
        // ClassCastException where the caller uses the value, not here.
        return (T) peripheral;
    }
}
