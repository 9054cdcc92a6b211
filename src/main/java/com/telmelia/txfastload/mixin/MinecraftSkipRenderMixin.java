package com.telmelia.txfastload.mixin;

import com.telmelia.txfastload.ReconfigFreeze;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancel the per-frame work in Minecraft.renderFrame so the client sits
 * idle while the server reconfigures.
 */
@Mixin(Minecraft.class)
public abstract class MinecraftSkipRenderMixin {

    /**
     * Runs every frame, so shouldFreeze is polled continuously and keeps its timer current from
     * here.
     */
    @Inject(method = "renderFrame(Z)V", at = @At("HEAD"), cancellable = true)
    private void txfastload$freezeDuringReconfig(boolean advanceGameTime, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole frame, including input and tick work inside
        // renderFrame, not just drawing.
        if (ReconfigFreeze.shouldFreeze()) {
            ci.cancel();
        }
    }
}
