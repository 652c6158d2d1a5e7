package app.puzzle.game;

import android.content.Context;
import android.view.View;

import app.velreza.ui.ProblemGame;
import app.velreza.game.ui.RefreshPuzzleListener;
import app.engine.logic.Board;
import app.engine.logic.Board2;
import app.engine.logic.Move;
import app.engine.logic.Piece;
import app.engine.logic.Rules;
import app.engine.model.Color;
import app.engine.model.MoveKind;
import app.engine.model.Position;
import app.gui.Dialogs;
import app.ui.HighlightType;
import app.ui.SoundPlayer;
import app.ui.Strings;
import app.gui.game.BaseGame;
import app.gui.game.BoardListener;
import app.gui.game.dialogs.DialogHelper;
import app.ui.view.BoardView;
import app.util.Clock;

import java.util.Date;
import java.util.List;

import elmelio.checkers.damas.brazilian.DamasBoardView;
import elmelio.checkers.damas.brazilian.R;
import elmelio.ui.games.BoardGamePuzzleActivity;

/**
 * Interactive puzzle on a board view: takes taps, plays moves for both colours and checks each
 * finished move against the main line and then the variations.
 */
public abstract class PuzzleGame  extends PuzzleBase implements BoardListener, GameAware
{
	/* Game board */
    public Board board = null;
    
	/* Currently selected position */
    public Position selectedPosition = null;
	
    public BoardGamePuzzleActivity activity;
    
    /* Current game progress */
    public BaseGame progress = null;

	
	/* Number of moves user has played */
    public int movesPlayed = 0;
    
    /* This color corresponds to the player */
    public Color playerColor = Color.WHITE;
    
    /* Moves that can be made in the current position */
    public List<Move> legalMoves = null;

	/* Game rules */
    public Rules rules = null;
    
    /* Board View */
    public BoardView boardView = null;
    
    
    public PuzzleGame(int puzzleNumber, int difficulty, String 
			puzzleDelimitedText, boolean starred, boolean solved, String positionData)  {
		
		super(puzzleNumber, difficulty, puzzleDelimitedText, 
			starred, solved, positionData);
		
	}
    
