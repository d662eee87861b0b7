/*
 * Loads a coin image strip and cuts it into 10×10 sprite frames. Each call to draw places the
 * sprite beside a physics body, paints it and moves on to the next frame, so repeated calls
 * animate the coin.
 */
package Class;

import at.emini.physics2D.Body;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coince {

 
	private int radius;

   	public static int	HomeId;
    public Sprite	sprite;
    public Image	conis;
	/**
	 * Frame counter shared by every body drawn through this instance; it cycles through 0 to 7.
	 */
	private int	frame	= 0;

    public Coince() 
    {

		try
		{
		conis = Image.createImage( "/res/game/coins.png" );
		}

		catch ( IOException e )
		{
		    e.printStackTrace();
		}
		sprite = new Sprite( conis,10 , 10 );
	
	}

	public void draw(Graphics g,Body body) 
    {


		
    		// The shape gives the squared bounding radius, so the square root gives the radius,
    		// e.g. 100 becomes 10; the sprite's reference pixel (its top-left by default) is then
    		// set 10 pixels up and left of the body's centre.
    		radius = body.shape().getBoundingRadiusSquare();
    		radius 	= (int)  Math.sqrt(radius);
    		sprite.setRefPixelPosition(body.positionFX().xAsInt() - radius, body.positionFX().yAsInt() - radius);
		// Wraps before painting, so frame 8 is never shown and frames 0–7 repeat.
		if (frame == 8)
            {

			frame = 0;
							

		}
		sprite.setFrame(frame);
		sprite.paint(g);
		frame++;
	}


}
