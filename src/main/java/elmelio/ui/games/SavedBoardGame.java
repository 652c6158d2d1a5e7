/*
 * A serializable record of a saved game; its string fields start empty rather than null, and both
 * colour flags start true.
 */
package elmelio.ui.games;

import java.io.Serializable;

/**
 * A saved game: BoardData is the position to play on from, History the game from its start as
 * Board.toNotation writes it.
 */
public class SavedBoardGame implements Serializable {
    /**
     * Kept fixed, so saved instances still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public String Title = "";
    public String Description = "";
    public long Created;
    public long WhitePlayerDuration;
    public long BlackPlayerDuration;
    public boolean IsSinglePlayer;
    public boolean MyColorIsWhite = true;
    public boolean BeginWhites = true;
    public String BoardData = "";
    public String History = "";
    public String CustomData = "";
}