    @Override
	public GameAware bindTo(PuzzleBase puzzle) {
		return this;
	}
    
    
    /* Animates move on the board */
	public void animateMove(Move move, boolean changeSelection) throws Exception 
	{
		// Read from the destination square, so rules.board must already show the move for a
		// promoted piece to be found.
		Piece piece = move.promoted ? rules.board.getSquare(move.to).piece : null;
		
		if (move.kind == MoveKind.BeatMove)
		{
			// Sounds play only for interactive moves and only when the activity has a sound
			// player.
			if (changeSelection && activity != null && activity.getSoundPlayer() != null)
			{
				SoundPlayer player = activity.getSoundPlayer();
				player.play(move.capturedPiece.king
					? player.kingCaptureSound() : player.captureSound(), 0.5f);
			}
			
			/* Remove the captured piece */
			boardView.capturePiece(move.capturedPosition.x, move.capturedPosition.y, changeSelection);
		}
		else if (changeSelection && activity != null && activity.getSoundPlayer() != null)
		{
			SoundPlayer player = activity.getSoundPlayer();
			player.play(move.color == Color.WHITE
				? player.whiteMoveSound() : player.blackMoveSound(), 2.0f);
		}
		
		/* Move piece from source to destination */
		if (changeSelection)
			boardView.animateMove(move.from, move.to, piece);
		else
			boardView.movePiece(move.from.x, move.from.y, move.to.x, move.to.y);
	}
	
	
	/**
	 * Designer views get no listener and no highlights. A layout error is only printed, and the
	 * view is still returned and kept in boardView.
	 */
	public View createView(Context context, boolean isDesigner) {
		BoardView bv = new DamasBoardView(context);
        bv.designMode = isDesigner;
    	
		try {
			bv.setLayout(new Board2(positionData));
	        
	        if (!isDesigner) {
	        	bv.listener = this;
	        	// legalMoves must be set by now, or the null list throws inside the try.
	        	refreshHighlights(bv, null);
	        }
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
        return  boardView = bv;
	}
	
	
    public void attachView(Context context, View v) {
    	BoardView bv = (BoardView)v;
    	
    	bv.listener = this;
    	bindView(context, v);
    	
	    // Outside any try, so legalMoves must not be null here.
	    refreshHighlights(v, null);
	}

	
	/**
	 * Order matters: clear the view, run initGame, then lay out positionData.
	 */
	public void bindView(Context context, View v) {		
        try
        {
        	boardView = (BoardView)v;
	        boardView.reset();
	        
			((ProblemGame)this).initGame();
			
			boardView.setLayout(new Board2(positionData));
        }
        catch (Exception e)
        {
			e.printStackTrace();
        }
	}
	

	/* Description of this composition */
	public String describe() {
    	// Needs progress set. With sequenceId 3, difficulty 2 and 7 move entries it builds "3.
    	// <difficulty label>: 2, <moves label>: 4".
    	String description = "";
    	
		description += "" + sequenceId + ". ";
		
		description += progress.getLocalizedString(Strings.term_settings_difficulty);
		
		description += ": " + difficulty + ", ";
		
		description += progress.getLocalizedString(Strings.term_debutes_moves);
		
		description += ": " + getSolutionLength();
		
		if (solved)
			description += " ("+progress.getLocalizedString(Strings.term_composition_solved).toLowerCase()+")";
		
		if (starred)
			description += ", \u2605\u2606\u2605";
		
		return description;
	}
    
	
	/* Indicates whether a legal move starts from the square */
	public boolean isLegalTarget(Position position)
    {
		// legalMoves must not be null.
		for (Move move : legalMoves)
			if (move.from.sameAs(position))
				return true;

		return false;
    }
    

    public void refreshHighlights(View v, Position lastPosition)
	{
		if (v == null) return;
		
		BoardView bv = (BoardView)v;
		
		/* Remove all highlights from board */
		bv.clearHighlights();
		
		/* Highlight positions from which player can move pieces */		
		for (Move move: legalMoves) {
			// Moves from the last tapped square show their destination as Selected; all other
			// moves only mark their source as Possible.
			if (lastPosition != null && move.from.sameAs(lastPosition)) {
				bv.highlight(lastPosition, HighlightType.Selected);
				bv.highlight(move.to, HighlightType.Selected);
			}
			else {
				bv.highlight(move.from, HighlightType.Possible);
			}				
		}
		
		/* If there is only 1 possible move, highlight source and target squares */
		if (legalMoves.size() == 1) {
			bv.highlight(legalMoves.get(0).from, HighlightType.Selected);
			bv.highlight(legalMoves.get(0).to, HighlightType.Selected);
		}				
	}
    
    
    /* Evaluates move */
	@Override
	public void onTap(int x, int y) {
		try {
			Position position = new Position(x, y);
			
			/* Check if click is out of board */
			if (rules.board == null || !rules.board.contains(position))	
				return;
			
			/* Apply forced move selection for simple cases */			
			
			/* If only one move can be made, select the source square of the move. */
			if (legalMoves.size() == 1)
				selectedPosition = legalMoves.get(0).from;				

			// No square chosen yet: this tap picks a source square.
			if (selectedPosition == null) 
			{
				/* Select the square only if a legal move starts from it */
				if (!isLegalTarget(position)) return;
				
				selectedPosition = position;
				refreshHighlights(boardView, position);
            }
			else {
				/* If this is the valid target, move piece */
				if (rules.findMove(legalMoves, selectedPosition, position) != null) {						

					boardView.clearHighlights();	
	
					/* Evaluate the move and make it */
					Position sourcePosition = selectedPosition;
					
					/* Find the move */
					Move move = rules.findMove(legalMoves, selectedPosition, position);
					
					/* Set the side to move */
					board.setTurn(playerColor);
					
					/* Recompute legal moves in new position */
					legalMoves = rules.getNextMoves(move, !move.promoted);
	
					/* Apply move to board */
					board.applyMove(move, rules.board.getOptions());				
					animateMove(move, true);
					
					/* Move is complete: validate it against the solution */
					if (legalMoves == null)
                    {
                        boolean correctMove = false;
						
						// Validating move against main variation
						PuzzleBranch branch = (PuzzleBranch)this;

						// The main line is tried first; variations only when it rejects the move.
						if (branch.isValidMove(sourcePosition, position)) /* If move is valid */
                            correctMove = true;
                        else 
						{
							if (branch.variations != null)
							{
								// Trying other variations to validate a move
								for (int alternativeIndex = 0; alternativeIndex < branch.variations.size(); alternativeIndex++) 
								{
									PuzzleBranch alternative = (PuzzleBranch)branch.variations.get(alternativeIndex);

									// Each variation is checked at the same move count as the main
									// line.
									alternative.movesPlayed = branch.movesPlayed;
									
									if (alternative.isValidMove(sourcePosition, position))
									{
										correctMove = true;
										break;
                                    }
                                }
                            }
                        }
						
						// user makes an incorrect move
                        if (!correctMove) 
					        DialogHelper.show(
					        		boardView.getContext(),
						        		R.string.term_notification_header, 
						        		R.string.term_composition_incorrect_move,
						        		R.string.term_button_refresh, R.string.term_button_cancel, 
						        new RefreshPuzzleListener((ProblemGame)this), 
			                 	null);
						else
                            if (movesPlayed + 1 == moves.size())
                            {
								onPuzzleSolved();
								return;
							}

						/* Switch players to make next move */
						playerColor = playerColor.opposite();                			

						/* Increment the moves count of composition */
						movesPlayed++;
                        
						// The destination becomes the selection for the next tap.
						selectedPosition = position;
						
						legalMoves = rules.getLegalMoves(playerColor, null, null);
						
						refreshHighlights(boardView, new Position(x, y));
					}
					else {
						
						/* Otherwise calculate possible moves */
						selectedPosition = position;
						
						refreshHighlights(boardView, new Position(x, y));
					}					
				}
				else {
					
					// A tap that is not a destination may pick another source; otherwise it is
					// ignored.
					if (!isLegalTarget(position)) return;
					
					selectedPosition = position;
					refreshHighlights(boardView, new Position(x, y));
			    }	
			}
		} catch (Exception e) {
			// Any failure during a tap is only printed.
			e.printStackTrace();
		}
	}


	/**
	 * Points are added only when markPuzzleSolved returns true.
	 */
	public boolean onPuzzleSolved() {

		/* Increment number of solved compositions */
		if (progress.markPuzzleSolved(Integer.valueOf(puzzleNumber).toString()))
			progress.getStatistics().points += difficulty;

		/* Increment number of solved compositions today */
		long today = Clock.today().getMillis();
		// The stored date is cut to midnight and must equal Clock.today() exactly to count as
		// today; a missing key reads as 0.
		Date lastSolvedDate = new Date(progress.prefs.getLong("PuzzleSpentDateKey", 0));
		Date truncatedSolvedDate = new Date(lastSolvedDate.getYear(), lastSolvedDate.getMonth(), lastSolvedDate.getDate());
		boolean solvedToday = truncatedSolvedDate.getTime() == today;
		
		if(solvedToday) {
			int compSolvedToday = progress.getPuzzlesSolvedToday() + 1;
			progress.prefs.edit().putInt("PuzzleSolvedCountKey", 
					compSolvedToday).commit();
		} else {
			// A new day stores today's date and restarts the count at 1.
			progress.prefs.edit().putLong("PuzzleSpentDateKey", 
					Clock.today().getMillis()).commit();
			progress.prefs.edit().
					putInt("PuzzleSolvedCountKey", 1).commit();
		}
    	
    	solved = true;
    		
		// The next-puzzle button needs an activity and move-next enabled; otherwise a plain
		// message is shown through the board view's context.
		if (activity != null
			&& progress.isMoveNextEnabled())
		{
			DialogHelper.show(
				activity, 
				Strings.term_message_congratulations,
				Strings.term_composition_you_solve_problem,
				Strings.term_button_cancel, Strings.term_button_move_next,
				null,
				// Go to next composition:
				
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
    					activity.onClickNext(null);
					}
				}); 
		}
		else
			Dialogs.showMessage(boardView.getContext(), 
					Strings.term_message_congratulations, 
					Strings.term_composition_you_solve_problem, 
					Strings.term_button_ok);
		
		return true;
	}
    
}
