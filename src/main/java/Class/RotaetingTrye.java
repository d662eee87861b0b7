/*
 * Draws and animates the four-vertex tyre bodies of the physics world, each filled as two
 * triangles by fillBody. The two swinging methods rock a body by setting its rotation in degrees
 * once per call while GameCanvas.screen is 1. The two moving methods shift a body sideways with a
 * fixed-point velocity scaled by the world timestep. Each method keeps its own counter and angle
 * or velocity fields, so one instance should drive one body per method.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import javax.microedition.lcdui.Graphics;

public class RotaetingTrye {
	private int rightAngle = 0;
	/**
	 * Counts calls on screen 1; the angle swings up while this is below 90, swings back until 180,
	 * holds until 270, then both reset.
	 */
	private int rightCounter = 0;
	
	private int liftAngle = 0;
	private int liftCounter = 0;
	
	private int color = Color.WHITE;
	private int velX = 0;
	private int velY = 0;
	private int moveCounter = 0;
	
	private int velX2 = 0;
	private int velY2 = 0;
	private int moveCounter2 = 0;
	
	
	public void drawRifhtRotetingTrye(Graphics g, Body body) {
		FXVector[] v = body.getVertices();
		if(GameCanvas.screen == 1) {
			// The angle from the previous call is applied before it is updated, so the first call
			// sets 0 degrees.
			body.setRotationDeg(rightAngle);
			rightCounter++;
			// Trace: calls 1 to 89 raise the angle to 89, calls 90 to 179 lower it to -1, and it
			// holds there until call 270 sets both back to 0.
			if(rightCounter < 270) {
				if(rightCounter < 90) {
					rightAngle++;
				} else if (rightCounter >= 90 && rightCounter < 180) {	
					rightAngle--;
				}
			} else {
				rightCounter = 0;
				rightAngle = 0;
			}
		}
		fillBody(g, v, Color.GREY);
	}

	public void drawLiftRotetingTrye(Graphics g, Body body) {
		FXVector[] v = body.getVertices();
		if(GameCanvas.screen == 1) {
			// Mirror of the right swing: the angle falls to -89, rises back to 1, holds, then
			// resets.
			body.setRotationDeg(liftAngle);
			liftCounter++;
			if(liftCounter < 270) {
				if(liftCounter < 90) {
					liftAngle--;
				} else if (liftCounter >= 90 && liftCounter < 180) {	
					liftAngle++;
				}
			} else {
				liftCounter = 0;
				liftAngle = 0;
			}
		}
		fillBody(g, v, Color.GREY);
	}
	
	public void drawMoterRotetingTrye(Graphics g, Body body) {
		FXVector[] v = body.getVertices();
		fillBody(g, v, Color.GREY);
	}
	public void drawMoveingTrye(Graphics g, Body body) {
		FXVector[] v = body.getVertices();
		fillBody(g, v, Color.GREY);
		// Once the level counter passes 6 the colour stays black, since nothing sets it back; both
		// moving methods share this field.
		if(GameCanvas.lavelConter > 6) {
			color = Color.BLACK;
		}
		fillBody(g, v, color);
		moveCounter++;
		// Calls 1 to 99 move left and 100 to 199 move right; at 200 the counter resets while velX
		// keeps +1 for that call.
		if(moveCounter < 200) {
			if(moveCounter < 100) {
				velX = FXUtil.toFX(-1);
				velY = FXUtil.toFX(0);
			} else if (moveCounter >= 100) {			
				velX = FXUtil.toFX(1);
				velY = FXUtil.toFX(0);
			}
		} else {
			moveCounter = 0;
		}
		body.translate(new FXVector(velX,velY), WorldInfo.world.getTimestepFX());
	}
	
	public void drawMoveingTrye2(Graphics g, Body body) {
		FXVector[] v = body.getVertices();
		if(GameCanvas.lavelConter > 6) {
			color = Color.BLACK;
		}
		fillBody(g, v, color);
		moveCounter2++;
		// Half the period of the first mover: calls 1 to 49 move right, 50 to 99 move left, and on
		// the reset call velX2 keeps -1.
		if(moveCounter2 < 100) {
			if(moveCounter2 < 50) {
				System.out.println("currcount3==========="+moveCounter2);
				velX2 = FXUtil.toFX(1);
				velY2 = FXUtil.toFX(0);
			} else if (moveCounter2 >= 50) {			
				velX2 = FXUtil.toFX(-1);
				velY2 = FXUtil.toFX(0);
			}
		} else {
			moveCounter2 = 0;
		}
		body.translate(new FXVector(velX2,velY2), WorldInfo.world.getTimestepFX());
	}
	
	/**
	 * Needs at least four vertices and fills the quad as triangles (0,1,2) and (0,2,3).
	 */
	private static void fillBody(Graphics g, FXVector[] v, int color) {
		g.setColor(color);
		//draw body
		g.fillTriangle(v[0].xAsInt(), v[0].yAsInt(), 
				v[1].xAsInt(), v[1].yAsInt(), 
				v[2].xAsInt(), v[2].yAsInt());
		g.fillTriangle(v[0].xAsInt(), v[0].yAsInt(), 
				v[2].xAsInt(), v[2].yAsInt(), 
				v[3].xAsInt(), v[3].yAsInt());
	}
}
