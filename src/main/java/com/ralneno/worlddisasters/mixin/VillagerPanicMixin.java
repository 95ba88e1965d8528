package com.ralneno.worlddisasters.mixin;

import com.ralneno.worlddisasters.villager.DisasterPanicGoal;

import net.minecraft.class_1646;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the disaster panic goal to every villager.
 */
@Mixin(class_1646.class)
public abstract class VillagerPanicMixin {

    /**
     * Injecting at TAIL adds this goal after all the villager's own goals are registered.
     */
    @Inject(method = "initGoals", at = @At("TAIL"))
    private void worlddisasters$addPanicGoal(CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not statically a class_1646.
        class_1646 self = (class_1646) (Object) this;
        MobEntityAccessor acc = (MobEntityAccessor) self;
        // Priority 1 so the panic goal runs ahead of lower-priority goals.
        acc.getGoalSelector().method_6277(1, new DisasterPanicGoal(self));
    }
}
