package fr.pcsoft.wdjava.print.draw;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * Permet d'insérer un espacement dans le texte lors de l'impression.
 * <br>
 * <br>
 */
class LineSpacingElement implements PrintElement {
	
	/**
	 * La force d'espacement entre les lignes (1/2/3/...)
	 */
	private int lineCount = 1;
	
	/**
	 * Le style de texte mis actuellement en place.
	 */
	private TextStyle style;
	
	/**
	 * Le constructeur d'un espacement pour une impression.
	 * @param par_nNombreDeLigne le nombre d'interligne à insérer.
	 */
	public LineSpacingElement(int par_nNombreDeLigne) {
		this.lineCount = par_nNombreDeLigne;
	}

	public void draw(Graphics2D par_oGraphics,PaintContext par_oContext) {

		if (par_oContext.getLineMetrics()!=null) {
			par_oContext.setCursorY(par_oContext.getCursorY() + Math.round((par_oContext.getLineMetrics().getAscent()+par_oContext.getLineMetrics().getDescent()+par_oContext.getLineMetrics().getLeading())*lineCount));
			par_oContext.setCursorX(0);
		}
		else {
			// Style du texte dans l'instance
			style = par_oContext.getTextStyle();
	
			int h = par_oContext.getCursorY();
			float y = 0;
			float height = 0;
			
			if (par_oGraphics!=null) {
				// Récupère la hauteur de ligne en pixels
				FontMetrics fm = par_oGraphics.getFontMetrics(style.getFont());
				height =  fm.getAscent()+fm.getDescent();
			}
			else {
				// Crée la hauteur de ligne a partir d'une calcul flottant
				LineMetrics fm = style.getFont().getLineMetrics("\n", new FontRenderContext(null, true, true));
				height =  fm.getAscent() + fm.getDescent();
			}
			par_oContext.setCursorY(h + (int)Math.ceil(height*lineCount));
			par_oContext.setCursorX(0);
		}
	}

	public boolean isSkippable() {
		return false;
	}

	public boolean isPrintable() {
		return false;
	}
	
}
