/*
 * Provides the shared behaviour of text-entry controls built on a Swing text component: it holds
 * that component and its scroll pane, keeps a stored value and an initial value beside the
 * displayed text, and applies the input mode chosen through setTypeSaisie by installing an
 * InputFilter strategy. setValeur writes straight to the view, modifValeur only to the stored
 * value, and getValeur converts the stored string according to the mode. Caret methods translate
 * between the 1-based positions used by callers and the 0-based positions of Swing. The mode must
 * be set before setMasqueSaisie, because the mask handling casts the strategy that the mode
 * installed.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHost;
import fr.pcsoft.wdjava.framework.ihm.menu.TextEditPopupMenu;
import fr.pcsoft.wdjava.framework.ihm.mask.DateTimeMaskField;
import fr.pcsoft.wdjava.framework.ihm.mask.DecimalFilter;
import fr.pcsoft.wdjava.framework.ihm.mask.InputFilter;
import fr.pcsoft.wdjava.framework.ihm.mask.SaisieLibre;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Classe de base pour tous les contrôles de saisie basés sur un {@link JTextComponent}.
 * 
 */
public abstract class AbstractTextInput extends LibelleComponent
{
	/**
	 * Created by the subclass; most methods here use it without a null check, so it must exist
	 * before they are called.
	 */
	protected JTextComponent 	textComponent;
	
	protected WDChaine valeur = new WDChaine();
	
	protected WDChaine valeurInitiale = new WDChaine();
	
	/**
	 * Returned as the container and driven by the scroll-bar setters, so the subclass must create
	 * it before either is used.
	 */
	protected JScrollPane scrollPane;
	
	protected boolean editable = false;
	
	protected boolean selectionEnAffichage = true;

	protected boolean effacementAutomatique = true;
	
	protected boolean nullSiVide = false;
	
	protected PlainDocument document;
	
	protected boolean motDePasse = false;
	
	/**
	 * In password mode getValeur reads the clear text from this buffer instead of from the view.
	 */
	protected StringBuffer motDePasseBuffer = new StringBuffer("");
	
	protected boolean saisieObligatoire = false;
	
	/**
	 * Reported by getTaille; setMasqueSaisie forces it to 13 for predefined mask 11 and to 15 for
	 * mask 12.
	 */
	protected int tailleSaisie = 0;
	
	protected boolean finSaisieAutomatique = false;
	
	protected boolean defilementHorizontal = true;
	
	protected boolean defilementVertical = true;
	
	protected DocumentListener documentListener;
	
	protected boolean modifParProgrammation = false;
	/**
	 * La stratégie de fitration en fonction du mode de saisie.
	 */
	protected InputFilter saisieStrategie = new SaisieLibre();;
	
	/**
	 * Le mode de saisie (entier, date-heure ...)
	 */
	protected WDEntier typeSaisie = new WDEntier(0);
	/**
	 * Le masque de saisie si applicable.
	 */
	protected WDObjet masqueSaisie = new WDChaine("");
	
	/**
	 * Permet d'avoir ou non le format mémorisé.
	 */
	protected boolean formatMemorise = false;
	
	/**
	 * Permet d'activer l'éventuel écouteur de modifications de la zone texte.
	 */
	public void activerEcouteurModification()
	{
	}

	public JComponent getCompPrincipal()
	{
		return textComponent;
	}
	
	public JComponent getCompConteneur()
	{
		return scrollPane;
	}
	
	public boolean getModifParProgrammation()
	{
		return modifParProgrammation;
	}
	
	/**
	 * Affecte une nouvelle valeur au composant 
	 * @param valeur Nouvelle valeur
	 */
	public void setValeur(String valeur)
	{
		// The caret goes back to the start so the beginning of the new text is shown; position 0
		// is valid even for empty text.
		textComponent.setText(valeur);
		textComponent.setCaretPosition(0);
	}

	/**
	 * Affecte une nouvelle valeur au composant 
	 * @param valeur Nouvelle valeur
	 */
	public void setValeur(WDObjet valeur)
	{
		// A null value clears the field.
		textComponent.setText(valeur != null ? valeur.getString() : "");
		textComponent.setCaretPosition(0);
	}

		
	/**
	 * Modifie la valeur sans toucher à la vue.
	 * @param valeur
	 */
	public void modifValeur(String valeur)
	{
		// The text component is left unchanged, so view and stored value can differ until the next
		// read.
		this.valeur.setValeur(valeur);
	}
	
