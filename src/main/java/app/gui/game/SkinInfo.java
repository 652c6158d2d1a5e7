/*
 * Base of SkinStyle; holds only the preview icon id of a skin.
 */
package app.gui.game;

/**
 * A board skin as the skin list shows it.
 */
public class SkinInfo {
    public int previewIcon;
}
