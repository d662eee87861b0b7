/*
 * Runs the game on a full-screen canvas with its own loop thread. Each frame, while screen is 1
 * and no level is loading, the loop ticks the physics world, resolves collisions and handles the
 * end of the stars; when a level completes, it saves the high score and unlocks the next level,
 * then repaints and sleeps for the rest of MenuCanvas.millis. Painting centres the world on the
 * player and adds the score, plus a message band after a win or a loss. Keys push the player
 * during play, go back to the menu, or start a level after a message. The static score, screen,
 * lavelConter and rungame fields are shared with LoadLavel, the menu and the tests.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

public class GameCanvas extends Canvas implements Runnable
{
	public static int score=0;
	public static int screen=1;	//1 for play
	public static final int lavelCapletScreen=2;	//2 for level complete, 3 for level failed
	/**
	 * Set once in the constructor from the full-screen canvas height.
	 */
	public static int screenH;
	/**
	 * The current level number; lavelComplete and the OK key use it to pick the next or replayed
	 * level.
	 */
	public static int lavelConter=1;
	/**
	 * The loop in run ends once this is false; LoadLavel sets it on switching to the game or to
	 * the menu.
	 */
	public static boolean rungame=false;
	private Collisi collisi=new Collisi();
	private SoundHandler soundHandler=new SoundHandler();
	/**
	 * Kept between paints, so the last height followed stays in use while the player is in the
	 * water.
	 */
	private int translateY;
	/**
	 * run compares itself to this field, so after showNotify replaces it the older thread leaves
	 * its loop at its next check and only one loop runs.
	 */
	private Thread thread;
	
	public GameCanvas()
	{
		setFullScreenMode(true);
		screenH=getHeight();
		try
		{
			// Loading or realizing failures are printed and construction goes on.
			soundHandler.player=Manager.createPlayer(getClass().getResourceAsStream("/res/game/sound.mid"), "audio/midi");
			soundHandler.player.realize();
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (MediaException e)
		{
			e.printStackTrace();
		}
	}
	
	protected void showNotify()
	{
		// Called each time the canvas is shown again; the new thread supersedes any earlier one
		// through the field check in run.
		thread=new Thread(this);
		thread.start();
	}
	
	public void run()
	{
		while(rungame&&thread==Thread.currentThread())
		{
			long timeStart=System.currentTimeMillis();
			// The world is frozen while a level loads and while a complete or failed message
			// shows.
			if(screen==1&&!LoadLavel.IsRunning())
			{
				WorldInfo.world.tick();
				collisi.Collision();
				if(Star.is_End_0f_Star) Star.end_0f_star();
				// screen can turn to 2 during this frame's tick or collision step; the next frames
				// skip this block, so lavelComplete runs once per completion.
				if(screen==lavelCapletScreen) lavelComplete();
			}
			repaint();
			// For example, with millis 50 and 12 ms of work the thread sleeps 38 ms; work over 50
			// ms gives a negative value, which is clamped to 0.
			long sleepTime=MenuCanvas.millis-(System.currentTimeMillis()-timeStart);
			try
			{
				Thread.sleep(Math.max(sleepTime, 0));
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	private void lavelComplete()
	{
		String highScore=Configuration.Get("score");
		// An empty stored value counts as no high score. With 100 stored and a score of 250, "250"
		// is written; with 100000 stored, the stored value stays.
		if(highScore.length()==0||score>Integer.parseInt(highScore)) Configuration.Set("score", ""+score);
		// With Maxlavel 2, completing level 1 while unlockedLavel is 1 sets it to 2; completing
		// level 2 changes nothing.
		if(lavelConter<LoadLavel.Maxlavel&&MenuCanvas.unlockedLavel<=lavelConter) MenuCanvas.unlockedLavel=lavelConter+1;
		soundHandler.playSound(1);
	}
	
	protected void paint(Graphics gr)
	{
		gr.drawImage(MenuCanvas.splash, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		// While a level loads only the splash is drawn, because the world and player are being
		// replaced.
		if(LoadLavel.IsRunning()) return;
		//follow the player, but not as he sinks
		int translateX=getWidth()/2-Player.playerBody.positionFX().xAsInt();
		if(!Player.iS_Player_Fall_in_Water) translateY=getHeight()/2-Player.playerBody.positionFX().yAsInt();
		gr.translate(translateX, translateY);
		((GraphicsWorld)WorldInfo.world).draw(gr);
		// The translation is undone so that the score and message are drawn in screen coordinates.
		gr.translate(-translateX, -translateY);
		gr.setColor(Color.BLACK);
		gr.drawString("Score: "+score, 2, 2, Graphics.TOP|Graphics.LEFT);
		if(screen==lavelCapletScreen) drawMessage(gr, "Level Complete", "OK: next level");
		else if(screen==3) drawMessage(gr, "Level Failed", "OK: play again");
	}
	
	/**
	 * Draws a white band 60 px high across the vertical centre, with the title ending 5 px above
	 * the centre and the hint starting 5 px below it.
	 */
	private void drawMessage(Graphics gr, String title, String hint)
	{
		gr.setColor(Color.WHITE);
		gr.fillRect(0, getHeight()/2-30, getWidth(), 60);
		gr.setColor(Color.BLACK);
		gr.drawString(title, getWidth()/2, getHeight()/2-5, Graphics.HCENTER|Graphics.BOTTOM);
		gr.drawString(hint, getWidth()/2, getHeight()/2+5, Graphics.HCENTER|Graphics.TOP);
	}
	
	/**
	 * Outside play, OK replays the same level after a failure (screen 3) and otherwise starts the
	 * next one, capped at Maxlavel; for example, completing level 2 of 2 replays level 2.
	 */
	protected void keyPressed(int keyCode)
	{
		if(keyCode==Constants.RIGHT_SOFT_KEY) GameMidlet.menuCanvas.keyPressed(keyCode);	//back to the menu, as from the level selection
		else if(screen==1)
		{
			// Only the four direction keys act during play; any other key is ignored.
			if(keyCode==Constants.LEFT_KEY) Player.applyForceLfet(keyCode);
			else if(keyCode==Constants.RIGHT_KEY) Player.applyForceRight(keyCode);
			else if(keyCode==Constants.UP_KEY) Player.applyForceUp();
			else if(keyCode==Constants.DOWN_KEY) Player.applyForceDown();
		}
		else if(keyCode==Constants.OK_KEY) LevelSelection.start(screen==3?lavelConter:Math.min(lavelConter+1, LoadLavel.Maxlavel));
	}
	
	protected void keyRepeated(int keyCode)
	{
		// Lets a held key keep applying force, as a repeated press.
		keyPressed(keyCode);
	}
}
