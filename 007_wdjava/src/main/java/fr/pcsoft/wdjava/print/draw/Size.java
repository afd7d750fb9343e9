/*
 * Holds a mutable width and height tied to the PrintContext it was created for; the constructor
 * stores the values as given, with no check for negative sizes.
 */
package fr.pcsoft.wdjava.print.draw;

class Size
{
  private int width;

  private int height;

  final PrintContext printContext;

  public Size(PrintContext _document, int _width, int _height)
  {
    printContext = _document;
    width = 0;
    height = 0;
    width = _width;
    height = _height;
  }

  public int getWidth()
  {
    return width;
  }

  public void setWidth( int width )
  {
    this.width = width;
  }

  public int getHeight()
  {
    return height;
  }

  public void setHeight( int height )
  {
    this.height = height;
  }

}
