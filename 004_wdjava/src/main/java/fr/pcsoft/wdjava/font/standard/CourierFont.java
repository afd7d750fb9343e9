/*
 * Describes the plain Courier standard font: name and encoding come from StandardFontType.COURIER,
 * and ensureLoaded fills the inherited metric fields with constants when StandardFont2.getFont
 * first needs them.
 */
package fr.pcsoft.wdjava.font.standard;

class CourierFont
  extends StandardFont2
{
  @Override
  public StandardFontType getFontName()
  {
    return StandardFontType.COURIER;
  }

  @Override
  public String getName2()
  {
    return getFontName().getName();
  }

  @Override
  public FontEncoding getHandle()
  {
    return getFontName().getEncoding();
  }

  @Override
  protected void ensureLoaded()
  {
    leftBearing = -23f;
    rightBearing = -250f;
    descent = 715f;
    ascent = 805f;
    baseline = -100f;
    lineHeight = 50f;
    fixedWidth = 600;
  }

}
