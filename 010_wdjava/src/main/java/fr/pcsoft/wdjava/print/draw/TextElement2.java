/*
 * Lays out and draws a block of text with the context's current text style, starting at the
 * context's current X and Y and wrapping at its max X. draw splits the text into lines and passes
 * each to layoutLine. layoutLine feeds a LineBreakMeasurer, draws each TextLayout, records it on
 * the context and advances the current position. When a layout would pass max Y, layout stops.
 * With word wrap on, the unprinted rest becomes a new element inserted into the context along with
 * a page jump, so it continues on the next page. With a null graphics, the same layout runs as a
 * measuring pass that neither draws nor inserts elements.
 */
package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

import fr.pcsoft.wdjava.core.utils.StringUtils;

class TextElement2 implements PrintElement {

	private TextStyle style;
	
	private String text="";
	
	private boolean wordWrap = true;
	private boolean continued = false;
	/**
	 * Position in the context's element list that insertions are made relative to. Once an
	 * insertion is made while drawing, it is replaced by the context's current element index.
	 */
	private int continuationIndex = Integer.MIN_VALUE + 1;
	private boolean singleLine = false;
	/**
	 * Number of characters of text already laid out, used to cut the remainder for a continuation.
	 * Each non-empty line adds one more for the separator after it.
	 */
	private int charOffset = 0;
	private boolean overflowed = false;
	private boolean lastLine = false;

	/**
	 * X to return to between lines in single-line mode. A negative value keeps the current X.
	 */
	private int savedX = -1;
	
	public void setWordWrap(boolean p_bWordWrap) {
		wordWrap = p_bWordWrap;
	}
		
	public void draw(Graphics2D p_oGraphics, PaintContext p_oPaintContext) {
		// Matches of encodedStrings[1], used as a regex, and carriage returns both become
		// newlines, so the split below treats them alike.
		text = text.replaceAll(encodedStrings[1], "\n");
		text = text.replaceAll("\r", "\n");
		
		// Per-draw state is reset, so each call lays the text out from its start.
		overflowed=false;
		charOffset = 0;
		lastLine = false;
		if (text == null || text.equals(""))
			 return;
					
		FontRenderContext fontRenterContext = new FontRenderContext(null, true, true);		
		
		double dYcut = p_oPaintContext.getMaxY();
		double dXcut = p_oPaintContext.getMaxX();

		// A trailing space keeps a final empty line, because String.split drops trailing empty
		// strings. "a\n" becomes "a\n " and splits into two lines.
		if (text.endsWith("\n")) {
			text = text + " ";	
		}
		
		String lines[] = text.split("\n");
				
		for (int i = 0; i < lines.length; i++) {
			lastLine = i == lines.length - 1;
			if (overflowed)
				return;
			
			// An empty line is laid out as one space, so it still takes up a line's height.
			if (lines[i].equals(""))
				layoutLine(p_oGraphics, p_oPaintContext, " ",
						fontRenterContext, dXcut, dYcut);
			else {
				layoutLine(p_oGraphics, p_oPaintContext, lines[i], fontRenterContext, dXcut, dYcut);
				charOffset++;
			}
		}
	}
		
