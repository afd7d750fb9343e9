/*
 * Draws text inside a fixed frame, wrapping to width minus x and dropping lines whose bottom
 * passes height, so width and height act as right and bottom limits. measure walks the same lines
 * without drawing to count the characters that fit and to total the line heights. paint uses that
 * total for bottom or middle alignment, so measure should run first.
 */
package fr.pcsoft.wdjava.print.element;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

import fr.pcsoft.wdjava.core.support.StringComparator;

class WrappedText implements PrintElement {

	private StyledFont style=null;
	private String text="";
	private float x = 0f;
	private float y = 0f;
	private float width=0f;
	private float height=0f;
	/**
	 * Bit flags: 0x1 centre, 0x2 right, 0x8 middle, 0x10 bottom; with none of them the text is
	 * left and top aligned.
	 */
	private int alignment = 0x4;//Alignement sur la gauche du cadre, par défaut.
	/**
	 * Sum of every measured layout's height, reset only by measure and read by paintLine.
	 */
	private float totalHeight = 0f;
	private float startX;
	private float currentY;
	private static final String[] cipherStrings = { showcstr( doToCharBuffer("") ),showcstr( doToCharBuffer("") ) };
	
	public WrappedText(int l_x,int l_y,int l_width, int l_height) {
		this.x = l_x;
		this.y = l_y;
		this.width = l_width;
		this.height = l_height;
	}

	public int measure(PrintContext l_context) {
		int popsize=0;
		text=text.replaceAll(cipherStrings[0], "\n");
		text=text.replaceAll("\r", "\n");
		startX = x;
		currentY= y;
		if(text==null || text.equals("")) return 0;
		// A trailing line break gets a space so split keeps the final empty paragraph.
		if(text.endsWith("\n")) text+=" ";
		String lines[] = text.split("\n");
		totalHeight = 0;
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].equals("")) {
				popsize+=measureLine(" ",l_context);
			} else {
				popsize+=measureLine(lines[i],l_context);
			}
		}
		return popsize;
	}
	/**
	 * Starts each paragraph at y, so lines are checked against height one paragraph at a time.
	 */
	public int measureLine(String html,PrintContext l_context) {
		startX = x;
		currentY = y;
		int popsize=0;
		style = l_context.getStyledFont();
					
		AttributedString as = style.toAttributedString(html);
	    FontRenderContext frc = new FontRenderContext(null,true,true);
	    
	    LineBreakMeasurer lbm = new LineBreakMeasurer(
	    	as.getIterator(), frc);
	    float drawPosY = y; 
	    float wrappingWidth = width - x;
	    while (lbm.getPosition() < as.getIterator().getEndIndex()) {
	    	TextLayout layout = lbm.nextLayout(wrappingWidth);
	        float dpos2 = drawPosY + (layout.getAscent() + layout.getLeading());
	        
	        // Counted before the overflow check, so a layout that does not fit still adds to
	        // totalHeight while its characters are left out of the return.
	        totalHeight+=layout.getAscent() + layout.getLeading() + layout.getDescent();
	        if (dpos2 + layout.getDescent() > (height )) break;
		    popsize+=layout.getCharacterCount();
		    
	        drawPosY = dpos2 + layout.getDescent() ;
	        if ( lbm.getPosition() >= as.getIterator().getEndIndex() ) {
	        	currentY=drawPosY;
	        }
	    }
	    return popsize;
	}
	

	public void paint(Graphics2D l_panel,PrintContext l_context) {
		// Painting needs a Graphics2D; measuring goes through measure instead.
		if(l_panel!=null) {
			text = text.replaceAll(cipherStrings[0], "\n");
			text=text.replaceAll("\r", "\n");
			startX = x;
			currentY= y;
			if(l_panel!=null) {
			if(text==null || text.equals("")) return;
	
			FontRenderContext frc = new FontRenderContext(null, true, true);
			if(text.endsWith("\n")) text+=" ";
			String lines[] = text.split("\n");
			for (int i = 0; i < lines.length; i++) {
				if (lines[i].equals("")) {
					paintLine(l_panel,l_context," ",frc);
				} else {
					paintLine(l_panel,l_context,lines[i],frc);
				}
	
			}
			}
		}
	}
	
	public void paintLine(Graphics2D l_panel,PrintContext l_context,String html,FontRenderContext frc) {
		style = l_context.getStyledFont();
					
		AttributedString as = style.toAttributedString(html);
	    LineBreakMeasurer lbm = new LineBreakMeasurer(
	    	as.getIterator(), frc);
	    // currentY carries over from the previous paragraph's last line.
	    float drawPosY = currentY;
		float drawPosX = startX;
	    // Offset example: height 200, y 20 and totalHeight 60 add 120 for bottom and 60 for
	    // middle.
	    if((alignment & 0x10)==0x10)
	    {
	    	//alignement bas
	    	drawPosY+=(height-y-totalHeight);
	    }
	    else if((alignment & 0x8)==0x8)
	    {
	    	//alignement milieu
	    	drawPosY+=Math.abs((height-y-totalHeight)/2.0);
	    }
	    float wrappingWidth = width - x;
	    int charCount = 0;
	    while (lbm.getPosition() < as.getIterator().getEndIndex()) {
	    	TextLayout layout = lbm.nextLayout(wrappingWidth);

	        // Leading goes below each line here, after the descent, while measureLine places it
	        // above the baseline.
	        float dpos2 = drawPosY + layout.getAscent();
	        if (dpos2 + layout.getDescent() > (height )) break;
	        // Horizontal example: x 10 and width 110 give a wrapping width of 100, so a 40-wide
	        // line starts at 40 centred or at 70 right-aligned.
	        boolean alignCenter=(alignment & 0x1)==0x1;
	        boolean alignRight=(alignment & 0x2)==0x2;
	        if(alignCenter)
	        {
			    float adw = (float) layout.getVisibleAdvance();
			    double freewidth=wrappingWidth-adw;
			    drawPosX = x + (int) (freewidth / 2);
	        }
	        else if(alignRight)
	        {
			    float adw = (float) layout.getVisibleAdvance();
			    double freewidth=wrappingWidth-adw;
			    drawPosX = x + (int) (freewidth );
	        }
		    
	        layout.draw(l_panel, drawPosX, dpos2);
	        charCount+=layout.getCharacterCount();
	        drawPosY = dpos2 + (layout.getDescent() + layout.getLeading());
	        if ( lbm.getPosition() >= as.getIterator().getEndIndex() ) {
	        	currentY=drawPosY;
	        }
	    }
	}
	
	public void setText(String l_text) {
		// Tabs become the second stored string; the first is turned into line breaks when
		// measuring and painting.
		text = StringComparator.replace(l_text, "\t", cipherStrings[1]);
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
	@Override
	public boolean isLayoutOnly() {
		return false;
	}
	@Override
	public boolean isPaintable() {
		return true;
	}
	private static char[] doToCharBuffer(String s) {
		char ac[] = s.toCharArray();
		if(ac.length < 2)
			ac[0] = (char)(ac[0] ^ 0x75);
		return ac;
	}

	/**
	 * XORs each character with a key picked by its index modulo 5 and interns the result.
	 */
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
				c3 = '4';
				break;

			case 1:
				c3 = '4';
				break;

			case 2:
				c3 = 'i';
				break;

			case 3:
				c3 = '@';
				break;

			default:
				c3 = 'u';
				break;
			}
			ac2[k] = (char) (c2 ^ c3);
		}

		return (new String(c)).intern();
	}

}
