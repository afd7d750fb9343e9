/*
 * Flows text from the context's current position, wrapping each paragraph to the room left before
 * the context width and moving the context's X and Y as it goes. When a line would pass the
 * context height and splitting is allowed, it inserts into the context's element list a new
 * TextFlow holding the unprinted rest, a MoveElement restoring X and, once per instance, a
 * PageBreakElement. Without a Graphics2D it runs those directly, so a measuring pass follows the
 * same path.
 */
package fr.pcsoft.wdjava.print.element;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

import fr.pcsoft.wdjava.core.support.StringComparator;

class TextFlow implements PrintElement {
	private StyledFont font;
	private String text = "";
	private boolean canSplit=true;
	private boolean splittempended=false;
	/**
	 * Position in the context's element list where split elements are inserted; updated from
	 * getElementIndex after inserting.
	 */
	private int splittempindex=-2147483647;
	private boolean forceLast=false;
	private static final String[] cipherStrings = { showcstr( doToCharBuffer("") ),showcstr( doToCharBuffer("") ) };
	/**
	 * Offset in text of the first unprinted character, used to cut the remainder on a split.
	 */
	private int somfatalchar=0;
	private boolean llast=false;// indique si c'est le dernier element
	private boolean lrelancer=false;
	private int minwidthmarge=-1;

	public void setSplittable(boolean l_splittable) {
		this.canSplit=l_splittable;
	}

	public void paint(Graphics2D panel, PrintContext l_context){
		// Replaced by regular expression, so the stored string and carriage returns both become
		// line breaks before splitting.
		text = text.replaceAll(cipherStrings[0], "\n");
		text = text.replaceAll("\r", "\n");
		lrelancer=false;
		somfatalchar=0;
		llast=false;
	    if(text==null || text.equals("")) return;
	    FontRenderContext frc = new FontRenderContext(null,true,true);
	    double bheight = l_context.getHeight();
	    double bwidth = l_context.getWidth();
		// split drops trailing empty strings, so "a\n" becomes "a\n " and splits into "a" and " ",
		// keeping the final blank line.
		if(text.endsWith("\n")) text+=" ";
		String lines[] = text.split("\n");
		for (int i = 0; i < lines.length && !lrelancer; i++) {
			llast=(i==lines.length-1);
			// Empty paragraphs are drawn as one space so they still take a line. That counted
			// character and the increment below both stand for the consumed line break, so "abc"
			// and its newline advance the offset by 4.
			if (lines[i].equals("")) {
				paintLine(panel,l_context," ",frc,bwidth,bheight);
			} else {
				paintLine(panel,l_context,lines[i],frc,bwidth,bheight);
				somfatalchar++;
			}
		}
	}//fin paint

