/*
 * Declares the surface that print output is drawn through. It covers size, scale and angle
 * queries, text measuring and drawing, shapes, images from painters or streams, styles, clipping,
 * integer-keyed properties and a flush step. Most drawing and styling methods declare
 * PrintException, so callers must handle a failing output; the plain getters, createStyle and
 * setClip don't. Text styling goes through DrawingStyle objects, which createStyle builds and
 * setStyle applies, and a Callback can be attached with setCallback. The int constants are shared
 * flag, kind, code and size values, and several names share one value.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.dessin.graphics.CapStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.graphics.Painter;

import java.io.InputStream;

public interface DrawingContext {
  /**
   * Equal to Integer.MIN_VALUE, as is MIN_INT_ALT, so either name compares identically.
   */
  int MIN_INT = -2147483648;

  int MIN_INT_ALT = -2147483648;

  double ZERO_DOUBLE = 0;

  int ZERO = 0;

  int LIMIT_999 = 999;

  int MINUS_ONE = -1;

  int ONE = 1;

  int TWO = 2;

  int FOUR = 4;

  /**
   * The FLAG_ values are distinct powers of two, so they can be ORed into one int; for example
   * FLAG_1 | FLAG_4 gives 5 and each bit can still be tested alone.
   */
  int ZERO_FLAG = 0;

  int FLAG_1 = 1;

  int FLAG_2 = 2;

  int FLAG_4 = 4;

  int FLAG_8 = 8;

  int FLAG_16 = 16;

  int MODE_NONE = 0;

  int TEN = 10;

  int CODE_10006 = 10006;

  int CODE_5182 = 5182;
  /**
   * KIND_1 and KIND_ONE both hold 1, so tests against either name behave the same.
   */
  int KIND_1 = 1;

  int KIND_ONE = 1;

  int KIND_TWO = 2;

  int KIND_THREE = 3;

  int KIND_FOUR = 4;

  int KIND_FIVE = 5;

  int KIND_SIX = 6;

  int KIND_SEVEN = 7;

  int KIND_EIGHT = 8;

  int KIND_NINE = 9;

  int KIND_TEN = 10;

  int KIND_ELEVEN = 11;

  int KIND_FOURTEEN = 14;

  int SIZE_256 = 256;

  int SIZE_65536 = 65536;

  int SIZE_1024 = 1024;

  int OPTION_TWO = 2;

  int OPTION_ONE = 1;

  int SIZE_16384 = 16384;

  int COUNT_8 = 8;

  int COUNT_16 = 16;

  int COUNT_17 = 17;

  int SHAPE_8 = 8;

  int SHAPE_9 = 9;

  int SHAPE_10 = 10;

  int SHAPE_11 = 11;

  int CODE_40 = 40;

  int CODE_41 = 41;

  int SHAPE_12 = 12;

  int SHAPE_13 = 13;

  int CODE_39 = 39;

  int CODE_19 = 19;

  int CODE_20 = 20;

  int CODE_21 = 21;

  int CODE_22 = 22;

  int CODE_23 = 23;

  int CODE_33 = 33;

  int CODE_34 = 34;

  int CODE_35 = 35;

  int CODE_29 = 29;

  int CODE_30 = 30;

  int CODE_28 = 28;

  int CODE_31 = 31;

  int CODE_32 = 32;

  int CODE_27 = 27;

  int CODE_36 = 36;

  int CODE_37 = 37;

  int CODE_38 = 38;

  int SHAPE_7 = 7;

  int SHAPE_14 = 14;

  int CAP_4 = 4;

  int CAP_5 = 5;

  int CAP_2 = 2;

  int CAP_1 = 1;

  int CODE_18 = 18;

  int SHAPE_15 = 15;

  int CAP_6 = 6;

  int CAP_3 = 3;

  int CODE_24 = 24;

  int CODE_25 = 25;

  int CODE_26 = 26;

  int SIZE_128 = 128;

  int SIZE_32 = 32;

  int SIZE_64 = 64;

  int SIZE_8192 = 8192;

  int MODE_4 = 4;

  int MODE_2 = 2;

  int MODE_1 = 1;

  int SIZE_512 = 512;

  /**
   * The negative values run from -1 to -4; MINUS_ONE and MINUS_ONE_ALT are both -1.
   */
  int MINUS_TWO = -2;

  int MINUS_ONE_ALT = -1;

  int MINUS_FOUR = -4;

  int MINUS_THREE = -3;

  int SIZE_2048 = 2048;

  int MODE_3 = 3;

  int STATE_1 = 1;

  int STATE_2 = 2;

  int SIZE_32768 = 32768;

  int STATE_0 = 0;

  int STATE_ONE = 1;

  int STATE_TWO = 2;

  int STATE_4 = 4;

  int STATE_8 = 8;

  int STATE_15 = 15;

  void release();

  int getMode();

  boolean isEnabled();

  /**
   * Unlike the plain getters above, this lookup declares PrintException, so a failure to answer
   * surfaces as an exception rather than as false.
   */
  boolean hasOption(String p_option) throws PrintException;

  String getText();

  String format(boolean p_wrap);

  double getWidth();

  double getHeight();

  double getScale();

  void setScale(double p_scale);

  double getAngle();

  void setAngle(double p_angle);

  double getRotation();

  double measure(String p_text) throws PrintException;

  /**
   * Overload of measure that also takes a maximum width and a DrawingStyle; the one-argument form
   * measures with neither.
   */
  double measure(String p_text, double p_maxWidth, DrawingStyle p_style) throws PrintException;

  /**
   * The shape, pattern and rect methods share the leading x, y, width, height and position
   * parameters, then differ in the colours, dash, cap and point data they take.
   */
  void drawShape(double p_x, double p_y, double p_width, double p_height, double p_position, ColorValue p_fillColor,
      DashStyle p_dashStyle, CapStyle p_capStyle) throws PrintException;

  void drawPattern(double p_x, double p_y, double p_width, double p_height, double p_position, ColorValue p_fillColor,
      ColorValue p_strokeColor, DashStyle p_dashStyle, int p_pointCount, double p_direction, double p_curve)
      throws PrintException;

  void drawRect(double p_x, double p_y, double p_width, double p_height, double p_position, ColorValue p_fillColor,
      ColorValue p_strokeColor, DashStyle p_dashStyle) throws PrintException;

  void drawPainter(Painter p_painter, double p_x, double p_y, double p_width, double p_height) throws PrintException;

  void drawStream(InputStream p_stream, int p_format, int p_quality, long p_size, double p_x, double p_y,
      double p_width, double p_height) throws PrintException;

  /**
   * Marked deprecated, as is drawObjectAt; both take an untyped Object instead of a Painter or
   * stream.
   */
  @Deprecated
  void drawObject(Object p_object, double p_x, double p_y, double p_w, double p_h, int p_alignmentFlags)
      throws PrintException;

  @Deprecated
  void drawObjectAt(Object p_object, double p_x, double p_y, double p_dx, double p_dy, double p_xo, double p_yo,
      double p_dpix, double p_dpiy, int p_rotation) throws PrintException;

  void setFontStyle(String p_fontStyle, int p_fontWeight) throws PrintException;

  int drawText(String p_text, double p_x, double p_y, double p_width, double p_height, int p_alignment, int p_miscFlags)
      throws PrintException;

  /**
   * Builds a style without declaring PrintException; applying it through setStyle does declare it.
   */
  DrawingStyle createStyle(String p_fontName, double p_fontSize, boolean p_bold, boolean p_italic, boolean p_underline,
      boolean p_doubleStrike, int p_strikeSize);

  DrawingStyle getStyle();

  void setStyle(DrawingStyle p_style) throws PrintException;

  void setFlags(int p_flags) throws PrintException;

  void clear() throws PrintException;

  void setClip(double p_x, double p_y, double p_width, double p_height);

  /**
   * Properties are keyed by int id and carry WDObjet values; setProperty reports success through
   * its boolean result, not through an exception.
   */
  boolean setProperty(int p_propertyId, WDObjet p_value);

  boolean isAvailable(String p_feature) throws PrintException;

  WDObjet getProperty(int p_propertyId);

  int getCount();

  boolean isVisible();

  void flush() throws PrintException;

  void setCallback(Callback p_callback);

}
