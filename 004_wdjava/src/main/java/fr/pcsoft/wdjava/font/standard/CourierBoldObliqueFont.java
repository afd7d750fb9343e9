/*
 * Describes the bold oblique Courier standard font: name and encoding come from
 * StandardFontType.COURIER_BOLD_OBLIQUE, and ensureLoaded fills the inherited metric fields with
 * constants when StandardFont2.getFont first needs them.
 */
package fr.pcsoft.wdjava.font.standard;

class CourierBoldObliqueFont
  extends StandardFont2
{
  @Override
  public StandardFontType getFontName()
  {
    return StandardFontType.COURIER_BOLD_OBLIQUE;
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
    leftBearing = -57f;
    rightBearing = -250f;
    descent = 869f;
    ascent = 801f;
    baseline = -100f;
    lineHeight = 50f;
    fixedWidth = 600;
  }

}
