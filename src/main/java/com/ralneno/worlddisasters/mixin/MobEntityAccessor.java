package com.ralneno.worlddisasters.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the mob's goal selector so the panic goal can be added. */
@Mixin(class_1308.class)
public interface MobEntityAccessor {
    /**
     * This name must match the target field, or the accessor fails when the mixin is applied.
     */
    @Accessor("field_6201")
    class_1355 getGoalSelector();
}
