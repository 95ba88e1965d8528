package com.ralneno.worlddisasters.mixin;

import com.ralneno.worlddisasters.villager.DisasterPanicGoal;

import net.minecraft.class_1308;
import net.minecraft.class_1646;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the disaster panic goal to every villager.
 */
@Mixin(class_1308.class)
public abstract class VillagerPanicMixin {

    /**
     * Injecting at TAIL of the mob's initGoals (method_5959, which the villager does not override) adds this goal
     * after all the villager's own goals are registered.
     */
    @Inject(method = "method_5959", at = @At("TAIL"))
    private void worlddisasters$addPanicGoal(CallbackInfo ci) {
        // The test goes through Object because the mixin class is not statically a class_1646; other mobs are skipped.
        if (!((Object) this instanceof class_1646 self)) return;
        MobEntityAccessor acc = (MobEntityAccessor) self;
        // Priority 1 so the panic goal runs ahead of lower-priority goals.
        acc.getGoalSelector().method_6277(1, new DisasterPanicGoal(self));
    }
}
