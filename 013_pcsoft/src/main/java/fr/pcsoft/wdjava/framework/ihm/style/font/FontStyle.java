/*
 * Read-only view of a font. isDefined returning true marks a partial MutableFontStyle that still
 * needs resolving. The MASK_ constants are its validMask bits for name, bold, italic and
 * underline.
 */
package fr.pcsoft.wdjava.framework.ihm.style.font;

public interface FontStyle
{
	public static final int MASK_NONE = 0x0;
	public static final int MASK_NAME = 0x01;
	public static final int MASK_BOLD = 0x02;
	public static final int MASK_ITALIC = 0x04;
	public static final int MASK_UNDERLINE = 0x08;
	
	public abstract boolean isDefined();
	public abstract String getName();
	public abstract double getSize();
	public abstract boolean isBold();
	public abstract boolean isItalic();
	public abstract boolean isUnderline();
	public abstract boolean isStrike();
}
