/*
 * Adapts a PaintContext to java.awt.print. The print system calls print for each page index, which
 * shifts to the imageable area and hands over to printPage. printPage sets the context's current
 * page, draws its page background and loads the context's paper into the PageFormat. It then walks
 * the context's element list and draws each element that belongs to the page. The current page and
 * element index are set before each draw, because elements read that shared state.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.JPanel;

class PagePrinter extends JPanel implements Printable {

	private final PaintContext document;	
	
	/**
	 * @param p_oPaintContext
	 */
	public PagePrinter(PaintContext p_oPaintContext) {
	  document = p_oPaintContext;
	}
	
	public int print(Graphics p_oGraphics, PageFormat format, int pageIndex)
			throws PrinterException {

		// Page indexes start at 0, and returning NO_SUCH_PAGE at the page count ends the job.
		if ( pageIndex >= document.getPageCount() ) {
			return NO_SUCH_PAGE;
		}
		
		Graphics2D oGraphics = (Graphics2D) p_oGraphics;
		oGraphics.translate(format.getImageableX(), format.getImageableY() + 1); // décalage d'1 pixel dans la hauteur
		
		printPage(oGraphics,pageIndex, format);
		
		return PAGE_EXISTS;
	}
		
	public void printPage(Graphics2D p_oGraphics, int p_iPageNum, PageFormat p_oFormat) {
	  if ( document!=null && document.getElements() != null ) {		
		  // Gestion qualité d'impression 
		  p_oGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);		

		  document.updateOffsets();	
		
		  document.setCurrentPage(p_iPageNum);		
		  document.getPageBackground().draw(p_oGraphics, document);
							
		  // Removes the imageable offset, sets the context's paper, then applies the new format's
		  // offset, so later drawing uses the updated margins.
		  p_oGraphics.translate(-p_oFormat.getImageableX(), -p_oFormat.getImageableY() );

		  Paper p = document.getPaper();
		  p_oFormat.setPaper(p);

		  p_oGraphics.translate(p_oFormat.getImageableX(), p_oFormat.getImageableY() );
		  						
		  ArrayList<PrintElement> elements = document.getElements();		
		  
		  // The bound is re-read on every pass, so elements inserted through the context while
		  // drawing are picked up. Indexes count from the start of the whole list.
		  for (int i=0;i<document.getElementCount(p_iPageNum);i++) {			
			 PrintElement e = elements.get(i);
			 document.setCurrentElementIndex(i);
			 // Skippable elements are drawn whatever page they belong to.
			 if ( e.isSkippable() || document.isOnCurrentPage(e) ) {			 
			 	e.draw(p_oGraphics, document);			 	
				// A print area element may change the paper, so the margin refresh above is
				// repeated after it.
				if (e instanceof PrintAreaElement) {
					p_oGraphics.translate(-p_oFormat.getImageableX(), -p_oFormat.getImageableY() );
					p = document.getPaper();
					p_oFormat.setPaper(p);
					p_oGraphics.translate(p_oFormat.getImageableX(), p_oFormat.getImageableY() );
				}
			 }
		   }		
		  
	  }	
	  p_oGraphics.dispose(); // libéré même si rien n'est imprimé
	}
}
