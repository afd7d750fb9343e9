package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDType;
import fr.pcsoft.wdjava.ui.champs.ChampCombo;
import fr.pcsoft.wdjava.ui.champs.ChampValue;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.combo.ComboUI;
import fr.pcsoft.wdjava.ui.champs.table.a.TableCellEditor;
import fr.pcsoft.wdjava.ui.champs.table.a.ComboCellEditor;
import fr.pcsoft.wdjava.ui.champs.table.b.TableCellRenderer2;
import fr.pcsoft.wdjava.ui.champs.table.b.ComboButtonRenderer;
import fr.pcsoft.wdjava.ui.champs.table.b.FieldRenderer;
import fr.pcsoft.wdjava.ui.champs.table.ColumnHeaderRenderer;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Classe permettant la gestion d'un colonne de champ de type combo-box.<br>
 */
public class WDColonneCombo extends WDColonne implements ComboColumn
{
	/**
	 * Composant représentant le champ combo
	 */
	protected WDCombo					combo;
	private ComboCellEditor	comboEditor;
	private ComboButtonRenderer	comboButtonRenderer;
	private FieldRenderer	textRenderer;
	public WDColonneCombo()
	{
		super();
	}

	public void release()
	{
		super.release();
		combo=null;
		comboEditor=null;
		if(comboButtonRenderer!=null)
		{
			comboButtonRenderer.release();
			comboButtonRenderer=null;
		}
		if(textRenderer!=null)
		{
			textRenderer.release();
			textRenderer=null;
		}
	}

	public void initialiserObjet()
	{
		comboEditor = new ComboCellEditor(table, this);
		combo = comboEditor.getChamp(WDCombo.class);
		combo.installUI();
		
		JComboBox cb = combo.getCombo();
		if(cb.getUI() instanceof ComboUI)
		{
			ComboUI ui=(ComboUI )cb.getUI();
			ui.getComposant().setBorder(null);
		}
		
		comboButtonRenderer= new ComboButtonRenderer(table, this); 
		textRenderer=new FieldRenderer(table, this);
		tableColumn= getCompTable().getColumnModel().getColumn(indiceColonne);
		headerRenderer= new ColumnHeaderRenderer(table, this, table.isTitreColonneMultligne());
		headerRenderer.setCellStyle(table.getBorderHeaderColonne(), table.getCouleurFondTitreColonne(), table.getCouleurDegradeTitreColonne());
		headerRenderer.setTriableIconEnabled(table.isAvecIconeTri());
		tableColumn.setHeaderRenderer(headerRenderer);
		headerRenderer.setEditorStyle(table.getPoliceTitreColonne(), table.getCouleurTitreColonne(), table.getAlignementTitreColonne());
		
		table.installerRenderer(this, comboButtonRenderer);
		table.installerEditeur(this, comboEditor);
	}

	public void activerEcouteurModification()
	{}

