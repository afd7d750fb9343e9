/*
 * One-shot command that tells the context whether real rendering is under way. On a pass with a
 * graphics it removes itself from the command list, while passes without a graphics leave it in
 * place.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

class SelfRemovingCommand implements DrawCommand
{
  private static final String LABEL = decodeString( xorChars( "" ) ); //$NON-NLS-1$
  
  public SelfRemovingCommand()
  {
    // nothing
  }  
  
  /**
   * {@inheritDoc}
   *
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#draw(java.awt.Graphics2D, fr.pcsoft.wdjava.print.draw.PrintContext)
   */
  @Override
  public void draw( Graphics2D _g2d, PrintContext _document )
  {
    // The rendering flag is false on passes without a graphics and true otherwise.
    _document.setRendering( _g2d!=null );
    if( _g2d!=null )
    {
      _document.getCommands().remove( this );
      // Removal shifts later commands down by one, so the index is stepped back to sit before the
      // slot now held by the next command.
      _document.setCommandIndex( _document.getCommandIndex()-1 );
    }
  }  

  /**
   * {@inheritDoc}
   *
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#isAlwaysDrawn()
   */
  @Override
  public boolean isAlwaysDrawn()
  {
    return false;
  }

  public String toString()
  {
    return LABEL;
  }
  
  /**
   * {@inheritDoc}
   *
   * @see fr.pcsoft.wdjava.print.draw.DrawCommand#isPageLocal()
   */
  public boolean isPageLocal()
  {
    return true;
  }
  
  /**
   * Only one-character input is XORed here; decodeString then XORs every character by its
   * position.
   */
  private static char[] xorChars(String s)
  {
    int xor = 0x03;
    char[] tabChar = s.toCharArray();
    if (tabChar.length < 2)
    {
      tabChar[0] = (char) (tabChar[0] ^ xor);
    }
    return tabChar;
  }

  private static String decodeString(char[] tc)
  {
    int mask;
    for (int i = 0, l = tc.length; i < l; i++)
    {
      switch (i % 5)
      {
        case 0:
          mask = 0x7f;
          break;
        case 1:
          mask = 0x36;
          break;
        case 2:
          mask = 0x79;
          break;
        case 3:
          mask = 0x7f;
          break;
        default:
          mask = 0x03;
      }
      tc[i] = (char) (tc[i] ^ mask);
    }
    return new String(tc).intern();
  }  
}
