/* Stand-in for the Emini physics engine's World, which no registry serves: box bodies under gravity.
 * A dynamic body falls and is stopped by the interacting bodies it meets, when it interacts itself;
 * a body that is not dynamic moves only by translate and setRotationDeg. */
package at.emini.physics2D;

import java.util.Vector;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.PhysicsFileReader;

public class World
{
	/** The time a tick lasts, in the units that accelerations are given in. */
	private static final int TIMESTEP_FX = FXUtil.toFX(1) >> 10;
	/** Pixels a tick that a dynamic body's speed gains each tick. */
	private static final double GRAVITY = 0.0625;
	/** The most pixels a body moves between two collision checks. */
	private static final double STEP = 4;

	private Vector bodies = new Vector();
	/** Hundredths of its lateral speed that a dynamic body loses each tick; world files carry none, so worlds start with the game's 5. */
	private int dampingLateralFX = 5;

	public World()
	{
	}

	public World(World world)
	{
		bodies = world.bodies;
		dampingLateralFX = world.dampingLateralFX;
	}

	/** Bodies get their ids in file order, from 0. */
	public static World loadWorld(PhysicsFileReader reader)
	{
		World world = new World();
		for (int[] v = reader.nextBody(); v != null; v = reader.nextBody())
			world.bodies.addElement(new Body(world.bodies.size(), new Shape(v[0], v[3], v[4]), v[1], v[2], v[5] == 1, v[6] == 1));
		return world;
	}

	public void setDampingLateralFX(int dampingLateralFX)
	{
		this.dampingLateralFX = dampingLateralFX;
	}

	public Body[] getBodies()
	{
		Body[] result = new Body[bodies.size()];
		bodies.copyInto(result);
		return result;
	}

	public int getBodyCount()
	{
		return bodies.size();
	}

	public void removeBody(Body body)
	{
		bodies.removeElement(body);
	}

	public Body findBodyById(int id)
	{
		Body[] all = getBodies();
		for (int i = 0; i < all.length; i++)
			if (all[i].getId() == id) return all[i];
		return null;
	}

	public int getTimestepFX()
	{
		return TIMESTEP_FX;
	}

	public void tick()
	{
		Body[] all = getBodies();
		for (int i = 0; i < all.length; i++)
			all[i].contacts.removeAllElements();
		for (int i = 0; i < all.length; i++)
		{
			Body a = all[i];
			if (!a.dynamic) continue;
			a.speedY += GRAVITY;
			a.speedX -= a.speedX * dampingLateralFX / 100;
			int steps = 1 + (int) (Math.max(Math.abs(a.speedX), Math.abs(a.speedY)) / STEP);
			for (int s = 0; s < steps; s++)
			{
				a.x += a.speedX / steps;
				a.y += a.speedY / steps;
				for (int j = 0; j < all.length && a.interacting; j++)
				{
					Body b = all[j];
					double[] push = b == a || !b.interacting ? null : Collision.separation(a, b);
					if (push == null) continue;
					a.x += push[0];
					a.y += push[1];
					double length = Math.sqrt(push[0] * push[0] + push[1] * push[1]);
					double into = (a.speedX * push[0] + a.speedY * push[1]) / length;
					if (into < 0)
					{
						a.speedX -= into * push[0] / length;
						a.speedY -= into * push[1] / length;
					}
					Contact contact = new Contact(a, b);
					a.contacts.addElement(contact);
					b.contacts.addElement(contact);
				}
			}
		}
	}
}
