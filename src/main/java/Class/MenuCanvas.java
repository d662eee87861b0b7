/*
 * Runs the game's menu canvas: a scaled background, a physics-driven menu world, an about page, a
 * help or high-score page and advertisements, with key and touch input routed between them. The
 * static `screen` value picks what paint draws (1 menu, 2 text page, 3 full-screen ad,
 * `aboutScreen` about page), and `lavelSectionScreen` overrides it to show level selection. A
 * thread started in showNotify ticks the physics world and repaints every `millis` ms while
 * `runmenu` is set and setWorld has supplied a world. OK makes the menu bodies fall; once body 0
 * reaches y 240, selectMenuItem freezes them and acts on `selectedIndex`. Pages are reached
 * through screen 3, and advertisementsCallBack then moves on to page 2 or the about screen.
 */
package Class;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MenuCanvas extends Canvas implements Runnable,AdvertisementsListner
{
	
	private GraphicsWorld world;	
	
	/**
	 * Target frame period in ms for run; a tick that takes longer than this leads to a sleep of 0.
	 */
	public static int millis=10;
	
	/**
	 * View painted: 1 menu, 2 help or high-score page, 3 full-screen advertisement, 4 about page.
	 */
	public static int screen=1;	//1 for menu
	public static int aboutScreen=4;	//4 for about
	private int screenWidth,screenHeight;
	/**
	 * Top y of the privacy-policy image as last painted; pointerPressed hit-tests against it, so
	 * it stays 0 until the about screen has been painted once.
	 */
	private int privacyY=0;
	public static Image menuImage[]=new Image[7];
	public static Image pPolicy,pPolicy_sel;
	public static Image splash;
	public static Image selected,unselected;
	public static Image backButton;
	private Thread thread;
	/**
	 * When false, run keeps looping but skips tick, so the world and the screen stop updating.
	 */
	public static  boolean runybal =true;
	/**
	 * Menu choice acted on by selectMenuItem: 0 play, 1 high score, 2 about, 3 help, 4 sound, 5
	 * exit; up and down keys keep it within 0..5 on the menu screen.
	 */
	public static int selectedIndex=0;
	public static Advertisements advertisements;
	private ScrollableTextFieldExt textField;
	private boolean privacySelected=false;
	private Font font=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static int topaddHight;
	public static GameMidlet midlet;
	
	/**
	 * When true, paint, keys and touches go to level selection, whatever `screen` holds.
	 */
	public static boolean lavelSectionScreen =false;
	public LevelSelection levelSelection;
	
	public static int unlockedLavel=1;
	/**
	 * run exits as soon as it reads this as false, so it must be true when showNotify starts the
	 * thread.
	 */
	public static boolean runmenu=false;
	public static boolean isSaundActivate =false;
	
	public MenuCanvas(GameMidlet midlet)
	{
		MenuCanvas.midlet = midlet;
		setFullScreenMode(true);
		screenWidth=getWidth();
		screenHeight=getHeight();
		
		//init addManager
		advertisements=Advertisements.getInstanse(MenuCanvas.midlet, screenWidth, screenHeight,this,this,GameMidlet.isRFWP);
		// The bottom ad height is reused as a top offset so the text field starts below it.
		topaddHight=advertisements.getBottomAddHeight();
		
		textField=new ScrollableTextFieldExt();
		// Height is derived from the screen width, not the height.
		textField.setWidthHeight(CommanFunctions.getPercentage(screenWidth, 70), screenWidth-50);
		textField.setXYCordinate(CommanFunctions.getPercentage(screenWidth, 10), topaddHight+30);
		
		
		levelSelection=new LevelSelection(screenWidth, screenHeight,LoadLavel.Maxlavel,this);
		
		// An IOException skips every load after the failing one and leaves those images null; the
		// about screen checks pPolicy for null.
		try {
			//image initilization
			pPolicy=Image.createImage("/res/menu/privacyPolicy.png");
			pPolicy_sel=Image.createImage("/res/menu/privacyPolicy_sel.png");
			splash=Image.createImage( "/res/game/bg.png");
			// Scaled to the canvas size so paint can draw it centred and cover the whole screen.
			splash=CommanFunctions.scale(splash, getWidth(), getHeight());
			selected=Image.createImage( "/res/menu/select.png");
			unselected=Image.createImage( "/res/menu/unselect.png");
			backButton=Image.createImage("/res/menu/back.png");
			
			menuImage[0]=Image.createImage( "/res/menu/play.png");
			menuImage[1]=Image.createImage( "/res/menu/high_score.png");
			menuImage[2]=Image.createImage( "/res/menu/about.png");
			menuImage[3]=Image.createImage( "/res/menu/help.png");
			menuImage[4]=Image.createImage( "/res/menu/exit.png");
			menuImage[5]=Image.createImage( "/res/menu/M3.png");
			menuImage[6]=Image.createImage( "/res/menu/soundOn.png");
					
		} catch( IOException e ) {
			e.printStackTrace();
		}
	}
	
	private  int translateY;
	private int translateX;
	public static boolean is_need_traslete=true; 
	/**
	 * Moves the origin so the menu's static body lands at the clip centre: a body at (100, 300)
	 * with a 240x320 clip gives a translation of (20, -140). The values stay in fields so
	 * trasletBack can undo them and pointerPressed can hit-test the bodies.
	 */
	public void traslet(Graphics gr)
	{		
		// calculating translation values
	    translateX = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().xAsInt() + gr.getClipWidth() / 2 ;//translation center at x
	    translateY = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().yAsInt() + gr.getClipHeight() / 2 ; //translation center at y
		gr.translate(translateX, translateY);
	}
	public void trasletBack(Graphics gr)
	{
		// Must follow every traslet, or the back button and other later drawing would be offset.
		gr.translate(-translateX, -translateY);
	}
	
	/**
	 * Opening curtain: on each menu paint the black top band and the white bottom band each shrink
	 * by 5 px until they reach half the screen height; nothing here resets them, so the effect
	 * plays once per canvas.
	 */
	private int topFill=0;
	private int bottomFill=0;
	protected void paint(Graphics gr)
	{
		advertisements.setAdvertisementsListner(this);
		
		gr.drawImage(splash, screenWidth/2, screenHeight/2,Graphics.HCENTER|Graphics.VCENTER);
	
		if(screen==2)
		{
			if(selectedIndex!=1){textField.paint(gr);}
			else 
			{
				String score=Configuration.Get("score");
				if(score.length()>0){Integer.parseInt(score);}
				gr.setColor(Color.BLACK);
				gr.drawString("HighScore="+score, getWidth()/2, getHeight()/2, Graphics.TOP|Graphics.HCENTER);}
				
		}
		
		if(screen!=3)
		{
			// The clip is reset to the full screen before the bottom ad on every view except 3,
			// which shows the full-screen ad.
			gr.setClip(0,0,screenWidth,screenHeight);
			advertisements.setShowFullScreenAdd(false);
			advertisements.setShowBottomAdd(true);
			advertisements.drawAdds(gr, 0, screenHeight);
		}
		
		if(lavelSectionScreen) 
		{
			levelSelection.paint(gr);
			// Drawn a second time so the ad sits on top of the level selection.
			advertisements.drawAdds(gr,0,screenHeight);
		}
		else if(screen==1)
		{
			// With a 320 px screen the black band starts 160 px tall and is gone after 32 frames.
			if( topFill < ( screenHeight/2 ) ) {
				gr.setColor( Color.BLACK );
				gr.fillRect( 0, 0, screenWidth, screenHeight/2 - topFill);
				topFill += 5;
			}
			if( bottomFill < ( screenHeight/2 ) ) {
				gr.setColor( Color.WHITE );
				gr.fillRect( 0, screenHeight/2 + bottomFill, screenWidth, screenHeight - bottomFill );
				bottomFill += 5;
			}
			
			// Selection is checked here on every menu frame rather than in the tick.
			selectMenuItem();
			
			// After OK sets `is_need_traslete` to false, the falling bodies are drawn in
			// untranslated world coordinates.
			if(is_need_traslete)
				traslet(gr);
			world.draw(gr);
			
			if(is_need_traslete)
				trasletBack(gr);
		}
		else if(screen==aboutScreen)
		{
			if(pPolicy!=null)
			{
				// Four text lines and the image are spaced font height + 5 apart, starting two
				// font heights plus the image height above the centre; the image top is kept in
				// privacyY for touch tests.
				int tempY=screenHeight/2-(font.getHeight()+ font.getHeight()+pPolicy.getHeight());
				if(!privacySelected)gr.drawImage(pPolicy,screenWidth/2, tempY+4*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
				else gr.drawImage(pPolicy_sel,screenWidth/2, tempY+4*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
				gr.setColor(Color.BLACK);
				gr.drawString(ConfigValue.AppNAme,screenWidth/2,tempY,Graphics.HCENTER|Graphics.TOP);
				gr.drawString(ConfigValue.AppVer,screenWidth/2,tempY+(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
				gr.drawString("Developed By",screenWidth/2,tempY+2*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
				gr.drawString(ConfigValue.VenderName,screenWidth/2,tempY+3*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
				privacyY=tempY+4*(font.getHeight()+5);
			}
			else 
			{
				// Without the image the block starts two font heights above the centre.
				int tempY=screenHeight/2-(font.getHeight()+font.getHeight());
				gr.drawString(ConfigValue.AppNAme,screenWidth/2,tempY,Graphics.HCENTER|Graphics.TOP);
				gr.drawString(ConfigValue.AppVer,screenWidth/2,tempY+(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
				gr.drawString("Developed By",screenWidth/2,tempY+2*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
				gr.drawString(ConfigValue.VenderName,screenWidth/2,tempY+3*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);}
		}
		else if(screen==3)
		{
			advertisements.setShowFullScreenAdd(true);
			// If the ad cannot be drawn, the skip code goes straight to the callback, which opens
			// the page.
			if(!advertisements.drawFullScreenAdd(gr))
				advertisementsCallBack(Advertisements.skipAddCode);
		}
		
		// The back button is shown bottom-right on each view that RIGHT_SOFT_KEY can leave.
		if(screen==2||screen==aboutScreen||lavelSectionScreen)
			gr.drawImage(backButton, screenWidth, screenHeight, Graphics.RIGHT|Graphics.BOTTOM);
	}
	
	public void setWorld( GraphicsWorld world ) 
	{
		this.world = world;
	}
	
	/**
	 * A new thread starts each time the canvas is shown; run checks `thread == currentThread`, so
	 * an earlier loop stops at its next check.
	 */
	protected void showNotify() 
	{
		thread = new Thread( this );
		thread.start();
	}
	
	protected void hideNotify() {
	}
	
	/**
	 * Fixed-step loop: a tick of 4 ms sleeps 6 ms, and a tick of 15 ms sleeps 0.
	 */
	public void run() 
	{
		while( world != null && runmenu && thread == Thread.currentThread()) 
		{
			long timeStart = System.currentTimeMillis();
			if(runybal)
			{tick();}
			long timeEnd = System.currentTimeMillis();
			long renderTime = timeEnd - timeStart;
			long sleepTime = millis - renderTime;
			sleepTime = Math.max( sleepTime, 0 );
			try 
			{
				Thread.sleep( sleepTime );
			} catch( InterruptedException e ) 
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Steps the shared WorldInfo.world, gated on the local world field, and always asks for a
	 * repaint.
	 */
	public void tick() {
		if( world != null ) {
			WorldInfo.world.tick();
		}
		repaint();
	}
	

	private void selectMenuItem()
	{
		if(screen==1)
		{				
			// Body 0 falling to y 240 triggers the choice; every menu body is frozen so the bodies
			// stay in place.
			if(WorldInfo.body[0].positionFX().yAsInt()>=240)
			{
				for( int i = 0; i < WorldInfo.BodyCount; i++ )
				{
					WorldInfo.body[i].setDynamic(false);
				}
				
			
				if (selectedIndex==0)//play
				{ 
					// `screen` stays 1, but paint checks `lavelSectionScreen` first.
					lavelSectionScreen = true;
				}
				else if (selectedIndex==1)//highscore
				{
					// High score and about both go through the ad screen; advertisementsCallBack
					// picks the page from `selectedIndex`.
					screen=3;
				}
				else if (selectedIndex==2)//about
				{
					screen=3;
				}
				else if(selectedIndex==3)//help
				{
					screen=3;
					// Page 2 paints this text field whenever `selectedIndex` is not 1.
					textField.setText("Knock Knock !!Open the Door is a game where you have to open the door by collecting all the stars." +
							"Many interesting levels to play." +
							"You have to be very calculative." +
							"You will also get many of the surprise objects in every level." +
							"Rotating tray and woods are there also to support you to achieve the target." +
							"You have to move the jumping jack character very swiftly to collect all the stars." +
							"True physics based game with lots of amazing levels and rich graphics." +
							"Its really FREE by ExampleStudio ." +
							"Enjoy this game and give your feedback.");
				}
				else if (selectedIndex==4)//SAUnd
				{
					if (isSaundActivate)
					{
						isSaundActivate =false;
						return;
					}
					if (!isSaundActivate)
					{
						isSaundActivate =true;
						
					}
				}
				else if (selectedIndex==5)//exit
				{
					midlet.midpStop();
				}
			}
		}
	}
	
	/**
	 * Level selection receives the key first, then the shared keys below also apply.
	 */
	public void keyPressed( int keyCode )
	{
		if( lavelSectionScreen ) LevelSelection.keyPressed( keyCode );
		switch ( keyCode )
		{
		case Constants.OK_KEY:
		{
			// Sound toggles at once without starting the fall, and returns before the ad
			// forwarding and repaint at the end.
			if (selectedIndex==4)//sound
			{
				if (isSaundActivate)
				{
					isSaundActivate =false;
					return;
				}
				if (!isSaundActivate)
				{
					isSaundActivate =true;
				}
				return;
			}
			// Only when no level is loading and no game is running: all menu bodies fall, and
			// translation is turned off so they drop in world coordinates.
			if( !LoadLavel.IsRunning() && !GameCanvas.rungame ) {
				for( int i = 0; i < WorldInfo.BodyCount; i++ )
				{
					WorldInfo.body[i].setDynamic(true);
				}
				is_need_traslete = false;
			}
			// On the about screen with the privacy item highlighted, OK also opens the policy URL.
			if(screen==aboutScreen && privacySelected) GameMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
			break;
		}
		case Constants.RIGHT_SOFT_KEY:
		{
			// Back rebuilds the menu world from its physics file and returns to the menu with
			// translation restored.
			if(screen==2||screen==aboutScreen)
			{
				WorldInfo.createWorld("/Lavel/menu.phy");
				LoadLavel.DisplayGameMenuCanva();
				is_need_traslete = true;
				screen=1;	
				advertisements.selectAdds(false, false);
				break;
			}
			else if( lavelSectionScreen ) {
				WorldInfo.createWorld("/Lavel/menu.phy");
				LoadLavel.DisplayGameMenuCanva();
				lavelSectionScreen =false;
				is_need_traslete = true;
				screen=1;	
				advertisements.selectAdds(false, false);
				break;
			}
			break;
		}
		
		case Constants.DOWN_KEY:
		{
			// The index stops at 5; at that end, in level selection or on other screens, the key
			// goes to selectAdds(false, true) instead.
			if(!lavelSectionScreen&&selectedIndex<5&&screen==1) 
			{
				selectedIndex++;
				advertisements.selectAdds(false, false);
			}
			else 
			{
				advertisements.selectAdds(false, true);
			}
			
			if(screen==2)
			{
				if(selectedIndex==3)textField.scrollDown();
				advertisements.selectAdds(false, true);
				break;
			}
			else if(screen==aboutScreen)
			{
				// The about screen has two focus states, so down and up both just flip the privacy
				// highlight.
				if(privacySelected)
				{
					privacySelected=false;
					advertisements.selectAdds(false, true);
				}
				else
				{
					privacySelected=true;
					advertisements.selectAdds(false, false);
				}
			}
			break;
		}
		
		case Constants.UP_KEY:
		{
			if(!lavelSectionScreen&&selectedIndex>0&&screen==1) 
			{
				selectedIndex--;
				advertisements.selectAdds(false, false);
			}
			else 
			{
				advertisements.selectAdds(true, false);
			}
			
			if(screen==2)
			{
				if(selectedIndex==3)textField.scrollUp();
				advertisements.selectAdds(true, false);
				break;
			}
			else if(screen==aboutScreen)
			{
				if(privacySelected)
				{
					privacySelected=false;
					advertisements.selectAdds(true, false);
				}
				else 
				{
					privacySelected=true;
					advertisements.selectAdds(false, false);
				}
			}
			break;
		}
		}
		// Every key except the sound OK reaches the ad manager and triggers a repaint.
		advertisements.keyPressed(keyCode);
		doRepaint();
	}	 
	
	public void startGame( String level )
	{
		LoadLavel.loadLevel( level );
		LoadLavel.DisplayGame();
		LoadLavel.gameStarted = true;
	}
	
	private int pressY=0;
	private int dragCount=0;
	/**
	 * Keeps the press y to judge drag direction, and restarts the drag count.
	 */
	protected void pointerPressed(int x, int y) 
	{
		pressY=y;
		dragCount=0;
		if( lavelSectionScreen ) LevelSelection.pointerPressed( x, y );
		else if(screen==1)
		{
			for( int i = 0; i < WorldInfo.BodyCount; i++ )
			{
				// Hit area is a square 2 * radius wide around each body, shifted by the
				// translation from the last translated paint.
				if(	   x>WorldInfo.body[i].positionFX().xAsInt() -GraphicsWorld.radius+translateX
					&& x<WorldInfo.body[i].positionFX().xAsInt() +GraphicsWorld.radius+translateX
					&& y>WorldInfo.body[i].positionFX().yAsInt() -GraphicsWorld.radius+translateY
					&& y<WorldInfo.body[i].positionFX().yAsInt() +GraphicsWorld.radius+translateY
				)
				{				
					// Shape ids 0..5 map straight to `selectedIndex`, then act as an OK press.
					if (WorldInfo.body[i].shape().getId()==0) 
					{	
						selectedIndex=0;
						keyPressed(Constants.OK_KEY);
					}		
					else if (WorldInfo.body[i].shape().getId()==1)
					{	
						selectedIndex=1;
						keyPressed(Constants.OK_KEY);
					}
					else if (WorldInfo.body[i].shape().getId()==2) 
					{
						selectedIndex=2;
						keyPressed(Constants.OK_KEY);
					}
					else if (WorldInfo.body[i].shape().getId()==3) 
					{
						selectedIndex=3;
						keyPressed(Constants.OK_KEY);
					}
					else if (WorldInfo.body[i].shape().getId()==4) 
					{
						selectedIndex=4;
						keyPressed(Constants.OK_KEY);
					}
					else if (WorldInfo.body[i].shape().getId()==5)
					{	
						selectedIndex=5;
						keyPressed(Constants.OK_KEY);
					}
				}
			}
		}
		else if(screen==aboutScreen)
		{
			if(pPolicy!=null)
			{
				// Hit box matches the painted image: centred horizontally, from privacyY down by
				// the image height.
				if(x>getWidth()/2-pPolicy.getWidth()/2
						&&x<getWidth()/2+pPolicy.getWidth()/2
						&&y>privacyY
						&&y<privacyY+pPolicy.getHeight())
				{
					try 
					{
						midlet.platformRequest(Constants.privacy_Policy_URL);
					} catch (ConnectionNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Back-button hit area is the bottom-right corner the size of the image; it returns before
		// the ads see the touch.
		if((screen==2||screen==aboutScreen||lavelSectionScreen)&&x>screenWidth-backButton.getWidth()&&y>screenHeight-backButton.getHeight()&&y<screenHeight)
		{
			keyPressed(Constants.RIGHT_SOFT_KEY);
			return;
		}
		advertisements.pointerPressed(x,y);
	}
	
	protected void pointerDragged(int x, int y) 
	{
		dragCount++;
		// Only every fourth drag event scrolls; a finger above the press point scrolls up, and
		// only the help choice (index 3) scrolls.
		if(dragCount%4==0)
		{
			if(pressY>y)
			{
				if(selectedIndex==3) 
				{
					textField.scrollUp();
					repaint();
				}
			}
			else 
			{
				if(selectedIndex==3) 
				{
					textField.scrollDown();
					repaint();
				}
			}
		}
	}
	
	
	/**
	 * Any code moves on to a page: the about screen when `selectedIndex` is 2, otherwise page 2.
	 */
	public void advertisementsCallBack(int code)
	{
		if(selectedIndex!=2)screen=2;
		else screen=aboutScreen;
		repaint();
	}
	public void doRepaint() {
		repaint();
		
	}
	
}
