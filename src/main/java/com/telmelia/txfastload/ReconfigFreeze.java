package com.telmelia.txfastload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.ServerReconfigScreen;

/**
 * Shared "we're in config phase right now, swallow frame pass" state.
 *
 * Render-loop mixins (MinecraftSkipRenderMixin, VulkanModRendererMixin)
 * check this to decide whether to skip the frame.
 */
public final class ReconfigFreeze {

    // Ceiling — if the ServerReconfigScreen is still up after this many ms we
    // stop freezing.
    public static final long FREEZE_TIMEOUT_MS = 5_000;

    /**
     * Zero means no freeze window is running, and the next reconfig check starts one; it is reset
     * only on live gameplay or the title screen.
     */
    private static long startMs = 0;
    private static boolean abandoned = false;

    private ReconfigFreeze() {}

    /**
     * Render-loop check. True while the client is sitting on
     * ServerReconfigScreen, hasn't been abandoned yet and the timeout
     * hasn't elapsed.
     *
     * False in every other case.
     */
    public static boolean shouldFreeze() {
        Minecraft mc = Minecraft.getInstance();

        boolean inReconfig = (mc.screen instanceof ServerReconfigScreen);

        // Live gameplay OR main menu — never freeze UI we can see.
        if ((mc.level != null && !inReconfig)
                || (mc.screen instanceof TitleScreen)) {
            startMs = 0;
            abandoned = false;
            return false;
        }

        if (!inReconfig) {
            // A window was running and the screen changed, so freezing stays off for the rest of
            // this session even if the reconfig screen returns.
            if (startMs != 0) abandoned = true;
            return false;
        }

        if (abandoned) return false;

        // An overlay is showing — let it run.
        if (mc.getOverlay() != null) {
            // Once an overlay appears mid-reconfig, freezing is abandoned for good rather than
            // resumed after the overlay closes.
            abandoned = true;
            return false;
        }

        long now = System.currentTimeMillis();
        if (startMs == 0) startMs = now;
        // Example: window opened at 10_000 ms, now 14_999 gives 4_999 and still freezes; at 15_000
        // rendering resumes.
        return now - startMs < FREEZE_TIMEOUT_MS;
    }
}
