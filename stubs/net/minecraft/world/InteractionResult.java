// Stand-in for Minecraft's InteractionResult: the outcome of using an item or entity.
package net.minecraft.world;

public enum InteractionResult {
    /** Done; the use is over. */
    SUCCESS,
    /** Nothing happened; the use may go on to the next handler. */
    PASS,
    /** Refused; the use is over. */
    FAIL
}
