/*
 * Checks the main menu through the emulator host, with each test starting from a fresh menu with
 * the first item selected. The tests cover the menu world, the selection range, selection by
 * touch, the high-score, about and help screens, the sound toggle, the back key and back button,
 * the splitting of help text into rows, and the single menu loop. Screen pictures are painted on
 * the host thread so that they can be compared.
 */
package Class;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class MenuTest
{
	@BeforeClass
	public static void start()
	{
		Host.start();
	}

	@Before
	public void toMenu()
	{
		Host.toMenu();
	}

	private static void open(int item)
	{
		Host.select(item);
		Host.key(Constants.OK_KEY);
		// Returns once the menu shows screen 2 or the about screen.
		Host.waitFor("item "+item+" to open", () -> MenuCanvas.screen==2||MenuCanvas.screen==MenuCanvas.aboutScreen);
	}

	@Test
	public void gameStartsOnTheMenu()
	{
		assertTrue(Host.current() instanceof MenuCanvas);
		assertEquals(7, WorldInfo.BodyCount);
		// Body 0 starts above y 240 on a fresh menu; the back-key test checks this again to show
		// the menu was rebuilt.
		assertTrue(WorldInfo.body[0].positionFX().yAsInt()<240);
	}

	@Test
	public void upAndDownMoveTheSelectionWithinTheSixItems()
	{
		// UP on index 0 stays at 0, and six presses of DOWN stop at the last index, 5.
		Host.key(Constants.UP_KEY);
		assertEquals(0, MenuCanvas.selectedIndex);
		for(int i=0;i<6;i++) Host.key(Constants.DOWN_KEY);
		assertEquals(5, MenuCanvas.selectedIndex);
	}

	@Test
	public void touchOnAnItemOpensIt()
	{
		// The offsets put the body with GraphicsWorld.menuStaticId at the screen centre; for
		// example, a width of 240 and a body x of 100 give 20, and adding them to body 3's world
		// position gives its screen point.
		int offsetX=Host.current().getWidth()/2-WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().xAsInt();
		int offsetY=Host.current().getHeight()/2-WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().yAsInt();
		Host.touch(WorldInfo.body[3].positionFX().xAsInt()+offsetX, WorldInfo.body[3].positionFX().yAsInt()+offsetY);
		assertEquals(3, MenuCanvas.selectedIndex);
		Host.waitFor("the help screen", () -> MenuCanvas.screen==2);
	}

	@Test
	public void highScoreShowsTheStoredScore()
	{
		Configuration.Set("score", "1234");
		open(1);
		int[] shown=Host.picture();
		// The score is changed on the host thread between paints; differing pictures show that the
		// screen reads the stored score when it paints.
		Host.onHost(() -> Configuration.Set("score", "99"));
		assertFalse(Arrays.equals(shown, Host.picture()));
	}

	@Test
	public void aboutPrivacyButtonOpensItsUrlThroughTheHost()
	{
		Vector messages=new Vector();
		// Collects the text of each host message, because the test expects the privacy URL to be
		// reported through one.
		Message.addListener((level, title, text, throwable) -> messages.addElement(text));
		open(2);
		assertEquals(MenuCanvas.aboutScreen, MenuCanvas.screen);
		// DOWN moves to the privacy button on the about screen.
		Host.key(Constants.DOWN_KEY);
		Host.key(Constants.OK_KEY);
		Host.waitFor("the privacy policy", () -> messages.toString().contains(Constants.privacy_Policy_URL));
	}

	@Test
	public void helpTextScrollsByKeysAndByDragging()
	{
		open(3);
		int[] top=Host.picture();
		Host.key(Constants.DOWN_KEY);
		assertFalse(Arrays.equals(top, Host.picture()));
		Host.key(Constants.UP_KEY);
		// UP after DOWN must restore exactly the top picture.
		assertArrayEquals(top, Host.picture());
		Host.display().pointerPressed(50, 50);
		// Drags from y 50 to y 90 in 10 px steps, letting the host handle each step before the
		// next.
		for(int y=60;y<100;y+=10,Host.settle()) Host.display().pointerDragged(50, y);
		assertFalse(Arrays.equals(top, Host.picture()));
	}

	@Test
	public void soundItemTurnsSoundOnAndOff()
	{
		boolean before=MenuCanvas.isSaundActivate;
		Host.select(4);
		Host.key(Constants.OK_KEY);
		// Each OK on item 4 flips the sound flag.
		assertEquals(!before, MenuCanvas.isSaundActivate);
		Host.key(Constants.OK_KEY);
		assertEquals(before, MenuCanvas.isSaundActivate);
	}

	@Test
	public void backKeyAndBackButtonReturnToAFreshMenu()
	{
		open(1);
		Host.key(Constants.RIGHT_SOFT_KEY);
		assertEquals(1, MenuCanvas.screen);
		assertTrue(WorldInfo.body[0].positionFX().yAsInt()<240);
		open(2);
		// On the about screen, a touch at the bottom-right corner acts as the back button.
		Host.touch(Host.current().getWidth()-1, Host.current().getHeight()-1);
		assertEquals(1, MenuCanvas.screen);
	}

	@Test
	public void helpTextRowsEndAtTheWidthAndAtAWordFollowedByExclamation()
	{
		Font font=Font.getDefaultFont();
		// A width of 1000 fits everything, so only the word with "!" starts a new row, and the
		// mark itself is dropped.
		String[] rows=ScrollableTextFieldExt.getTextRows("one two !three four", font, 1000);
		assertArrayEquals(new String[] {"one two", "three four"}, rows);
		// A width that fits only "three" forces the next word onto a new row.
		rows=ScrollableTextFieldExt.getTextRows("three four", font, font.stringWidth("three"));
		assertArrayEquals(new String[] {"three", "four"}, rows);
		rows=ScrollableTextFieldExt.getTextRows("one !two ab", font, 1000);
		assertArrayEquals(new String[] {"one", "two ab"}, rows);
	}

	@Test
	public void blankTextHasNoRowsToScroll()
	{
		ScrollableTextFieldExt textField=new ScrollableTextFieldExt();
		textField.setWidthHeight(100, 100);
		// The text " " yields no rows, and scrollDown must not throw.
		textField.setText(" ");
		textField.scrollDown();
	}

	@Test
	public void menuHiddenAndShownAgainRunsOneLoop()
	{
		Host.hideAndShow();
		Host.waitFor("one menu loop", () -> Host.current() instanceof MenuCanvas&&Host.loops(Host.current())==1);
	}

	@Test
	public void recordStoreKeepsTheLastValueSet()
	{
		// A second Set for the same key replaces the first value.
		Configuration.Set("test", "1");
		assertEquals("1", Configuration.Get("test"));
		Configuration.Set("test", "2");
		assertEquals("2", Configuration.Get("test"));
	}
}
