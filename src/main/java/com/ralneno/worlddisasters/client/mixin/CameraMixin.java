package com.ralneno.worlddisasters.client.mixin;

import com.ralneno.worlddisasters.client.ScreenShakeManager;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies screen shake by nudging the camera position at the TAIL of
 * method_19321, after the camera has been positioned.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {
    private static final Random WD_RANDOM = new Random();

    @Shadow
    protected abstract void moveBy(double right, double up, double forward);

    @Inject(method = "method_19321", at = @At("TAIL"))
    private void worlddisasters$shake(CallbackInfo ci) {
        float strength = ScreenShakeManager.current();
        if (strength <= 0.0001F) return;

        // Jitter magnitude scales with shake strength.
        double mag = strength * 0.15;
        double dx = (WD_RANDOM.nextDouble() - 0.5) * mag;
        double dy = (WD_RANDOM.nextDouble() - 0.5) * mag;
        double dz = (WD_RANDOM.nextDouble() - 0.5) * mag;
        moveBy(dz, dy, dx);
    }
}
