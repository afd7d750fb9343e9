/*
 * Read-only access to a font's family, size and four decorations, implemented by both built and
 * mutable styles.
 */
package fr.pcsoft.wdjava.ui.font;

public interface FontStyle
{
	int FLAG_NONE = 0x0;
	int FLAG_NAME = 0x1;
	int FLAG_BOLD = 0x2;
	int FLAG_ITALIC = 0x4;
	int FLAG_UNDERLINE = 0x8;

	boolean isMutable();

	String getFamilyName();

	double getPointSize();

	boolean isBoldStyle();

	boolean isItalicStyle();

	boolean hasUnderline();

	boolean hasStrikethrough();
}
