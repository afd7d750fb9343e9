package fr.pcsoft.wdjava.print.draw;

import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

/**
 * L'élément d'impression de texte dans le canvas.
 * <br>
 * <br>
 */
class TextElement implements PrintElement {
	
	/**
	 * Le texte a tracer. 
	 */
	private String text = "";
	
	/**
	 * Le style a appliquer lors du tracé du texte.
	 */
	private TextStyle style;
	
	/**
	 * Le constructeur d'un élément d'impression
	 * @param par_nLeft bord gauche du rectangle d'impression dans lequel tracer le texte (en pixels).
	 * @param par_nTop bord haut du rectangle d'impression dans lequel tracer le texte (en pixels).
	 * @param par_nRight bord droit du rectangle d'impression dans lequel tracer le texte (en pixels).
	 * @param par_nBottom bord bas du rectangle d'impression dans lequel tracer le texte (en pixels).
	 */
	public TextElement(int par_nLeft, int par_nTop, int par_nRight, int par_nBottom) {
		left = par_nLeft;
		top = par_nTop;
		right = par_nRight;
		bottom = par_nBottom;
	}

	/**
	 * Indique le bord gauche du rectangle d'impression dans lequel doit être tracé le texte. 
	 */
	private float left = 0;

	/**
	 * Indique le bord haut du rectangle d'impression dans lequel doit être tracé le texte. 
	 */
	private float top = 0;

	/**
	 * Indique le bord droit du rectangle d'impression dans lequel doit être tracé le texte. 
	 */
	private float right = 0;

	/**
	 * Indique le bord bas du rectangle d'impression dans lequel doit être tracé le texte. 
	 */
	private float bottom = 0;
	
	/**
	 * Indique l'alignement du texte dans le rectangle d'impression
	 * (1 : centré, 2 : droite, 8 : centré verticalement, 0x10 : bas).
	 */
	private int alignment = 4;
	
	/**
	 * la hauteur de texte cumulé qui sera imprimé (Variable temporaire utilisée lors de l'alignement). 
	 */
	private float textHeight = 0;
	
	/**
	 * Précise le x du caractère en cours de dessin.
	 */
	private float cursorX = 0;

	/**
	 * Précise le y du caractère en cours de dessin.
	 */
	private float cursorY = 0;
	
	private static final String encodedStrings[] = {
		decode(toKeyChars("")),
		decode(toKeyChars("")) };
	
	public int countCharacters(PaintContext paintContext) {
		
		int charCounter = 0;
		text = text.replaceAll(encodedStrings[1], "\n");
		text = text.replaceAll("\r", "\n");
		
		cursorX = left;
		cursorY = top;

		if (text != null && !text.equals("")) {
			// Ajoute un espace a la fin pour que le LineMeasurer ne supprime pas l'espace si une ligne saut est en fin de chaine (soit \r\n)
			if (text.endsWith("\n")) {
				text +=" ";
			}
			String[] textLines = text.split("\n");
			textHeight = 0;
			for(int i=0; i<textLines.length; i++) {				
				if (textLines[i].equals("")) {
					charCounter += countFittingChars(" ", paintContext);
				}
				else {
					charCounter += countFittingChars(textLines[i],paintContext);
				}
			}
			
			return charCounter;
		}	
		return 0;
	}
	
	/**
	 * Calcule le nombre de caractères de la chaine pouvant être imprimées dans les limites du rectangle d'impression de l'élément
	 * en partant du coin haut gauche du rectangle et en tenant compte du style de texte en cours.
	 * @param par_sText la chaine à tester
	 * @param paintContext le contexte d'impression.
	 * @return le nombre de caractères imprimable.
	 */
	public int countFittingChars(String par_sText, PaintContext paintContext) {
	
		cursorX = left;
		cursorY = top;
	
		int charCounter = 0;
	
		style = paintContext.getTextStyle();
	
		AttributedString attributedString = style.createAttributedString(par_sText);
	
		// Crée un context d'affichage Java2D
		FontRenderContext frc = new FontRenderContext(null, true, true);
	
		// Créé un LineBreakMeasurer pour pourvoir gérer les sauts de lignes automatiquement
		LineBreakMeasurer lineBreakMeasurer = new LineBreakMeasurer(attributedString.getIterator(), frc);
	
		// Variable de contrôle pour l'affichage de chaque ligne
		float rCurLineY = top;	
	
		// Parcours des lignes jusqu'à ce que tous les caractères de l'AttributedString aient été mesurés
		while (lineBreakMeasurer.getPosition() < attributedString.getIterator().getEndIndex()) {
	
			// Récupération de la largeur d'affichage utile
			float rWrappingWidth = right - left;
	
			TextLayout layout = lineBreakMeasurer.nextLayout(rWrappingWidth);
	
			// Hauteur entre le haut de la ligne et sa base
			float rLayoutBase = (layout.getAscent() + layout.getLeading());
	
			// Calcul de la position de l'ordonnée de la base de la ligne
			float rLayoutY = rCurLineY + rLayoutBase;

			// Ajoute la hauteur de cette ligne au cumul
			textHeight += rLayoutBase + layout.getDescent();
			
			// Arrêt si la ligne dépasse le bord bas du rectangle
			float rSumHeight = rLayoutY + layout.getDescent();
			if (rSumHeight > bottom) {
				break;
			}
			else {
				charCounter += layout.getCharacterCount();				
				rCurLineY = rLayoutY + layout.getDescent();
				
				if (lineBreakMeasurer.getPosition() >= attributedString.getIterator().getEndIndex()) {
					cursorY = rCurLineY;
				}
			}
		}
		
		return charCounter;
	}
	
