/*
 * Plays level 1 through the emulator host with keys only: a level is started from the menu, and
 * walking or jumping repeats key presses while polling the player's position. The tests check the
 * score, high-score storage, unlocking, a failure in water and its replay, a single game loop
 * after hide and show, and the back key. Game state is static and carries over between tests, so
 * each test first returns to the menu through startLevel1 or Host.toMenu.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import at.emini.physics2D.Contact;

public class LevelTest
{
	@BeforeClass
	public static void start()
	{
		Host.start();
	}

	private static int playerX()
	{
		return Player.playerBody.positionFX().xAsInt();
	}

	private static int playerY()
	{
		return Player.playerBody.positionFX().yAsInt();
	}

	private static void startLevel1()
	{
		Host.toMenu();
		Host.key(Constants.OK_KEY);
		Host.waitFor("the level selection", () -> MenuCanvas.lavelSectionScreen);
		Host.key(Constants.LEFT_KEY);
		Host.key(Constants.OK_KEY);
		// Waiting for screen 1 as well makes sure loadLevel has reset the level before the test
		// moves.
		Host.waitFor("level 1", () -> Host.current() instanceof GameCanvas&&GameCanvas.screen==1);
	}

	/** Presses the key, as a held key repeats, until the condition holds. */
	private static void press(int keyCode, String what, Host.Condition until)
	{
		Host.waitFor(what, () -> {
			// Each poll either ends or presses the key once and waits 40 ms, so the press repeats
			// until Host.waitFor's time limit fails the test.
			if(until.holds()) return true;
			Host.key(keyCode);
			Host.pause(40);
			return false;
		});
	}

	/** Walks until the player reaches x or the play ends. */
	private static void walkTo(int x)
	{
		boolean right=playerX()<x;
		// Stops when the player crosses to the other side of x; for example, going from 100 to 160
		// ends once x is at least 160. It also stops when the play ends with a win or a loss.
		press(right?Constants.RIGHT_KEY:Constants.LEFT_KEY, "the player at x "+x, () -> playerX()<x!=right||GameCanvas.screen!=1);
	}

	private static boolean standsOn(int shapeId)
	{
		Contact[] contacts=Player.playerBody.getContacts();
		for(int i=0;i<contacts.length;i++)
		{
			// A contact counts only when the other body has the given shape id and its centre lies
			// lower than the player's, since y grows downward.
			if(contacts[i].body2().shape().getId()==shapeId&&playerY()<contacts[i].body2().positionFX().yAsInt()) return true;
		}
		return false;
	}

	private static void jumpOntoTheTray()
	{
		walkTo(150);
		// The pause lets the player come to rest before the jump.
		Host.pause(1000);
		press(Constants.UP_KEY, "a jump", () -> playerY()<265);
		Host.waitFor("the player above the tray", () -> playerY()<250);
		walkTo(180);
		Host.waitFor("the player on the tray", () -> standsOn(11));
	}

	private static void playLevel1ToTheDoor()
	{
		startLevel1();
		jumpOntoTheTray();
		walkTo(430);
		// At x 430 the level has not ended, so the door lets the player pass until the stars are
		// finished.
		assertEquals("the closed door lets the player through", 1, GameCanvas.screen);
		Host.waitFor("the door to open", () -> Star.is_End_0f_Star);
		walkTo(300);
		Host.waitFor("the level complete", () -> GameCanvas.screen==GameCanvas.lavelCapletScreen);
	}

	@Test
	public void lockedLevelIsRefused()
	{
		// With only level 1 unlocked, RIGHT then OK picks a locked level, and the level selection
		// must stay up.
		MenuCanvas.unlockedLavel=1;
		Host.toMenu();
		Host.key(Constants.OK_KEY);
		Host.waitFor("the level selection", () -> MenuCanvas.lavelSectionScreen);
		Host.key(Constants.RIGHT_KEY);
		Host.key(Constants.OK_KEY);
		Host.pause(200);
		assertTrue(Host.current() instanceof MenuCanvas);
		assertTrue(MenuCanvas.lavelSectionScreen);
	}

	@Test
	public void walkingRightTakesTheCoin()
	{
		startLevel1();
		walkTo(160);
		// Walking to x 160 adds 50 to the score.
		assertEquals(50, GameCanvas.score);
	}

	@Test
	public void jumpOntoTheTrayTakesTheStarOnIt()
	{
		startLevel1();
		jumpOntoTheTray();
		assertEquals(150, GameCanvas.score);
	}

	@Test
	public void doorOpensAfterTheLastStarAndCompletesTheLevel()
	{
		Configuration.Set("score", "100");
		playLevel1ToTheDoor();
		// The level scores 250, which beats the stored 100 and replaces it.
		assertEquals("250", Configuration.Get("score"));
		assertEquals(2, MenuCanvas.unlockedLavel);
		Host.key(Constants.OK_KEY);
		// After a win, OK starts lavelConter plus one.
		Host.waitFor("level 2", () -> GameCanvas.lavelConter==2&&GameCanvas.screen==1);
	}

	@Test
	public void highScoreIsKeptWhenTheLevelScoresLess()
	{
		Configuration.Set("score", "100000");
		playLevel1ToTheDoor();
		assertEquals("100000", Configuration.Get("score"));
	}

	@Test
	public void waterSinksThePlayerAndOkReplaysTheLevel()
	{
		startLevel1();
		walkTo(40);
		Host.waitFor("the level failed", () -> GameCanvas.screen==3);
		Host.key(Constants.OK_KEY);
		// The replay puts the player back at its start x of 100.
		Host.waitFor("level 1 again", () -> GameCanvas.screen==1&&playerX()==100);
	}

	@Test
	public void gameHiddenAndShownAgainRunsOneLoop()
	{
		startLevel1();
		Host.hideAndShow();
		// Host.loops counts threads whose stack is in GameCanvas.run.
		Host.waitFor("one game loop", () -> Host.current() instanceof GameCanvas&&Host.loops(Host.current())==1);
	}

	@Test
	public void backKeyLeavesTheGameForTheMenu()
	{
		startLevel1();
		Host.key(Constants.RIGHT_SOFT_KEY);
		Host.waitFor("the menu", () -> Host.current() instanceof MenuCanvas&&MenuCanvas.screen==1&&!MenuCanvas.lavelSectionScreen);
		// Going back to the menu stops the game loop through rungame.
		assertFalse(GameCanvas.rungame);
	}
}
