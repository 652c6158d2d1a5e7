package app.velreza.ui;

/**
 * The kind of game that MainGame plays: Brazilian draughts, whose rules MainGame sets.
 */
public class BrazilianGameConfig {
}
