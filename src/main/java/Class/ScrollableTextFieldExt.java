package Class;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt {

	// Scroll bar properties
	public int scrollbarWidth = 4; // Width
	public int scrollbarHeight = 0; // Height
	private int scrollbarY = 0; // Y
	public int scrollbarColor = Color.BLUE; // Color

	// Border properties
	public int borderWidth = 1; // Width
	public int borderColor = Color.BLACK; // Color
	public int bgColor = Color.WHITE;

	// Text properties
	public Font textFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public int textColor = Color.BLACK;

	private int padding = 1;
	private int lineSpacing = 2;
	private int height = 0;
	private int textWidth = 0;
	private int innerHeight = 0;
	private int scrollPos = 0;
	private int contentHeight = 0;
	private String rows[] = null;
	private int x, y;

	/**
	 * Set the width and height of the component
	 */
	public void setWidthHeight(int width, int height) {
		this.height = height;
		// Must be called before setText, since wrapping uses textWidth. Example: width 100 minus 2
		// border, 2 padding and 4 scrollbar gives 92.
		this.textWidth = width - (2 * this.borderWidth) - (2 * this.padding) - this.scrollbarWidth;
		this.innerHeight = height - (2 * this.borderWidth) - (2 * this.padding);
	}

	public void setXYCordinate(int xCord, int yCord) {
		this.x = xCord;
		this.y = yCord;

	}

	/**
	 * Paint the component, just invoke this method from the MIDlet's paint() method
	 */
	public void paint(Graphics g) {
		// Translate coordinates
		g.translate(x, y);

		// Draw text
		g.setColor(this.textColor);
		g.setFont(this.textFont);

		// Translate text
		g.translate(this.borderWidth + this.padding, this.borderWidth + this.padding);

		// Rows are drawn without a clip, so each row sits at i times (font height plus 2) minus
		// scrollPos.
		if (this.rows != null) {

			for (int i = 0; i < this.rows.length; i++) {
				g.drawString(this.rows[i], 0, (i * (this.textFont.getHeight() + this.lineSpacing)) - this.scrollPos,
						Graphics.TOP | Graphics.LEFT);
			}
		}

		// Draw scrollbar
		if (scrollbarHeight < this.height - 15) {
			g.setColor(this.scrollbarColor);
			g.fillRect(this.textWidth, this.scrollbarY, this.scrollbarWidth, this.scrollbarHeight);
		}

		// Undo translations

		g.translate(-(this.borderWidth + this.padding), -(this.borderWidth + this.padding));
		// Translations are undone in reverse so the caller's origin is restored.
		g.translate(-x, -y);
	}

	/**
	 * Scroll down the text
	 */
	public void scrollDown() {
		this.scrollBy(25);
	}

	/**
	 * Scroll up the text
	 */
	public void scrollUp() {
		this.scrollBy(-25);
	}

	/**
	 * Scroll internal implementation
	 */
	private void scrollBy(int amount) {
		this.scrollPos += amount;

		// Clamps scrollPos to between 0 and max(0, contentHeight minus innerHeight). Using max(1,
		// ...) avoids dividing by zero when there are no rows.
		if (this.scrollPos < 0)
			this.scrollPos = 0;
		else if (this.scrollPos > contentHeight - this.innerHeight)
			this.scrollPos = Math.max(0, contentHeight - this.innerHeight);

		this.scrollbarY = (this.innerHeight * this.scrollPos) / Math.max(1, this.contentHeight);

	}

	/**
	 * Set the text
	 */
	public void setText(String text) {

		System.out.println("setText " + text);
		// text must not be null. Empty text gives zero rows.
		this.rows = ScrollableTextFieldExt.getTextRows(text.trim(), this.textFont, this.textWidth); // wrap text into rows
		this.contentHeight = this.rows.length * (this.lineSpacing + this.textFont.getHeight());
		// The bar is proportional to the visible share. Example: inner 100 and content 400 give a
		// bar of 25.
		this.scrollbarHeight = Math.min(this.innerHeight,
				(this.innerHeight * this.innerHeight) / Math.max(1, this.contentHeight));
		this.scrollbarY = 0;
		this.scrollPos = 0;
	}

	/**
	 * Wrap text into rows; a word followed by " !" ends its row
	 */
	public static String[] getTextRows(String text, Font font, int width) {
		String c = "";
		String newChar = "!";
		Vector rows = new Vector();
		StringBuffer row = new StringBuffer();
		int i0 = 0;
		int i1 = text.indexOf(' ');
		// Words are split on single spaces, so double spaces make empty words. A word wider than
		// the width still gets its own row.
		if (i1 == -1)
			i1 = text.length();

		int sum = 0;
		int spaceWidth = font.stringWidth(" ");
		while (i1 != -1) {
			String s = text.substring(i0, i1);
			c = "";
			// A "!" is only seen as a row break when it comes more than three characters before
			// the end.
			if (i1 < text.length() - 3) {
				c = text.substring(i1 + 1, i1 + 2);
			}
			int w = font.stringWidth(s);
			sum += w;
			if (row.length() > 0)
				sum += spaceWidth;

			if ((row.length() > 0 && sum > width) || (newChar.equalsIgnoreCase(c))) // did the line become too wide?
			{ // yes -> cut off and copy to rows
				if (newChar.equalsIgnoreCase(c)) {
					if (row.length() > 0)
						row.append(' ');
					row.append(s);
				}
				rows.addElement(row.toString());

				row.setLength(0); // empty the row
				if (!newChar.equalsIgnoreCase(c)) {
					row.append(s);
				}
				sum = w;
			} else { // still fits into the line -> append to row
				if (row.length() > 0)
					row.append(' ');
				row.append(s);
			}
			if (i1 == text.length()) {
				break;
			}
			if (newChar.equalsIgnoreCase(c)) {
				// Skips both the space and the "!".
				i0 = i1 + 2;
			} else {
				i0 = i1 + 1;
			}
			i1 = text.indexOf(' ', i0);
			if (i1 == -1)
				i1 = text.length();
		}

		if (row.length() > 0)
			rows.addElement(row.toString());

		String[] res = new String[rows.size()];
		rows.copyInto(res);

		return res;
	}
}
