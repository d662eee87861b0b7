/*
 * Static helpers for pixel-level image work and integer percentages, built on reading an image's
 * ARGB pixels and creating a new RGB image with alpha.
 */
package Class;

import javax.microedition.lcdui.Image;

public class CommanFunctions
{

    /**
     * Nearest-neighbour resize. Each target pixel copies a source pixel chosen by integer
     * division, e.g. 100 to 50 wide maps target column 10 to source column 20. On any Exception or
     * Error, such as running out of memory, the original image is returned.
     */
    public static Image scale(Image image, int newWidth, int newHeight)
    {

	try
	{

	    int width = image.getWidth();
	    int height = image.getHeight();
	    int[] a = new int[width * height];

	    image.getRGB(a, 0, width, 0, 0, width, height);
	    int[] pix2 = new int[newWidth * newHeight];

	    for (int y = 0; y < newHeight; y++)
	    {

		int first = y * newWidth;
		// Evaluated left to right in integers: with height 200, newHeight 100 and y 3, source row
		// 6 is chosen, and multiplying by width gives that row's offset.
		int pix1 = y * height / newHeight * width;

		for (int x = 0; x < newWidth; x++)
		    pix2[first + x] = a[pix1 + x * width / newWidth];

	    }

	    return Image.createRGBImage(pix2, newWidth, newHeight, true);

	}

	catch (Exception e)
	{

	}

	catch (Error e)
	{

	}
	return image;

    }

    public static int getPercentage(int base, int percentage)
    {

	// Truncates toward zero, e.g. base 250 at 15 gives 37.
	return (base * percentage) / 100;

    }

    /**
     * Rotates by a degrees within the same w×h frame. Each output pixel is mapped back to a source
     * pixel about the centre using 8-bit fixed-point sine and cosine, e.g. 90° gives sinFX 256 and
     * cosFX 0. Source coordinates outside the image are clamped to the nearest edge pixel.
     */
    public static Image rotateImage(Image m, float a)
    {

	int w = m.getWidth(), h = m.getHeight();
	int[] in = new int[w * h];
	m.getRGB(in, 0, w, 0, 0, w, h);
	int[] out = new int[w * h];
	int x, y;

	double rad = a * Math.PI / 180.0;
	float sin = (float) Math.sin(rad);
	float cos = (float) Math.cos(rad);
	int sinFX = (int) (256 * sin);
	int cosFX = (int) (256 * cos);
	int dy = -(h >> 1);

	for (y = 0; y < h; y++)
	{

	    int dx = -(w >> 1);

	    for (x = 0; x < w; x++)
	    {

		int sx, sy;

		sx = (dx * cosFX + dy * sinFX) >> 8;
		sy = (-dx * sinFX + dy * cosFX) >> 8;

		sx += w >> 1;
		sy += h >> 1;

		if (sx < 0)
		    sx = 0;

		if (sy < 0)
		    sy = 0;

		if (sx > w - 1)
		    sx = w - 1;

		if (sy > h - 1)
		    sy = h - 1;

		out[x + y * w] = in[sx + sy * w];
		dx++;

	    }

	    dy++;

	}

	return Image.createRGBImage(out, w, h, true);

    }

}
