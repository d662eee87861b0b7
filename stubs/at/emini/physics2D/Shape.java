/* Stand-in for the Emini physics engine's Shape, which no registry serves: the kind and size of a box body. */
package at.emini.physics2D;

public class Shape
{
	private int id;
	int width, height;

	Shape(int id, int width, int height)
	{
		this.id = id;
		this.width = width;
		this.height = height;
	}

	/** The object's kind, as the world file gives it. */
	public int getId()
	{
		return id;
	}

	public int getBoundingRadiusSquare()
	{
		return (width * width + height * height) / 4;
	}
}
