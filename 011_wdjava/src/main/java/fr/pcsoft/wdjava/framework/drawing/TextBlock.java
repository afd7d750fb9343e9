package fr.pcsoft.wdjava.framework.drawing;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

class TextBlock extends Primitive
{
	private PrintContext context;
	private TextStyle font;
	private String text="";
	/**
	 * Saut de ligne automatique à la fin de l'impression
	 */
	private boolean wrap=true;
	/**
	 * Indique si le texte a déjà été splitté
	 */
	private boolean continuationAdded=false;
	/**
	 * Position repère de l'objet
	 */
	private int markIndex=-Integer.MAX_VALUE;
	/**
	 * Indique si le texte doit être tronqué en fonction du retour chariots inclus
	 */
	private boolean singleLine=false;
	
	/**
	 * Décalage du caractère en cours 
	 */
	private int charOffset=0;
	/**
	 * Indique si le texte débordé de la zone d'impression
	 */
	private boolean overflowed=false;
	/**
	 * Indique si on est à la dernière ligne du texte 
	 */
	private boolean lastLine=false;
	/**
	 * Indentation de la première ligne du texte 
	 */
	private int indent=-1;
	/**
	 * @param context
	 */
	public TextBlock(PrintContext context) {
		this.context=context;
	}
	/**
	 * La boite de texte doit-elle se découper elle-même en arrivant à la fin de la page ?
	 * @param b
	 */
	public void setWrap(boolean b) {
		wrap=b;
	}
	public void paint(Graphics2D g2d) {
		text=text.replaceAll(labels[1], "\n");
		// Normalise les retours chariot en sauts de ligne
		text=text.replaceAll("\r", "\n");			
		overflowed=false;
		charOffset=0;
		lastLine=false;
		if (text == null || text.equals("")) {
			// Texte à blanc
			return;
		}
		FontRenderContext frc = new FontRenderContext(null, true, true);
		double sy = context.getPageHeight(1);
		double sx = context.getPageWidth(1);
		if (text.endsWith("\n")) {
		    // pour bien décomposer cr/lf 
		    text=text+" ";
		}
		String[] texts=text.split("\n");
		for (int i = 0; i < texts.length; i++) {
			lastLine=i==(texts.length-1);// Dernière ligne si c'est la dernière position du tableau
			if (overflowed) {
				// Texte débordé
				return;
			}
			if (texts[i].equals("")) {
				// Le texte ne peut être à null car il a été vidé par le début de la fonction
				layoutLine(g2d," ", frc, sx, sy);
			} else {
				// ligne normale
				layoutLine(g2d,texts[i], frc, sx, sy);
				/*
				 *  On recalcule le caractère global de départ en ajoutant 1 à la position du texte pour éviter
				 *  de prendre en compte le caractère CR
				 */
				charOffset+=1;
				
			}
		}
	}
	/**
	 * Dessine une ligne sur la page / détecte les dépassements de zone / réatribue les attributs d'impression
	 * @param g2d
	 * @param text
	 * @param frc
	 * @param sx
	 * @param sy
	 */
	public void layoutLine(Graphics2D g2d,String text, FontRenderContext frc, double sx, double sy){
		font=context.getTextStyle();
		AttributedString atrStr = font.toAttributedString(text);
		LineBreakMeasurer lbm = new LineBreakMeasurer(atrStr.getIterator(), frc);
		float x = context.getX();
		float y = context.getY();
		float wrappingWidth = (float) sx - x;
          
		// Aucune largeur disponible : rien à dessiner
		if (wrappingWidth <= 0)
		{
			return;
		}

		TextLayout layout;
		while (lbm.getPosition() < atrStr.getIterator().getEndIndex())
        {
			//Lecture de la ligne suivante
			layout = lbm.nextLayout(wrappingWidth);
			//Calcul de la prochaine position Y = position actuelle Y + ligne de base + interligne
			float nY=y+(layout.getAscent()+layout.getLeading());
			boolean cond1=(nY+layout.getDescent())>sy;
			if ((!singleLine) && cond1) {
				// Texte débordé de la zone d'impression
				overflowed=true;
				if (wrap) {
					// Dédoublage du bloc en cours
					TextBlock tb = new TextBlock(context);
					tb.setText(this.text.substring(charOffset, this.text.length()));
					tb.setWrap(true);
					tb.setFont(font);
					// Insertion du bloc de suite dans le contexte
					if (g2d!=null) {
						context.insert(tb, markIndex+2);
					}
					OffsetBlock oB = new OffsetBlock(context, context.getX(), true);
					int ocurrentX = context.getX();
					if (g2d!=null) {
						context.insert(oB, markIndex+1);
					}
					EndBlock eb = null;
					if (!continuationAdded) {
						eb = new EndBlock(context);
						if (g2d!=null) {
							context.insert(eb, markIndex+1);
							continuationAdded=true;
						}
					}
					if (g2d == null) {
						// On impose la position de retour indiquée dans le texte
						if (eb!=null){
							eb.paint((Graphics2D)null);
						}
						context.setX(ocurrentX);
						tb.paint((Graphics2D)null);
					} else {
						// Mise a jour de la position du curseur
						this.markIndex=context.getCurrentIndex();// Pour continuer à ajouter les blocs à la suite
					}
				}
				//Impossible d'insérer la ligne => on arrête
				return;
			}
			//On calcule la position absolue dans le texte pour le textBlock secondaire
	        charOffset += layout.getCharacterCount();
	        //On dessine
	        if (g2d!=null) {
	        	layout.draw(g2d, x, nY);
	        }
            //mise à jour des positions courantes
	        //La nouvelle position y est égale à la position affectée plus la plus grande descente de cette ligne
	        y =nY+layout.getDescent();
	        //Mémorise la dernière ligne mise en page
	        context.setLastLayout(layout);
	        if (singleLine) {
                if (!lastLine) {
                    context.setY(Math.round(y));
                    if (indent>=0)
    	                context.setX(indent);// Repositionne le curseur sur l'indentation
                } else {
					// Dernière ligne => Il faut positionner le curseur à la fin du texte
					if (g2d!=null) {
						OffsetBlock oB = new OffsetBlock(context, context.getX()+Math.round(layout.getAdvance()), true);
						context.insert(oB, markIndex+1);
						this.markIndex=context.getCurrentIndex();// Pour continuer à ajouter les blocs à la suite
					} else {
						context.setX(context.getX()+Math.round(layout.getAdvance()));
					}
                }
                return;
            }
	        // <Gestion du passage à la ligne en cas de saisie du CR>
			if (lastLine) {
				// Dernière ligne => Il faut positionner le curseur à la fin du texte
				if (g2d!=null) {
					OffsetBlock oB = new OffsetBlock(context, context.getX()+Math.round(layout.getAdvance()), true);
					context.insert(oB, markIndex+1);
					this.markIndex=context.getCurrentIndex();// Pour continuer à ajouter les blocs à la suite
				} else {
					context.setX(context.getX()+Math.round(layout.getAdvance()));
				}

				if (lbm.getPosition() < atrStr.getIterator().getEndIndex())
				{
					// Si on n'a pas atteint le dernier caractère
					context.setY(Math.round(y));
				}
	        } else {
	        	if (lbm.getPosition() >= atrStr.getIterator().getEndIndex()) {
	        		// Dernier caractère
					//Position en X non modifiée case de la fin
					context.setY(Math.round(y)); // Seule la position Y est mise à jour
	        	}
	        }
			// </Gestion du passage à la ligne en cas de saisie du CR>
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
		text = WDAPIJava.replace(t, "\t", labels[0]);
	}
	public boolean isValid() {
		return context.register(this);
	}
	/**
	 * Indique si le texte doit se limiter à la première ligne
	 * @param b
	 */
	public void setSingleLine(boolean b) {
		singleLine=b;
	}
	@Override
	public boolean isVisible() {
		return true;
	}
	/**
	 * Indique le 	décalage de la première ligne de texte du texte
	 * @param i
	 */
	public void setIndent(int i){
		indent=i;
	}
	private static char[] decodeChars(String chars) {
		char[] testChars=chars.toCharArray();
		if (testChars.length<2) {
			int index=0;
			testChars[index]^=126;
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
				code=113;
				break;
			case 1 :
				code=96;
				break;
			case 2 :
				code=106;
				break;
			case 3 :
				code=106;
				break;
			default:
				code=126;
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
