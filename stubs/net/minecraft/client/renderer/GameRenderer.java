// Stand-in for the game's renderer: drawing a frame only counts that it ran.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static int calls;

    /**
     * Only counts the call; the game's render draws the frame.
     */
    public void render(boolean renderLevel) { calls++; }
}
