/* Stand-in for the Emini physics engine's FXVector, which no registry serves: a vector of fixed-point values. */
package at.emini.physics2D.util;

public class FXVector
{
	public int xFX, yFX;

	public FXVector(int xFX, int yFX)
	{
		this.xFX = xFX;
		this.yFX = yFX;
	}

	public static FXVector newVector(int x, int y)
	{
		return new FXVector(FXUtil.toFX(x), FXUtil.toFX(y));
	}

	public int xAsInt()
	{
		return xFX >> 12;
	}

	public int yAsInt()
	{
		return yFX >> 12;
	}
}
