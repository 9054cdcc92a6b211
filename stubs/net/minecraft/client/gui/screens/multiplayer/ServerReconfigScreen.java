// Stand-in for the game's screen shown while a server reconfigures the client: only its type is read.
package net.minecraft.client.gui.screens.multiplayer;

/**
 * Empty here, unlike the game's screen, which extends Screen.
 */
public class ServerReconfigScreen {}