	/**
	 * Récupère la valeur du control
	 * @return la valeur
	 */
	public WDObjet getValeur()
	{
		// With nullSiVide set and an empty field, the stored value is synced to the empty text and
		// a fresh empty string is returned.
		if(nullSiVide && textComponent.getText().equals(""))
		{
			valeur.setValeur(textComponent.getText());
			return new WDChaine("");
		}else{
			if (motDePasse)
			{
				// Il faut récupérer la valeur en clair :
				valeur.setValeur(motDePasseBuffer.toString());
				return valeur;
			} else {
				// Mode 1 yields a real or an integer depending on the decimal flag of the filter,
				// mode 4 a monetary value, and the other modes the plain string; the cast holds
				// because setTypeSaisie installs a DecimalFilter for mode 1.
				if (typeSaisie.getInt() == 1) {
					if (((DecimalFilter)saisieStrategie).isDecimal())
						return new WDReel(valeur);
					else
						return new WDEntier(valeur);
				}
				else if (typeSaisie.getInt() == 4)
					return new WDMonetaire(valeur);
				return valeur;
			}
		}
	}
	
	public String getNomType()
	{
		return WDMSG.formatTertiary(nomTypeCle);
	}
	
	public WDOperand opInc()
	{
		// Works on the converted value from getValeur, so in a numeric mode the increment is
		// numeric, and the result is shown through setValeur.
		WDObjet obj = getValeur();
		WDOperand ret = obj.opInc();
		setValeur(ret);
		return ret;
	}

	public WDOperand opDec()
	{
		WDObjet obj = getValeur();
		WDOperand ret = obj.opDec();
		setValeur(ret);
		return ret;
	}

	/**
	 * Récupère la valeur initiale du control
	 * @return la valeur initiale
	 */
	public WDObjet getValeurInitiale()
	{
		// Returns null for an empty field with nullSiVide set; raz then hands that null to
		// setValeur, which clears the text.
		if(nullSiVide && textComponent.getText().compareTo("") == 0)
			return null;
		
		return valeurInitiale;
	}

	/**
	 * Affecte une nouvelle valeur a la valeur initiale du champ
	 * @param valeur Nouvelle valeur
	 */
	protected void setValeurInitiale(String valeur)
	{
		// Updates the initial value and the display together, so a later raz restores exactly this
		// text.
		this.valeurInitiale.setValeur(valeur);
		setValeur(valeur);
	}
	/**
	 * Affecte une nouvelle valeur a la valeur initiale du champ
	 * @param valeur Nouvelle valeur
	 */
	protected void setValeurInitiale(WDObjet valeur)
	{
		this.valeurInitiale.setValeur(valeur);
		setValeur(valeur);
	}
		
	// Affecte la bulle d'aide 
	public void setBulle(String bulle)
	{
		super.setBulle(bulle);
		BulleHelper.appliquerBulle(textComponent, bulle);
	}

	protected void appliquerCouleurFond(Color bgcolor)
	{
		textComponent.setBackground(bgcolor);
		textComponent.setOpaque(true);
	}

	protected void appliquerCouleurFondTransparent()
	{
		// An ARGB colour with alpha 0 is fully transparent.
		textComponent.setBackground(new Color(0, true));
		// (001) un fond transparent : le composant n'est plus opaque, son conteneur repeint dessous (sinon l'ancien texte reste)
		textComponent.setOpaque(false);
	}

	public void setCurseur(int position)
	{
		// Converts the 1-based caller position to 0-based; for example 1 becomes 0, and 10 on the
		// text "abc" is clamped to 3.
		position--;
		if(position < 0)
		{
			position = 0;
			if(ElementIhm.controle == 0)
			{
				textComponent.setCaretPosition(position);
				return;
			}
		}
		if(position > textComponent.getText().length())
			position = textComponent.getText().length();
		
		textComponent.setCaretPosition(position);
	}
	
	public WDEntier getCurseur()
	{
		WDEntier position;
		if(textComponent != null)
			position = new WDEntier((textComponent.getCaretPosition() + 1));
		else
			position = new WDEntier(0);
		
		return position;
	}