	public void activerEcouteurSelection()
	{
		
	}
	public WDCombo creerChampCombo()
	{
		return new ComboSelectionColumn(this);
	}

	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> classe)
	{
		if(ChampCombo.class.isAssignableFrom(classe))
		{
			return (T) getCombo();
		}
		return super.checkType(classe);
	}
	public void setValeur(WDObjet p_objet)
	{
		super.setValeur(p_objet);
		combo.setValeur(p_objet);
	}

	public void setValeurInitiale(WDObjet p_valeurInitiale)
	{
		super.setValeurInitiale(p_valeurInitiale);
		combo.setValeurInitiale(p_valeurInitiale);
	}

	// Renvoie le contenu de la combo box associée à la liste pour la ligne en cours d'édition
	public WDType getValeurAffichee()
	{

		int nLigneEnCours=getTable().getIndiceElementCourant();
		if(nLigneEnCours!=-1)
		{
			 return new WDChaine(getValeurAfficheeAt(table.getTableModele().getValeurCellule(nLigneEnCours-1,getCreationIndex(),true),nLigneEnCours,true));
		}
		else
		{
			return new WDChaine("");
		}
	}

	public String getValeurAfficheeAt(Object p_valeur, int p_indiceLigne, boolean p_avecVolatile)
	{
		if(avecSaisie)
		{
			WDObjet value=combo.getValeur();
			combo.setValeur(p_valeur.toString());
			String chaine=combo.getValeurAffichee().toString();
			combo.setValeur(value);
			return chaine;
		}
		else
		{
			if (!combo.isMemoire())
			{
				return p_valeur.toString();
			}
			else
			{
				int nIndice=0;
				Object objModele = null;
				// On récupère la propriété
				objModele = table.getProprieteCellule(EWDPropriete.PROP_CONTENU, this, p_indiceLigne, p_avecVolatile);
				// Cette propriété a pu ne pas être gérée. On utilise alors l'objet modèle associée nativement au champ
				boolean avecObjetParDefaut = objModele == null || !(objModele instanceof ComboBoxModel);
				if (avecObjetParDefaut)
				{
					objModele = comboEditor.getModele();
				}
				ComboBoxModel model = (ComboBoxModel) objModele;
				if (combo.isSelectionSurValeurMemorisee())
				{
					if (!avecObjetParDefaut)
					{
						for (int i=0, max=model.getSize(); i<max; i++)
						{
							if (((ChampValue) model.getElementAt(i)).getString().compareToIgnoreCase(p_valeur.toString()) == 0)
							{
								nIndice = i+1;
								break;
							}
						}
					}
					else
					{
						// On utilise le modèle par défaut du champ en utilisant ses fonctions de recherche de l'élément dans sa liste interne.
						nIndice=combo.chercherElement(p_valeur.toString(), true, 1);
					}
				}
				else
				{
					nIndice= CalendarFactory.toInt(p_valeur.toString());
				}
				if (nIndice>0 && nIndice<=model.getSize())
				{
					return ((ChampValue) model.getElementAt(nIndice-1)).getValeurAffichee().getString(); 
				}
				return "";
			}
		}
	}
	
	public TableCellEditor getCellEditor()
	{
		return this.comboEditor;
	}

	public TableCellRenderer2 getCellRenderer()
	{
		return (TableCellRenderer2) tableColumn.getCellRenderer();
	}

	public Champ getChamp()
	{
		return this.combo;
	}

	public boolean isColonneCombo()
	{
		return true;
	}

	public boolean isChampListe()
	{
		return true;
	}
	public boolean isCombo()
	{
		return true;
	}
	
	public void ajouterElement(String element)
	{
		combo.ajouterElement(element);
	}

	public void setContenuInitial(String contenu)
	{
		combo.setContenuInitial(contenu);
	}

	/**
	 * Déroule la liste associée à la combo de la première ligne sélectionnée.<br>
	 * L'édition de la cellule est activée, puis la combo est déroulée.<br>
	 *
	 */
	public void deroule()
	{
		int nCol= getCompTable().convertColumnIndexToView(getCreationIndex());
		
		int nLignePremiereSelectionnee=table.getPremiereLigneSelectionneeVue();
		if(nLignePremiereSelectionnee>=0)
		{
			table.editerCellule(nLignePremiereSelectionnee, nCol,false);
			((ComboCellEditor) getCompTable().getCellEditor(nLignePremiereSelectionnee, nCol)).deroule();
		}
	}
	
	
	
	/**
	 * Enroule la liste associée à la combo de la première ligne sélectionnée.<br>
	 * L'édition de la cellule est activée, puis la combo est enroulée.<br>
	 * 
	 */
	public void enroule()
	{
		int nCol= getCompTable().convertColumnIndexToView(getCreationIndex());
		
		int nLignePremiereSelectionnee=table.getPremiereLigneSelectionneeVue();
		if(nLignePremiereSelectionnee>=0)
		{
			table.editerCellule(nLignePremiereSelectionnee, nCol,false);
			((ComboCellEditor) getCompTable().getCellEditor(nLignePremiereSelectionnee, nCol)).enroule();
		}
	}
	
	protected void setBoutonCombo(boolean p_avec)
	{
		if(p_avec)
		{
			tableColumn.setCellRenderer(comboButtonRenderer);
		}
		else
		{
			tableColumn.setCellRenderer(textRenderer);
		}
	}
	
	public WDCombo getCombo()
	{
		return combo;
	}
	public boolean isMemoire()
	{
		return true;
	}
	
	public void setMasqueSaisie(WDObjet p_valeur)
	{
		this.combo.setMasqueSaisie(p_valeur);
	}

	public WDObjet getMasqueSaisie()
	{
		return this.combo.getMasqueSaisie();
	}
	
	public void setMasqueAffichage(WDObjet p_valeur)
	{
		this.combo.setMasqueAffichage(p_valeur);
	}
	
	public WDObjet getMasqueAffichage()
	{
		return this.combo.getMasqueAffichage();
	}

	
	
	public WDChaine getContenuInitial()
	{
		return combo.getContenuInitial();
	}
	
	protected void setAvecSaisie(boolean  p_valeur)
	{
		avecSaisie = p_valeur;
		this.combo.setAvecSaisie(p_valeur);
		this.comboEditor.actualiserSaisie();
					
		if(!p_valeur)
		{
			setAvecRecherche(false);
		}else
		{
			// Si saisie autorisée, on rajoute une marge à gauche du champ.
			this.combo.getCompPrincipal().setBorder(new CompoundBorder(this.combo.getCompPrincipal().getBorder(), new EmptyBorder(0, 2, 0, 0)));
		}
	}
	
	public boolean getAvecSaisie()
	{
		return avecSaisie;
	}
	
	public void setSaisieAssistee(boolean p_valeur)
	{
		this.combo.setSaisieAssistee(p_valeur);
	}
	
	public void setTriee(boolean p_valeur)
	{
		this.combo.setTriee(p_valeur);
	}

	public WDBooleen getTriee()
	{
		return this.combo.getTriee();
	}
	
	public void setCurseur(int p_nIdxDebut)
	{
		this.combo.setCurseur(p_nIdxDebut);
	}

	public WDEntier4 getCurseur()
	{
		return this.combo.getCurseur();
	}
	
	public void setFinCurseur(int p_nIdxFin)
	{
		this.combo.setFinCurseur(p_nIdxFin);
	}
	
	public WDEntier4 getFinCurseur()
	{
		return this.combo.getFinCurseur();
	}
	
	protected void setAscenseurVertical(int p_valeur)
	{
		this.combo.setAscenseurVertical(p_valeur);
	}
	
	protected void setAscenseurHorizontal(int p_valeur)
	{
		this.combo.setAscenseurHorizontal(p_valeur);
	}
	
	protected void setModeAscenseur(int p_modeVertical,int p_modeHorizontal)
	{
		this.combo.setModeAscenseur(p_modeVertical,p_modeHorizontal);
	}
	
	public void setTaille(int p_nNbCaracteres)
	{
		this.combo.setTaille(p_nNbCaracteres);
		table.repeindreChamp();
	}
	
	public WDEntier4 getTaille()
	{
		return combo.getTaille();
	}

	public void setRetourneValeurProgrammation(boolean p_valeur) 
	{
		combo.setRetourneValeurProgrammation(p_valeur);
	}   

	public void setCadrageHorizontal(int p_nNouveauCadrage)
	{
		comboEditor.setCadrageHorizontal(p_nNouveauCadrage);
		comboButtonRenderer.setCadrageHorizontal(p_nNouveauCadrage);
		textRenderer.setCadrageHorizontal(p_nNouveauCadrage);
		cadrageHorizontal = (this.combo.getCadrageHorizontal()).getInt(); 
		table.repeindreChamp();
	} 
	
	
	
	
	public void setCadrageVertical(int p_newCadrage)
	{
		switch (p_newCadrage)
		{
		case 0 : 
			comboButtonRenderer.setCadrageHaut();
			textRenderer.setCadrageMilieu();
			this.cadrageVertical=p_newCadrage;
			break;
		case 1 : 
			comboButtonRenderer.setCadrageBas();
			textRenderer.setCadrageBas();
			this.cadrageVertical=p_newCadrage;
			break;
		default : //Cas par defaut. On considere le centre
			comboButtonRenderer.setCadrageMilieu();
			textRenderer.setCadrageMilieu();
			this.cadrageVertical=2;
			break;
		}
		table.repeindreChamp();
	} 
	
	
	public int getIndiceSelectionne()
	{
		int nIndiceElt=((JComboBox) combo.getCompPrincipal()).getSelectedIndex();
		if(nIndiceElt>=0)
		{
			return nIndiceElt + 1;
		}
		else
		{
			return nIndiceElt;
		}
	}
	
	public void setAvecRecherche(boolean p_valeur)
	{
		if (avecSaisie)
		{
			super.setAvecRecherche(p_valeur);
		}
		else
		{
			// Pas de recherche si pas de saisie sur la colonne.
			headerRenderer.setSearchEnabled(false);
		}
	}
  
	public void setMenuContextuel(WDObjet p_objetMenu)
	{
		if (p_objetMenu == null)
		{
			return;
		}

		super.setMenuContextuel(p_objetMenu);
		combo.setMenuContextuel(p_objetMenu);
	} 
	
	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#setMenuContextuelSysteme()
	 */
	protected void setMenuContextuelSysteme()
	{  
		combo.setMenuContextuelSysteme();
	} 
	
	public boolean isValeurVide(String p_valeur)
	{
		return (avecSaisie && p_valeur.equals("")) ||
			   (!avecSaisie && p_valeur.equals(valeurVide));
	}
	
	// La valeur vide pour la combo n'est pas la même suivant que l'on est en mode EDIT/READ ou non
	private static final String valeurVide= xorToString(xorChars(""));

	private boolean avecSaisie=false;
	
	private static char[] xorChars(String p_valeur)
	{
		char[] t= p_valeur.toCharArray();
		if(t.length<2)
		{
			t[0]=(char) (t[0]^'Y');
		}
		return t;
	}
	
	// Décodage XOR de la chaîne, la clé dépend de la position du caractère
	private static String xorToString(char[] p_valeur)
	{
		for(int i=0,n=p_valeur.length;n>i;i++)
		{
			int cle;
			switch (i%5)
			{
			case 0 :
				cle=8;
				break;
			case 1 :
				cle=44;
				break;
			case 2 :
				cle=69;
				break;
			case 3 :
				cle=81;
				break;
			default :
				cle=89;
				break;
			}
			p_valeur[i]=(char) (p_valeur[i]^cle);
		}
		return new String(p_valeur).intern();
	}

}
