/* Stand-in for the Emini physics engine's FXUtil, which no registry serves: fixed-point numbers with 12 fraction bits. */
package at.emini.physics2D.util;

public class FXUtil
{
	public static int toFX(int value)
	{
		return value << 12;
	}
}
