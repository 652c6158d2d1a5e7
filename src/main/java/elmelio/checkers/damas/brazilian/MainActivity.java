/*
 * Creates the MainGame, sets up a new shared AdManager, hands a BillingResponseListener to a d_2
 * client, and then sets the main layout; each onClick method starts one screen.
 */
package elmelio.checkers.damas.brazilian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;
import app.ads.BillingHolder;
import app.ads.BillingResponseListener;
import app.velreza.ui.MainGame;

import c.a.a.a.d_2;

import elmelio.ui.games.BoardGamePuzzleActivity;
import elmelio.ui.games.BoardGameReviewActivity;
import elmelio.ui.games.ComposeBoardActivity;

/**
 * The launcher: makes the game, starts the ads and connects to the store, and opens the screens.
 */
public class MainActivity extends Activity {

	public MainGame game;
	public final BillingHolder billingHolder = new BillingHolder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		game = new MainGame(this);

		// AdManager.instance is replaced on every onCreate, so a recreated activity gets a fresh
		// manager.
		AdManager.instance = new AdManager();
		AdManager.instance.init(this);

		d_2 billingClient = new d_2(this);
		billingClient.a(new BillingResponseListener(billingHolder, billingClient));

		setContentView(R.layout.activity_main);
	}

	/**
	 * The public void(View) shape is what a layout's android:onClick needs; no extras are sent, so
	 * the started screen finds its data through shared state such as AppSettings.instance.
	 */
	public void onClickPuzzles(View button) {
		startActivity(new Intent(this, BoardGamePuzzleActivity.class));
	}

	/** Reviews the game's last saved game. */
	public void onClickReview(View button) {
		startActivity(new Intent(this, BoardGameReviewActivity.class));
	}

	public void onClickEditor(View button) {
		startActivity(new Intent(this, ComposeBoardActivity.class));
	}
}
