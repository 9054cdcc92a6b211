package com.telmelia.txfastload.mixin;

import com.telmelia.txfastload.ReconfigFreeze;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Same reconfig-phase freeze, applied to VulkanMod's renderer: cancels
 * net.vulkanmod.vulkan.Renderer.beginFrame and the static clearAttachments
 * while frozen. Pseudo with require = 0 so this is a no-op on
 * non-VulkanMod installs.
 */
@Pseudo
@Mixin(targets = "net.vulkanmod.vulkan.Renderer", remap = false)
public abstract class VulkanModRendererMixin {

    /**
     * require and expect of zero let the mixin apply silently when the method is absent.
     */
    @Inject(method = "beginFrame", at = @At("HEAD"), cancellable = true, require = 0, expect = 0)
    private void txfastload$freezeDuringReconfig(CallbackInfo ci) {
        if (ReconfigFreeze.shouldFreeze()) {
            ci.cancel();
        }
    }

    /**
     * Also skipped because a clear issued without a begun frame would act on a frame that was
     * never started.
     */
    @Inject(method = "clearAttachments(I)V", at = @At("HEAD"), cancellable = true, require = 0, expect = 0)
    private static void txfastload$skipClearDuringReconfig(int mask, CallbackInfo ci) {
        if (ReconfigFreeze.shouldFreeze()) {
            ci.cancel();
        }
    }
}
