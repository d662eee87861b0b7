/*
 * Draws two kinds of physics bodies with fixed images: a path piece centred on the body's
 * position, and a wall-corner image anchored at one vertex. The constructor loads both images, and
 * a load failure only prints the trace.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Path
{
	private int radius;
	public static Image pathImage;
	private Image sideAngleImage;
	
	Path()
	{
		try
		{
			sideAngleImage=Image.createImage("/res/game/side_angle.png");
			pathImage=Image.createImage("/res/game/path.png");
		}
		catch (IOException e) {e.printStackTrace();}
	}
	
	public void draw( Graphics g, Body b )
	{
		radius = ( b.shape().getBoundingRadiusSquare() );
		radius = (int) Math.sqrt(radius);			
		g.setColor( Color.BLACK );
		g.drawImage( pathImage, b.positionFX().xAsInt(), b.positionFX().yAsInt(), Graphics.HCENTER|Graphics.VCENTER);
	}
	public void drawWall(Graphics g, Body b)
	{
		FXVector vectors[]=b.getVertices();
		// Vertex 2 is the image's top-left anchor, so the body needs at least three vertices.
		g.drawImage(sideAngleImage, vectors[2].xAsInt(), vectors[2].yAsInt(), Graphics.TOP|Graphics.LEFT);
	}
}
