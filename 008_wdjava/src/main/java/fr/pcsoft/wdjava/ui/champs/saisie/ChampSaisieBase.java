package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.format.DateTimeInputFormatter;
import fr.pcsoft.wdjava.ui.format.InputFormatter;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.NumberInputFormatter;
import fr.pcsoft.wdjava.ui.menu.TextContextMenu;
import fr.pcsoft.wdjava.ui.scrollbar.ThemedScrollBarUI;
import fr.pcsoft.wdjava.ui.state.StyleChain;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * Base des champs de saisie : le composant de texte (compSaisie) dans son défilement, le libellé,
 * le masque (formateur) selon le type de saisie, et l'état de la saisie que lisent le filtre, le
 * focus et le vérificateur (SaisieDocumentFilter, SaisieFocusListener, SaisieInputVerifier).
 */
public abstract class ChampSaisieBase extends ChampBase implements InputField
{
	/** Curseur qui ne se dessine pas (pendant le dessin du parent). */
	static final Caret caretVide = new DefaultCaret()
	{
		@Override
		public void paint(java.awt.Graphics g)
		{
		}
	};

	protected JTextComponent compSaisie;
	protected JScrollPane compDefilement;
	/** Zone du champ sous le libellé : contient le défilement. */
	protected final JPanel conteneur = new JPanel(new BorderLayout());

	protected InputFormatter formateur = new InputMask();
	protected InputFormatter formateurAffichage;
	protected WDEntier typeSaisie = new WDEntier(0);
	/** 1 : saisie formatée à l'affectation. */
	protected int typeFormat;
	protected int iCadrageHorizontal;
	protected int tailleMax;
	protected String texteIndication = "";
	protected String texteComplet = "";
	protected StringBuffer texteReel = new StringBuffer();
	protected Object champAssocie;
	protected UndoManager undoManager;
	protected boolean suppressCascade;
	protected boolean remplacementTotal, affectationEnCours, collageEnCours, modificationInterne, filtrageTexte;
	protected boolean modifie, saisieObligatoire, passageAutoChampSuivant, selectionAuFocus = true;
	protected boolean memoriserValeur, valeurCryptee, calendarButtonShown;
	protected boolean defilementHorizontal = true, defilementVertical = true;
	private String masqueAffichage = "";
	private boolean nullSiVide, effacementAutomatique, finSaisieAutomatique;

	protected ChampSaisieBase()
	{
		conteneur.setOpaque(false);
		mainPanel.add(getCompLibelle(), BorderLayout.NORTH);
		mainPanel.add(conteneur, BorderLayout.CENTER);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return compSaisie;
	}

	protected void ajouterUndoManager()
	{
		undoManager = new UndoManager();
		// Every document edit, typed or assigned, is recorded for undo.
		compSaisie.getDocument().addUndoableEditListener(new UndoListener(this));
	}

	/** Annule la dernière modification de la saisie (menu contextuel). */
	public void annulerAction()
	{
		if (annulationPossible())
			undoManager.undo();
	}

	public boolean annulationPossible()
	{
		// False until ajouterUndoManager has been called.
		return undoManager != null && undoManager.canUndo();
	}

	protected void ajouterInputVerifier()
	{
		compSaisie.setInputVerifier(new SaisieInputVerifier(this));
	}

	// --- Valeur ---------------------------------------------------------------------

	/** La valeur du champ : un nombre pour une saisie numérique (1) ou monétaire (4), un texte sinon. */
	@Override
	public WDObjet getValeur()
	{
		String texte = compSaisie.getText();
		switch (typeSaisie.getInt())
		{
			case 1:
				// Whitespace is removed first, so grouped digits such as "1 234" parse as 1234.
				// The numeric type goes through double, while the monetary type keeps the parsed
				// decimal.
				return new fr.pcsoft.wdjava.core.types.WDReel(fr.pcsoft.wdjava.core.TextCodec.parseDecimal(texte.replaceAll("\\s", "")).doubleValue());
			case 4:
				return new fr.pcsoft.wdjava.core.types.WDMonetaire(fr.pcsoft.wdjava.core.TextCodec.parseDecimal(texte.replaceAll("\\s", "")));
			default:
				return new WDChaine(getString());
		}
	}

