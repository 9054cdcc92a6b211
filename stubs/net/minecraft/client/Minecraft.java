// Stand-in for the game's client: what the mod reads, and a frame per input line.
package net.minecraft.client;

import java.util.Scanner;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.ServerReconfigScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.vulkanmod.vulkan.Renderer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    private final GameRenderer gameRenderer = new GameRenderer();
    public Object screen, level;
    private Object overlay;
    private static int ticks;
    public static Minecraft getInstance() { return instance; }
    public Object getOverlay() { return overlay; }
    public void renderFrame(boolean advanceGameTime) { ticks++; gameRenderer.render(advanceGameTime); }
    /**
     * The real Minecraft class has no main method. Here, each line read from standard input sets
     * screen, level and overlay, then runs one frame and prints its call count.
     */
    public static void main(String[] args) {
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = " " + input.nextLine() + " ";
            instance.screen = line.contains(" title ") ? new TitleScreen() : line.contains(" reconfig ") ? new ServerReconfigScreen() : null;
            instance.level = line.contains(" level ") ? new Object() : null;
            instance.overlay = line.contains(" overlay ") ? new Object() : null;
            ticks = GameRenderer.calls = Renderer.calls = 0;
            instance.renderFrame(true);
            new Renderer().beginFrame();
            Renderer.clearAttachments(0);
            System.out.println(ticks + GameRenderer.calls + Renderer.calls + " calls run");
        }
    }
}