	public void setFinCurseur(int position)
	{
		// Converts to 0-based and clamps to the range 0 to the text length.
		position--;
		if(position < 0)
			position = 0;
		else if(position > textComponent.getText().length())
			position = textComponent.getText().length();
		
		// An end before the caret is replaced by the selection start, so the selection is never
		// reversed: on "hello" with the caret at 3, a call with 2 gives 1, which is below 3 and so
		// becomes the selection start.
		if(position < textComponent.getCaretPosition())
			position = textComponent.getSelectionStart();
		
		textComponent.setSelectionEnd(position);
	}
	
	public WDEntier getFinCurseur()
	{
		WDEntier position;
		if(textComponent != null)
			position = new WDEntier((textComponent.getSelectionEnd() + 1));
		else
			position = new WDEntier(0);
		
		return position;
	}
	
	public WDChaine getCurseurSouris()
	{
		return super.getCurseurSouris();
	}
	
	public void setSelectionEnAffichage(boolean selectionEnAffichage)
	{
		this.selectionEnAffichage = selectionEnAffichage;
	}
	
	public void setEffacementAutomatique(boolean effacementAutomatique)
	{
		this.effacementAutomatique = effacementAutomatique;
	}
	
	protected void setMotDePasse(boolean motDePasse)
	{
		/* Uniquement si le champ est en masque de saisie Libre */
		if (typeSaisie.getInt() != 0)
			motDePasse = false;

		this.motDePasse = motDePasse;
	}
	
	public WDBooleen getMotDePasse()
	{
		return new WDBooleen(motDePasse);
	}
	
	protected void setNullSiVide(boolean nullSiVide)
	{
		this.nullSiVide = nullSiVide;
	}
	
	protected void setSaisieObligatoire(boolean saisieObligatoire)
	{
		this.saisieObligatoire = saisieObligatoire;
	}
	
	protected void setTailleSaisie(int tailleSaisie)
	{
		if (typeSaisie.getInt() == 0)
		{
			if(masqueSaisie.isEntier() && masqueSaisie.getInt() == 11)
				this.tailleSaisie = 13;
			
			if(masqueSaisie.isEntier() && masqueSaisie.getInt() == 12)
				this.tailleSaisie = 15;
		}
		this.tailleSaisie = tailleSaisie;
	}
	
	public void setTaille(int taille)
	{
		setTailleSaisie(taille);
	}
	
	public WDEntier getTaille()
	{
		return new WDEntier(tailleSaisie);
	}
	protected void setFinSaisieAutomatique(boolean finSaisieAutomatique)
	{
		this.finSaisieAutomatique = finSaisieAutomatique;
	}

	public boolean getFinSaisieAutomatique()
	{
		return finSaisieAutomatique;
	}
		
	protected void setDefilementVertical(boolean defilementVertical)
	{
		this.defilementVertical = defilementVertical;
	}
	
	protected void setDefilementHorizontal(boolean defilementHorizontal)
	{
		this.defilementHorizontal = defilementHorizontal;
	}
	
	protected void setAscenseurVertical(int position)
	{
		// Only multiline fields are affected; value 2 hides the vertical bar and any other value
		// shows it permanently.
		if(isChampSaisieMultiLigne())
		{
			switch(position)
			{
				case 2:
				{
					scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
					break;
				}
				default:
				{
					scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
					break;
				}
			}
		}
	}    

	protected void setAscenseurHorizontal(int position)
	{
		// Same mapping as the vertical bar, but applied whatever the field type.
		switch(position)
		{
			case 2:
			{
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				break;
			}
			default:
			{
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				break;
			}
		}
	}    
	
	public void setEtat(int newEtat)
	{
		super.setEtat(newEtat);
		// Any non-zero state paints a fixed grey background; state 0 restores the configured
		// background colour.
		if(curseur != 0)
		{
			textComponent.setBackground(WDAPIJava.couleurDepuisEntier(0xC8D0D4));
		} else {
			setCouleurFond(couleurFond);
		}
	}
		
	public void setTailleChamp(int largeur, int hauteur)
	{
		super.setTailleChamp(largeur, hauteur);
		// Revalidation makes the text component lay itself out again at the new size.
		textComponent.revalidate();
	}