	/** Le texte saisi ; une date ou une heure sous masque donne sa valeur au format mémorisé. */
	@Override
	public String getString()
	{
		// In password mode the component shows mask characters, so the typed text is read from
		// texteReel.
		if (filtrageTexte)
			return texteReel.toString();
		if (formateur instanceof DateTimeInputFormatter)
			return ((DateTimeInputFormatter) formateur).getValeurMemorisee(compSaisie.getText());
		return compSaisie.getText();
	}

	@Override
	public void setValeur(String s)
	{
		// Null becomes an empty string. texteComplet keeps the full text even when the ellipsis
		// shortens what is displayed.
		texteComplet = s == null ? "" : s;
		affecterTexte(texteComplet);
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setValeur(v == null ? "" : v.getString());
	}

	/** Affecte le texte du composant (affectation par programme : le masque ne filtre pas). */
	public void affecterTexte(String s)
	{
		// The previous flag value is restored rather than cleared, so nested assignments keep the
		// flag set until the outermost one returns. The finally block also restores it if setText
		// throws.
		boolean avant = affectationEnCours;
		affectationEnCours = true;
		try
		{
			compSaisie.setText(s);
		}
		finally
		{
			affectationEnCours = avant;
		}
	}

	/** Vide le champ. */
	public void viderChamp()
	{
		setValeur("");
	}

	/** Le texte modifié par l'utilisateur : la variable liée au champ le suit, puis le traitement de modification. */
	public void onModifChamp()
	{
		// The steps run in order: texteComplet first, then the bound variable, then the handler,
		// so the handler sees the variable already up to date.
		texteComplet = compSaisie.getText();
		modifie = true;
		ecranVersSource();
		traiter(this::modification);
	}

	/** Traitement de modification du champ. */
	public void modification()
	{
	}

	/** Affiche le texte complet, coupé avec "..." si l'ellipse le demande. */
	public void _appliquerEllipse(String texte)
	{
		texteComplet = texte == null ? "" : texte;
		// No ellipsis while the field has focus, so the user always edits the full text.
		if (isEllipseAutorisee() && !compSaisie.isFocusOwner())
		{
			boolean avant = remplacementTotal;
			remplacementTotal = true;
			ImageUtil.applyEllipsis(compSaisie, texteComplet, _getModeEllipse());
			remplacementTotal = avant;
		}
	}

	protected boolean isEllipseAutorisee()
	{
		return false;
	}

	@Override
	public String getTexteAffiche()
	{
		return compSaisie.getText();
	}

	@Override
	public int getDebutSelection()
	{
		return compSaisie.getSelectionStart();
	}

	@Override
	public int getFinSelection()
	{
		return compSaisie.getSelectionEnd();
	}

	// --- Réglages du code généré ----------------------------------------------------

	@Override
	public void setTypeSaisie(int t)
	{
		typeSaisie.setValeur(t);
		switch (t)
		{
			// Changing the type replaces the formatter and drops any mask set before, so set the
			// type before the mask. Types 2 and 3 share one formatter, told apart by the flag.
			case 1:
			case 4:
				formateur = new NumberInputFormatter(this, t == 4);
				break;
			case 2:
			case 3:
				formateur = new DateTimeInputFormatter(this, t == 2);
				break;
			default:
				formateur = new InputMask();
		}
	}

	@Override
	public WDEntier getTypeSaisie()
	{
		return typeSaisie;
	}

	/** Masque de saisie : pour le type texte, le numéro du mode du masque. */
	@Override
	public void setMasqueSaisie(WDObjet masque)
	{
		// A text mask takes a number or a digits-only string; any other string is ignored.
		if (formateur instanceof DateTimeInputFormatter)
			((DateTimeInputFormatter) formateur).setMasque(masque.getString());
		else if (formateur instanceof InputMask && (masque.isNumerique() || masque.getString().matches("\\d+")))
			formateur.setMode(masque.getInt());
	}

	@Override
	public void setFormatMemorise(String format)
	{
		if (formateur instanceof DateTimeInputFormatter)
			((DateTimeInputFormatter) formateur).setFormatMemorise(format);
	}

	public void setMasqueAffichage(WDObjet masque)
	{
		masqueAffichage = masque.getString();
	}

	public WDObjet getMasqueAffichage()
	{
		return new WDChaine(masqueAffichage);
	}

