package Class;

import static org.junit.Assert.fail;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game in MicroEmulator's Headless mode, once a test JVM, and drives it through the host as a player's keys and touches do. */
class Host
{
	interface Condition
	{
		boolean holds();
	}

	static void start()
	{
		// GameMidlet.midlet is set after the first start, so Headless starts once a JVM; later
		// calls only wait for the menu.
		if(GameMidlet.midlet==null) Headless.main(new String[] {"--usesystemclassloader", "Class.GameMidlet"});
		waitFor("the menu", () -> current() instanceof MenuCanvas);
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current()
	{
		return display().getCurrent();
	}

	static void key(int keyCode)
	{
		display().keyPressed(keyCode);
		// Release follows press, so no key stays held between steps.
		display().keyReleased(keyCode);
		settle();
	}

	static void touch(int x, int y)
	{
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/** Waits until the host has handled the events sent so far. */
	static void settle()
	{
		boolean[] handled={false};
		// callSerially runs after the events already queued, so once the flag is set those events
		// are handled. The array lets the lambda write the flag.
		display().getDisplay().callSerially(() -> handled[0]=true);
		waitFor("the host to handle the events", () -> handled[0]);
	}

	/** Runs the action on the host's event thread, between its paints, and waits for it. */
	static void onHost(Runnable action)
	{
		display().getDisplay().callSerially(action);
		settle();
	}

	static void pause(int millis)
	{
		try
		{
			Thread.sleep(millis);
		} catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	static void waitFor(String what, Condition condition)
	{
		// Polls every 10 ms and fails the test after 10 seconds.
		for(long end=System.currentTimeMillis()+10000;!condition.holds();pause(10))
		{
			if(System.currentTimeMillis()>end) fail("waited in vain for "+what);
		}
	}

	/** Back to a fresh main menu, as the right soft key takes the player there, with the first item selected. */
	static void toMenu()
	{
		// The right soft key is sent only when the main menu is not already shown.
		if(!(current() instanceof MenuCanvas)||MenuCanvas.screen!=1||MenuCanvas.lavelSectionScreen) key(Constants.RIGHT_SOFT_KEY);
		waitFor("the menu", () -> current() instanceof MenuCanvas&&MenuCanvas.screen==1&&!MenuCanvas.lavelSectionScreen);
		select(0);
	}

	/**
	 * Sends one key for each step, so it relies on each up or down key moving the selection by
	 * one.
	 */
	static void select(int item)
	{
		while(MenuCanvas.selectedIndex>item) key(Constants.UP_KEY);
		while(MenuCanvas.selectedIndex<item) key(Constants.DOWN_KEY);
	}

	/** Hides the current canvas behind another screen, as the system does for a call, and shows it again. */
	static void hideAndShow()
	{
		Displayable canvas=current();
		display().getDisplay().setCurrent(new Form(""));
		settle();
		display().getDisplay().setCurrent(canvas);
		settle();
	}

	/** How many threads run the loop of the canvas. */
	static int loops(Displayable canvas)
	{
		int loops=0;
		for(StackTraceElement[] stack:Thread.getAllStackTraces().values())
		{
			// Counts the stack frames of run in the canvas's class across all threads, which means
			// one for each loop thread.
			for(int i=0;i<stack.length;i++) if(stack[i].getClassName().equals(canvas.getClass().getName())&&stack[i].getMethodName().equals("run")) loops++;
		}
		return loops;
	}

	/** What the current canvas draws, as pixels, painted between the host's paints. */
	static int[] picture()
	{
		Image image=Image.createImage(current().getWidth(), current().getHeight());
		// Painting on the host's thread keeps this from racing the host's own paints. The cast
		// means this works only while a MenuCanvas is current.
		onHost(() -> ((MenuCanvas)current()).paint(image.getGraphics()));
		int[] pixels=new int[image.getWidth()*image.getHeight()];
		image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return pixels;
	}
}
