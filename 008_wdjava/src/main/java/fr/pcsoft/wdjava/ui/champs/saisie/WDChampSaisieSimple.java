/*
 * Single-line entry field built on a SimpleTextField whose document is filtered by a
 * SaisieDocumentFilter, inside a borderless scroll pane with no scroll bars. It keeps an ellipsis
 * mode whose display is rebuilt from texteComplet after setValeur and, through an
 * EllipseRefreshTask queued on the event thread, after resizing. When typeSaisie is 2, it can
 * reserve room on the right border for a calendar button and build a calendar popup on first
 * display, released with the field. Values can be memorised and restored through
 * GestionnaireMemorisation, optionally encrypted.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.memorisation.GestionnaireMemorisation;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.Codage;
import fr.pcsoft.wdjava.core.types.DisplayValue;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.securite.Chiffrement;
import fr.pcsoft.wdjava.ui.border.ImageBorder;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.calendrier.CalendrierPopup;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;

/**
 * <p>
 * Implémentation de la gestion des champs de saisie simple.
 *
 */
public class WDChampSaisieSimple extends ChampSaisieBase implements ChampAvecPopupCalendrier
{
	/**
	 * Pixels added to the right inset of the entry component when the calendar button is shown.
	 */
	protected static final int	LARGEUR_BOUTON		= 16;
	/**
	 * Used for both the width and the height of a popup whose initial width or height is 0.
	 */
	protected static final int	POPUP_SIZE_DEFAULT	= 160;
	
	/**
	 * le mode d'affichage de l'ellipse
	 */
	protected int				iEllipseOption		= 0;

	/**
	 * True only when the button was requested and typeSaisie is 2; appliquerCadreInterne reads it
	 * to widen the right inset.
	 */
	boolean		bBoutonCalendrierVisible	= false;

	/**
	 * Created on the first afficherPopupCalendrier that succeeds, then reused; release frees it
	 * and sets it back to null.
	 */
	private CalendrierPopup	popupCalendrier		= null;

