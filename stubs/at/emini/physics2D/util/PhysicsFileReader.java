/* Stand-in for the Emini physics engine's PhysicsFileReader, which no registry serves.
 * It reads this stand-in's own world files: plain text, one body a line,
 * "shapeId x y width height dynamic interacting" (centre and size in pixels, flags 1/0); # starts a comment. */
package at.emini.physics2D.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class PhysicsFileReader
{
	private Vector lines = new Vector();

	public PhysicsFileReader(String resourceName)
	{
		StringBuffer text = new StringBuffer();
		try
		{
			InputStream in = PhysicsFileReader.class.getResourceAsStream(resourceName);
			for (int c = in.read(); c != -1; c = in.read())
				text.append((char) c);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		String[] all = text.toString().split("\n");
		for (int i = 0; i < all.length; i++)
		{
			String line = all[i].replaceAll("#.*", "").trim();
			if (line.length() > 0) lines.addElement(line);
		}
	}

	/** The numbers of the next body's line, or null after the last body. */
	public int[] nextBody()
	{
		if (lines.isEmpty()) return null;
		String[] words = ((String) lines.elementAt(0)).split("\\s+");
		lines.removeElementAt(0);
		int[] values = new int[words.length];
		for (int i = 0; i < words.length; i++)
			values[i] = Integer.parseInt(words[i]);
		return values;
	}
}
