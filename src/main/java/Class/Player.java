/*
 * Keeps the player's state in static fields and draws it: a two-frame sprite that alternates, or a
 * water-splash animation once the player falls in water. setPlayer picks the WorldInfo body whose
 * shape id is 3 as `playerBody`, and the force methods push that body. Left and right keys also
 * swap the sprite sheet to face that way. Up and down forces act only while `isPlayer_Need_jump`
 * is set, and draw clears that flag after 15 frames.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player
{
	public static int playerID;
	public static Body playerBody;
	public static boolean isPlayer_Need_jump=false;
	private int radius;
	private int Jumpticks=0;
	public static Image plyer_image;
	public static Image waterImage;
	public static Sprite waterSprite;
	public static Sprite playersprite;
	public static boolean iS_Player_Fall_in_Water=false;
	public static boolean is_player_tuch_W_Door=false;
	public static int dropTicks,dropFrame;
	public static int spriteIndex=0;
	public static int animationCounter=0;
	/**
	 * Index 0 faces left and 1 faces right; the player starts facing left.
	 */
	public static String[] playerImagePaths=new String[]{"/res/game/player_L.png","/res/game/player_R.png"};

	public Player()
	{
		setPlayer();
		setClass();
		
		try
		{
			plyer_image=Image.createImage(playerImagePaths[0]);
			// Each frame is half the image wide and the full image high, so the sheet holds two
			// frames side by side.
			playersprite=new Sprite(plyer_image,plyer_image.getWidth()/2,plyer_image.getHeight());			
			waterImage=Image.createImage("/res/game/water_effect.png");
			waterSprite=new Sprite(waterImage, 25, 25);			
		} catch (IOException e) {e.printStackTrace();}
		
	}
	public static void setPlayer()
	{
		for(int i=0; i<WorldInfo.BodyCount; i++)
		{
			// If several bodies have shape id 3, the last one wins; if none does, the previous
			// values stay.
			if(WorldInfo.body[i].shape().getId()==3)
			{
				playerID=WorldInfo.body[i].getId();
				playerBody=WorldInfo.body[i];
			}
		}
	}
	public static void setClass()
	{
		dropTicks=0; dropFrame=0;isPlayer_Need_jump=false;
		iS_Player_Fall_in_Water=false;
	}
	public void draw( Graphics g, Body b )
	{
		if(!iS_Player_Fall_in_Water)
		{
		radius = b.shape().getBoundingRadiusSquare();
		radius = (int) Math.sqrt(radius);			
		g.setColor( Color.BLACK );
		playersprite.setFrame(spriteIndex);
		playersprite.setPosition(b.positionFX().xAsInt()-playersprite.getWidth()/2,b.positionFX().yAsInt()-playersprite.getHeight()/2);
		animationCounter++;
		// Every 5 draw calls the frame flips between 0 and 1, so each frame is shown for 5 draws.
		if(animationCounter==5)
		{
			animationCounter=0;
			if(spriteIndex>0) 
			{
				spriteIndex=0;
			}
			else spriteIndex++;
		}
		// Touching the door hides the sprite, while its position and animation keep updating.
		if(!is_player_tuch_W_Door)
		playersprite.paint(g);
		// Jump counts 15 draws, then clears both the flag and the counter.
		if(isPlayer_Need_jump&&Jumpticks<15)
		{
			Jumpticks++;
		}
		else if(Jumpticks==15) {isPlayer_Need_jump=false;Jumpticks=0;}
		}
		if(iS_Player_Fall_in_Water)playerdropAmenastion(g, b);
	}
	public void playerdropAmenastion(Graphics g, Body b)
	{
		radius = ( b.shape().getBoundingRadiusSquare() );
		radius = (int) Math.sqrt(radius);			
		waterSprite.setRefPixelPosition(b.positionFX().xAsInt()-radius,b.positionFX().yAsInt()-radius);
		// Every 15 draws the splash restarts at frame 0; if the body is then below
		// GameCanvas.screenH, the game switches to screen 3.
		if(dropTicks==15) 
		{
			dropTicks=0; dropFrame=0;
			if( b.positionFX().yAsInt() > GameCanvas.screenH )
			{
				GameCanvas.screen = 3;
			}
		}
		// Frames advance at ticks 0, 5 and 10, so each cycle shows frames 0, 1 and 2.
		if(dropTicks%5==0) 
		{
			waterSprite.setFrame(dropFrame);
			dropFrame++;
		}
		waterSprite.paint(g);
		dropTicks++;
	}
	public static void applyForceUp()
	{
			if(isPlayer_Need_jump)
			{
				// Negative y is up on screen; the push lasts one timestep per call, and only while
				// the jump flag is set.
				playerBody.applyAcceleration( FXVector.newVector( 0, - 2048 ), WorldInfo.world.getTimestepFX() );
			}			
	}
	public static void applyForceDown()
	{
			if(isPlayer_Need_jump)
			{
				playerBody.applyAcceleration( FXVector.newVector( 0,  2048 ), WorldInfo.world.getTimestepFX() );
			}			
	}
	public static void applyForceLfet(int keyCode)
	{
		keyPressed(keyCode);
		// Sideways push is a quarter of the vertical jump value and needs no flag.
		playerBody.applyAcceleration( FXVector.newVector( -512, 0 ), WorldInfo.world.getTimestepFX() );
	}

	public static void applyForceRight(int keyCode)
	{
		keyPressed(keyCode);
		playerBody.applyAcceleration( FXVector.newVector( 512, 0 ), WorldInfo.world.getTimestepFX() );
	}
	/**
	 * Reloads the facing image from its resource on each left or right press and keeps the
	 * half-width frame size.
	 */
	public static void  keyPressed(int keyCode)
	{
		if(keyCode==Constants.LEFT_KEY)
		{
			try {
				plyer_image=Image.createImage(playerImagePaths[0]);
			} catch (IOException e) {e.printStackTrace();}			
			playersprite.setImage(plyer_image,plyer_image.getWidth()/2,plyer_image.getHeight());
		}			
		if(keyCode==Constants.RIGHT_KEY)
		{
			try {
				plyer_image=Image.createImage(playerImagePaths[1]);
			} catch (IOException e) {e.printStackTrace();}			
			playersprite.setImage(plyer_image,plyer_image.getWidth()/2,plyer_image.getHeight());
		}
	}
}
