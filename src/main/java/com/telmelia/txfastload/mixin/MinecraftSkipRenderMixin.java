package com.telmelia.txfastload.mixin;

import com.telmelia.txfastload.ReconfigFreeze;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancel the drawing in Minecraft.renderFrame so the client draws nothing
 * while the server reconfigures.
 */
@Mixin(Minecraft.class)
public abstract class MinecraftSkipRenderMixin {

    /**
     * Runs every frame, so shouldFreeze is polled continuously and keeps its timer current from
     * here.
     */
    @Inject(method = "renderFrame(Z)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/GameRenderer;render"), cancellable = true)
    private void txfastload$freezeDuringReconfig(boolean advanceGameTime, CallbackInfo ci) {
        // Cancelling at the draw call skips drawing and what follows it; the input and tick work
        // before it still runs, so reconfiguration goes on.
        if (ReconfigFreeze.shouldFreeze()) {
            ci.cancel();
        }
    }
}
