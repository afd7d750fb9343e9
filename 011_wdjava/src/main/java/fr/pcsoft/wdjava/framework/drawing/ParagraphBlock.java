package fr.pcsoft.wdjava.framework.drawing;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

class ParagraphBlock extends Primitive
{
	/**
	 * Contexte d'impression
	 */
	private PrintContext context;
	/**
	 * Police d'impression
	 */
	private TextStyle font;
	/**
	 * Texte à dessiner
	 */
	private String text="";
	/**
	 * Point haut gauche du texte
	 */
	private float x1=0;
	private float y1=0;
	/**
	 * Point bas droite du texte
	 */
	private float x2=0;
	private float y2=0;
	/**
	 * Alignement du paragraphe
	 */
	private int alignment=4;
	/**
	 * Hauteur du texte une fois calculé
	 */
	private float textHeight=0;
	/**
	 * Curseur horizontal en fin de texte
	 */
	private float penX;
	/**
	 * Curseur vertical en fin de texte
	 */
	private float penY;
	/**
	 * Indique s'il s'agit de la première ligne
	 */
	private boolean firstLine=false;
	public ParagraphBlock(PrintContext context,int x1,int y1,int x2,int y2)
	{
		this.context = context;
		this.x1=x1;
		this.y1=y1;
		this.x2=x2;
		this.y2=y2;
	}
	/**
	 * Calcul la hauteur du texte à dessiner
	 * @return
	 */
	public int fitText(){
		text=text.replaceAll(labels[0], "\n");
		// Normalise les retours chariot en sauts de ligne
		text=text.replaceAll("\r", "\n");			
		penX=x1;
		penY=y1;
		if (text == null || text.equals("")) {
			// Texte à blanc
			return 0;
		}
		FontRenderContext frc = new FontRenderContext(null, true, true);
		if (text.endsWith("\n")) {
		    // pour bien décomposer cr/lf 
		    text=text+" ";
		}
		String[] texts=text.split("\n");
		int count=0;
		textHeight=0;
		for (int i = 0; i < texts.length; i++) {
			if (texts[i].equals("")) {
				// Le texte ne peut être à null car il a été vidé par le début de la fonction
				count+=fitLine(" ");
			} else {
				// ligne normale
				count+=fitLine(texts[i]);
			}
		}
		return count;
	}
	/**
	 * Calcul une ligne de texte
	 * @param text
	 * @return
	 */
	public int fitLine(String text) {
		penX=x1;
		penY=y1;
		int charOffset=0;
		font=context.getTextStyle();
		AttributedString atrStr = font.toAttributedString(text);
		FontRenderContext frc = new FontRenderContext(null, true, true);
		LineBreakMeasurer lbm = new LineBreakMeasurer(atrStr.getIterator(), frc);
		float x = x1;
		float y = y1;
		float wrappingWidth = x2-x1;
          
		TextLayout layout;
		while (lbm.getPosition() < atrStr.getIterator().getEndIndex())
        {
			//Lecture de la ligne suivante
			layout = lbm.nextLayout(wrappingWidth);
			//Calcul de la prochaine position Y = position actuelle Y + ligne de base + interligne
			float nY=y+(layout.getAscent()+layout.getLeading());
			textHeight+=layout.getAscent()+layout.getLeading()+layout.getDescent();
			boolean cond1=(nY+layout.getDescent())>y2;
			if (cond1) {
				//Impossible d'insérer la ligne => on arrête
				return charOffset;
			}
			//On calcule la position absolue dans le texte pour prise en compte des espaces et sauts de lignes 
	        charOffset += layout.getCharacterCount();
	        //mise à jour des positions courantes
	        //La nouvelle position y est égale à la position affectée plus la plus grande descente de cette ligne
	        y =nY+layout.getDescent();

			// Gestion du passage à la ligne en cas de saisie du CR
			if (lbm.getPosition() >= atrStr.getIterator().getEndIndex()) {
				// Dernier caractère
				//Position en X non modifiée case de la fin
				penY = y; // On conserve la position du Y calculée
			}
		}
		return charOffset;
	}
	public void paint(Graphics2D g2d) {
		if (g2d != null) {
			text=text.replaceAll(labels[0], "\n");
			// Normalise les retours chariot en sauts de ligne
			text=text.replaceAll("\r", "\n");			
			penX=x1;
			penY=y1;
			if (g2d!=null) {
				if (text == null || text.equals("")) {
					// Texte à blanc
					return;
				}
				FontRenderContext frc = new FontRenderContext(null, true, true);
				if (text.endsWith("\n")) {
				    // pour bien décomposer cr/lf 
				    text=text+" ";
				}
				String[] texts=text.split("\n");
				for (int i = 0; i < texts.length; i++) {
					firstLine=i==0;
					if (texts[i].equals("")) {
						// Le texte ne peut être à null car il a été vidé par le début de la fonction
						paintLine(g2d," ", frc);
					} else {
						// ligne normale
						paintLine(g2d,texts[i], frc);
					}
				}
			}
		}
	}
	/**
	 * Dessine une ligne sur la page / détecte les dépassements de zone / réatribue les attributs d'impression
	 * @param g2d
	 * @param text
	 * @param frc
	 */
	public void paintLine(Graphics2D g2d,String text, FontRenderContext frc){
		font=context.getTextStyle();
		AttributedString atrStr = font.toAttributedString(text);
		LineBreakMeasurer lbm = new LineBreakMeasurer(atrStr.getIterator(), frc);
		float x = penX;
		float y = penY;
		if ((alignment & 16) == 16) {
		    y=y+(y2-y1-textHeight);// Aligne le texte en bas
		} else if ((alignment & 8) == 8) {
		    y=(float)(y+Math.abs((y2-y1-textHeight)/2));// Centre le texte verticalement
		}
		float wrappingWidth = x2-x1;
		int charCount=0;
          
		TextLayout layout;
		while (lbm.getPosition() < atrStr.getIterator().getEndIndex())
        {
			//Lecture de la ligne suivante
			layout = lbm.nextLayout(wrappingWidth);
			//Calcul de la prochaine position Y = position actuelle Y + ligne de base
			float nY=y+layout.getAscent();
			boolean cond1=(nY+layout.getDescent())>y2;
			if (cond1) {
				//Impossible d'insérer la ligne => on arrête
				return;
			}
			if ((alignment & 1) == 1) {
			    double lYOffset= wrappingWidth - layout.getVisibleAdvance();
			    x=x1+(int)(lYOffset/2d);// Centre le texte horizontalement
			} else if ((alignment & 2) == 2) {
			     double lYOffset= wrappingWidth - layout.getVisibleAdvance();
			     x=x1+(int)lYOffset;// Aligne le texte à droite
			}
	        layout.draw(g2d, x, nY);
	        charCount += layout.getCharacterCount();
	        //mise à jour des positions courantes
	        //La nouvelle position y est égale à la position affectée plus la plus grande descente de cette ligne
	        y =nY+(layout.getDescent()+layout.getLeading());

			// Gestion du passage à la ligne en cas de saisie du CR
			if (lbm.getPosition() >= atrStr.getIterator().getEndIndex()) {
				// Dernier caractère
				//Position en X non modifiée case de la fin
				penY = y; // On conserve la position du Y calculée
			}
		}// Boucle de "n'a pas atteint le caractère de fin de texte"
	}
	/**
	 * Définition de la police d'impression
	 * @param f
	 */
	public void setFont(TextStyle f) {
		font=f;
	}
	public void setText(String t){
		text = WDAPIJava.replace(t, "\t", labels[1]);
	}
	/**
	 * Définit l'aligneemenmt des paragraphes
	 * @param i
	 */
	public void setAlignment(int i) {
		alignment=i;
	}
	public boolean isValid() {
		return context.register(this);
	}
	public boolean isVisible() {
		return true;
	}
	private static char[] decodeChars(String chars) {
		char[] testChars=chars.toCharArray();
		if (testChars.length<2) {
			testChars[0]^=44;
		}
		return testChars;
	}
	private static String[] labels={decodeString(decodeChars("")),decodeString(decodeChars(""))};
	/**
	 * Permet de décoder la chaîne et de retourner la chaîne en clair
	 * @param chars
	 * @return
	 */
	private static String decodeString(char[] chars) {
		int i=0;
		int count = chars.length;
		int code=39;
		while (i < count)
		{
			switch (i % 5) {
			case 0 :
				code=29;
				break;
			case 1 :
				code=50;
				break;
			case 2 :
				code=54;
				break;
			case 3 :
				code=71;
				break;
			default:
				code=44;
				break;
			}
			chars[i]^=code;
			
			count = chars.length;
			i++;
		}
		String s=new String(chars);
		s=s.intern();
		return s;
	}
}