	/** Le masque de saisie en cours (selon le type de saisie). */
	public InputFormatter getMasque()
	{
		return formateur;
	}

	/** Menu contextuel système des champs texte : annuler, couper, copier, coller, supprimer, tout sélectionner. */
	@Override
	public void setMenuContextuelSysteme()
	{
		compSaisie.setComponentPopupMenu(new TextContextMenu(this, compSaisie));
	}

	public void setCurseur(int position)
	{
		// Callers give 1-based positions: position 1 puts the caret before the first character.
		// The result is clamped to 0..length, so position 10 in "abc" gives 3.
		compSaisie.setCaretPosition(Math.max(0, Math.min(position - 1, compSaisie.getText().length())));
	}

	public WDEntier getCurseur()
	{
		// Converted back to a 1-based position.
		return new WDEntier(compSaisie.getCaretPosition() + 1);
	}

	public void setFinCurseur(int position)
	{
		// Moves the caret's dot and leaves its mark, so the text in between becomes selected.
		compSaisie.moveCaretPosition(Math.max(0, Math.min(position - 1, compSaisie.getText().length())));
	}

	public WDEntier getFinCurseur()
	{
		return new WDEntier(compSaisie.getSelectionEnd() + 1);
	}

	public WDEntier getTaille()
	{
		return new WDEntier(tailleMax);
	}

	public void setRectCompPrincipal(int x, int y, int l, int h)
	{
		placerLibelle(x, h);
	}

	public void setDndCible(int mode)
	{
	}

	public void setDndSource(int mode)
	{
	}

	public void setTaille(int taille)
	{
		tailleMax = taille;
	}

	/** Mot de passe : le filtre de saisie montre un caractère de masque par caractère saisi et garde le texte saisi, qui est la valeur. */
	public void setMotDePasse(boolean b)
	{
		filtrageTexte = b;
		// la copie et la coupe du champ sont refusées
		Action refus = b ? new AbstractAction() { public void actionPerformed(ActionEvent e) { } } : null;
		compSaisie.getActionMap().put("copy", refus);
		compSaisie.getActionMap().put("cut", refus);
	}

	public WDObjet getMotDePasse()
	{
		return new WDBooleen(filtrageTexte);
	}

	public void setIndication(String texte)
	{
		texteIndication = texte == null ? "" : texte.trim();
	}

	protected void setBoutonCalendrier(boolean b)
	{
		calendarButtonShown = b;
	}

