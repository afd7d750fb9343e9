/*
 * Describes the bold Courier standard font: its name and encoding come from
 * StandardFontType.COURIER_BOLD, and ensureLoaded fills the inherited metric fields with constants
 * when StandardFont2.getFont first needs them.
 */
package fr.pcsoft.wdjava.font.standard;

class CourierBoldFont
  extends StandardFont2
{
  @Override
  public StandardFontType getFontName()
  {
    return StandardFontType.COURIER_BOLD;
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
    leftBearing = -113f;
    rightBearing = -250f;
    descent = 749f;
    ascent = 801f;
    baseline = -100f;
    lineHeight = 50f;
    fixedWidth = 600;
  }

}
