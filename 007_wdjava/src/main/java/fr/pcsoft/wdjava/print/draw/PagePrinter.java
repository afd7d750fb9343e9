/*
 * Acts as the Java print callback for a PrintContext. For each requested page it resets the
 * layout, selects the page, draws the background and then replays the shared command list onto the
 * printer graphics. The origin is moved into the imageable area, then re-based after the
 * document's paper is applied and again after any ClipCommand, since those can change the paper. A
 * command runs only if it is always drawn or belongs to the selected page.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.JPanel;

class PagePrinter extends JPanel implements Printable
{
  private final PrintContext document;

  public PagePrinter( PrintContext _document )
  {
    document = _document;
  }

  public int print( Graphics _g, PageFormat _pageFormat, int _pageIndex ) throws PrinterException
  {
    // Page indexes are zero-based, so an index equal to the count ends the job.
    if( _pageIndex >= document.getPageCount() )
      return NO_SUCH_PAGE;
    Graphics2D g2 = (Graphics2D) _g;
    // The extra 1 shifts the whole page down by one unit.
    g2.translate( _pageFormat.getImageableX(), _pageFormat.getImageableY() + 1 );
    printPage( g2, _pageIndex, _pageFormat );
    return PAGE_EXISTS;
  }

  public void printPage( Graphics2D g2, int _pageIndex, PageFormat _pageFormat )
  {
    if( document != null )
    {
      if( document.getCommands() != null )
      {
        g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
        document.resetLayout();
        document.selectPage( _pageIndex );
        document.getBackground().draw( g2, document );
        // Removes the old imageable offset, applies the document's paper and translates by the new
        // offset, so later drawing is relative to the document's own margins.
        g2.translate( -_pageFormat.getImageableX(), -_pageFormat.getImageableY() );
        _pageFormat.setPaper( document.getPaper() );
        g2.translate( _pageFormat.getImageableX(), _pageFormat.getImageableY() );
        ArrayList commands = document.getCommands();
        DrawCommand command;
        // The bound is re-read on each pass, so a change that commands make to the page's command
        // count takes effect inside the loop.
        for( int i = 0; i < document.countCommandsOnPage( _pageIndex ); i++ )
        {
          command = (DrawCommand) commands.get( i );
          // Set before drawing so that a command can find or adjust its own position in the list.
          document.setCommandIndex( i );
          if( command.isAlwaysDrawn() || document.isOnCurrentPage( command ) )
          {
            command.draw( g2, document );
            if( command instanceof ClipCommand )
            {
              // Repositionne dans la zone imprimable
              g2.translate( -_pageFormat.getImageableX(), -_pageFormat.getImageableY() );
              _pageFormat.setPaper( document.getPaper() );
              g2.translate( _pageFormat.getImageableX(), _pageFormat.getImageableY() );
            }
          }
        }
      }
    }
    // Disposed even when there was nothing to draw; the graphics passed in cannot be used after
    // this.
    g2.dispose();
  }
}
