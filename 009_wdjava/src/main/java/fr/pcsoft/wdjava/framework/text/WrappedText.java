/*
 * Lays text out inside the rectangle left, top, right, bottom, wrapping each paragraph to the
 * rectangle's width with a LineBreakMeasurer and the container's style. measure() normalizes line
 * breaks, counts how many characters fit and adds up textHeight. draw() applies the same
 * normalization and paints each paragraph through drawLine(), which offsets the text vertically by
 * textHeight. For bottom or middle alignment, measure() therefore has to run before draw();
 * currentY carries the drawing position from one paragraph to the next.
 */
package fr.pcsoft.wdjava.framework.text;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

class WrappedText extends TextElement
{
	private AttributedTextFactory style;
	private String text = "";
	private float left = 0;
	private float top = 0;
	private float right = 0.f, bottom = 0.f;
	/**
	 * The default 4 sets none of the bits drawLine() tests, so text starts at the top-left; 17
	 * would give bottom and centered.
	 */
	private int alignment = 4;
	/**
	 * Sum of ascent, leading and descent of every layout produced during measure(); draw() never
	 * resets it.
	 */
	private float textHeight = 0.f;
	private TextContainer container;

	private float currentX;
	private float currentY;

	public WrappedText(TextContainer container, int left, int top, int right, int bottom)
	{
		this.container = container;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int measure()
	{
		int nb = 0;
		text = text.replaceAll(encodedStrings[1], "\n");
		text = text.replaceAll("\r", "\n");
		currentX = left;
		currentY = top;
		if (text != null && !text.equals("")) {
			// String.split drops trailing empty strings, so the added space keeps a final blank
			// line: "a\n" gives ["a", " "].
			if (text.endsWith("\n"))
				text += " ";
			String[] linesTab = text.split("\n");
			textHeight = 0;
			for (int i = 0; i < linesTab.length; i++) {
				// A blank paragraph is measured as a single space so it still takes up one line.
				if (linesTab[i].equals("")) {
					nb += countFittingChars(" ");
				} else {
					nb += countFittingChars(linesTab[i]);
				}
			}
			return nb;
		} else
			return 0;
	}


	/**
	 * Breaks one paragraph into layouts no wider than right minus left, starting from top on each
	 * call. It stops at the first layout whose descent would cross bottom and counts the
	 * characters of the layouts above it. textHeight grows for every layout, including the one
	 * that stopped the loop.
	 */
	public int countFittingChars(String lineStr)
	{
		currentX = left;
		currentY = top;
		int nbFittingChar = 0;
		style = this.container.getStyle();
		AttributedString as = style.createAttributedString(lineStr);

		FontRenderContext frc = new FontRenderContext(null, true, true);
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(as.getIterator(), frc);
		float pY = top;
		float breakWidth = right - left;
		while (lineMeasurer.getPosition() < as.getIterator().getEndIndex()) {
			TextLayout layout = lineMeasurer.nextLayout(breakWidth);
			float ascent = layout.getAscent();
			float descent = layout.getDescent();
			float leading = layout.getLeading();
			float height = ascent + leading;
			pY += height;
			textHeight += height + descent;
			if (pY + descent > bottom) break;

			nbFittingChar += layout.getCharacterCount();
			pY += descent;
			if (lineMeasurer.getPosition() >= as.getIterator().getEndIndex())
				currentY = pY;
		}
		return nbFittingChar;
	}



	public void draw(Graphics2D g2d)
	{
		if (g2d == null) return;
		text = text.replaceAll(encodedStrings[1], "\n");
		text = text.replaceAll("\r", "\n");
		currentX = left;
		currentY = top;
		if (g2d != null) {
			if (text != null && !text.equals(""))
			{
				FontRenderContext frc = new FontRenderContext(null, true, true);
				if (text.endsWith("\n"))
					text += " ";
				String[] linesTab = text.split("\n");
				for (int i = 0; i < linesTab.length; i++) {
					if (linesTab[i].equals(""))
						drawLine(g2d, " ", frc);
					else
						drawLine(g2d, linesTab[i], frc);
				}
			}
		}
	}


	public void drawLine(Graphics2D g2d, String lineStr, FontRenderContext frc)
	{
		style = this.container.getStyle();
		AttributedString as = style.createAttributedString(lineStr);
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(as.getIterator(), frc);
		// pY starts where the previous paragraph ended; with a box 100 high and textHeight 40, the
		// bottom flag adds 60 and the middle flag adds 30.
		float pX = currentX;
		float pY = currentY;

		// Vertical alignment flags: 16 = bottom, 8 = middle
		if ((alignment & 16) == 16)
			pY += bottom - top - textHeight;
		else if ((alignment & 8) == 8)
			pY += Math.abs((bottom - top - textHeight) / 2.0);

		float breakWidth = right - left;
		int nbFittingChar = 0;
		while (lineMeasurer.getPosition() < as.getIterator().getEndIndex()) {
			TextLayout layout = lineMeasurer.nextLayout(breakWidth);
			float ascent = layout.getAscent();
			pY += ascent;
			float descent = layout.getDescent();
			// A layout crossing bottom ends this paragraph without being drawn, and currentY keeps
			// its previous value.
			if (pY + descent > bottom) return;
			float leading = layout.getLeading();
			// Horizontal alignment flags: 1 = centered, 2 = right
			if ((alignment & 1) == 1) {
				float advance = layout.getVisibleAdvance();
				double x = breakWidth - advance;
				// Offsets are truncated to whole pixels: width 200 and visible advance 125 give
				// left + 37 when centered and left + 75 when right-aligned.
				pX = (float) left + (int) (x / 2);
			} else if ((alignment & 2) == 2) {
				float advance = layout.getVisibleAdvance();
				double x = breakWidth - advance;
				pX = (float) left + (int) x;
			}
			layout.draw(g2d, pX, pY);
			nbFittingChar += layout.getCharacterCount();
			pY += leading + descent;
			if (lineMeasurer.getPosition() >= as.getIterator().getEndIndex()) {
				currentY = pY;
			}
		}
	}

	public void setStyle(AttributedTextFactory style)
	{
		this.style = style;
	}

	public void setText(String text)
	{
		// Tabs are replaced by a table entry before the text is stored.
		this.text = WDAPIJava.replaceAll(text, "\t", encodedStrings[0]);
	}

	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
	}

	public boolean isVisible()
	{
		return this.container.isVisible(this);
	}

	public boolean isWrapping()
	{
		return true;
	}

	private static String[] encodedStrings = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	private static char[] toXorChars(String s)
	{
		char[] result = s.toCharArray();
		if (result.length < 2) {
			result[0] ^= 77;
		}
		return result;
	}

	// Decodes an obfuscated string with a repeating five-key XOR.
	private static String xorDecode(char[] array)
	{
		for (int i = 0; i < (array.length); i++) {
			switch (i % 5) {
				case 0:
					array[i] ^= 122;
					break;
				case 1:
					array[i] ^= 94;
					break;
				case 2:
					array[i] ^= 122;
					break;
				case 3:
					array[i] ^= 39;
					break;
				default:
					array[i] ^= 77;
			}
		}
		return new String(array).intern();
	}
}