	public WDChampSaisieSimple()
	{
		getCompLibelle().setVerticalAlignment(JLabel.TOP);
		compSaisie = new SimpleTextField(this);
		SaisieDocumentFilter filtre = new SaisieDocumentFilter(this);
		((AbstractDocument) compSaisie.getDocument()).setDocumentFilter(filtre);
		compSaisie.addFocusListener(new SaisieFocusListener(this));
		compDefilement = createScrollPane();
		conteneur.add(compDefilement);
		ajouterUndoManager();
		ajouterInputVerifier();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release()
	{
		super.release();
		if(popupCalendrier != null)
		{
			popupCalendrier.release();
			popupCalendrier = null;
		}
	}
	
	private JScrollPane createScrollPane()
	{
		JScrollPane scrollPane = new JScrollPane(compSaisie);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		return scrollPane;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTailleChamp(int w, int h, boolean calculLib)
	{
		super.setTailleChamp(w,h,calculLib);
		// afin de rafraichir l'ellipse
		SwingUtilities.invokeLater(new EllipseRefreshTask(this));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur(String s)
	{
		super.setValeur(s);
		// The ellipsis is rebuilt from texteComplet, the full text, rather than from what the
		// component currently displays.
		_appliquerEllipse(texteComplet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DisplayValue getValeurAffichee()
	{
		return new WDChaine(compSaisie.getText());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCadrageHorizontal(int iCadrage)
	{
		switch(iCadrage)
		{
			case 1:
				((JTextField) compSaisie).setHorizontalAlignment(SwingConstants.CENTER);
				iCadrageHorizontal = iCadrage;
				break;
			case 2:
				((JTextField) compSaisie).setHorizontalAlignment(SwingConstants.RIGHT);
				iCadrageHorizontal = iCadrage;
				break;
			default:
				((JTextField) compSaisie).setHorizontalAlignment(SwingConstants.LEFT);
				iCadrageHorizontal = 0;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(iCadrageHorizontal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEllipse(int mode)
	{
		// Setting the current mode again does nothing. Only 16384 and 32768 are kept; any other
		// value resets the mode to 0 and puts the full text back, with modificationInterne set to
		// true only while setText runs.
		if(iEllipseOption!=mode)
		{
			switch(mode)
			{
				case 16384:
				case 32768:
					iEllipseOption = mode;
					_appliquerEllipse(texteComplet);
					break;
				default:
					iEllipseOption = 0;
					modificationInterne = true;
					compSaisie.setText(texteComplet);
					modificationInterne = false;
					break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int _getModeEllipse()
	{
		return iEllipseOption;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isEllipseAutorisee()
	{
		// The ellipsis applies only when a mode is set and typeSaisie equals 0.
		return iEllipseOption!=0 && typeSaisie.opEgal(0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getMultiligne()
	{
		return new WDBooleen(false);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.border.Border
	 */
	@Override
	protected void appliquerCadreInterne(Border bord)
	{
		if(bord != null && bord instanceof ImageBorder)
		{
			// With an ImageBorder there is no horizontal padding; otherwise 1 pixel is added on
			// each side. With the button visible, a plain border gives a right inset of 1 + 16 =
			// 17.
			compSaisie.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0 + (bBoutonCalendrierVisible ? LARGEUR_BOUTON : 0)));
		}
		else
		{
			compSaisie.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1 + (bBoutonCalendrierVisible ? LARGEUR_BOUTON : 0)));
		}
		super.appliquerCadreInterne(bord);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sauverValeur()
	{
		if(memoriserValeur) // Mémorisation des données
		{
			// If valeurCryptee is set, the string is decoded, encrypted and re-encoded before
			// storage; restaurerValeur applies the reverse steps.
			String strVal = getValeur().getString();
			if(valeurCryptee)
				strVal = Codage.encoder(Chiffrement.crypter((Codage.decoder(strVal))));
			GestionnaireMemorisation.getStorage().memoriser(this, strVal);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean restaurerValeur()
	{
		if(memoriserValeur) // Récupération des données mémorisées
		{
			String strVal = GestionnaireMemorisation.getStorage().recuperer(this);
			// A null or empty stored string counts as nothing restored: the method returns false
			// and leaves the current value in place.
			if(strVal != null && !strVal.equals(""))
			{
				if(valeurCryptee)
					strVal = Codage.encoder(Chiffrement.decrypter((Codage.decoder(strVal))));
				setValeur(strVal);
				return true;
			}
		}
		return false;
	}
	/**
	 * <p>
	 * Permet de créer le champ composant le popup du bouton calendrier.
	 * 
	 * @return nouvelle instance du champ composant le popup
	 */
	protected CalendrierPopup creerChampCalendrierPopup()
	{
		// Returning null here makes afficherPopupCalendrier log POPUP_ERROR_MESSAGE and show
		// nothing, so a popup needs an override.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setBoutonCalendrier(boolean bEtat)
	{
		// The visible flag requires typeSaisie 2, but the border below is widened whenever bEtat
		// is true. An EmptyBorder with right inset 1 becomes 17, an inset of 16 or more is left
		// unchanged, and passing false clears the flag without narrowing the border.
		bBoutonCalendrierVisible = (bEtat && typeSaisie.getInt() == 2);
		if(bEtat)
		{
			Border b = compSaisie.getBorder();
			if(b != null && b instanceof EmptyBorder)
			{
				Insets insets = b.getBorderInsets(compSaisie);
				if(insets.right < LARGEUR_BOUTON)
					compSaisie.setBorder(
							BorderFactory.createEmptyBorder(insets.top, insets.left
																			,insets.bottom
																			,insets.right+LARGEUR_BOUTON));
			}
		}
	}

	/**
	 * <p>
	 * Affiche le popup du bouton calendrier.
	 */
	public void afficherPopupCalendrier()
	{
		// The calendar popup is only ever shown for typeSaisie 2.
		if(typeSaisie.opEgal(2))
		{
			ChampBase popup = (ChampBase) popupCalendrier;
			if(popup == null) // Création du champ calendrier si besoin !
			{
				popupCalendrier = creerChampCalendrierPopup();
				if(popupCalendrier == null)
				{
					DebugLog.trace(POPUP_ERROR_MESSAGE);
					return;
				}
				popup = (ChampBase) popupCalendrier;

				// The parent window's fenetreCree flag is forced to false while the popup is
				// initialised and attached; the finally block restores it even if initialisation
				// throws.
				boolean fenetreCree = fenetreMere.isFenetreCree();
				try
				{
					fenetreMere.setFenetreCree(false);
					popup.initialiserObjet();
					// If either initial dimension is 0, both are set to 160.
					if(popup._getLargeurInitiale() == 0 || popup._getHauteurInitiale() == 0)
						popup.setTailleInitiale(POPUP_SIZE_DEFAULT,POPUP_SIZE_DEFAULT);
					
					popup.setPere(fenetreMere);
				}
				finally
				{
					fenetreMere.setFenetreCree(fenetreCree);
				}
			}
			
			// The field's value is copied into the popup on every display, not only when the popup
			// is created.
			popup.setValeur(getValeur());
			
			popupCalendrier.afficherDansPopup(this);
		}
	}
	private static final String POPUP_ERROR_MESSAGE=xorToString(toMaskedChars(""));

	/**
	 * Only one-character inputs are changed here, with their single char XORed with 121; longer
	 * inputs pass through unchanged.
	 */
	private static char[] toMaskedChars(String s)
	{
		char[] text = s.toCharArray();
		if (text.length < 2 && text.length > 0)
			text[0] = (char) (text[0] ^ 121);
		return text;
	}

	/**
	 * Same scheme as the other helpers in the package: the key for each char is chosen by its
	 * index modulo 5, and the result is interned.
	 */
	private static String xorToString(char[] text)
	{
		char key1 = 'f';
		char key2 = 'O';
		char key3 = 31;
		char key4 = 14;
		char key5 = 'y';
		int len = text.length;
		for(int i = 0; i<len; i++)
		{
			switch(i % 5)
			{
				case 0:
					text[i] = (char) (text[i] ^ key1);
					break;
				case 1:
					text[i] = (char) (text[i] ^ key2);
					break;
				case 2:
					text[i] = (char) (text[i] ^ key3);
					break;
				case 3:
					text[i] = (char) (text[i] ^ key4);
					break;
				default:
					text[i] = (char) (text[i] ^ key5);
					break;
			}
		}
		return new String(text).intern();
	}
}
