/*
 * Base class for single- or multi-line text-entry controls: it wraps a Swing JTextComponent in a
 * JScrollPane and inherits its framed label from BorderedLabelField. An input type from 0 to 4 in
 * typeSaisie chooses the input handler stored in gestionnaireSaisie. Later calls depend on that
 * handler: setMasqueSaisie routes the mask to it, and getValeur casts it when converting the
 * value. getValeur reads valeurChaine (kept by modifValeur) or, in password mode, tamponSaisie,
 * and returns a real, integer, 8-byte integer, currency or string object by type. The
 * English-named methods at the end implement IWDTextField by calling the French-named ones,
 * catching WDException and returning a fixed fallback.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTextField;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTipHelper;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHost;
import fr.pcsoft.wdjava.framework.ihm.menu.EditContextMenu;
import fr.pcsoft.wdjava.framework.ihm.plaf.CustomScrollBarUI;
import fr.pcsoft.wdjava.framework.ihm.plaf.ThemedScrollBarUI;
import fr.pcsoft.wdjava.framework.ihm.textformat.MaskedDateTimeField;
import fr.pcsoft.wdjava.framework.ihm.textformat.MaskedTextFormatter;
import fr.pcsoft.wdjava.framework.ihm.textformat.NumericMask;
import fr.pcsoft.wdjava.framework.ihm.textformat.TextFilter;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public abstract class WDChampSaisieBase extends BorderedLabelField implements IWDTextField {
	protected JTextComponent composantTexte;
	protected WDChaine valeurChaine;
	protected WDChaine valeurInitiale;

	protected JScrollPane panneauDefilement;

	protected boolean selectionEnAffichage;
	protected boolean effacementAutomatique;

	protected boolean affichageActif;
	protected boolean nullSiVide;

	protected PlainDocument document;
	protected boolean motDePasse;
	protected StringBuffer tamponSaisie;

	protected boolean saisieObligatoire;
	protected int taille;

	protected boolean finSaisieAutomatique;
	protected boolean defilementHorizontal;
	protected boolean defilementVertical;

	protected javax.swing.event.DocumentListener ecouteurDocument;
	
	protected boolean modifParProgrammation;
	
	protected TextFilter gestionnaireSaisie;
	
	protected WDEntier typeSaisie;
	protected WDObjet masqueSaisie;
	
	protected boolean viderEnCours;
	private String formatMemorise;
	/**
	 * Computed once at class load by toXorArray then decodeXor; getNomType passes it to
	 * WDMSG.getDetailMessage to get the type name shown to users.
	 */
	private static String nomTypeCle = decodeXor(toXorArray(""));
	
	/**
	 * Defaults are string input (type 0) with a MaskedTextFormatter and an empty mask,
	 * select-on-display and automatic erase on, no password, and both scroll directions allowed.
	 * composantTexte and panneauDefilement are not created here, so a subclass must assign them
	 * before any method that dereferences them runs.
	 */
	public WDChampSaisieBase() {
		viderEnCours = false;
		selectionEnAffichage = true;
		effacementAutomatique = true;
		motDePasse = false;
		tamponSaisie = new StringBuffer("");
		saisieObligatoire = false;
		taille = 0;
		finSaisieAutomatique = false;
		defilementHorizontal = true;
		defilementVertical = true;
		
		modifParProgrammation = false;
		
		gestionnaireSaisie = new MaskedTextFormatter();
		
		typeSaisie = new WDEntier(0);
		masqueSaisie = new WDChaine("");
		
		valeurChaine = new WDChaine();
		valeurInitiale = new WDChaine();
		affichageActif = false;
		nullSiVide = false;

		formatMemorise = "";
	}
	
	/**
	 * Empty hook that subclasses may override to start listening for edits.
	 */
	public void activerEcouteurModification()
	{
	}

	public JComponent getCompPrincipal()
	{
		return composantTexte;
	}
	
	public JComponent getCompConteneur()
	{
		return panneauDefilement;
	}
	
	public boolean getModifParProgrammation()
	{
		return modifParProgrammation;
	}
	
	public void setValeur(String valeur)
	{
		// The caret goes back to 0 so the start of the new text is visible rather than its end.
		composantTexte.setText(valeur);
		composantTexte.setCaretPosition(0);
	}
	
	public void setValeur(WDObjet objet)
	{
		// A null object is displayed as an empty field.
		composantTexte.setText(objet != null ? objet.getString() : "");
		composantTexte.setCaretPosition(0);
	}
    	
	public void modifValeur(String valeur)
	{
		// Changes only the stored string that getValeur converts; the text on screen is left as it
		// is.
		valeurChaine.setValeur(valeur);
	}
	
	public WDObjet getValeur()
	{
		// The checks run in order: an empty field with nullSiVide comes first, even before
		// password mode. Password mode then returns the hidden buffer. Type 1 is numeric and type
		// 4 is currency; any other type returns the raw string.
		if (nullSiVide && composantTexte.getText().equals(""))
		{
			valeurChaine.setValeur(composantTexte.getText());
			return new WDChaine("");
		} else if (motDePasse)
		{
			valeurChaine.setValeur(tamponSaisie.toString());
			return valeurChaine;
		} else if (typeSaisie.getInt() == 1)
		{
			
			// The cast holds because setTypeSaisie installs a NumericMask for type 1; a mask with
			// decimals gives a real.
			if (((NumericMask)gestionnaireSaisie).hasDecimals()) {
				return new WDReel(valeurChaine);
			}
			
			WDEntier8 entier = new WDEntier8(valeurChaine);
			
			// "42" gives WDEntier 42, while "3000000000" is not below Integer.MAX_VALUE
			// (2147483647), so the 8-byte value is returned as it is. Exactly 2147483647 also
			// stays 8-byte because the test is strict.
			if (entier.getLong() < Integer.MAX_VALUE) {
				return new WDEntier(entier.getInt());
			}
			
			return entier;
			
		} else if (typeSaisie.getInt() == 4)
		{
			return new WDMonetaire(valeurChaine);
		} else
		{
			return valeurChaine;
		}
	}
	
	public String getNomType()
	{
		return WDMSG.getDetailMessage(nomTypeCle);
	}
	
	public WDObjetBase opInc()
	{
		// The increment starts from getValeur, so it works on the typed value (integer, real,
		// currency) rather than on the raw text, and the result is then displayed.
		WDObjetBase res = getValeur().opInc();
		setValeur(res);
		return res;
	}
	
	public WDObjetBase opDec()
	{
		WDObjetBase res = getValeur().opDec();
		setValeur(res);
		return res;
	}

	public WDObjet getValeurInitiale()
	{
		// Returns null instead of the stored initial value while nullSiVide is set and the field
		// is empty. raz and getInitialValue both accept that null and show or return an empty
		// string.
		if (nullSiVide && composantTexte.getText().compareTo("") == 0)
		{
			return null;
		} else
		{
			return valeurInitiale;
		}
	}

	protected void setValeurInitiale(String valInit)
	{
		// The value is remembered for raz and shown at once.
		valeurInitiale.setValeur(valInit);
		setValeur(valInit);
	}
	
	protected void setValeurInitiale(WDObjet valInit)
	{
		valeurInitiale.setValeur(valInit);
		setValeur(valInit);
	}
	
	public void setBulle(String bulle)
	{
		super.setBulle(bulle);
		// The tooltip is also put on the inner text component, since that component, not the outer
		// label, receives the mouse.
		ToolTipHelper.setToolTip(composantTexte,bulle);
	}
	
	protected void positionnerLibelleCadre()
	{
		// Cas des libellés hors champ
		if (bordure != null)
		{
			int positionXLibelle = libelleHolder.label.getX();
			int positionYLibelle = libelleHolder.label.getY();
			// Style 2 shifts the label right by 6 plus the left border. Style 3 pins it at 2 past
			// the left border and lowers it by the top border, returning early to skip the final
			// -1. Style 4 top-aligns the label text, lowers it by 3 and pins x at 2 past the left
			// border. Example for style 4 with the label at (10,20) and a left border of 1: x=3,
			// y=23, placed at y=22.
			switch (libelleStyle)
			{
			case 2:
        		positionXLibelle += 6+bordure.left;
				break;
			case 3:
        		positionXLibelle = 2 + bordure.left;
				positionYLibelle += bordure.top;
        		libelleHolder.label.setLocation(positionXLibelle,positionYLibelle);
	        	return;
			case 4:
	      		((JLabel)libelleHolder.getCompPrincipal()).setVerticalAlignment(SwingConstants.TOP);
	      		positionYLibelle = positionYLibelle+3;
                positionXLibelle = 2 + bordure.left;
				break;
			default:
				break;
			}
      		libelleHolder.label.setLocation(positionXLibelle,positionYLibelle-1);
		}
	}

	protected void appliquerCadreExterieur()
	{
		super.appliquerCadreExterieur();
		// Without a border, style 4 still needs its text top-aligned, and the label is lowered by
		// 2 instead.
		if (bordure == null && libelleStyle == 4)
		{
      		((JLabel)libelleHolder.getCompPrincipal()).setVerticalAlignment(SwingConstants.TOP);
          	libelleHolder.label.setLocation(libelleHolder.label.getX(),libelleHolder.label.getY()+2);
		}
	}
	
	protected void setStyleAscenseur(int typeAscenseur, int couleurFleches,
			int couleurAscenseur,int couleurBordure, int couleurCurseur, int epaisseur, int tailleCurseur)
	{
		// Does nothing for fields without a scroll pane. The pane is made opaque so the scrollbar
		// background colour fills the corners.
		if (panneauDefilement != null)
		{
			panneauDefilement.setOpaque(true);
			panneauDefilement.setBackground(WDAPIJava.convertirCouleur(couleurAscenseur));
			Color pCoul = WDAPIJava.convertirCouleur(couleurFleches);
			Color sCoul = WDAPIJava.convertirCouleur(couleurAscenseur);
			Color bCoul = WDAPIJava.convertirCouleur(couleurBordure);
			Color cCoul = WDAPIJava.convertirCouleur(couleurCurseur);
			// Project look-and-feel 2 uses the themed scrollbar UI and any other value uses the
			// custom one. Each bar gets its own UI instance rather than sharing one.
			if (WDAppelContexte.getContexte().getProjetEnCours().getLAF() == 2)
			{
				ThemedScrollBarUI ui = new ThemedScrollBarUI(typeAscenseur, pCoul, sCoul, bCoul, cCoul, epaisseur, tailleCurseur);
				panneauDefilement.getVerticalScrollBar().setUI(ui);
				ui = new ThemedScrollBarUI(typeAscenseur, pCoul, sCoul, bCoul, cCoul, epaisseur, tailleCurseur);
				panneauDefilement.getHorizontalScrollBar().setUI(ui);
			} else
			{
				CustomScrollBarUI ui = new CustomScrollBarUI(typeAscenseur, pCoul, sCoul, bCoul, cCoul, epaisseur, tailleCurseur);
				panneauDefilement.getVerticalScrollBar().setUI(ui);
				ui = new CustomScrollBarUI(typeAscenseur, pCoul, sCoul, bCoul, cCoul, epaisseur, tailleCurseur);
				panneauDefilement.getHorizontalScrollBar().setUI(ui);
			}
		}
	}
	
	protected void appliquerCouleurFond(Color coul)
	{
		composantTexte.setOpaque(true);
		composantTexte.setBackground(coul);
	}
	
	protected void appliquerCouleurFondTransparent()
	{
		composantTexte.setOpaque(false);
	}
	
    /**
     * Place le curseur à la position donnée (à partir de 1), bornée à la longueur du texte.
     */
	public void setCurseur(int position)
	{
		// The caller's position is 1-based and is clamped to the text. For "abcde", 1 gives caret
		// 0, 0 or less gives 0, and 100 gives 5.
		int pos = position - 1;
	 
		if (pos < 0)
		{
	 	 	pos = 0;
		} else if (pos > composantTexte.getText().length())
		{
	 	 	pos = composantTexte.getText().length();
		}
	 
		composantTexte.setCaretPosition(pos);
	}

    /**
     * Retourne la position du curseur dans le contrôle.
     *
     */
	public WDEntier getCurseur()
	{
		if (composantTexte != null)
		{
			// Converts Swing's 0-based selection start back to the 1-based position used by
			// setCurseur; with no component it returns 0.
			return new WDEntier(composantTexte.getSelectionStart()+1);
		}
		return new WDEntier(0);
	}
	
    /**
     * Fixe la position de fin de sélection dans un champ.
     *
     */
	public void setFinCurseur(int position)
	{
		// Same 1-based clamping as setCurseur.
		int pos = position - 1;

		if (pos < 0)
		{
		 	pos = 0;
		} else if (pos > composantTexte.getText().length())
		{
			pos = composantTexte.getText().length();
		}
		
		// If the requested end is before the caret, the end is set to the selection start, so the
		// selection collapses instead of reversing. With the caret at 4, setFinCurseur(2) gives
		// pos 1, which is replaced by the selection start.
		if (pos < composantTexte.getCaretPosition())
		{
			// Dans le cas où la position de début sera après la position de fin on la prends en compte
			pos = composantTexte.getSelectionStart();
		}

		composantTexte.setSelectionEnd(pos);
	}

    /**
     * Retourne la position de fin du curseur dans le contrôle.
     *
     */
	public WDEntier getFinCurseur()
	{
		if (composantTexte != null)
		{
			return new WDEntier(composantTexte.getSelectionEnd()+1);
		}
		return new WDEntier(0);
	}
	
    /**
     * Retourne la forme du curseur de la souris sur le champ.
     *
     */
	public WDChaine getCurseurSouris()
	{
		return super.getCurseurSouris();
	}

    /**
     * Indique si le texte du champ doit être sélectionné lorsqu'il devient affiché.
     */
	public void setSelectionEnAffichage(boolean select)
	{
		selectionEnAffichage = select;
	}

    /**
     * Active ou désactive l'effacement automatique du contenu du champ.
     */
	public void setEffacementAutomatique(boolean effacement)
	{
		effacementAutomatique = effacement;
	}

    /**
     * Permet de masquer les caractères saisis dans le champ.
     * Sans effet si le type de saisie n'est pas chaîne.
     */
	public void setMotDePasse(boolean pwd)
	{
		// Only string input (type 0) may hide characters; for any other type the request is turned
		// into false.
		if (typeSaisie.getInt() != 0)
		{
			pwd = false;
		}
		motDePasse = pwd;
	}

    /**
     * Retourne l'état du champ : saisie masquée (mot de passe) ou saisie visible.
     */
	public WDBooleen getMotDePasse()
	{
		return new WDBooleen(motDePasse);
	}

	protected void setNullSiVide(boolean enabled)
	{
		nullSiVide = enabled;
	}

	protected void setSaisieObligatoire(boolean isOblig)
	{
		saisieObligatoire = isOblig;
	}

	protected void setTailleSaisie(int t)
	{
		if (typeSaisie.getInt() == 0)
		{
			if ((masqueSaisie.isEntier()) && (masqueSaisie.getInt() == 11))
			{
				taille = 13;
			}
			if ((masqueSaisie.isEntier()) && (masqueSaisie.getInt() == 12))
			{
				taille = 15;
			}
		}
		// Whatever the mask, t is the limit that getTaille then reports.
		taille = t;
	}

    /**
     * Permet de redéfinir le nombre maximum de caractères saisissables dans un champ.
     */
	public void setTaille(int taille)
	{
		setTailleSaisie(taille);
	}
	
    /**
     * Retourne le nombre maximum de caractères saisissables dans le champ.
     */
	public WDEntier getTaille()
	{
		return new WDEntier(taille);
	}

	protected void setFinSaisieAutomatique(boolean isFinSaisie)
	{
		finSaisieAutomatique = isFinSaisie;
	}

    /**
     * Retourne l'état du paramètre Fin de saisie automatique du champ.
     */
	public boolean getFinSaisieAutomatique()
	{
		return finSaisieAutomatique;
	}

	protected void setDefilementVertical(boolean isDefilVert)
	{
		defilementVertical = isDefilVert;
	}

	protected void setDefilementHorizontal(boolean isDefilHoriz)
	{
		defilementHorizontal = isDefilHoriz;
	}

	protected void setAscenseurVertical(int type)
	{
        // The vertical policy is changed only for multi-line fields. Type 2 hides the bar and
        // every other type shows it always; the horizontal setter below applies whether or not the
        // field is multi-line.
        if (isChampSaisieMultiLigne())
        {
            switch(type)
            {
                case 2:
                    // Ascenseur vertical non apparent
                    panneauDefilement.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                    break;
                default:
                    panneauDefilement.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                    break;
            }
        }
    }

	protected void setAscenseurHorizontal(int type)
	{
		switch(type)
		{
			case 2:
		  		// Ascenseur horizontal non apparent
				panneauDefilement.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	      		break;
			default:
		   		panneauDefilement.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				break;
		}
    }
	    
	public void setEtat(int new_etat)
	{
		super.setEtat(new_etat);
		// State 1 makes the text read-only while keeping the rest of the superclass state
		// handling.
		composantTexte.setEditable((etat != 1));
	}
	
	// Méthodes de paramétrage du positionnement et du redimensionnement
	public void setTailleChamp(int nouvLargeur, int nouvHauteur)
	{
		// The outer label takes the full size. The scroll container gets what remains after the
		// left/top border and the internal offsets, minus 2 more in height, floored at 0. Example:
		// 100x30 with border left 2 and top 2, and offsets 0, gives a 98x26 container.
		label.setSize(nouvLargeur,nouvHauteur);
		int taille =  0;
		int pos = 0;
		
		if (bordure != null)
		{
           taille = nouvLargeur - bordure.left;
           pos = nouvHauteur - bordure.top;
        }
        else
        {
          taille = nouvLargeur;
          pos = nouvHauteur;
        }
        taille = Math.max(0,taille-getXInterne());
        pos = Math.max(0,pos-getYInterne()-2);   
        getCompConteneur().setSize(taille,pos);
        composantTexte.revalidate();
	}
	
	public void setTypeSaisie(int nouvType)
	{
		// Types outside 0..4 are ignored, leaving the handler and the type unchanged. Types 2 and
		// 3 both use a date/time handler and differ only in its flag; 1 and 4 are numeric, with 4
		// read back as currency.
		if ((nouvType >= 0) && (nouvType <= 4))
		{
			typeSaisie.setValeur(nouvType);
			switch (nouvType)
			{
				case 0:
					gestionnaireSaisie = new MaskedTextFormatter();
					break;
				case 1:
					gestionnaireSaisie = new NumericMask(this,false);
					break;
				case 2:
					gestionnaireSaisie = new MaskedDateTimeField(this,true);
					break;
				case 3:
					gestionnaireSaisie = new MaskedDateTimeField(this,false);
					break;
				case 4:
					gestionnaireSaisie = new NumericMask(this,true);
					break;
				default:
					break;
			}
			
			// setMotDePasse reads typeSaisie, which already holds the new type, so password mode
			// is always switched off here.
			if (nouvType != 0)
			{
				// Il est impossible d'avoir un mot de passe si
				// le type de saisie est différent de chaîne
				setMotDePasse(false);
			}
			
			typeSaisie.setValeur(nouvType);
		}
	}

    /**
     * Retourne le type de saisie du champ.
     */
	public WDEntier getTypeSaisie()
	{
		return typeSaisie;
	}
	
    /**
     * Affecte un masque de saisie sur un champ de saisie.
     */
	public void setMasqueSaisie(WDObjet masque)
	{
		// The mask is unwrapped with getValeur before storing. For string input, an integer mask
		// selects a predefined mode, and codes 11 and 12 also set the length to 13 and 15; any
		// other mask is a text pattern. Other types always take the string form as a pattern. Call
		// setTypeSaisie first, because the cast depends on the handler it installs.
		WDObjet m = masque.getValeur();
		masqueSaisie.setValeur(m);
		switch (typeSaisie.getInt())
		{
			case 0:
				if (m.isEntier())
				{
					((MaskedTextFormatter)gestionnaireSaisie).setMode(m.getInt());
					if ((masqueSaisie.isEntier()) && (masqueSaisie.getInt() == 11))
					{
						taille = 13;
					}
					if ((masqueSaisie.isEntier()) && (masqueSaisie.getInt() == 12))
					{
						taille = 15;
					}
				} else
				{
					((MaskedTextFormatter)gestionnaireSaisie).setPattern(m.getString());
				}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				gestionnaireSaisie.setPattern(m.getString());
				break;
			default:
				break;
		}
	}

    /**
     * Retourne le masque de saisie du champ.
     */
	public WDObjet getMasqueSaisie()
	{
		return masqueSaisie;
	}

    /**
     * Fixe le format de saisie d'un champ de saisie de type date.
     */
	public void setFormatMemorise(String format)
	{
		// Only a date/time handler takes the format; for other types the call is ignored and
		// getFormatMemorise keeps returning the previous format.
		if (gestionnaireSaisie != null)
		{
			if (gestionnaireSaisie instanceof MaskedDateTimeField)
			{
				formatMemorise = format;	
				((MaskedDateTimeField)gestionnaireSaisie).setFormat(format);
			}
		}
	}

    /**
     * Retourne le format de saisie mémorisé.
     */
	public WDChaine getFormatMemorise()
	{
		return new WDChaine(formatMemorise);
	}
	
	public void raz(boolean contexteAnnulation)
	{
		// The cancel flag is not used: the field always returns to its initial value, or to empty
		// when getValeurInitiale gives null.
		setValeur(getValeurInitiale());
	}
	
	protected void setPersistant(boolean isPersist)
	{
		persistant = isPersist;
	}
	
	public boolean restaurerValeur()
	{
		// Change event 17 runs only when the superclass actually restored a saved value.
		boolean transferEffectue = super.restaurerValeur();
		if (transferEffectue)
		{
			appelPCode(17);
		}
		return transferEffectue;
	}
	
	public void transfererFocus()
	{
		// Focus moves on only if the text component owns it, so calling this from elsewhere does
		// not steal focus.
		if (composantTexte.hasFocus())
		{
			composantTexte.transferFocus();
		}
	}
	
	public ContextMenuHost creerMenuSysteme()
	{
		return new EditContextMenu(this, composantTexte);
	}
	
	public void viderChamp()
	{
		// The flag is raised only for the duration of setText, whose document events fire during
		// that call, so code reacting to them can tell a programmatic clear from typing.
		viderEnCours = true;
		composantTexte.setText("");
		viderEnCours = false;
	}
		
	/**
	 * From here on, the IWDTextField adapters call the French-named methods and swallow
	 * WDException. Setters then do nothing, and getters return CENTER, 0, false or "" as shown.
	 */
	public void setHorizontalAlignment(int cadreH)
	{
		try
		{
			setCadrageHorizontal(cadreH);
		} catch (WDException e)
		{
		}
	}
	
	public int getHorizontalAlignment()
	{
		try
		{
			return getCadrageHorizontal().getInt();
		} catch (WDException e)
		{
			return SwingConstants.CENTER;
		}
	}
	
	public void setVerticalAlignment(int cadreV)
	{
		try
		{
			setCadrageVertical(cadreV);
		} catch (WDException e)
		{
		}
	}
	
	public int getVerticalAlignment()
	{
		try
		{
			return getCadrageVertical().getInt();
		} catch (WDException e)
		{
			return SwingConstants.CENTER;
		}
	}
	
	public void setCaretPosition(int pos)
	{
		try
		{
			setCurseur(pos);
		} catch (WDException e)
		{
		}
	}
	
	public int getCaretPosition()
	{
		try
		{
			return getCurseur().getInt();
		} catch (WDException e)
		{
			return 0;
		}
	}
	
	public void setSelectionEnd(int pos)
	{
		try
		{
			setFinCurseur(pos);
		} catch (WDException e)
		{
		}
	}
	
	public int getSelectionEnd()
	{
		try
		{
			return getFinCurseur().getInt();
		} catch (WDException e)
		{
			return 0;
		}
	}
	
	public void setInputMask(String mask)
	{
		try
		{
			setMasqueSaisie(new WDChaine(mask));
		} catch (WDException e)
		{
		}
	}
	
	public String getInputMask()
	{
		try
		{
			return getMasqueSaisie().getString();
		} catch (WDException e)
		{
			return "";
		}
	}
	
	public boolean isPassword()
	{
		try
		{
			return getMotDePasse().getBoolean();
		} catch (WDException e)
		{
			return false;
		}
	}
	
	public void setSize(int tailleMax)
	{
		try
		{
			setTaille(tailleMax);
		} catch (WDException e)
		{
		}
	}
	
	public int getSize()
	{
		try
		{
			return getTaille().getInt();
		} catch (WDException e)
		{
			return 0;
		}
	}
	
	public void setValue(String val)
	{
		try
		{
			setValeur(val);
		} catch (WDException e)
		{
		}
	}
	
	public Object getValue()
	{
		try
		{
			// Returns the string form of the typed value from getValeur, not the raw displayed
			// text.
			return getValeur().getString();
		} catch (WDException e)
		{
			return "";
		}
	}
	
	public String getDisplayedValue()
	{
		try
		{
			return getValeurAffichee().getString();
		} catch (WDException e)
		{
			return "";
		}
	}
	
	public String getInitialValue()
	{
		try
		{
			// Pas de valeur initiale si le champ est vide et "null si vide"
			WDObjet valInit = getValeurInitiale();
			return valInit != null ? valInit.getString() : "";
		} catch (WDException e)
		{
			return "";
		}
	}

	public boolean isMultiline()
	{
		try
		{
			return getMultiligne().getBoolean();
		} catch (WDException e)
		{
			return false;
		}
	}


	/**
	 * Turns the string into a char array; an array shorter than two chars has its first char XORed
	 * with a fixed byte.
	 */
	private static char[] toXorArray(String txt)
	{
		char[] res = txt.toCharArray();
		if (res.length < 2)
		{
			res[0]^=0x62;
		}
		return res;
	}
	/**
	 * XORs each char with a five-char key chosen by index mod 5, then interns the result so equal
	 * keys share one String.
	 */
	private static String decodeXor(char[] s)
	{
		int nb = s.length;
		for (int i=0;i<nb;i++)
		{
			s[i]^=(i % 5 == 0)
			? 'm'
			: (i % 5 == 1)
			? 'j'
			: (i % 5 == 2)
			? 's'
			: (i % 5 == 3)
			? 'y'
			: 'b';
		}
		return new String(s).intern();
	}
}
