/*
 * Entry MIDlet: on first start it shows a loading screen while the menu canvas and menu physics
 * world are built, then hands over to the menu. It publishes itself and the menu canvas through
 * static fields for other classes to reach.
 */
package Class;

import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet
{
	public static GameMidlet midlet;
	public static boolean isRFWP=false;
	public static MenuCanvas menuCanvas;
	private Display display;
	
	public GameMidlet()
	{
		midlet=this;
	}
	
	protected void startApp()
	{
		// startApp is called again after a pause, and returning here keeps the menu from being
		// rebuilt.
		if(display!=null) return;	//resumed
		display=Display.getDisplay(this);
		LoadingCanvas loadingCanvas=new LoadingCanvas();
		display.setCurrent(loadingCanvas);
		Timer timer=new Timer();
		// Runs TimerClass at once and then every 100 ms on the timer thread, while the loads below
		// block this one.
		timer.schedule(new TimerClass(loadingCanvas), 0, 100);
		
		menuCanvas=new MenuCanvas(this);
		WorldInfo.createWorld("/Lavel/menu.phy");
		LoadLavel.DisplayGameMenuCanva();
		// Stops the timer once the menu has been loaded and displayed.
		timer.cancel();
	}
	
	protected void pauseApp()
	{
	}
	
	protected void destroyApp(boolean unconditional)
	{
		MenuCanvas.runmenu=false;
	}
	
	public void midpStop()
	{
		// Clears the menu flag before the platform is told the MIDlet is destroyed.
		destroyApp(true);
		notifyDestroyed();
	}
	
	public void iOpenUrl(String url)
	{
		try
		{
			platformRequest(url);
		} catch (ConnectionNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
