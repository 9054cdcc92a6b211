// Stand-in for VulkanMod's renderer: its two frame calls only count that they ran.
package net.vulkanmod.vulkan;

public class Renderer {
    public static int calls;

    /**
     * Only counts; VulkanMod's beginFrame starts a Vulkan frame.
     */
    public void beginFrame() { calls++; }

    public static void clearAttachments(int mask) { calls++; }
}