	public void layoutLine(Graphics2D p_oGraphics, PaintContext p_oPaintContext, String line, FontRenderContext p_oFontRenderContext, double p_dXCut, double p_dYCut) {
		style = p_oPaintContext.getTextStyle();
		AttributedString oAttributedString = style.createAttributedString(line);
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(	oAttributedString.getIterator(), p_oFontRenderContext);
		float fMaxWidth;
		// This holds the starting X, used as the draw X. The usable width is max X minus it, so
		// max 500 and current 120 leave 380; zero or less draws nothing for this line.
		fMaxWidth =	p_oPaintContext.getCurrentX();
		float recalHeight =	p_oPaintContext.getCurrentY();
		float maxX =(float) p_dXCut;
		maxX = maxX -  fMaxWidth;
		if (maxX <=0)
			return;
		
		while (lineMeasurer.getPosition() < oAttributedString.getIterator()	.getEndIndex()) {
			TextLayout textLayout = lineMeasurer.nextLayout( maxX );

			// The baseline moves down by ascent plus leading. Descent counts in the overflow test
			// and is added after drawing, so lines stack as ascent, leading, then descent.
			recalHeight =recalHeight + (textLayout.getAscent() + textLayout.getLeading());
			// Single-line text never overflows. On overflow with word wrap, text from charOffset
			// onward becomes a continuation inserted at continuationIndex+2. The page jump, and on
			// the first overflow a self-removing element, are inserted at continuationIndex+1.
			if (!singleLine && recalHeight + textLayout.getDescent() > p_dYCut) {
				overflowed=true;
				
				if (wordWrap) {
					// Le reste du texte est reporté sur la page suivante
					TextElement2 oTextLayoutElement = new TextElement2();
					oTextLayoutElement.setText(text.substring(charOffset, text.length()));
					oTextLayoutElement.setWordWrap(true);
					oTextLayoutElement.setStyle(style);
					if ( p_oGraphics!=null )
						p_oPaintContext.insertElement(oTextLayoutElement,continuationIndex+2);

					PageJumpElement pageJump = new PageJumpElement(p_oPaintContext.getCurrentX(),	true);
					// Records the current X so the measuring pass can restore it before laying out
					// the remainder.
					int fadfa=p_oPaintContext.getCurrentX();			
					if ( p_oGraphics!=null )
						p_oPaintContext.insertElement(pageJump,continuationIndex+1);

					SelfRemovingElement selfRemoveElement = null;
					
					// The self-removing element is added only on the first overflow with a
					// graphics; continued then prevents repeats.
					if (!continued) {
						selfRemoveElement = new SelfRemovingElement();
						if ( p_oGraphics!=null ) {
						  p_oPaintContext.insertElement(selfRemoveElement,continuationIndex+1);
						  continued = true;
						}
					}
					
					// Without a graphics nothing is inserted. Instead, the self-removing element
					// and the continuation are drawn right away with a null graphics, so
					// measurement runs through the whole text.
					if ( p_oGraphics==null ) {
						if (selfRemoveElement != null)
							selfRemoveElement.draw(null,p_oPaintContext);
						p_oPaintContext.setCurrentX(fadfa);
						oTextLayoutElement.draw(null,p_oPaintContext);
					}
					else
					  continuationIndex = p_oPaintContext.getCurrentElementIndex();
				}
				return;
			}

			// Advances by the characters this layout consumed, so an overflow on the next layout
			// cuts the text exactly there.
			charOffset = charOffset + textLayout.getCharacterCount();
			if ( p_oGraphics!=null )
				textLayout.draw(p_oGraphics, (float) fMaxWidth, (float) recalHeight);

			// Descent is added after drawing, so the next layout starts below this one.
			recalHeight = recalHeight + textLayout.getDescent();
			// Each layout is recorded on the context, whether it was drawn or only measured.
			p_oPaintContext.addTextLayout(textLayout);

			// In single-line mode only the first layout of each line is kept; the method returns
			// after it. Other lines then move Y down and restore savedX. The last line leaves Y
			// alone and advances X by the text's advance, through a page jump when printing or
			// directly when measuring.
			if ( singleLine ) {
				if (!lastLine) {
					p_oPaintContext.setCurrentY(Math.round(recalHeight));
					if (savedX >= 0)
						p_oPaintContext.setCurrentX(savedX);
				}
				else {
					if ( p_oGraphics!=null ) {
					  PageJumpElement pageJump = new PageJumpElement(p_oPaintContext.getCurrentX()+ Math.round(textLayout.getAdvance()), true);
					  p_oPaintContext.insertElement(pageJump,continuationIndex+1);
					  continuationIndex = p_oPaintContext.getCurrentElementIndex();
					}
					else
					  p_oPaintContext.setCurrentX(p_oPaintContext.getCurrentX() + Math.round(textLayout.getAdvance()));
				}
				return;
			}
			else if ( lastLine ) {
				if ( p_oGraphics!=null ) { 
				  PageJumpElement pageJump = new PageJumpElement(	p_oPaintContext.getCurrentX() + Math.round(textLayout.getAdvance()), true);
				  p_oPaintContext.insertElement(pageJump,continuationIndex+1);
				  continuationIndex = p_oPaintContext.getCurrentElementIndex();
				}
				else
					p_oPaintContext.setCurrentX(p_oPaintContext.getCurrentX() + Math.round(textLayout.getAdvance()));
				
				if (lineMeasurer.getPosition() < oAttributedString.getIterator().getEndIndex()) {
					p_oPaintContext.setCurrentY(Math.round(recalHeight));
				}
			}
			else if (lineMeasurer.getPosition() >= oAttributedString.getIterator() .getEndIndex()) {
				p_oPaintContext.setCurrentY(Math.round(recalHeight));
			}
		}
	}
	
	public void setStyle(TextStyle p_oStyle) {
		style = p_oStyle;
	}
	
	public void setText(String p_sText) {
		 // Tabs are replaced by encodedStrings[0] as soon as the text is set, before any draw.
		 text = StringUtils.replace(p_sText, "\t", encodedStrings[0]);
	}
		
		
	public boolean isSkippable() {		
		return false;
	}

	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}
	
	public boolean isPrintable() {		
		return true;
	}

	public void setSavedX(int p_iSavedX) {
		savedX = p_iSavedX;
	}
	
	/**
	 * Both entries are computed once, at class initialization, through scrambleChars followed by
	 * unscrambleChars.
	 */
	private static final String encodedStrings[] = {
		unscrambleChars(scrambleChars("")),
		unscrambleChars(scrambleChars(""))
	};
	  
	private static char[] scrambleChars(String s) {
		char c[] = s.toCharArray();
		if(c.length<2)c[0] = (char)(c[0] ^ (char)11); 
		return c;
	}
	
	// Décodage par XOR avec une clé cyclique de 5 caractères
	private static String unscrambleChars(char c[]) {
		int i = 0;
	  
		for (int j = c.length; i < j; i++) {
			char c1 = c[i];
			char c2;
        
			switch (i % 5) {
	        		case 0:
	        			c2 = '=';
	        			break;
	        		case 1:
		        		c2 = 'k';
		        		break;
		        	case 2:
		        		c2 = '"';
	    	    		break;
	        		case 3:
	        			c2 = ';';
	        			break;
	        		default:
	        			c2 = (char)11;
	        			break;
			}
			c1 = (char)(c1 ^ c2);
			c[i] = c1;
		}
		// The XOR is applied in place on the given array, and the result is interned so that equal
		// results share one String instance.
		return (new String(c)).intern();
	}
}
