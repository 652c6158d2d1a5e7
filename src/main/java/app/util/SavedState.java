package app.util;

import java.io.Serializable;

/** The state of a game as it is saved. */
public class SavedState implements Serializable {
}