	/** Ascenseurs (as 004's input field): 1 si besoin, 2 jamais, sinon toujours; vertical en multiligne seulement. */
	public void setModeAscenseur(int horizontal, int vertical)
	{
		// The vertical policy is set only on multiline fields. For either bar, any code other than
		// 1 or 2 (0 included) means always.
		if (isChampSaisieMultiLigne())
			compDefilement.setVerticalScrollBarPolicy(vertical == 1 ? JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
				: vertical == 2 ? JScrollPane.VERTICAL_SCROLLBAR_NEVER : JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		compDefilement.setHorizontalScrollBarPolicy(horizontal == 1 ? JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
			: horizontal == 2 ? JScrollPane.HORIZONTAL_SCROLLBAR_NEVER : JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	}

	public void setDefilementHorizontal(boolean b)
	{
		defilementHorizontal = b;
	}

	public void setDefilementVertical(boolean b)
	{
		defilementVertical = b;
	}

	public boolean isDefilementVerticalAutorise()
	{
		return defilementVertical;
	}

	public void setSaisieObligatoire(boolean b)
	{
		saisieObligatoire = b;
	}

	public void setEffacementAutomatique(boolean b)
	{
		effacementAutomatique = b;
	}

	public void setFinSaisieAutomatique(boolean b)
	{
		finSaisieAutomatique = b;
		// Both flags follow the same setting.
		passageAutoChampSuivant = b;
	}

	public void setSelectionEnAffichage(boolean b)
	{
	}

	public void setNullSiVide(boolean b)
	{
		nullSiVide = b;
	}

	public void setMultiligne(boolean b)
	{
	}

	public boolean isChampSaisieMultiLigne()
	{
		return false;
	}

	public WDBooleen getMultiligne()
	{
		return new WDBooleen(isChampSaisieMultiLigne());
	}

	public void setCadreInterne(int type, int couleurFond, int couleurCadre, int couleurOmbre, int epaisseurDebut, int epaisseurFin)
	{
		// A negative background leaves the previous background and opacity unchanged. The field is
		// made opaque so the new colour is actually painted.
		if (couleurFond >= 0)
		{
			compSaisie.setBackground(couleurDe(couleurFond));
			compSaisie.setOpaque(true);
		}
	}

	protected void appliquerCadreInterne(Border bord)
	{
		compDefilement.setBorder(bord);
	}

	/** Ascenseurs du style donné : fond, curseur, base (flèches), cadre (type, épaisseur) ; une couleur système (négative) prend celle de Swing. */
	public void setStyleAscenseur(int style, int c1, int c2, int c3, int c4, int rx, int ry)
	{
		Color fond = c1 < 0 ? SystemColor.scrollbar : couleurDe(c1), curseur = c2 < 0 ? SystemColor.control : couleurDe(c2);
		Color base = c3 < 0 ? SystemColor.control : couleurDe(c3), cadre = c4 < 0 ? SystemColor.controlDkShadow : couleurDe(c4);
		// Each bar gets its own UI instance, so the two bars never share one installed UI.
		compDefilement.getVerticalScrollBar().setUI(new ThemedScrollBarUI(style, fond, curseur, base, cadre, rx, ry));
		compDefilement.getHorizontalScrollBar().setUI(new ThemedScrollBarUI(style, fond, curseur, base, cadre, rx, ry));
	}

	/** Cadre interne et ascenseur en 9 images : comme la table, sans leurs images. */
	public void setCadreInterne9Images(String image, int[] zones, int[] marges, int mode, int nbEtats)
	{
	}

	public void setStyleAscenseur9Images(int largeur, String imageV, String imageH, int mode)
	{
	}

	public void setStyleAscenseur9Images(int largeur, int couleur, String imageV, String imageH, int mode)
	{
	}

	/** Couleur du texte et police de la zone de saisie. */
	public void setStyleSaisie(int couleurTexte, Font police)
	{
		Color c = couleurDe(couleurTexte);
		// When couleurDe gives null, the current text colour is kept.
		if (c != null)
			compSaisie.setForeground(c);
		if (police != null)
			compSaisie.setFont(police);
	}

	/** Couleur du texte, couleur de fond de la zone de saisie et police. */
	public void setStyleSaisie(int couleurTexte, int couleurFond, Font police)
	{
		Color c = couleurDe(couleurTexte);
		if (c != null)
			compSaisie.setForeground(c);
		Color f = couleurDe(couleurFond);
		if (f != null)
			compSaisie.setBackground(f);
		if (police != null)
			compSaisie.setFont(police);
	}

	@Override
	protected void appliquer()
	{
		mainPanel.setBounds(x, y, largeur, hauteur);
		mainPanel.setVisible(visible);
		appliquerEtat(compSaisie);
		// An empty tooltip is set as null, which removes it instead of showing an empty tip.
		compSaisie.setToolTipText(bulle.length() == 0 ? null : bulle);
	}

	// --- Etat lu par les écouteurs -------------------------------------------------

	/** Texte d'indication : police et couleur (style 4 et 2) et cadrage (6). */
	public StyleChain getStyleTexteIndication()
	{
		return new StyleChain()
		{
			@Override
			public void clear()
			{
			}

			@Override
			public Object getValue(int cle, boolean maj)
			{
				switch (cle)
				{
					case 2:
						// The indication text is always grey, whatever the input's text colour.
						return Color.GRAY;
					case 4:
						return compSaisie.getFont();
					case 6:
						return iCadrageHorizontal;
					default:
						return null;
				}
			}

			@Override
			public void setValue(int cle, Object valeur)
			{
			}

			@Override
			public StyleChain getParent()
			{
				return null;
			}
		};
	}

	public boolean isRepaintParentEnCours()
	{
		return false;
	}

	public FenetreChamp getPere()
	{
		return fenetreMere;
	}

	/** Passe au champ suivant (fin de saisie automatique). */
	public void transfererFocus()
	{
		// The next field is the one the focus traversal policy chooses.
		compSaisie.transferFocus();
	}

	@Override
	public void release()
	{
		super.release();
	}
}
