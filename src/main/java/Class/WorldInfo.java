/*
 * Loads a physics world from a file into a GraphicsWorld and caches its body array and count for
 * other classes.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;
import at.emini.physics2D.util.PhysicsFileReader;

public class WorldInfo {
	public static World world;
	public static Body body[];
	public static int BodyCount;

	public static void createWorld(String worldName) {
		world = new World();
		world.setDampingLateralFX(5);
		PhysicsFileReader pfr = new PhysicsFileReader(worldName);

		// The world created above is replaced here, so only this loaded world is kept.
		WorldInfo.world = new GraphicsWorld(World.loadWorld(pfr));
		resetValue();
	}

	public static void resetworld() {
		body = world.getBodies();
		BodyCount = world.getBodyCount();
	}
	public static void loadworld(String worldName) {
		world = new World();
		world.setDampingLateralFX(5);
		PhysicsFileReader pfr = new PhysicsFileReader(worldName);

		WorldInfo.world = new GraphicsWorld(World.loadWorld(pfr));
		resetValue();
		System.out.print("loding down");
	}
	/**
	 * Must run after each world change; Star loops over body only up to BodyCount.
	 */
	public static void resetValue() {
		body = world.getBodies();
		BodyCount = world.getBodyCount();
	}
}
