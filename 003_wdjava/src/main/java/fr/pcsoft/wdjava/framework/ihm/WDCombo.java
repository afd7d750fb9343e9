/*
 * Wraps a Swing JComboBox and its text editor as a list field whose positions are 1-based at its
 * interface and 0-based in the Swing model. The constructor builds the combo, renderer, document
 * filter, undo listener and undo key binding. The item methods wrap each entry in an ElementCombo
 * and pass it its 0-based position. The value methods read or set the selection either by 1-based
 * index or, when retourneValeurProgrammation is set, by each element's stored value; an editable
 * combo uses the editor text instead. Items added through ajouterElementInitial are also recorded
 * in contenuInitialBuffer, so raz can rebuild the list and restore valeurInitiale.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ihm.combo.ComparateurElementCombo;
import fr.pcsoft.wdjava.framework.ihm.combo.ElementCombo;
import fr.pcsoft.wdjava.framework.ihm.combo.RenduElementCombo;
import fr.pcsoft.wdjava.framework.ihm.mask.InputFilter;
import fr.pcsoft.wdjava.framework.ihm.mask.SaisieLibre;
import fr.pcsoft.wdjava.framework.ihm.menu.ContextMenuHost;
import fr.pcsoft.wdjava.framework.ihm.menu.TextEditPopupMenu;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

public class WDCombo extends AbstractChampListe
{
	

	////////////////////////////////
	////// Gestion du Combo ////////
	////////////////////////////////
	private final static int HAUTEUR_PAR_DEFAUT=15;
	/**
	 * Swing combo holding the ElementCombo items; its model indexes are 0-based, while the public
	 * methods take and return 1-based positions.
	 */
	private JComboBox combo;
	/**
	 * Value restored by setAvecSaisie and raz: its string becomes the editable text, and its
	 * integer is used as a 1-based item position.
	 */
	private WDObjet valeurInitiale=new WDChaine("");
	/**
	 * Text of each item added by ajouterElementInitial, joined with a separator; raz splits it
	 * again to rebuild the list.
	 */
	private StringBuffer contenuInitialBuffer=new StringBuffer("");
	/**
	 * When true, ajouterElement and ajouterElementInitial insert in case-insensitive order, and
	 * setTriee(true) re-sorts the items already present.
	 */
	private boolean triee=false;
	private  int hauteurLigne=HAUTEUR_PAR_DEFAUT;
	protected boolean nullSiVide=false;
	private JTextComponent editeur;
	protected ItemListener ecouteurSelection;
	protected DocumentListener ecouteurDocument;
	/**
	 * Raised while the selection is changed from code; every setter here lowers it again on each
	 * of its return paths.
	 */
	protected boolean selectionParProgrammation2=false;
	protected boolean modifParProgrammation=false;
	private boolean etatSaisie=false;
	/**
	 * Set by setValeurInitiale when the initial value has empty text; ajouterElementInitial then
	 * selects the first item of a non-editable combo that has no selection.
	 */
	private boolean valeurInitialeVide=false;
	/**
	 * Input length returned by getTaille; setMasqueSaisie also sets it for some numeric masks.
	 */
	private int taille=0;
	protected boolean defilementHorizontal=true;
	private DocumentFilter filtreDocument;
	boolean ecouteActive=true;
	boolean saisieEnCours=false;
	boolean saisieAssistee=true;
	protected boolean saisieObligatoire=false;
	
	public WDCombo()
	{
		combo=new ComboBoxSelectionCombo(this, new DefaultComboBoxModel());
		panneau.setOpaque(false);
		getCompLibelle().setVerticalAlignment(SwingConstants.CENTER);
		panneau.add(combo);
		RenduElementCombo rendu=new RenduElementCombo(this);
		combo.setRenderer(rendu);
		combo.getEditor().getEditorComponent().addFocusListener(new ComboFocusListener(this));
		// The editor component is cast to a text component; the cursor, colour, undo and filter
		// code below all work through this reference.
		editeur=(JTextComponent)combo.getEditor().getEditorComponent();
		// Menu contextuel de l'éditeur du combo
		editeur.addMouseListener(new WDComboContextMenuListener(this));
		
		// The filter is installed on the editor's own document, so inserts, removals and
		// replacements made through that document pass through ComboDocumentFilter.
		filtreDocument=new ComboDocumentFilter(this);
		AbstractDocument doc = (AbstractDocument) editeur.getDocument();
		doc.setDocumentFilter(filtreDocument);

		editeur.setDocument(doc);

		//Action for Undo-Redo
		editeur.getDocument().addUndoableEditListener(new ComboUndoListener(this));

		// Registers CancelAction under an action name taken from one message string and binds it
		// to a key stroke parsed from another message string.
		CancelAction actionUndo = new CancelAction(this, messages[5]);
		editeur.getActionMap().put(messages[5], actionUndo);
		editeur.getInputMap().put(KeyStroke.getKeyStroke(messages[4]),messages[5]);

	}

	public void activerEcouteurSelection()
	{	
		// The null check keeps the item listener from being registered a second time when this is
		// called again.
		if(ecouteurSelection==null)
		{	
			ecouteurSelection=new ComboItemListener(this);
			combo.addItemListener(ecouteurSelection);
		}
	}
	
	public JComponent getCompPrincipal()
	{
		return combo;
	}	
	
	public JComponent getCompConteneur()
	{
		return combo;
	}
	
	public void setValeur(int valeur)
	{
		// The indicator is read once for the whole call; when it is 0, an editable combo only
		// takes the number as its text.
		int mode=ControleFlux.indicateur;
		setSelectionParProgrammation(true);
		if(combo.isEditable())
		{
			modifParProgrammation=true;
			combo.setSelectedItem(String.valueOf(valeur));
			modifParProgrammation=false;
			
			if(mode==0)
			{
				setSelectionParProgrammation(false);
				return;
			}
		}
		// With stored values, the item whose value text equals the number is selected wherever it
		// sits, e.g. 12 selects the item whose value reads "12"; when no item matches, the
		// selection is cleared.
		if(retourneValeurProgrammation)
		{
			int i=0;
			for(i=0;i<combo.getItemCount();i++)
				if(((ElementCombo) combo.getItemAt(i)).getValeur().getString().equals(""+valeur))
					break;
			if(i!=combo.getItemCount())
			{
				combo.setSelectedIndex(i);
				setSelectionParProgrammation(false);
				return;
			}
			combo.setSelectedIndex(-1);
				
			if(mode==0)
			{
				setSelectionParProgrammation(false);
				return;
			}
			
		}
		// Otherwise the number is a 1-based position: 3 selects index 2, while 0 or a number above
		// the item count clears the selection.
		int iValeur=valeur-1;
		if(iValeur<0 ||iValeur>=combo.getItemCount())
			combo.setSelectedIndex(-1);
		else
		{	
			combo.setSelectedIndex(iValeur);
			if(mode!=0)
				combo.setSelectedIndex(-1);
		}
		
		
		setSelectionParProgrammation(false);
	}
	
	public void setValeur(WDObjet valeur)
	{
		int mode=ControleFlux.indicateur;
		setSelectionParProgrammation(true);
		if(combo.isEditable())
		{	modifParProgrammation=true;
			combo.setSelectedItem(valeur.getString());
			modifParProgrammation=false;
			
			if(mode==0)
			{
				setSelectionParProgrammation(false);
				return;
			}
		}	
		// Each element's value text is compared with the given text; with indicator 0 the loop
		// stops at the first match, and a full pass without a match clears the selection.
		if(retourneValeurProgrammation)
		{
			int i=0;
			for(i=0;i<combo.getItemCount();i++)
				if(((ElementCombo) combo.getItemAt(i)).getValeur().getString().equals(valeur.getString()))
				{
					combo.setSelectedIndex(i);
					if(mode==0)
						break;
				}
			if(i==combo.getItemCount())
				combo.setSelectedIndex(-1);
			
			if(i<combo.getItemCount() || mode==0)
			{
				setSelectionParProgrammation(false);
				return;
			}
		}

		// Fallback to a 1-based position; when that gives no index, the first item whose own text
		// equals the given string is used.
		int iValeur=valeur.getInt()-1;
		// 011 : la valeur d'une colonne combo (le texte de son élément) sélectionne l'élément de même texte
		for(int i=0;iValeur<0 && i<combo.getItemCount();i++)
			if(combo.getItemAt(i).toString().equals(valeur.getString()))
				iValeur=i;
		if(iValeur<0 ||iValeur>=combo.getItemCount())
			combo.setSelectedIndex(-1);
		else
		{	
			combo.setSelectedIndex(iValeur);
			if(mode!=0)
				combo.setSelectedIndex(-1);
		}
		setSelectionParProgrammation(false);
	}
	
	/**
	 * An editable combo returns its typed text. Otherwise the result is the selected element's
	 * stored value when retourneValeurProgrammation is set, or else its 1-based index (the third
	 * item gives 3), and -1 with no selection. nullSiVide turns empty text or no selection into
	 * null.
	 */
	public WDObjet getValeur()
	{
		if(combo.isEditable())
		{
			if(nullSiVide && editeur.getText().compareTo("")==0)
				return null;
			return new WDChaine(editeur.getText());
		}
		if(nullSiVide && combo.getSelectedIndex()==-1)
			return null;
	if(combo.getSelectedIndex()!=-1)
	{
		if(retourneValeurProgrammation)
		{
					return ((ElementCombo)combo.getItemAt(combo.getSelectedIndex())).getValeur();
		}
		return new WDEntier(combo.getSelectedIndex()+1);
	}
	return new WDEntier(-1);
	}
		
	public String getNomType()
	{
		return WDMSG.formatTertiary(messages[7]);
	}
	
	public JComboBox getCombo()
	{
		return combo;
	}

	public void setModifParProgrammation(boolean modifParProgrammation)
	{
		this.modifParProgrammation=modifParProgrammation;
	}
	
	public void setSelectionParProgrammation(boolean flag)
	{
		this.selectionParProgrammation2=flag;	
	}


	public boolean isCombo()
	{	return true;	}
	
	public WDObjet getValeurInitiale()
	{
		if(nullSiVide && (valeurInitiale.getString().compareTo("")==0 || valeurInitiale==null))
			return null;
		if(valeurInitiale==null)
			return new WDChaine("");
		
		return valeurInitiale;
	}
	protected void setValeurInitiale(int valeurInit)
	{
		valeurInitiale=new WDEntier(valeurInit);
	}
	
	protected void setValeurInitiale(WDObjet valeurInit)
	{	
		if(valeurInit.getString().equals(""))
			this.valeurInitialeVide=true;
		valeurInitiale=valeurInit.getValeur();
	}
	
	/**
	 * With no selection, the displayed value is the editor text, which is how a typed entry that
	 * matches no item is still reported.
	 */
	public WDOperand getValeurAffichee()
	{
		if(combo.getSelectedIndex()==-1)
			return new WDChaine(editeur.getText());
		else
			return new WDChaine(((ElementCombo)combo.getSelectedItem()).toString());
	}
	
	/**
	 * With no selection, a fixed message string is returned in place of an element's stored value.
	 */
	public WDChaine getValeurMemorisee()
	{
		if(combo.getSelectedIndex()==-1)
			return new WDChaine(messages[6]);
		else
			return new WDChaine(((ElementCombo)combo.getSelectedItem()).getValeurMemorisee());
	
	}
	
	public void setBulle(String bulle)
	{
		super.setBulle(bulle);
		BulleHelper.appliquerBulle(combo, bulle);
	}
	
	//need derive for Combo
	public void setNouvellePolice(String fontName, int fontSize,boolean bold, boolean italic)
	{
		super.setNouvellePolice(fontName, fontSize, bold, italic);
		combo.getEditor().getEditorComponent().setFont(getNouvellePolice());
	}
	
	private int couleurFondSaisie = 16777215;

	/**
	 * A non-zero state sets a fixed editor background; with indicator 0 it returns there,
	 * otherwise the state falls through to couleurFondSaisie.
	 */
	public void setEtat(int etat)
	{
		super.setEtat(etat);

		if(etat!=0)
		{
			editeur.setBackground(WDAPIJava.couleurDepuisEntier(13160660));
			if(ControleFlux.indicateur==0)
				return;
		}
		editeur.setBackground(WDAPIJava.couleurDepuisEntier(couleurFondSaisie));
	}
	
	protected void setTailleSaisie(int taille)
	{
		this.taille=taille;
	}
	
	public void setTaille(int taille)
	{
		setTailleSaisie(taille);
	}
	
	public WDEntier getTaille()
	{
		return new WDEntier(taille);
	}
	
	protected void setDefilementHorizontal(boolean activer)
	{
		this.defilementHorizontal=activer;	
	}
	
	 /**
	  * The 1-based position is clamped to the text, e.g. text "abc" with valeur 10 puts the caret
	  * at 3, after the last character; nothing happens unless the editor has focus.
	  */
	 public void setCurseur(int valeur)
	 {
	 	int position=valeur-1;
	 	if(editeur.hasFocus())
	 	{	
			if(position<0)
				position=0;
			if(position>editeur.getText().length())
				position=editeur.getText().length();
			
	  		editeur.setCaretPosition(position);
	 	}
	 }
	 
	 /**
	  * Reports the caret as a 1-based position, and 0 whenever the editor does not have focus.
	  */
	 public WDEntier getCurseur()
	 {
	 	if(editeur!=null && editeur.hasFocus())
		 	return new WDEntier(editeur.getCaretPosition()+1);
		return new WDEntier(0);
				
	 }
	 
	 /**
	  * Ends the selection at a 1-based position clamped to the text; an end before the caret falls
	  * back to the selection start. Example: text "hello", caret 1, valeur 4 gives selection end
	  * 3.
	  */
	 public void setFinCurseur(int valeur)
	 {
	 	int position=valeur-1;
		if(position<0)
			position=0;
		if(position>editeur.getText().length())
			position=editeur.getText().length();
		if(position<editeur.getCaretPosition())
			position=editeur.getSelectionStart();
	  	editeur.setSelectionEnd(position);
	 }
	 
	 public WDEntier getFinCurseur()
	 {
	 	if(editeur!=null && editeur.hasFocus())
		 	return new WDEntier(editeur.getSelectionEnd()+1);
		return new WDEntier(0);
		
	 }
	 
	public WDEntier getOccurrence()
	{
		return new WDEntier(combo.getItemCount());
	}
	
	/**
	 * Values 1 and 2 are stored as given; any other value is stored as 0 when the indicator is 0,
	 * and each branch repaints so the renderer uses the new alignment.
	 */
	public void setCadrageHorizontal(int valeur)
	{
	int mode=ControleFlux.indicateur;
	switch(valeur)
	{
		case 1:
			
			cadrageHorizontal=valeur;
			combo.repaint();
			break;
			
		
		case 2:
			cadrageHorizontal=valeur;
			combo.repaint();
			break;
		default:
			cadrageHorizontal=0;
			if(mode!=0)
				cadrageHorizontal=valeur;
			combo.repaint();
		}
	}
	
	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(cadrageHorizontal);
	}
	
	public WDChaine getContenuInitial()
	{
		return new WDChaine(contenuInitialBuffer.toString());
	}

	/**
	 * Switching sorting on re-sorts the existing items at once; switching it off keeps their
	 * current order.
	 */
	public void setTriee(boolean flag )
	{
		this.triee=flag;
		if(!flag)
			return;
		if(combo.getItemCount()!=0)
			this.trierElements();
	}
	
	public WDBooleen getTriee()
	{
		return new WDBooleen(this.triee);
	}
	
	public WDBooleen getVide()
	{
	  return new WDBooleen(combo.getItemCount()==0);
	}
	
	/**
	 * Position is 1-based: with 4 items, get(4) returns index 3. An empty list first reports an
	 * error; the range check then also fails, reports again and returns null.
	 */
	public WDObjet get(int position)
	{
		if(combo.getItemCount()==0)
		{
			WDAPIJava.signalerErreur(WDMSG.getMessage(messages[1])+"\n"+WDMSG.formatMessage2(messages[3], getNom().getString(), ""+position));
		}
		if(position>0 && position<=combo.getItemCount())
			return (ElementCombo) combo.getItemAt(position-1);
		WDAPIJava.signalerErreur(WDMSG.formatMessage3(messages[2], ""+position, getNom().getString(), "", ""+combo.getItemCount()));
		return null;
	}
	
	/**
	 * updateUI re-installs the combo's UI delegate so that the new line height is laid out again.
	 */
	public void setHauteurLigne(int taille)
	{
		this.hauteurLigne=taille;
		combo.updateUI();
	}
	
	public WDEntier getHauteurLigne()
	{
		return new WDEntier(this.hauteurLigne);
	}
	
	/**
	 * The message strings are built once at class load by decodeChars and then decodeString; the
	 * other methods select them by index.
	 */
	private static String[] messages=new String[]{decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars(""))};
	
	/**
	 * Only an editable combo gets the text-edit popup menu; a non-editable one returns null.
	 */
	public ContextMenuHost creerMenuSysteme()
	{
		if(combo.isEditable())
			return new TextEditPopupMenu(this, editeur);
		return null;
	}
	
	/**
	 * Enabling adds a ComboKeyAdapter to the editor; the flag is raised around the registration.
	 */
	protected void setSaisieAssistee(boolean activer)
	{
		saisieAssistee=activer;
		if(activer)
		{
			modifParProgrammation=true;
			editeur.addKeyListener(new ComboKeyAdapter(this));
			modifParProgrammation=false;
		}
	}
	protected void setSaisieObligatoire(boolean obligatoire)
	{
		saisieObligatoire=obligatoire;
	}
	protected void setNullSiVide(boolean nullSiVide)
	{
		this.nullSiVide=nullSiVide;
	}
	
	protected void appliquerCouleur(int couleur)
	{
		super.appliquerCouleur(couleur);
		editeur.setForeground(WDAPIJava.couleurDepuisEntier(couleur));
	}
	
	/**
	 * Both the combo and its editor get the colour, because the editor paints its own background
	 * over the combo.
	 */
	protected void appliquerCouleurFond(Color couleur)
	{
		combo.setBackground(couleur);
		editeur.setBackground(couleur);
	}
	
	/**
	 * Color(0, true) has an alpha of 0, so both the combo and the editor become fully transparent.
	 */
	protected void appliquerCouleurFondTransparent()
	{
		combo.setBackground(new Color(0, true));
		editeur.setBackground(new Color(0, true));
	}
	
	/**
	 * Switching editability re-applies the initial value's text as the selected item. A
	 * non-editable combo also gets WDComboKeySelectionManager for choosing items from the
	 * keyboard.
	 */
	public void setAvecSaisie(boolean avecSaisie)
	{
		modifParProgrammation=true;
		combo.setEditable(avecSaisie);
		combo.setSelectedItem(valeurInitiale.getString());
		modifParProgrammation=false;
		if(!avecSaisie)
			combo.setKeySelectionManager(new WDComboKeySelectionManager(this));
	}
	
	public void setTailleChamp(int largeur, int hauteur)
	{
		super.setTailleChamp(largeur, hauteur);
		combo.revalidate();
	}
	
	public void deroule()
	{
		combo.setPopupVisible(true);
	}
	
	public void enroule()
	{
		combo.setPopupVisible(false);
	}
	 
	protected InputFilter saisieMasque=new SaisieLibre();
	protected WDObjet masqueValeur=new WDChaine("");
	
	/**
	 * The mask is stored first. An integer mask is applied by its number, and masks 11 and 12 also
	 * force taille to 13 and 15. Any other integer mask returns before the text mask is applied,
	 * as does mask 12 with indicator 0. A non-integer mask is applied as text.
	 */
	public void setMasqueSaisie(WDObjet masque)
	{
		WDObjet masqueObj=masque.getValeur();
		//on memorise la nouvelle valeur du masque
		masqueValeur.setValeur(masqueObj);
		if(masqueObj.isEntier())
		{
			((SaisieLibre) saisieMasque).appliquerMasqueNumero(masqueObj.getInt());
	
			// certains masques imposent la taille de saisie
			if((masqueValeur.isEntier()) && masqueValeur.getInt()==11)
			taille=13;
		
			if(!masqueValeur.isEntier() || masqueValeur.getInt()!=12)
				return;
			taille=15;
			if(ControleFlux.indicateur==0)
				return;
		}
		
		((SaisieLibre) saisieMasque).appliquerMasqueTexte(masqueObj.getString());
	}
	
	public WDObjet getMasqueSaisie()
	{
		return masqueValeur;
		
	}
	
	public void supprimerSelection()
	{
	}
	
	/**
	 * Only the first position in the table is checked; an out-of-range position throws, with a
	 * different message when the list is empty.
	 */
	public void supprimerSelection(int[] tablePos) throws WDFrameworkException
 	{
 		if(tablePos!=null)	
		{
			int pos=tablePos[0]-1;
			
			if(pos<0 || pos>=combo.getItemCount() )
 			{
 				if(combo.getItemCount()==0) 
			 		throw new WDFrameworkException(WDMSG.getMessage(messages[1])+"\n"+WDMSG.formatMessage2(messages[3], getNom().getString(), ((pos+1)+"")));
			
 				throw new WDFrameworkException(WDMSG.formatMessage3(messages[2], (pos+1)+"", getNom().getString(), "", combo.getItemCount()+""));
			
 			}
 			
		
		}
	}

	public void ajouterSelection()
	{
	}
	
	/**
	 * A valid 1-based first position selects that item; an out-of-range one throws, with the
	 * empty-list message when there are no items.
	 */
	public void ajouterSelection(int[] tablePos) throws WDFrameworkException
 	{
 	if(tablePos!=null)	
		{
			int pos=tablePos[0]-1;
			
			if( pos>=0
				&& pos<combo.getItemCount())
			{
				combo.setSelectedIndex(pos);
				
				if(ControleFlux.indicateur==0)
					return;
			}
			
			if(combo.getItemCount()==0) 
		 		throw new WDFrameworkException(WDMSG.getMessage(messages[1])+"\n"+WDMSG.formatMessage2(messages[3], getNom().getString(), ((pos+1)+"")));
		
 			throw new WDFrameworkException(WDMSG.formatMessage3(messages[2], (pos+1)+"", getNom().getString(), "", combo.getItemCount()+""));
		
					
		}
	}
	
	/**
	 * The start position is 1-based, and so is the result, or -1. Example: items "Paris" and
	 * "Pau", chaine "pa" and position 2 return 2 in prefix mode; exact mode compares whole texts
	 * ignoring case.
	 */
	public int chercherElement(String chaine,boolean rechercheExacte,int position)
	{
		position=position-1;
		
		if(position<0 || position>=combo.getItemCount() )
			return -1;
		if(!rechercheExacte)
		{
			for(int i=position;i<combo.getItemCount();i++)
				if(((ElementCombo)combo.getItemAt(i)).toString().toLowerCase().startsWith(chaine.toLowerCase()))
				return i+1;
			return -1;
		}
		
			for(int i=position;i<combo.getItemCount();i++)
				if(((ElementCombo)combo.getItemAt(i)).toString().compareToIgnoreCase(chaine)==0)
				return i+1;
		
		return -1;			
		
	}
	
	public boolean ajouterElement(String chaine)
	{
		int mode=ControleFlux.indicateur;
		// valeurGLien splits the string in two: tab[0] goes to ElementCombo as chaine and tab[1]
		// as valeur, and valeur is also what the sorted insertion compares.
		String[] tab=valeurGLien(chaine);
 		chaine=tab[0];
 		String valeur=tab[1];
 		
		int pos=combo.getItemCount();
 		try
 		{
 			//si triée
		if(triee)
			for(int i=0; i<combo.getItemCount();i++)
			{ 
				// For a sorted combo, the insertion point is an item whose text is not less than
				// valeur, e.g. "b" into "a","c" gives index 1; with indicator 0 the loop stops at
				// the first such item.
				if(valeur.compareToIgnoreCase(((ElementCombo)combo.getItemAt(i)).toString())<=0)
				{	pos=i;
					if(mode==0)
						break;
				}
			}   
		combo.insertItemAt(new ElementCombo(this,valeur, chaine, pos), pos);
 		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	
	}
	/**
	 * Adds an item from the field's initial content; unlike ajouterElement, the given text is used
	 * whole and is also stored for raz.
	 */
	public void ajouterElementInitial(String elementSaisie)
	{
		int mode=ControleFlux.indicateur;
		int pos=combo.getItemCount();
		if(triee)
			for(int i=0; i<combo.getItemCount();i++)
			{ 
				if(elementSaisie.compareToIgnoreCase(((ElementCombo)combo.getItemAt(i)).toString())<=0)
				{	pos=i;
					if(mode==0)
						break;
				}
			} 
		combo.insertItemAt(new ElementCombo(this,elementSaisie, pos), pos);

		// A non-editable combo selects the first item when the initial value is empty, or the item
		// whose index equals the initial value minus one, e.g. an initial value of 3 selects the
		// item placed at index 2.
		if(!combo.isEditable() && valeurInitialeVide && combo.getSelectedIndex()==-1)
		{
			selectionParProgrammation2=true;
			combo.setSelectedIndex(0);	
			selectionParProgrammation2=false;
		}
		else if(!combo.isEditable()&& pos==valeurInitiale.getInt()-1)
		{	
			selectionParProgrammation2=true;
			combo.setSelectedIndex(pos);
			selectionParProgrammation2=false;
		}
		
		// The separator is added before every item except the first, so the buffer splits back
		// into exactly the added items; a newline is used when the first message is empty.
		if(combo.getItemCount()>1)
			contenuInitialBuffer.append(messages[0].length() > 0 ? messages[0] : "\n");
		contenuInitialBuffer.append(elementSaisie);

		
	}
	
	
	
	
	/**
	 * The position is 1-based and clamped: 0 or less inserts at the front, and a position above
	 * the count inserts at index count-1. Any exception from the model returns false.
	 */
	public boolean insererElement(String chaine,int position)
	{
		String[] tab=valeurGLien(chaine);
 		chaine=tab[0];
 		String valeur=tab[1];
 		boolean ret=true;
 		if(position>combo.getItemCount())
 			position=combo.getItemCount();
  		if(position<=0)
 			position=1;
  		try
 		{
		combo.insertItemAt(new ElementCombo(this,valeur, chaine, position-1), position-1);
 		}
		catch(Exception e)
		{
			ret=false;
		}
		return ret;	

	}
	
	/**
	 * The new item goes before the selected one; with no selection and indicator 0, it goes at the
	 * end.
	 */
	public boolean insererElement(String chaine)
	{
		String[] tab=valeurGLien(chaine);
 		chaine=tab[0];
 		String valeur=tab[1];
 		boolean ret=true;
 		int position=0;
 		if(combo.getSelectedIndex()==-1)
 		{
 			position=combo.getItemCount();
	  		if(ControleFlux.indicateur!=0)
	  			position=combo.getSelectedIndex();
 		}
			else
				position=combo.getSelectedIndex();
  	
  		try
 		{
		combo.insertItemAt(new ElementCombo(this,valeur, chaine, position), position);
 		}
		catch(Exception e)
		{
			ret=false;
		}
		return ret;	
	}
	
	public void supprimerTout()
	{
		combo.removeAllItems();
	}

	public void supprimerElementSelectionne()
	{
		if(combo.getSelectedIndex()!=-1)
			combo.removeItemAt(combo.getSelectedIndex());
	}
	
   	/**
   	 * Removes the item at a 1-based position after the same range check as the other positional
   	 * methods, which throw instead of ignoring a bad position.
   	 */
   	public void supprimerElementA(int position) throws WDFrameworkException
 	{
 		if(position-1<0 || position-1>=combo.getItemCount() )
 			{
	 			if(combo.getItemCount()==0) 
	 				throw new WDFrameworkException(WDMSG.getMessage(messages[1])+"\n"+WDMSG.formatMessage2(messages[3], getNom().getString(), ((position)+"")));
		
	 			throw new WDFrameworkException(WDMSG.formatMessage3(messages[2], position+"", getNom().getString(), "", combo.getItemCount()+""));
		
 			}
 			
 			
		
		combo.removeItemAt(position-1);
 	}
 
 	/**
 	 * Position 0 is treated as 1. The item is replaced by removing it and inserting a new
 	 * ElementCombo at the same index, so that element keeps its position number.
 	 */
 	public void modifierElement(String chaine,int position) throws WDFrameworkException
 	{
 		String[] tab=valeurGLien(chaine);
 		chaine=tab[0];
 		String valeur=tab[1];
 		
 		if(position==0)
 			position=1;
 	
		if(position<0 || position>combo.getItemCount() )
		{	
	 		if(combo.getItemCount()==0) 
	 		throw new WDFrameworkException(WDMSG.getMessage(messages[1])+"\n"+WDMSG.formatMessage2(messages[3], getNom().getString(), ((position)+"")));
	
 			throw new WDFrameworkException(WDMSG.formatMessage3(messages[2], position+"", getNom().getString(), "", combo.getItemCount()+""));
	
 		
 		}	
 
		combo.removeItemAt(position-1);
		combo.insertItemAt(new ElementCombo(this,valeur, chaine, position-1), position-1);
		
 	}
 	
 	/**
 	 * Replaces the selected item in place; with no selection nothing changes.
 	 */
 	public void modifierElement(String chaine)
 	{
 		String[] tab=valeurGLien(chaine);
 		chaine=tab[0];
 		String valeur=tab[1];
 		
 		int position=combo.getSelectedIndex();
 		if(position==-1)
 			return;// aucune sélection
		combo.removeItemAt(position);
		combo.insertItemAt(new ElementCombo(this,valeur, chaine, position), position);
 	}
 
	 public int getNbElement()
	 {
	 return	combo.getItemCount();
	 }
	 
	 /**
	  * Only validates a 1-based position, throwing the same errors as the other positional
	  * methods.
	  */
	 public void getPosition(int position) throws WDFrameworkException
	 {
	 	if(position<=0 || position>combo.getItemCount() )
 			{
 				if(combo.getItemCount()==0) 
			 		throw new WDFrameworkException(WDMSG.getMessage(messages[1])+"\n"+WDMSG.formatMessage2(messages[3], getNom().getString(), ((position)+"")));
			
 				throw new WDFrameworkException(WDMSG.formatMessage3(messages[2], position+"", getNom().getString(), "", combo.getItemCount()+""));
			
 			}
	 }
	 public int getPosition()
	 {	
	 		return 1;
	 }
	 
	 public int getElementSelectionne(int position)
	 {
	return -1;	 	
	 }
	 /**
	  * The selected item as a 1-based index, or -1 when none is selected.
	  */
	 public int getElementSelectionne()
	 {
	 	if(combo.getSelectedIndex()==-1)
			return -1;
	 	return combo.getSelectedIndex()+1;
	 }
	 
	 /**
	  * A combo holds at most one selection, so the count is 0 or 1.
	  */
	 public int getNbElementSelectionne()
	 {
	 	if(combo.getSelectedIndex()==-1)
			return 0;
		return 1;		
	 }
	 /**
	  * Copies the items, sorts them with ComparateurElementCombo and rebuilds the model, then
	  * renumbers each element with setPosition so that its stored position matches its new index.
	  * The item selected before the sort is selected again.
	  */
	 private void trierElements()
	 {
	 	int mode=ControleFlux.indicateur;
	 	Object valeurPrecedente=combo.getSelectedItem();
	 	ElementCombo[] elements=new ElementCombo[combo.getItemCount()];
	 	for(int i=0; i<combo.getItemCount();i++)
	 	{
	 		elements[i]=(ElementCombo) combo.getItemAt(i);
	 		if(mode!=0)
	 			break;
	 	}
	 		
	 	Arrays.sort(elements,new ComparateurElementCombo());
		((DefaultComboBoxModel)combo.getModel()).removeAllElements();
		for(int i=0;i<elements.length;i++)
		{
			elements[i].setPosition(i);
			combo.addItem(elements[i]);
			if(mode!=0)
				break;
		}
		
  		combo.setSelectedItem(valeurPrecedente);
	 }
	
	 /**
	  * Clears the editor text and, when retailler is set, rebuilds the items from
	  * contenuInitialBuffer through ajouterElement. It then restores the initial value: its text
	  * for an editable combo, otherwise its 1-based index when in range, and otherwise the first
	  * item. Both flags are lowered on every return path.
	  */
	 public void raz(boolean retailler)
	 {
		int mode=ControleFlux.indicateur;
		modifParProgrammation=true;
		if(combo.isEditable())
			editeur.setText("");
		
		if(retailler)
		{
			combo.removeAllItems();			
			String[] contenu=contenuInitialBuffer.toString().split(messages[0].length() > 0 ? messages[0] : "\n");
			for(int i=0;i<contenu.length;i++)
				this.ajouterElement(contenu[i]);
		}	
		selectionParProgrammation2=true;
	  	if(combo.isEditable())
	  	{	
	  		combo.setSelectedItem(valeurInitiale.getString());
	  		if(mode==0)
	  		{
	  			selectionParProgrammation2=false;
	  	 		modifParProgrammation=false;
	  			return;
	  		}
	  	}
	  		
	  	if(valeurInitiale.getInt()>0
				&& valeurInitiale.getInt()<=combo.getItemCount())
	  	{
			combo.setSelectedIndex(valeurInitiale.getInt()-1);
			if(mode==0)
			{
		  		selectionParProgrammation2=false;
		  		modifParProgrammation=false;
		  		return;
			}
		}
	   if(combo.getItemCount()>0)
			combo.setSelectedIndex(0);
		
	  	selectionParProgrammation2=false;
	  	modifParProgrammation=false;
	 }
	 
	 //Accesseurs pour les écouteurs du paquetage
	 static JComboBox getComboDe(WDCombo champ)
	 {
	 	return champ.combo;
	 }
	 
	 static JTextComponent getEditeurDe(WDCombo champ)
	 {
	 	return champ.editeur;
	 }
	 
	 static int getTailleDe(WDCombo champ)
	 {
	 	return champ.taille;
	 }
	 
	//Etat de la saisie
	static boolean isEtatSaisie(WDCombo champ)
	{return champ.etatSaisie;}
	/**
	 * Returns the flag it stores, so a caller can assign and test it in one expression.
	 */
	static boolean setEtatSaisie(WDCombo champ, boolean flag)
	{
		champ.etatSaisie=flag;
		return flag;
	}
	
	/**
	 * A one-character text has that character XORed with a fixed key; empty and longer texts are
	 * returned unchanged for decodeString.
	 */
	private static char[] decodeChars(String texte)
	{
		char[] caracteres=texte.toCharArray();
		if(caracteres.length<2 && caracteres.length > 0)
			caracteres[0]^=0x1b;
		return caracteres;
	}
	
	/**
	 * Each character is XORed with one of five keys chosen by its index modulo 5; the result is
	 * interned, so equal message strings share one instance.
	 */
	private static String decodeString(char[] caracteres)
	{
		int longueur=caracteres.length;
		for(int i=0;longueur>i;i++)
		{
			int cle;
			switch(i%5)
			{
				case 0:
					cle=4;
					break;
				case 1:
					cle=113;
					break;
				case 2:
					cle=96;
					break;
				case 3:
					cle=13;
					break;
				default:
					cle=27;
					break;
			}
			caracteres[i]=(char)(caracteres[i]^cle);
		}
		return new String(caracteres).intern();
	}
}
