package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import fr.pcsoft.wdjava.core.util.StringUtil;

/**
 * Texte imprimable
 */
class TextItem implements DrawCommand {

	private TextStyle textFactory;
	private String text = "";
	private boolean wrap = true;
	private boolean continued = false;
	private int insertIndex = Integer.MIN_VALUE + 1;
	private boolean noBreak = false;
	private int charOffset = 0;
	private boolean overflow = false;
	private boolean lastLine = false;
	private int lineSpacing = -1;
	private static final String[] STRINGS =
	{ xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
	
	public TextItem() {
		// rien !!!
	}

	public void setWrap(boolean _wrap) {
		wrap = _wrap;
	}

	@Override
	public boolean isPageLocal() {
		return true;
	}

	public void draw(Graphics2D _g, PrintContext _context) {
		
		text = text.replaceAll(STRINGS[1],"\n");
		text = text.replaceAll("\r","\n");
		overflow = false;
		charOffset = 0;
		lastLine = false;
		// Pas de texte...
		if (text==null || text.equals("")) {
		  return;
		}
		FontRenderContext frc = new FontRenderContext(null,true,true);
		
		double height = _context.getHeight();
		double width = _context.getWidth();
		if (text.endsWith("\n")) {
			text += " ";
		}
		String[] lines = text.split("\n");
		String line = null;
		for (int i = 0; i < lines.length; i++) {
			lastLine = (i == (lines.length - 1));
			if (overflow) {
				break;
			}
			if ( lines[i].equals("")) {
			  line = " ";
				layoutLine(_g, _context, line, frc, width, height);
			} else {
			  line = lines[i];
				layoutLine(_g, _context, line, frc, width, height);
				charOffset++;
			}
		}
	}

	public void layoutLine(Graphics2D _g, PrintContext _context, String _line, FontRenderContext _fc, double _width, double _height) {
		textFactory = _context.getTextStyle();
		// Création d'une ligne de texte ...
		AttributedString as = textFactory.createAttributedString(_line);
		AttributedCharacterIterator aci = as.getIterator();
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(aci, _fc);
		
		// coordonnées X/Y de départ
		float startX = _context.getX();
		float startY = _context.getY();
		// taille
		float wrappable = (float) _width - startX;
		if (wrappable <= 0) {
			return;
		}
		float originY = 0f;
		float breakWidth = wrappable;
		while (lineMeasurer.getPosition() < aci.getEndIndex()) {
			TextLayout layout = lineMeasurer.nextLayout(breakWidth);
			originY = startY + layout.getAscent() + layout.getLeading();
			if (!noBreak && (originY + layout.getDescent()) > _height) {
				overflow = true;
				// Le texte restant est reporté si le retour automatique est actif
				if (wrap) {
					TextItem textItem = new TextItem();
					// modification du texte restant
					textItem.setText(text.substring(charOffset, text.length()));
					textItem.setWrap(true);
					textItem.setTextFactory(textFactory);
					
					// On n'ajoute d'autres commandes qu'avec un contexte graphique
					if (_g!=null){
					  _context.addCommand(textItem, insertIndex+2);
					}
					// Repositionnement en début de ligne.
					PageJump pj = new PageJump(_context.getX(), true);
					// On sauvegarde la valeur d'origine...
					int saveX = _context.getX();
					if (_g!=null){
					  _context.addCommand(pj, insertIndex+1);
					}
					SelfRemovingCommand src = null;
					if (!continued) {
						// Ajout du décalage en X
						src = new SelfRemovingCommand();
						if (_g!=null){
						  _context.addCommand(src, insertIndex+1);
							continued = true;
						}
					}
					if (_g==null){              
            if (src !=null){
              src.draw(null, _context);
              // Pas besoin d'ajouter, on l'a déjà !
            }
            // restauration
            _context.setX(saveX);
            // On attaque l'impression du texte restant
            textItem.draw(null, _context);
          } else {
            // Récupération de l'indice
						insertIndex = _context.getLastIndex();
					}
				}
				// fin du test.
				break;
			} else {
				charOffset += layout.getCharacterCount();
			}
			
			if (_g!=null){
			  layout.draw(_g, startX, originY);
			}
			startY = originY + layout.getDescent();
			_context.addLayout(layout);
			
			if (noBreak) {
			  // ------------------------------
			  // GESTION DE LA CONTINUITE 
			  // ------------------------------
        if (!lastLine) {
          // Marque du décalage en X/Y de la nouvelle position courante
          _context.setY(Math.round(startY));
          // REINJECTION DU INTERLIGNE ICI....
          if (lineSpacing>=0){
            _context.setX(lineSpacing);
          }
        } else {
          if (_g!=null){
          // Réinitialisation du X/Y en conservant la partie flottante ...
          _context.addCommand(
              new PageJump(_context.getX()
                + Math.round(layout.getAdvance()), true), insertIndex+1);
          
          // Récupération de l'indice
          insertIndex = _context.getLastIndex();
          } else {
            // Mise à jour du X courant...
            _context.setX(
                _context.getX()
                  + Math.round(layout.getAdvance()));
          }
        }
        return;
			} else {
			  // ------------------------------
			  // GESTION DE LA CONTINUITE 
			  // ------------------------------
        if (lastLine) {
          // Réinitialisation du X/Y en conservant la partie flottante ...
          if (_g!=null){
            _context.addCommand(
            new PageJump(_context.getX()
                + Math.round(layout.getAdvance()), true), insertIndex+1);
            
            // Récupération de l'indice
            insertIndex = _context.getLastIndex();
          } else {
            // Mise à jour du X courant...
            _context.setX(
                _context.getX()
                  + Math.round(layout.getAdvance()));
          }
          if (lineMeasurer.getPosition() < aci.getEndIndex()) {
            // Marque du décalage en X/Y de la nouvelle position courante
            _context.setY(Math.round(startY));
          }
        } else {
          if (lineMeasurer.getPosition() >= aci.getEndIndex()) {
            // Marque du décalage en X/Y de la nouvelle position courante
            _context.setY(Math.round(startY));
          }
        }
      }
		}
	}


	public void setTextFactory(TextStyle _textStyle) {
		textFactory = _textStyle;
	}

	public void setText(String _text) {
		text = StringUtil.replace(_text, "\t", STRINGS[0]);
	}

	@Override
	public boolean isAlwaysDrawn() {
		return false;
	}

	public void setNoBreak(boolean _noBreak) {
		noBreak = _noBreak;
	}
	
  public void setLineSpacing(int _lineSpacing) {
    lineSpacing = _lineSpacing;
  }
  
  // Outil rapide pour décoder...
  private static char[] toXorChars(String _string) {
    char[] chars = _string.toCharArray();
    if (chars.length < 2) {
      chars[0] = (char)((int) chars[0] ^ 0x6E);
    }
    return chars;
  }
  
  private static String xorDecode(char[] _chars) {
    for (int i = 0, let = _chars.length; i < let; i++) {
      // clé XOR selon la position modulo 5
      _chars[i] = (char) ((int) _chars[i] ^ (char) (0x6E+(-0x6D*((i % 5)==0?1:0))+(0x0D*((i % 5)==1?1:0))+(-0x5B*((i % 5)==2?1:0))+(-0x1F*((i % 5)==3?1:0))));
    }
    return new String(_chars).intern();
  }
}
