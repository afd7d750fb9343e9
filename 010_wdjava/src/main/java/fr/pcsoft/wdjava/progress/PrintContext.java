package fr.pcsoft.wdjava.progress;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.dessin.primitives.LineStyle;
import fr.pcsoft.wdjava.ui.dessin.primitives.Shape;
import fr.pcsoft.wdjava.ui.dessin.primitives.Viewer;

import java.io.InputStream;

public abstract interface PrintContext
{
	public static final double PRINT_VALUE_ZERO_D = 0.0D;
	public static final int PRINT_FLAG_NEG2147483648_A = -2147483648;
	public static final int PRINT_FLAG_NEG2147483648_B = -2147483648;
	public static final int PRINT_FLAG_0_A = 0;
	public static final int PRINT_FLAG_999 = 999;
	public static final int PRINT_FLAG_NEG1_A = -1;
	public static final int PRINT_FLAG_1_A = 1;
	public static final int PRINT_FLAG_2_A = 2;
	public static final int PRINT_FLAG_4_A = 4;
	public static final int PRINT_FLAG_0_B = 0;
	public static final int PRINT_FLAG_1_B = 1;
	public static final int PRINT_FLAG_2_B = 2;
	public static final int PRINT_FLAG_4_B = 4;
	public static final int PRINT_FLAG_8_A = 8;
	public static final int PRINT_FLAG_16_A = 16;
	public static final int PRINT_FLAG_0_C = 0;
	public static final int PRINT_FLAG_10_A = 10;
	public static final int PRINT_FLAG_10006 = 10006;
	public static final int PRINT_FLAG_1_C = 1;
	public static final int PRINT_FLAG_1_D = 1;
	public static final int PRINT_FLAG_2_C = 2;
	public static final int PRINT_FLAG_3_A = 3;
	public static final int PRINT_FLAG_4_C = 4;
	public static final int PRINT_FLAG_5_A = 5;
	public static final int PRINT_FLAG_6_A = 6;
	public static final int PRINT_FLAG_7_A = 7;
	public static final int PRINT_FLAG_8_B = 8;
	public static final int PRINT_FLAG_9_A = 9;
	public static final int PRINT_FLAG_10_B = 10;
	public static final int PRINT_FLAG_11_A = 11;
	public static final int PRINT_FLAG_14_A = 14;
	public static final int PRINT_FLAG_256 = 256;
	public static final int PRINT_FLAG_65536 = 65536;
	public static final int PRINT_FLAG_1024 = 1024;
	public static final int PRINT_FLAG_2_D = 2;
	public static final int PRINT_FLAG_1_E = 1;
	public static final int PRINT_FLAG_16384 = 16384;
	public static final int PRINT_FLAG_8_C = 8;
	public static final int PRINT_FLAG_16_B = 16;
	public static final int PRINT_FLAG_17 = 17;
	public static final int PRINT_FLAG_8_D = 8;
	public static final int PRINT_FLAG_9_B = 9;
	public static final int PRINT_FLAG_10_C = 10;
	public static final int PRINT_FLAG_11_B = 11;
	public static final int PRINT_FLAG_40 = 40;
	public static final int PRINT_FLAG_41 = 41;
	public static final int PRINT_FLAG_12 = 12;
	public static final int PRINT_FLAG_13 = 13;
	public static final int PRINT_FLAG_39 = 39;
	public static final int PRINT_FLAG_19 = 19;
	public static final int PRINT_FLAG_20 = 20;
	public static final int PRINT_FLAG_21 = 21;
	public static final int PRINT_FLAG_22 = 22;
	public static final int PRINT_FLAG_23 = 23;
	public static final int PRINT_FLAG_33 = 33;
	public static final int PRINT_FLAG_34 = 34;
	public static final int PRINT_FLAG_35 = 35;
	public static final int PRINT_FLAG_29 = 29;
	public static final int PRINT_FLAG_30 = 30;
	public static final int PRINT_FLAG_28 = 28;
	public static final int PRINT_FLAG_31 = 31;
	public static final int PRINT_FLAG_32 = 32;
	public static final int PRINT_FLAG_27 = 27;
	public static final int PRINT_FLAG_36 = 36;
	public static final int PRINT_FLAG_37 = 37;
	public static final int PRINT_FLAG_38 = 38;
	public static final int PRINT_FLAG_7_B = 7;
	public static final int PRINT_FLAG_14_B = 14;
	public static final int PRINT_FLAG_4_D = 4;
	public static final int PRINT_FLAG_5_B = 5;
	public static final int PRINT_FLAG_2_E = 2;
	public static final int PRINT_FLAG_1_F = 1;
	public static final int PRINT_FLAG_18 = 18;
	public static final int PRINT_FLAG_15_A = 15;
	public static final int PRINT_FLAG_6_B = 6;
	public static final int PRINT_FLAG_3_B = 3;
	public static final int PRINT_FLAG_24 = 24;
	public static final int PRINT_FLAG_25 = 25;
	public static final int PRINT_FLAG_26 = 26;
	public static final int PRINT_FLAG_128 = 128;
	public static final int PRINT_FLAG_32_B = 32;
	public static final int PRINT_FLAG_64 = 64;
	public static final int PRINT_FLAG_8192 = 8192;
	public static final int PRINT_FLAG_4_E = 4;
	public static final int PRINT_FLAG_2_F = 2;
	public static final int PRINT_FLAG_1_G = 1;
	public static final int PRINT_FLAG_512 = 512;
	public static final int PRINT_FLAG_NEG2 = -2;
	public static final int PRINT_FLAG_NEG1_B = -1;
	public static final int PRINT_FLAG_NEG4 = -4;
	public static final int PRINT_FLAG_NEG3 = -3;
	public static final int PRINT_FLAG_2048 = 2048;
	public static final int PRINT_FLAG_3_C = 3;
	public static final int PRINT_FLAG_1_H = 1;
	public static final int PRINT_FLAG_2_G = 2;
	public static final int PRINT_FLAG_32768 = 32768;
	public static final int PRINT_FLAG_0_D = 0;
	public static final int PRINT_FLAG_1_I = 1;
	public static final int PRINT_FLAG_2_H = 2;
	public static final int PRINT_FLAG_4_F = 4;
	public static final int PRINT_FLAG_8_E = 8;
	public static final int PRINT_FLAG_15_B = 15;


