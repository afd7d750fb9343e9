package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ihm.texte.TextAreaBase;

import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.InputMap;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultStyledDocument;

/**
 * Implémentation d'un champ de saisie sur plusieurs lignes
 * 
 */
public class WDChampSaisieMultiLigne extends AbstractTextInput {
	private boolean ignoreChangeFlag = false;

	private static String[] keyActions = {xorToString(toXorChars("")), xorToString(toXorChars(""))};

	/**
	 * Constructeur sans paramêtre.
	 */
	public WDChampSaisieMultiLigne() {
		// On créé le textcomponent
		textComponent = new TextAreaField(this);

		// On créé notre Document et son filter associé, puis on l'attache
		// au textcomponent.
		MultiLineDocumentFilter filter = new MultiLineDocumentFilter(this);
		DefaultStyledDocument doc = new DefaultStyledDocument();
		doc.setDocumentFilter(filter);
		textComponent.setDocument(doc);
		textComponent.setMargin(new Insets(1, 1, 1, 1));

		// Gestion des focus.
		textComponent.addFocusListener(new WDChampSaisie.EcouteurFocusChampSaisie(this));

		HashSet s1 = new HashSet(1);
		s1.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
		textComponent.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, s1);

		s1 = new HashSet(1);
		s1.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
		textComponent.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, s1);

		// On créé le JScrollPane contenant le JTextComponent.
		scrollPane = new JScrollPane(textComponent);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		// on rend le défilement horizontal jamais dispo
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		scrollPane.setPreferredSize(new Dimension(250, 155));
		scrollPane.setMinimumSize(new Dimension(10, 10));
		panneau.add(scrollPane);

		// Ecoute des éditions annulables du document
		MultiLineUndoListener multiLineUndoListener = new MultiLineUndoListener(this);
		textComponent.getDocument().addUndoableEditListener(multiLineUndoListener);

		// Action associée au raccourci clavier
		ChampMultiLigneAnnulerAction abA = new ChampMultiLigneAnnulerAction(this, keyActions[0]);
		textComponent.getActionMap().put(keyActions[0], abA);
		InputMap iMap = textComponent.getInputMap();
		iMap.put(KeyStroke.getKeyStroke(keyActions[1]), keyActions[0]);
	}

	/**
	 * Méthode servant à récupérer la valeur affichée pour ce champ.
	 */
	public WDOperand getValeurAffichee() {
		return new WDChaine(textComponent.getText());
	}

	public boolean isChampSaisieMultiLigne() {
		return true;
	}

	public void setCadrageHorizontal(int _iCadrage) {

		final boolean bIsForcer = ElementIhm.controle != 0;
		switch (_iCadrage) {
			case 1 :
				((TextAreaBase) textComponent).alignCenter();
				ligne = 1;
				if (!bIsForcer)
					break;
			case 2 :
				((TextAreaBase) textComponent).alignRight();
				ligne = 2;
				break;
			default :
				((TextAreaBase) textComponent).alignLeft();
				ligne = 0;
				if (bIsForcer) {
					((TextAreaBase) textComponent).alignCenter();
					ligne = 1;
					((TextAreaBase) textComponent).alignRight();
					ligne = 2;
				}
				break;
		}
	}

	public WDEntier getCadrageHorizontal() {
		return new WDEntier(ligne);
	}

	protected void setDefilementHorizontal(boolean _b) {
		super.setDefilementHorizontal(_b);
		((TextAreaBase) textComponent).setRetourAutomatique(!_b);
	}

	/**
	 * Méthode permettant de savoir si la case à cocher est multiligne.
	 */
	public WDBooleen getMultiligne() {
		return new WDBooleen(true);
	}

	/**
	 * Permet de savoir si le ScrollPane est en défilement vertical
	 * (défilement vertical OU scrollbar vertical non nul)
	 * 
	 * @return true si défilement vertical
	 */
	public boolean defilementVertical() {
		return defilementVertical || (scrollPane.getVerticalScrollBarPolicy() != JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	}

	static boolean setIgnoreChangeFlag(WDChampSaisieMultiLigne _champ, boolean _ignore) {
		_champ.ignoreChangeFlag = _ignore;
		return _ignore;
	}

	static boolean isIgnoreChangeFlag(WDChampSaisieMultiLigne _champ) {
		return _champ.ignoreChangeFlag;
	}

	private static String xorToString(char[] _chars) {
		char[] tmpChars = _chars;
		final int iLength = tmpChars.length;
		for (int i = 0; i < iLength; i++) {
			int iCle;
			switch (i%5) {
				case 0: iCle = '^'; break;
				case 1: iCle = '='; break;
				case 2: iCle = 'G'; break;
				case 3: iCle = '|'; break;
				default: iCle = 'g'; break;
			}
			tmpChars[i] ^= iCle;
		}
		return new String(tmpChars).intern();
	}

	private static char[] toXorChars(String _str) {
		char[] cTab = _str.toCharArray();
		if (cTab.length<2 && cTab.length > 0) {
			cTab[0]^=103;
		}
		return cTab;
	}

	// 001 : la valeur d'un champ multiligne sépare ses lignes par CR LF, comme le langage (le composant les garde en LF)
	public WDObjet getValeur()
	{
		WDObjet v = super.getValeur();
		return v.isChaine() ? new WDChaine(v.getString().replace("\r\n", "\n").replace("\n", "\r\n")) : v;
	}
}