	public void paintLine(Graphics2D panel,PrintContext l_context,String html,FontRenderContext frc,double bwidth,double bheight) {//start in line
		font = l_context.getStyledFont();
					
		AttributedString as = font.toAttributedString(html);
	    LineBreakMeasurer lbm = new LineBreakMeasurer(
	    	as.getIterator(), frc);
	    float drawPosX = l_context.getX();
		float drawPosY = l_context.getY();
	    
		// Lines wrap in the room left to the right of the current X; with none left, nothing is
		// drawn.
		float wrappingWidth =  (float) bwidth-drawPosX;
		if(wrappingWidth<=0) return;
	    while (lbm.getPosition() < as.getIterator().getEndIndex()) {
	    	TextLayout layout = lbm.nextLayout(wrappingWidth);
	    	float dpos2 = drawPosY + (layout.getAscent()+ layout.getLeading());
	        
	        // A line overflows when its bottom passes the context height: Y 700, ascent 10,
	        // leading 2 and descent 3 give 715, past 712. forceLast skips this check.
	        if ( !forceLast && dpos2 + layout.getDescent() > bheight ) {
	        	lrelancer=true;
	        	// Splitting is optional; an unsplittable flow just stops at the overflowing line,
	        	// and lrelancer ends the paragraph loop in paint.
	        	if(canSplit) {
	        		// on va creer un elem pour splitter
	        		TextFlow noz = new TextFlow();
	        		noz.setText(this.text.substring(somfatalchar,text.length()));
	        		noz.setSplittable(true);
	        		noz.setFont(font);
	        		if(panel!=null)l_context.insertElement(noz, splittempindex+2);
	        		MoveElement moveret=new MoveElement(l_context.getX(),true);
        			int lastmarge=l_context.getX();
	        		if(panel!=null)l_context.insertElement(moveret, splittempindex+1);
        			PageBreakElement stm=null;
	        		if(!splittempended)
	        		{
	  	        		stm=new PageBreakElement();
	        			if(panel!=null)
	        			{
		        			l_context.insertElement(stm, splittempindex+1);
		        			splittempended=true;
	        			}
	        		}

	        		// Measuring pass: the page break and the remainder run at once, with X
	        		// restored.
	        		if(panel==null)
	        		{
            			if(stm!=null)stm.paint(null,l_context);
	        			l_context.setX(lastmarge);
	        			noz.paint(null, l_context);
	        		}
	        		else
	        		{
	        			splittempindex=l_context.getElementIndex();
	        		}
	        	}
	        	break;
        	}
		    	somfatalchar+=layout.getCharacterCount();
		        if(panel!=null) layout.draw(panel, drawPosX, dpos2);
		        drawPosY = dpos2 + layout.getDescent() ;
			    l_context.setLastLayout(layout);
			    // forceLast stops after the first layout. The last paragraph leaves X just past
			    // that layout so following output stays on the same line; an earlier paragraph
			    // moves Y below it and X back to minwidthmarge when that is set.
			    if(forceLast){
			    	if(!llast){
			    		l_context.setY(Math.round(drawPosY));
			    		if(minwidthmarge>=0){
			    			// on retourne a la marge minimum
			    			int minwp = minwidthmarge;
			    			l_context.setX(minwp);
			    		}
			    	}
				    else
				    {
				    	if(panel!=null){
				    		l_context.insertElement(new MoveElement(l_context.getX()+Math.round(layout.getAdvance()),true),splittempindex+1);
				    		splittempindex=l_context.getElementIndex();
				    	}
				    	else l_context.setX(l_context.getX()+Math.round(layout.getAdvance()));
				    }
				    break;
			    }
			    else if(llast)
			    {
			    	if(panel!=null){
			    		l_context.insertElement(new MoveElement(l_context.getX()+Math.round(layout.getAdvance()),true),splittempindex+1);
			    		splittempindex=l_context.getElementIndex();
			    	}
			    	else l_context.setX(l_context.getX()+Math.round(layout.getAdvance()));
				    
				    if ( lbm.getPosition() < as.getIterator().getEndIndex() ) {
		    			l_context.setY(Math.round(drawPosY));
				    }
			    }
			    else if ( lbm.getPosition() >= as.getIterator().getEndIndex() ) {// ce flo est fini
			    	l_context.setY(Math.round(drawPosY));
			    }
	    }
	}

	public void setFont(StyledFont l_font) {
		this.font=l_font;		
	};

	public void setText(String l_text) {
		this.text = StringComparator.replace(l_text, "\t", cipherStrings[1]);
	}

	@Override
	public boolean isLayoutOnly() {
		return false;
	}
	public void setForceLast(boolean ll){
		this.forceLast=ll;
	};
	@Override
	public boolean isPaintable() {
		return true;
	}

	public void setMinOffset(int position) {
		this.minwidthmarge=position;
	}
	private static char[] doToCharBuffer(String s) {
		char ac[] = s.toCharArray();
		if(ac.length < 2)
			ac[0] = (char)(ac[0] ^ 0x63);
		return ac;
	}

	private static String showcstr(char c[]) {
		char ac[] = c;
		int i = ((ac = ac).length);
		for (int j = 0; j < i; j++) {
			char ac2[] = ac;
			int k = j;
			char c2 = ac2[k];
			char c3;
			switch (j % 5) {
			case 0:
				c3 = 'v';
				break;

			case 1:
				c3 = 'b';
				break;

			case 2:
				c3 = '+';
				break;

			case 3:
				c3 = 'V';
				break;

			default:
				c3 = 'c';
				break;
			}
			ac2[k] = (char) (c2 ^ c3);
		}

		return (new String(c)).intern();
	}
	
	
}