	public abstract void endPage();

	public abstract int getPageNumber();

	public abstract boolean isPrinting();

	public abstract boolean hasFont(String fontName)
			throws ProgressException;

	public abstract String getFontName();

	public abstract String getOrientationName(boolean flag);

	public abstract double getPageWidth();

	public abstract double getPageHeight();

	public abstract double getMarginTop();

	public abstract void setMarginBottom(double margin);

	public abstract double getMarginLeft();

	public abstract void setMarginTop(double margin);

	public abstract double getMarginRight();

	public abstract double measureTextWidth(String text)
			throws ProgressException;

	public abstract double measureTextWidthWithStyle(String text, double size, TextStyleSource font)
			throws ProgressException;

	public abstract void drawShape(double x, double y, double width, double height, double lineWidth, CouleurWD color, LineStyle lineStyle, Viewer viewer)
			throws ProgressException;

	public abstract void drawBorderedShape(double x, double y, double width, double height, double lineWidth, CouleurWD borderColor, CouleurWD fillColor, LineStyle lineStyle, int mode, double radiusX, double radiusY)
			throws ProgressException;

	public abstract void drawFilledShape(double x, double y, double width, double height, double lineWidth, CouleurWD borderColor, CouleurWD fillColor, LineStyle lineStyle)
			throws ProgressException;

	public abstract void drawImageAt(Shape shape, double x, double y, double width, double height)
			throws ProgressException;

	public abstract void drawImageStream(InputStream stream, int imageWidth, int imageHeight, long length, double x, double y, double width, double height)
			throws ProgressException;

	public abstract void drawTextAt(String text, double x, double y, double width, double height, int flags)
			throws ProgressException;

	public abstract void drawTextBox(String text, double x, double y, double width, double height, double clipX, double clipY, double clipWidth, double clipHeight, int flags)
			throws ProgressException;

	public abstract void setFontStyle(String fontName, int style)
			throws ProgressException;

	public abstract int drawTextRun(String text, double x, double y, double width, double height, int start, int flags)
			throws ProgressException;

	public abstract TextStyleSource createFont(String name, double size, boolean bold, boolean italic, boolean underline, boolean strikeout, int angle);

	public abstract TextStyleSource getFont();

	public abstract void setFont(TextStyleSource font)
			throws ProgressException;

	public abstract void setCopies(int copies)
			throws ProgressException;

	public abstract void resetPrinter()
			throws ProgressException;

	public abstract void setClipRect(double x, double y, double width, double height);

	public abstract boolean setAttribute(int attribute, WDObjet value);

	public abstract boolean fileExists(String path)
			throws ProgressException;

	public abstract WDObjet getAttribute(int attribute);

	public abstract int getStatus();

	public abstract boolean isAborted();

	public abstract void flushBuffer()
			throws ProgressException;

	public abstract void setListener(PrintListener listener);
}
