/* Stand-in for the Emini physics engine's Body, which no registry serves: a box that may turn, move and collide.
 * Positions are in pixels, speeds in pixels a tick. */
package at.emini.physics2D;

import java.util.Vector;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

public class Body
{
	private int id;
	private Shape shape;
	double x, y, speedX, speedY;
	private int rotationDeg;
	boolean dynamic, interacting;
	Vector contacts = new Vector();

	Body(int id, Shape shape, int x, int y, boolean dynamic, boolean interacting)
	{
		this.id = id;
		this.shape = shape;
		this.x = x;
		this.y = y;
		this.dynamic = dynamic;
		this.interacting = interacting;
	}

	public Shape shape()
	{
		return shape;
	}

	public int getId()
	{
		return id;
	}

	public FXVector positionFX()
	{
		return new FXVector(toFX(x), toFX(y));
	}

	/** The four corners, in world coordinates, round the body: bottom right, bottom left, top left, top right when unturned. */
	public FXVector[] getVertices()
	{
		double[][] corners = corners();
		FXVector[] vertices = new FXVector[4];
		for (int i = 0; i < 4; i++)
			vertices[i] = new FXVector(toFX(corners[i][0]), toFX(corners[i][1]));
		return vertices;
	}

	double[][] corners()
	{
		double angle = Math.toRadians(rotationDeg), cos = Math.cos(angle), sin = Math.sin(angle);
		double halfWidth = shape.width / 2.0, halfHeight = shape.height / 2.0;
		double[][] corners = { { halfWidth, halfHeight }, { -halfWidth, halfHeight }, { -halfWidth, -halfHeight }, { halfWidth, -halfHeight } };
		for (int i = 0; i < 4; i++)
		{
			double dx = corners[i][0], dy = corners[i][1];
			corners[i][0] = x + dx * cos - dy * sin;
			corners[i][1] = y + dx * sin + dy * cos;
		}
		return corners;
	}

	public void setRotationDeg(int deg)
	{
		rotationDeg = deg;
	}

	/** Moves the body by the vector, in pixels, for this tick. */
	public void translate(FXVector vector, int timestepFX)
	{
		x += vector.xFX / (double) FXUtil.toFX(1);
		y += vector.yFX / (double) FXUtil.toFX(1);
	}

	/** Adds acceleration times timestep to the body's speed. */
	public void applyAcceleration(FXVector acceleration, int timestepFX)
	{
		double timestep = timestepFX / (double) FXUtil.toFX(1);
		speedX += acceleration.xAsInt() * timestep;
		speedY += acceleration.yAsInt() * timestep;
	}

	public void setInteracting(boolean interacting)
	{
		this.interacting = interacting;
	}

	public void setDynamic(boolean dynamic)
	{
		this.dynamic = dynamic;
	}

	/** The contacts of the last tick. */
	public Contact[] getContacts()
	{
		Contact[] result = new Contact[contacts.size()];
		contacts.copyInto(result);
		return result;
	}

	private static int toFX(double value)
	{
		return (int) (value * FXUtil.toFX(1));
	}
}
