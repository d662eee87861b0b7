/*
 * Holds the level state: loadLevel builds a level's world and its drawers, counts its star bodies
 * and resets the score and screen, keeping IsRunning true meanwhile so GameCanvas neither ticks
 * nor draws a half-built world. DisplayGame and DisplayGameMenuCanva switch the display between a
 * single lazily made GameCanvas and the menu, setting the rungame and runmenu flags that end the
 * other canvas's loop.
 */
package Class;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class LoadLavel
{
	public static int Maxlavel=2;
	public static boolean gameStarted=false;
	private static boolean running=false;
	private static GameCanvas gameCanvas;
	
	//the level's drawers, used by GraphicsWorld.draw
	public static Player player;
	public static Star star;
	public static Coince coince;
	public static Path path;
	public static RotaetingTrye trye;
	
	public static boolean IsRunning()
	{
		return running;
	}
	
	public static void loadLevel(String lavel)
	{
		running=true;
		WorldInfo.loadworld(lavel);
		player=new Player();
		star=new Star();
		coince=new Coince();
		path=new Path();
		trye=new RotaetingTrye();
		GraphicsWorld.No_of_star=0;
		for(int i=0;i<WorldInfo.BodyCount;i++)
		{
			// Only bodies whose shape id is 5 are counted into GraphicsWorld.No_of_star.
			if(WorldInfo.body[i].shape().getId()==5) GraphicsWorld.No_of_star++;
		}
		Player.is_player_tuch_W_Door=false;
		GameCanvas.score=0;
		GameCanvas.screen=1;
		// Cleared only after every reset above, so the game thread resumes on a complete level.
		running=false;
	}
	
	public static void DisplayGame()
	{
		// One canvas is made and reused for every game.
		if(gameCanvas==null) gameCanvas=new GameCanvas();
		MenuCanvas.runmenu=false;
		GameCanvas.rungame=true;
		show(gameCanvas);
	}
	
	public static void DisplayGameMenuCanva()
	{
		GameCanvas.rungame=false;
		GameMidlet.menuCanvas.setWorld((GraphicsWorld)WorldInfo.world);
		MenuCanvas.runmenu=true;
		show(GameMidlet.menuCanvas);
	}
	
	private static void show(Displayable displayable)
	{
		Display.getDisplay(GameMidlet.midlet).setCurrent(displayable);
	}
}
