/*
 * Checks that choosing the sixth menu item and pressing OK makes the host's current MIDlet
 * something other than the game.
 */
package Class;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void exitItemEndsTheMidlet()
	{
		Host.start();
		Host.toMenu();
		assertSame(GameMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		Host.select(5);
		Host.key(Constants.OK_KEY);
		Host.waitFor("the host's launcher", () -> MIDletBridge.getCurrentMIDlet()!=GameMidlet.midlet);
	}
}