	public void setTypeSaisie(int TypeSaisie)
	{
		// Values outside 0 to 4 are ignored and the current strategy is kept.
		if(TypeSaisie < 0 || TypeSaisie > 4)
			return;

		typeSaisie.setValeur(TypeSaisie);
		
		// Each call builds a new strategy, so a mask applied earlier is lost and must be set again
		// after changing the mode.
		switch (TypeSaisie) {
			case 0:
				saisieStrategie = new SaisieLibre();
				break;

			case 1:
				saisieStrategie = new DecimalFilter(this, false);
				break;

			case 4:
				saisieStrategie = new DecimalFilter(this, true);
				break;

			case 2:
				saisieStrategie = new DateTimeMaskField(this, true);
				break;

			case 3:
				saisieStrategie = new DateTimeMaskField(this, false);
				break;
		}
			
			
		if (TypeSaisie != 0)
			setMotDePasse(false); // Désactivation du mot de passe si ce n'est plus en Libre
			
		typeSaisie.setValeur(TypeSaisie);
	}

	public WDEntier getTypeSaisie()
	{
		return typeSaisie;
	}
	
	public void setMasqueSaisie(WDObjet masqueSaisie)
	{
		// The mask is taken from the underlying value of the argument.
		WDObjet masque = masqueSaisie.getValeur();
		this.masqueSaisie.setValeur(masque);
		
		switch (typeSaisie.getInt()) {
			case 0:
				// In free mode an integer mask selects a predefined mask by number, while any
				// other value is used as mask text.
				if(masque.isEntier())
				{
					((SaisieLibre)saisieStrategie).appliquerMasquePredefini(masque.getInt());
					if(this.masqueSaisie.isEntier() && this.masqueSaisie.getInt() == 11)
						tailleSaisie = 13;
					
					if(this.masqueSaisie.isEntier() && this.masqueSaisie.getInt() == 12)
						tailleSaisie = 15;
				} else {
					((SaisieLibre)saisieStrategie).setValue(masque.getString());
				}
				break;

			case 4:
			case 3:
			case 2:
			case 1:
				// The numeric and date-time strategies receive the mask as text.
				saisieStrategie.setValue(masque.getString());
		}
	}
	public WDObjet getMasqueSaisie()
	{
		return masqueSaisie;
	}
	
	public void setFormatMemorise(String format)
	{
		if (saisieStrategie != null) {
			// Only the date-time strategy uses the display format; other strategies ignore it.
			if (saisieStrategie instanceof DateTimeMaskField)
				((DateTimeMaskField)saisieStrategie).setDisplayMode(format);
		}
	}
	
	public void raz(boolean arazFichierLies)
	{
		setValeur(getValeurInitiale());
	}
	
	public void transfererFocus()
	{
		// Focus is passed on only when this field owns it, so calling this on an unfocused field
		// does nothing.
		if(textComponent.hasFocus())
			textComponent.transferFocus();
	}

	public ContextMenuHost creerMenuSysteme()
	{
		// A new popup menu is built for each call, bound to this text component.
		return new TextEditPopupMenu(this, textComponent);
	}

	/**
	 * Each character is combined by XOR with one of five fixed values chosen by its index modulo
	 * 5, and the resulting string is interned.
	 */
	private final static String xorToString(char xorChars[]) {
		for (int i = 0, length = xorChars.length; i < length; i++) {
			int xor;
			switch (i % 5) {
				case 0:
					xor = 127;
					break;
				case 1:
					xor = 86;
					break;
				case 2:
					xor = 110;
					break;
				case 3:
					xor = 30;
					break;
				default:
					xor = 68;
					break;
			}
			xorChars[i] = (char)(xorChars[i] ^ xor);
		}

		return new String(xorChars).intern();
	}

	/**
	 * Convertit la chaîne en caractères, en appliquant un XOR avec 0x44 au premier caractère
	 * des chaînes de moins de 2 caractères.
	 * @param string La chaîne à convertir.
	 * @return Les caractères de la chaîne.
	 */
	private final static char[] toXorChars(String string) {
		char chars[] = string.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char)(chars[0] ^ 0x44);
		}

		return chars;
	}

	private static String nomTypeCle = xorToString(toXorChars(""));

}