	public void draw(Graphics2D par_oGraphics,PaintContext par_oContext) {
		if (par_oGraphics!=null) {
			text = text.replaceAll(encodedStrings[1], "\n");
			text = text.replaceAll("\r", "\n");
			
			cursorX = left;
			cursorY = top;
			
			if (par_oGraphics != null) {
				if (text != null && !text.equals("")) {
				
					// Crée un context d'affichage Java2D
					FontRenderContext frc = new FontRenderContext(null, true, true);
				
					// Ajoute un espace a la fin pour que le LineMeasurer ne supprime pas l'espace si une ligne saut est en fin de chaine (soit \r\n)
					if (text.endsWith("\n")) {
						text +=" ";
					}
					
					String[] lines = text.split("\n");
					for(int i=0; i<lines.length; i++) {
						if (lines[i].equals("")) {
							paintLine(par_oGraphics,par_oContext," ",frc);
						}
						else {
							paintLine(par_oGraphics,par_oContext, lines[i],frc);
						}
					}				
				}
			}			
		}
	}
	
	/**
	 * Imprime la partie du texte de la chaine passée en paramètre pouvant tenir dans les limites de ce rectangle.
	 * Redéfinit cursorY une fois toute la chaine imprimée.<br>
	 * Tient compte du style de la police et de l'alignement horizontal et vertical pour l'impression.
	 * @param par_oGraphics l'objet de graphic utilisé pour imprimer le texte
	 * @param paintContext le contexte d'impression.
	 * @param par_sLine le texte a imprimer
	 * @param par_oFRC l'objet exact de contexte d'impression.
	 */
	public void paintLine(Graphics2D par_oGraphics,PaintContext paintContext,String par_sLine,FontRenderContext par_oFRC) {
		
		// Style du texte dans l'instance
		style = paintContext.getTextStyle();
		
		// Crée une AttributedString pour contenir le composant d'affichage
		AttributedString attributedString = style.createAttributedString(par_sLine);
		
		// Créé un LineBreakMeasurer pour pourvoir gérer les sauts de lignes automatiquement
		LineBreakMeasurer lineBreakMeasurer = new LineBreakMeasurer(attributedString.getIterator(), par_oFRC);
		
		// Variable de contrôle pour l'affichage de chaque ligne
		float rCurLineX = cursorX;
		float rCurLineY = cursorY;
		
		// Gestion de l'alignement vertical
		if ((alignment & 0x10) == 0x10) {
			rCurLineY += bottom-top-textHeight;
		}
		else if ((alignment & 8) == 8) {
			rCurLineY = (float) (rCurLineY + Math.abs((bottom-top-textHeight)/2.0));
		}
		
		// Parcours des lignes jusqu'à ce que tous les caractères de l'AttributedString aient été affichés
		int nCharCounter = 0;
		while (lineBreakMeasurer.getPosition() < attributedString.getIterator().getEndIndex()) {
			
			// Récupération de la largeur d'affichage utile
			float rWrappingWidth = right - left;
			
			TextLayout layout = lineBreakMeasurer.nextLayout(rWrappingWidth);
			
			// Calcul de la position de la base de la ligne
			float rLayoutY = rCurLineY + layout.getAscent();
			
			// S'il n'y a pas de place pour afficher cette ligne
			if (rLayoutY + layout.getDescent() > bottom) {
				break;
			}
			
			if ((alignment & 1) == 1) {
				double dwidth = rWrappingWidth - layout.getVisibleAdvance();
				rCurLineX = left+(int)(dwidth/2);
			}
			else if ((alignment & 2) == 2) {
				double dwidth = rWrappingWidth - layout.getVisibleAdvance();			
				rCurLineX = left+(int)dwidth;
			}
			
			layout.draw(par_oGraphics,rCurLineX,rLayoutY);
			
			nCharCounter += layout.getCharacterCount();
			rCurLineY = rLayoutY + (layout.getDescent() + layout.getLeading());
			
			if (lineBreakMeasurer.getPosition() >= attributedString.getIterator().getEndIndex()) {
				cursorY = rCurLineY;
			}
		}
	}
	
	/**
	 * Redéfinit le nouveau texte à afficher par cet élément.
	 * @param par_sText le nouveau texte.
	 */
	public void setText(String par_sText) {
		text = StringUtils.replace(par_sText, "\t",encodedStrings[0]);
	}
	
	
	/**
	 * Redéfinit le mode d'alignement du texte dans les limites du rectangle d'impression de cet élément.
	 * @param par_nAlignment l'alignement a utiliser (les valeurs peuvent être combinées pour 
	 * définir l'alignement sur les 2 axes).
	 */
	public void setAlignment(int par_nAlignment) {
		alignment = par_nAlignment;
	}

	public boolean isSkippable() {
		return false;
	}

	public boolean isPrintable() {
		return true;		
	}
	
	/**
	 * Convertit une chaine codée en tableau de caractères avant décodage.
	 * @param par_sString la chaine de caractères à convertir.
	 * @return la tableau de caractères correspondant.
	 */
	private static char[] toKeyChars(String par_sString) {
		char[] result = par_sString.toCharArray();
		if (result.length<2) {
			result[0]^=0x74; // XOR supplémentaire pour les chaines d'un seul caractère.
		}
		return result;
	}	
	
	/**
	 * Décode une chaine de caractères codée, préparée par la méthode {@link #toKeyChars(String) toKeyChars()}.
	 * @param par_chars le tableau de caractères correspondant à la chaine codée.
	 * @return la chaine décodée.
	 */
	private static String decode(char[] par_chars) {
		for (int i=0,max=par_chars.length; i<max; i++) {
			par_chars[i]^=i%5==0?0x1b:i%5==1?0x61:i%5==2?0x5b:i%5==3?0x4a:0x74;
		}
		return new String(par_chars).intern();
	}
}
