// Stand-in for the game's title screen: only its type is read.
package net.minecraft.client.gui.screens;

/**
 * Empty here, unlike the game's TitleScreen, which extends Screen.
 */
public class TitleScreen {}
