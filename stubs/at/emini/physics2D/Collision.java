/* Stand-in for the Emini physics engine's Collision, which no registry serves: overlap tests of box bodies. */
package at.emini.physics2D;

public class Collision
{
	/** A contact of the two bodies when they overlap, whether or not they interact; null when they are apart. */
	public static Contact detectCollision(Body body1, Body body2)
	{
		return separation(body1, body2) == null ? null : new Contact(body1, body2);
	}

	/** The shortest move that takes body a out of body b (separating axes of both boxes), or null when they are apart. */
	static double[] separation(Body a, Body b)
	{
		double[][] cornersA = a.corners(), cornersB = b.corners();
		double best = Double.MAX_VALUE, normalX = 0, normalY = 0;
		for (int k = 0; k < 8; k++)
		{
			double[][] edge = k < 4 ? cornersA : cornersB;
			double edgeX = edge[(k + 1) % 4][0] - edge[k % 4][0], edgeY = edge[(k + 1) % 4][1] - edge[k % 4][1];
			double length = Math.sqrt(edgeX * edgeX + edgeY * edgeY);
			if (length == 0) continue;
			double axisX = -edgeY / length, axisY = edgeX / length;
			double[] rangeA = project(cornersA, axisX, axisY), rangeB = project(cornersB, axisX, axisY);
			double overlap = Math.min(rangeA[1] - rangeB[0], rangeB[1] - rangeA[0]);
			if (overlap <= 0) return null;
			if (overlap < best)
			{
				best = overlap;
				normalX = axisX;
				normalY = axisY;
			}
		}
		if ((a.x - b.x) * normalX + (a.y - b.y) * normalY < 0) best = -best;
		return new double[] { normalX * best, normalY * best };
	}

	private static double[] project(double[][] corners, double axisX, double axisY)
	{
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (int i = 0; i < 4; i++)
		{
			double p = corners[i][0] * axisX + corners[i][1] * axisY;
			min = Math.min(min, p);
			max = Math.max(max, p);
		}
		return new double[] { min, max };
	}
}
