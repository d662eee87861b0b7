/*
 * Physics world that renders each body itself. GameCanvas.rungame picks between game drawing and
 * menu drawing, and the body's shape id selects what is drawn.
 */
package Class;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

public class GraphicsWorld extends World
{
	public static int No_of_star=0;
	public static int menuStaticId=6;	//the body of /Lavel/menu.phy that the menu is centred on
	public static int radius=24;	//half the size of a menu item
	
	public GraphicsWorld(World world)
	{
		super(world);
	}
	
	public void draw(Graphics g)
	{
		Body[] bodies=getBodies();
		for(int i=0;i<bodies.length;i++)
		{
			if(GameCanvas.rungame) drawGameBody(g, bodies[i]);
			else drawMenuItem(g, bodies[i]);
		}
	}
	
	private void drawMenuItem(Graphics g, Body body)
	{
		int id=body.shape().getId();	//the item's index in selectMenuItem
		// Ids above 5 are not menu items, so they are not drawn.
		if(id>5) return;
		Image image=MenuCanvas.menuImage[id];
		// Id 4 shows image 6 or 5 depending on the sound flag, and id 5 borrows image 4. Ids 0 to
		// 3 use their own image.
		if(id==4) image=MenuCanvas.menuImage[MenuCanvas.isSaundActivate?6:5];
		else if(id==5) image=MenuCanvas.menuImage[4];
		int x=body.positionFX().xAsInt();
		int y=body.positionFX().yAsInt();
		// The frame is drawn first so the item image lands on top. The selected frame is used when
		// this id is the selected index.
		g.drawImage(id==MenuCanvas.selectedIndex?MenuCanvas.selected:MenuCanvas.unselected, x, y, Graphics.HCENTER|Graphics.VCENTER);
		g.drawImage(image, x, y, Graphics.HCENTER|Graphics.VCENTER);
	}
	
	private void drawGameBody(Graphics g, Body body)
	{
		// Shape ids with no case draw nothing.
		switch(body.shape().getId())
		{
		case 3: LoadLavel.player.draw(g, body); break;
		case 4: LoadLavel.coince.draw(g, body); break;
		case 5: LoadLavel.star.draw(g, body); break;
		case 6: //water
			FXVector[] v=body.getVertices();
			g.setColor(Color.BLUE);
			// Vertex 2 is used as the top-left corner and vertex 0 as the bottom-right. For
			// example, (10,20) and (60,50) fill a 50 by 30 rectangle.
			g.fillRect(v[2].xAsInt(), v[2].yAsInt(), v[0].xAsInt()-v[2].xAsInt(), v[0].yAsInt()-v[2].yAsInt());
			break;
		case 7: LoadLavel.path.draw(g, body); break;
		case 8: LoadLavel.trye.drawRifhtRotetingTrye(g, body); break;
		case 9: LoadLavel.trye.drawLiftRotetingTrye(g, body); break;
		case 10: LoadLavel.path.drawWall(g, body); break;
		case 11: LoadLavel.trye.drawMoterRotetingTrye(g, body); break;
		case 12: LoadLavel.trye.drawMoveingTrye(g, body); break;
		case 13: LoadLavel.trye.drawMoveingTrye2(g, body); break;
		case 14: LoadLavel.star.drawHome(g, body); break;
		}
	}
}
