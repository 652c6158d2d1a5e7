package app.engine.logic;

/**
 * A board built from a layout.
 */
public class Board2 extends Board {

    /**
     * Adds nothing to Board except a constructor that takes a layout.
     */
    public Board2(String layout) {
        super(layout);
    }
}
