/*
 * Draws star bodies and the home door image, and finds the home body, the one whose shape id is
 * 14. end_0f_star counts calls and lets the home body interact on the thirtieth.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Star {
	public  static int HomeId;
	private int radius;
	public Image starImage,  HomeImage; 
	public static boolean is_End_0f_Star;
	public static int lavelCapelet_StayConter;
	public static int HomeID;
	public static Body HomeBody;
	public  Star() {
		try {
			starImage = Image.createImage("/res/game/star.png");
			HomeImage = Image.createImage("/res/game/close-doof.png");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If several bodies have shape id 14, the last one in the array wins; if none do, HomeBody
		// stays unset and end_0f_star will fail.
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			if (WorldInfo.body[i].shape().getId() == 14) {
				HomeID= WorldInfo.body[i].getId();
				HomeBody = WorldInfo.body[i];
			}
		}
		SetClass();
	}

	public static void SetClass() {
		is_End_0f_Star = false;
		lavelCapelet_StayConter = 0;
	}

	public void draw(Graphics g, Body body) {
		radius = body.shape().getBoundingRadiusSquare();
		radius = (int) Math.sqrt(radius);
		g.drawImage(starImage, body.positionFX().xAsInt(), body.positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
	}
	public void drawHome(Graphics g, Body body) {
		FXVector[] v = body.getVertices();
		// Centres the image on the midpoint of the diagonal from vertex 0 to vertex 2.
		int x = (v[0].xAsInt() + v[2].xAsInt()) / 2;
		int y = (v[0].yAsInt() + v[2].yAsInt()) / 2;
		g.drawImage(HomeImage, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}

	public static void end_0f_star() {
		System.out.println("end_0f_star()===============================");
		lavelCapelet_StayConter ++;
		
		// The test is for exactly 30, so interaction is switched on once; later calls only keep
		// counting until SetClass resets the counter.
		if(lavelCapelet_StayConter == 30) {
			HomeBody.setInteracting(true);
		}
	}
}
