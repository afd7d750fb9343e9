package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.codec.CalendarDate;
import fr.pcsoft.wdjava.codec.DateHelper;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.format.DateTimeMask;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.style.cellule.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.style.cellule.CellStyle;
import fr.pcsoft.wdjava.framework.ihm.style.parametres.CellStyleOptions;
import fr.pcsoft.wdjava.framework.ihm.style.parametres.FontProvider;
import fr.pcsoft.wdjava.framework.ihm.style.couleur.CouleurWD;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Composant représentant un calendrier.
 * <br>Ce composant adapte le timestamp système toutes les minutes (voir {@link #getAujourdhui()}).
 */
public class WDCalendrier extends WDAbstractChamp2
{
	private final static int nbLignes = 6;
	private int annee = -1;
	private int mois = -1;
	/* Paramètre "Premier jour de la semaine" qui varie entre 1 et 7 */
	private int premierJourSemaine = 1;
	private DateCell[][] cellules = new DateCell[nbLignes][7];
	private String formatAffichageMois = chaines[2];
	private String libelle = "";
	private String image = null;
	private DateCell borneMin = null;
	private DateCell borneMax = null;
	private boolean affJourHorsMois = true;
	private boolean affJourHorsMoisActif = true;
	private boolean jourHorsMoisSelectable = true;
	private CalendarDate aujourdhui = null;
	private long aujourdhuiTimestamp = 0;
	private int formatMemorise = 1;
	private DateCell celluleCourante = null;
	/* index de la cellule courante */
	private int indexCellule = 0;
	/* la calendrier gère la sélection pour tous les modes de sélection */
	private CalendarSelection selection = new CalendarSelection(this);
	// composants graphiques
	private BaseJPanel panneauCalendrier = null;
	private JLabel labelLibelle = null;
	private CalendarGrid grille = null;
	private CalendarHeader entete = null;
	private CalendarTodayButton btnAujourdhui = null;
	// largeurs maximales des libellés courts et longs des jours de la semaine
    private int largeurMaxJourCourt = 0;
    private int largeurMaxJourLong = 0;
    // liste des styles
	private CellStyle styleDefaut = null;
	private CellStyle styleLignePaire = null;
	private CellStyle styleLigneImpaire = null;
	private CellStyle styleSamedi = null;
	private CellStyle styleDimanche = null;
	private CellStyle styleJourFerie = null;
	private CellStyle styleJourHorsBorne = null;
	private CellStyle styleJourHorsMois = null;
	private CellStyle styleAjourdhui = null;
	private CellStyle styleJourSelectionne = null;
	private CellStyle styleLibJourSemaine = null;
	private CellStyle styleLibMois = null;
	private HashMap stylesParDate = null;
	private HashMap libellesJours = null;

    private static JDialog dialogue = null;
	
	private static String[] chaines = new String[]{
		 z(z("")),//0
		 z(z("")),
		 z(z("")),
		 z(z("")),
		 z(z("")),
		 z(z("")),
		 z(z("")),
		 z(z("")),
		 z(z("")),//8
		 z(z("")),//9
		 z(z("")),//10
		 z(z(""))//11
	};
	
	
	
	/**
	 * Construction du calendrier.
	 */
	public WDCalendrier()
	{
		super();
		initComposants();
	}


	@Override
	public void release()
	{
		boolean bTriSimple = WDFlags.triSimple;

		super.release();
		
		if( cellules!=null)
		{
			for( DateCell[] arr: cellules)
			{
				for( int i=0, l=arr.length; i<l; i++)
				{
					arr[i] = null;
					
					if( bTriSimple) break;
				}
				if( bTriSimple) break;
			}
			cellules = null;
		}
		
		formatAffichageMois = null;
		libelle = null;
		image = null;
		borneMin = null;
		borneMax = null;
		aujourdhui = null;
		celluleCourante = null;
		
		if( selection!=null)
		{
			selection.dispose();
			selection = null;
		}
		
		if( panneauCalendrier!=null)
		{
			panneauCalendrier.liberer();
			panneauCalendrier = null;
		}
		
		labelLibelle = null;
		
		if( grille!=null)
		{
			grille.liberer();
			grille = null;
		}
		
		if( entete!=null)
		{
			entete.liberer();
			entete = null;
		}
		
		if( btnAujourdhui!=null)
		{
			btnAujourdhui.liberer();
			btnAujourdhui = null;
		}
		
		if( styleDefaut!=null)
		{
			styleDefaut.liberer();
			styleDefaut = null;
		}
		
		if( styleLignePaire!=null)
		{
			styleLignePaire.liberer();
			styleLignePaire = null;
		}

		if( styleLigneImpaire!=null)
		{
			styleLigneImpaire.liberer();
			styleLigneImpaire = null;
		}

		if( styleSamedi!=null)
		{
			styleSamedi.liberer();
			styleSamedi = null;
		}

		if( styleDimanche!=null)
		{
			styleDimanche.liberer();
			styleDimanche = null;
		}
		
		if( styleJourFerie!=null)
		{
			styleJourFerie.liberer();
			styleJourFerie = null;
		}

		if( styleJourHorsBorne!=null)
		{
			styleJourHorsBorne.liberer();
			styleJourHorsBorne = null;
		}

		if( styleJourHorsMois!=null)
		{
			styleJourHorsMois.liberer();
			styleJourHorsMois = null;
		}
		
		if( styleAjourdhui!=null)
		{
			styleAjourdhui.liberer();
			styleAjourdhui = null;
		}
		
		if( styleJourSelectionne!=null)
		{
			styleJourSelectionne.liberer();
			styleJourSelectionne = null;
		}
						
		if( styleLibJourSemaine!=null)
		{
			styleLibJourSemaine.liberer();
			styleLibJourSemaine = null;
		}

		if( styleLibMois!=null)
		{
			styleLibMois.liberer();
			styleLibMois = null;
		}
		
		if( stylesParDate!=null)
		{
			for( Object val: stylesParDate.values())
			{
				((CellStyle)val).liberer();
				
				if( bTriSimple) break;
			}
			stylesParDate.clear();
			stylesParDate = null;
		}
		
		if( libellesJours!=null)
		{
			libellesJours.clear();
			libellesJours = null;
		}
	}

	@Override
	public void init()
	{
		super.init();
	}

    @Override
    public void setPere( WDContainer contPere)
    {
        super.setPere( contPere);                
             
        // positionnement par défaut à la date du jour
        setValeur( new WDDate());
    }

    @Override
	public JComponent getCompConteneur()
	{
		return panneauPrincipal;
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return panneauPrincipal;
	}

	@Override
	protected BaseJPanel creerPanel() {
		return new CalendarPanel(this);
	}
	
	/**
	 * Permet d'instancier les différents composants internes du calendrier.
	 */
	private void initComposants()
	{
		CalendarGrid affGrille = new CalendarGrid( this, getCompPrincipal());
		grille = affGrille;
		CalendarHeader affEntete = new CalendarHeader( this, getCompPrincipal());
		entete = affEntete;
		
		panneauCalendrier = new BaseJPanel();
		panneauCalendrier.setLayout(new BorderLayout());
		panneauCalendrier.add(entete, chaines[8]);
		panneauCalendrier.add(grille, chaines[11]);

		panneauPrincipal.setLayout(new BorderLayout());
		panneauPrincipal.add(panneauCalendrier, chaines[11]);

		panneauPrincipal.setOpaque(false);
		panneauPrincipal.setRequestFocusEnabled(true);
		panneauPrincipal.setFocusable(true);
		
		// mise en place des raccourcis claviers
		initRaccourcis();
	}

	@Override
	public void setTailleChamp( int largeurChamp, int hauteurChamp, boolean redimension)
	{
		panneauPrincipal.setSize(largeurChamp, hauteurChamp);
		panneauPrincipal.doLayout();
		panneauPrincipal.revalidate();
	}

	/**
	 * Initialisation des raccourcis claviers pour le composant.
	 */
	private void initRaccourcis()
	{
		panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), chaines[6]);
		panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_RIGHT, InputEvent.SHIFT_DOWN_MASK), chaines[6]);
		panneauPrincipal.getActionMap().put(chaines[6], new ActionJourSuivant(this));

		panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), chaines[4]);
		panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, InputEvent.SHIFT_DOWN_MASK), chaines[4]);
		panneauPrincipal.getActionMap().put(chaines[4], new ActionSemaineSuivante(this));

		panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), chaines[3]);
		panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_LEFT, InputEvent.SHIFT_DOWN_MASK), chaines[3]);
		panneauPrincipal.getActionMap().put(chaines[3], new ActionJourPrecedent(this));

		panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), chaines[5]);
		panneauPrincipal.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, InputEvent.SHIFT_DOWN_MASK), chaines[5]);
		panneauPrincipal.getActionMap().put(chaines[5], new ActionSemainePrecedente(this));
	}

	public String getNomType()
	{
		return WDMSG.getFormattedMessageC( chaines[7]);
	}

	@Override
	public boolean isCalendrier()
	{
		return true;
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner les options à propos de l'affichage/activation des
	 * jours hors-mois dans le calendrier.
	 * 
	 * @param affJourHorsMois
	 *            Si <code>true</code>, les jours hors-mois sont affichés dans le
	 *            calendrier.<br>
	 *            Si <code>false</code>, le calendrier n'affiche que les date du
	 *            mois en cours.
	 * @param activer
	 *            Activation des jours hors-mois (ignoré si les jours hors-mois
	 *            ne sont pas affichés).
	 * @param jourHorsMoisSelectable Indique si les jours hors mois sont sélectionnables.
	 */
	protected void setParamJourHorsMois(boolean affJourHorsMois, boolean activer, boolean jourHorsMoisSelectable)
	{
		this.affJourHorsMois = affJourHorsMois;
		this.affJourHorsMoisActif = (affJourHorsMois ? activer : false); 
		this.jourHorsMoisSelectable = jourHorsMoisSelectable;
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner les options à propos de l'état du bouton
	 * "Aujourd'hui".
	 * 
	 * @param afficher
	 *            Si <code>true</code>, le bouton permettant de sélectionner
	 *            la date du jour est affiché.<br>
	 *            Sinon, le bouton n'est pas affiché.
	 * @param libelle
	 *            Libellé du bouton.
	 */
	protected void setParamBtnAjourdhui(boolean afficher, String libelle)
	{
		if (afficher)
		{
			btnAujourdhui = new CalendarTodayButton(this, getCompPrincipal(), libelle);
			panneauCalendrier.add(btnAujourdhui, chaines[9]);
		}
	}
	
	/**
	 * Positionne le numéro du premier jour de la semaine pour l'affichage du
	 * calendrier. Le numéro est ramené entre 1 et 7.
	 * 
	 * @param jour
	 *            Numéro du premier jour.
	 */
	protected void setPremierJourSemaine(int jour)
	{
		premierJourSemaine = Math.max(Math.min(jour, 7), 1);
	}

	protected void setFormatAffichageMois(String format)
	{
		formatAffichageMois = format;
	}

	/**
	 * Modifie le mode de selection du calendrier.
	 * @param modeSelection Le nouveau mode de sélection :
     *          <ul>
     *          <li>0 : sélection simple</li>
     *          <li>1 : sélection multiple</li>
     *          <li>2 : sélection par intervalle</li>
     *          </ul>
	 * @see {@link CalendarSelection#setMode(int)}
	 */
	protected void setModeSelection(int modeSelection)
	{
		selection.setMode(modeSelection);
	}
	
	/**
	 * @return Indique si le composant est en sélection multiple.
	 */
	private boolean isMultiSelection()
	{
		return selection.getMode() == 1;
	}
	
	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le format de sauvegarde de la date dans le champ.
	 * 
	 * @param format
	 *            Format de sauvegarde.
	 */
	public void setFormatMemorise(String format)
	{
		formatMemorise = DateTimeMask.typeRetourDepuisLibelle(format);
	}

	public WDObjet getValeur()
	{
		CalendarDate date = selection.getPremiere();
		WDObjet ret = null;
		
		if(date!=null)
		{
			WDDate wddate = new WDDate(date.getAnnee(), date.getMois(), date.getJour());
			ret = new WDChaine(DateHelper.formatPattern(wddate, DateTimeMask.libelleTypeRetour(formatMemorise)));
		}
		else ret = new WDChaine();
		
		return ret;
	}

	public void setValeur(String date)
	{
		setValeur(new WDDate(ValueConverter.normalizeDateCode(date, DateTimeMask.libelleTypeRetour(formatMemorise))));
	}

	public void setValeur(WDObjet val)
	{
		final WDDate date = ValueConverter.toWDDate(val, false, false);
		
		if(date.estValide())
		{
			DateCell cell = (DateCell) ajusterDate(new DateCell(this, date));
			
			selection.selectionner(cell, false);
			
			// repositionnement de l'affichage sur la nouvelle date
			actualiserCellule(cell);
			
			if(!WDFlags.triSimple) return;
		}

		selection.effacer();
	}

	private final CalendarDate ajusterDate( CalendarDate calDate)
	{
		if(borneMin!=null)
		{
			if(borneMin.estApres(calDate)) calDate = borneMin;
		}
		
		if(borneMax!=null && calDate!=null)
		{
			if(calDate.estApres(borneMax)) calDate = borneMax;			
		}
		
		return calDate;
	}

	/**
	 * Affiche le mois de la cellule si elle est hors mois ou hors bornes, sinon repeint la grille.
	 * @param cell L'objet {@link DateCell} représentant le jour du calendrier à actualiser.
	 */
	private void actualiserCellule(DateCell cell)
	{
		
		if(cell.estHorsMois() || cell.estHorsBornes()) // on affiche le mois si le jour n'y est pas
		{
			afficherMois(cell.getMois(), cell.getAnnee());
			
			if(!WDFlags.triSimple) return;
		}
		grille.repaint();
	}
	
	public String getPosition()
	{
		return new StringBuffer(8)
   		.append(ValueConverter.padNumber( annee, 4))
   		.append(ValueConverter.padNumber( mois, 2))
   		.append(chaines[1]).toString();
	}

	public WDObjet get(String position)
	{
		return get(new WDDate(position));
	}

	public WDObjet get(int position)
	{
		return get(new WDDate(position));
	}

	public WDObjet get(WDObjet position)
	{
		WDDate date = null;
		
		if(position.isDate()) date = (WDDate) position;
		else date = new WDDate(position);
		
		DateCell calDate = null;
		
		if(date!=null && date.estValide())
		{
			calDate = new DateCell(this, date);

			return new CalendarCellAttributes(this, calDate);			
		}
		else ErrorReporter.report(WDMSG.getFormattedMessage(chaines[0]));
		
		return null;
	}

	public void setLibelle(String libelle)
	{
		this.libelle  = libelle;
		majLibelle( libelle);
	}

	public WDChaine getLibelle()
	{
		return new WDChaine(libelle);
	}

	private void majLibelle(String libelle)
	{
		if(labelLibelle!=null)
		{
			StringBuffer buff = new StringBuffer();
			final int underlineIndex = StringUtil.appendWithMnemonic(libelle, buff);
			labelLibelle.setText(buff.toString());
			if(underlineIndex>=0) labelLibelle.setDisplayedMnemonicIndex(underlineIndex);
		}
	}
	
	public void setEtat(int iEtat)
	{
		super.setEtat(iEtat);
		
		switch(iEtat)
		{
			case 0:
			case 1:
			case 4:
				etat = iEtat;
				break;
		}

		final boolean bInactif = (etat == 4);
		
		// répercution de l'état sur les composants internes
		entete.setEnabled(!bInactif);
		if(labelLibelle!=null)
		{
			labelLibelle.setEnabled(!bInactif);
		}
		grille.setEnabled(!bInactif);
		if(btnAujourdhui!=null)
		{
			btnAujourdhui.setEnabled(!bInactif);
		}
		repeindreChamp();
	}

	@Override
	public void setBulle(String sBulle)
	{
		super.setBulle( sBulle);
		ToolTips.setToolTip( getCompPrincipal(), sBulle);
	}
	
	/**
	 * Permet de modifier le libellé associé à un jour d'une cellule du calendrier.
	 * @param date La date du jour à modifier.
	 * @param libelle Le nouveau libellé à associer à la cellule du calendrier représentant cette date.
	 */
	private void putLibelleJour(CalendarDate date, String libelle)
	{
		if(libellesJours==null) libellesJours = new HashMap();
		
		libellesJours.put(date, libelle);
	}
	
	/**
   * <b><u>Code natif</u></b><br>
   * Permet de renseigner l'identifiant du bouton associé à un double-clic sur
   * le composant.
   * 
   * @param identifiant
   *            Identifiant du bouton à associer.
   */
	@Override
  public void setDoubleClic(String identifiant)
  {
    WDObjet btn = WDObjetLocator.rechercherBouton(identifiant);
    if (btn != null)
    {
    	setDoubleClic(btn);
    }
  }

  /**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le bouton associé à un double-clic sur le champ.
	 * 
	 * @param btnDoubleClic
	 *            Bouton à associer.
	 */
	@Override
  public void setDoubleClic(WDObjet btnDoubleClic)
	{
		if(btnDoubleClic.isBouton())
		{
			boutonDoubleClic = (WDBouton) btnDoubleClic;
			activerEcouteurClic();
			if(!WDFlags.triSimple) return;
		}
		boutonDoubleClic = null;
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de modifier l'image de fond du composant.
	 * 
	 * @param image
	 *            Chemin de l'image.
	 */
	public void setImage(String image)
	{
		this.image = image;
		
		BufferedImage img = null;
		if(!image.equals(""))
		{
			img = ImageLoader.load(image);
		}
		panneauCalendrier.setImage(img, false);
		// marge appliquée lorsqu'une image est affichée
		if(img!=null) panneauCalendrier.setMarge(72);
		
		repeindreChamp();
	}

	/**
	 * @return Le chemin vers l'image utilisé pour la propriété <code>image</code>.
	 */
	public WDChaine getImage()
	{
		return new WDChaine(image==null?"":image);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de modifier la couleur en avant plan du composant.<br>
	 * <i>Si la fenêtre n'est pas créée, cette méthode ne fait rien.</i>
	 * 
	 * @param couleur
	 *            La couleur de la propriété <code>couleur</code>
	 */
	@Override
	public void setCouleur(int couleur)
	{
		if(!isFenetreCree()) return;
		
		super.setCouleur(couleur);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de modifier la couleur en arrière plan du composant.
	 * <i>Si la fenêtre n'est pas créée, cette méthode ne fait rien.</i>
	 * 
	 * @param couleurFond
	 *            La couleur de la propriété <code>couleurFond</code>
	 */
	@Override
	public void setCouleurFond(int couleurFond)
	{
		if(!isFenetreCree()) return;
		
		super.setCouleurFond(couleurFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Associe une date minimum sélectionnable par l'utilisateur de l'IHM du
	 * composant.
	 * 
	 * @param date
	 *            Date dont la valeur est représentée par un <code>WDObjet</code>
	 *            quelconque.
	 */
	public void setBorneMin(WDObjet date)
	{
		if(date.getString().equals(""))
		{
			borneMin = null;
			
			if(!WDFlags.triSimple)
			{
				repeindreChamp();
				return;
			}
		}
		
		WDDate wdDate = ValueConverter.toWDDate(date, isFenetreCree(), true);
		CalendarDate sel;

		if(wdDate.estValide())
		{
			borneMin = new DateCell(this, wdDate);
			
			if((sel = selection.getPremiere())!=null)
			{
				selection.viderSelection();
				
				sel = ajusterDate(sel);
				
				// il ne reste qu'une seule date de sélectionnée dans le cas ou on est en multi-sélection 
				selection.selectionner(sel, true);
			}
						
			if( annee<borneMin.getAnnee() || (annee==borneMin.getAnnee() && mois<borneMin.getMois()))
			{
				afficherMois(borneMin.getMois(), borneMin.getAnnee());
			}
		}
		
		repeindreChamp();
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Associe une date minimum sélectionnable par l'utilisateur de l'IHM du
	 * composant.
	 * 
	 * @param date
	 *            Date passée sous la forme d'un entier.
	 */
	public void setBorneMin(int date)
	{
		setBorneMin(new WDDate(date));
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Associe une date minimum sélectionnable par l'utilisateur de l'IHM du
	 * composant.
	 * 
	 * @param date
	 *            Date passée sous la forme d'une chaine.
	 */
	public void setBorneMin(String date)
	{
		setBorneMin(new WDDate(date));
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Renvoie la date minimum sélectionnable par l'utilisateur de
	 * l'IHM du composant.
	 * 
	 * @return La date minimum, ou une chaîne vide si aucune borne n'est définie.
	 */
	public WDObjet getBorneMin()
	{
		if(borneMin!=null)
		{
			return new WDDate(borneMin.getAnnee(), borneMin.getMois(), borneMin.getJour());
		}
		else return new WDChaine();
	}

	
	/**
	 * <b><u>Code natif</u></b><br>
	 * Associe une date maximum sélectionnable par l'utilisateur de l'IHM du
	 * composant.
	 * 
	 * @param date
	 *            Date dont la valeur est représentée par un <code>WDObjet</code>
	 *            quelconque.
	 */
	public void setBorneMax(WDObjet date)
	{
		if(date.getString().equals(""))
		{
			borneMax = null;

			if(!WDFlags.triSimple)
			{
				repeindreChamp();
				return;
			}
		}
				
		final WDDate wdDate = ValueConverter.toWDDate(date, isFenetreCree(), true);
		CalendarDate sel;
		
		if(wdDate.estValide())
		{
			borneMax = new DateCell(this, wdDate);
			
			if((sel = selection.getPremiere())!=null)
			{
				selection.viderSelection();
				
				sel = ajusterDate(sel);
				
				selection.selectionner(sel, true);
			}
			
			if( annee>borneMax.getAnnee() || (annee==borneMax.getAnnee() && mois>borneMax.getMois()))
			{
				afficherMois(borneMax.getMois(), borneMax.getAnnee());
			}
		}
		
		repeindreChamp();
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Associe une date maximum sélectionnable par l'utilisateur de l'IHM du
	 * composant.
	 * 
	 * @param date
	 *            Date passée sous la forme d'un entier.
	 */
	public void setBorneMax(int date)
	{
		setBorneMax(new WDDate(date));
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Associe une date maximum sélectionnable par l'utilisateur de l'IHM du
	 * composant.
	 * 
	 * @param date
	 *            Date passée sous la forme d'une chaine.
	 */
	public void setBorneMax(String date)
	{
		setBorneMax(new WDDate(date));
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Renvoie la date maximum sélectionnable par l'utilisateur de
	 * l'IHM du composant.
	 * 
	 * @return La date maximum, ou une chaîne vide si aucune borne n'est définie.
	 */
	public WDObjet getBorneMax()
	{
		if(borneMax!=null)
		{
			return new WDDate(borneMax.getAnnee(), borneMax.getMois(), borneMax.getJour());
		}
		else return new WDChaine();
	}

	
	
	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner si cette date est affichée en mode multiselection,
	 * c'est à dire que l'utilisateur peut renseigner plusieurs dates dans une
	 * même saisie.
	 * 
	 * @param multiselection
	 *            Si <code>true</code> : on ajoute les dates sélectionnées
	 *            successivement.<br>
	 *            Si <code>false</code> : on ne conserve qu'une seule date
	 *            sélectionnée.
	 */
	public void setMultiselection(boolean multiselection)
	{
		boolean ancienMode = isMultiSelection();
		
		if(ancienMode==multiselection) return;

		setModeSelection( multiselection?1:0 );

		if(!multiselection && ancienMode)
		{
			CalendarDate calDate;
			
			if((calDate = selection.getPremiere())!=null && getNbJourSelectionne()>1)
			{
				selection.selectionner(calDate, false);
				grille.repaint();
			}
		}
	}

	/**
	 * @return <code>VRAI</code> si le composant est en mode multiselection.
	 * @see #setMultiselection(boolean)
	 */
	public WDBooleen getMultiselection()
	{
		return new WDBooleen(isMultiSelection());
	}

	
	/**
	 * Permet de positionner la date de début de sélection d'un "intervalle".
	 * @param dateDebut La date de début.
	 */
	public void setDateDebut(String dateDebut)
	{
		if( selection.getMode()==2)
		{
			setValeur( new WDDate( ValueConverter.normalizeDateCode( dateDebut, DateTimeMask.libelleTypeRetour(formatMemorise))));
		}
	}

	/**
	 * Permet de renvoyer la date de début de sélection d'un "intervalle".
	 * @return la date
	 */
	public WDChaine getDateDebut()
	{
		if( selection.getMode()==2)
		{
			return new WDChaine( getJourSelectionne( 1));
		}
		return new WDChaine();
	}

	/**
	 * Permet de positionner la date de fin de sélection d'un "intervalle".
	 * @param dateFin La date de fin.
	 */
	public void setDateFin(String dateFin)
	{
		CalendarDate ancienneDateFin;
		
		if( selection.getMode()==2 &&
			(ancienneDateFin = selection.getJour(1, true))!=null)
		{
			selection.remplacer( ancienneDateFin, new DateCell( this, new WDDate( ValueConverter.normalizeDateCode( dateFin, DateTimeMask.libelleTypeRetour(formatMemorise)))));
			grille.repaint();
		}
	}

	/**
	 * Permet de renvoyer la date de fin de sélection d'un "intervalle".
	 * @return la date
	 */
	public WDChaine getDateFin()
	{
		if( selection.getMode()==2)
		{
			return new WDChaine( getJourSelectionne( getNbJourSelectionne()));
		}
		return new WDChaine();
	}

	/**
	 * Permet d'afficher le mois donné.
	 * @param mois Le numéro du mois à afficher.
	 * @param annee Le numéro de l'année
	 */
	private void afficherMois( int mois, int annee)
	{
		boolean bTriSimple = WDFlags.triSimple;
		
		this.mois = mois;
		this.annee = annee;
		int decalage;
		
		// adaptation du paramètre mois au formalisme des calendriers java (0-11) 
		GregorianCalendar cal = ValueConverter.getCalendar();
		cal.set(annee, DateHelper.toCalendarMonth(mois), 1);
		
		// calcul du premier jour de la grille en fonction du 1er jour du mois
		int num = DateHelper.toJourSemaine( cal.get( Calendar.DAY_OF_WEEK));
		// si le 1er du mois tombe sur le premier jour de la semaine, on recule d'une semaine
		if(num!=premierJourSemaine)
		{
			// calcul du décalage par rapport au premier jour de la semaine demandé
			decalage = (premierJourSemaine - num);
			// le décalage se fait toujours vers les jours précédents
			if(num<premierJourSemaine) decalage -= 7;
			
			// on décale pour avoir la 1ere date à afficher
			cal.add(Calendar.DAY_OF_YEAR, decalage);
			
			if(bTriSimple) cal.add(Calendar.DAY_OF_YEAR, -7);
		}
		else cal.add(Calendar.DAY_OF_YEAR, -7);
		
		for(int r=0; r<nbLignes; r++)
		{
			for(int c=0; c<7; c++)
			{
				cellules[r][c] = new DateCell(this, cal);
				
				cal.add(Calendar.DAY_OF_YEAR, 1);
				
				if(bTriSimple) break;
			}
			
			if(bTriSimple) break;
		}

		entete.setTitre(DateHelper.formatPattern(new WDDate(this.annee, this.mois, 1), formatAffichageMois));
				
		repeindreChamp();

		if(fenetre.estOuverteEtAffichee()) appelPCode(118);
	}

	/**
	 * Retourne la date du jour (dans un objet dédié).<br>
	 * La date est modifiée uniquement si ça n'a pas été fait depuis plus d'une
	 * minute.
	 * 
	 * @return Objet de type {@link CalendarDate} avec la date du jour.
	 */
	private CalendarDate getAujourdhui()
	{
		long curTime = System.currentTimeMillis();
		// 1 min max entre 2 màj ( 60 * 1000 millisecondes )
		if( aujourdhui==null || (curTime - aujourdhuiTimestamp)>60000)
		{
			GregorianCalendar cal = ValueConverter.getCalendar();
			cal.setTimeInMillis( curTime);
			aujourdhui = new CalendarDate(cal);
			aujourdhuiTimestamp = curTime;
		}

		return aujourdhui;
	}

	/**
	 * Permet d'afficher le mois suivant.
	 */
	private void moisSuivant()
	{
		boolean bTriSimple = WDFlags.triSimple;
		int _mois = mois;
		int _annee = annee;
		
		if(_mois==12)
		{
			if(_annee>=9999) return;
			_mois = 1; // 1 = janvier
			_annee++;

			if(bTriSimple) _mois++;
		}
		else _mois++;
				
		afficherMois(_mois, _annee);
	}

	/**
	 * Permet d'afficher le mois précédent.
	 */
	private void moisPrecedent()
	{
		boolean bTriSimple = WDFlags.triSimple;
		int _mois = mois;
		int _annee = annee;
		
		if(mois==1)
		{
			if(_annee<=1) return;
			_mois = 12; // 12 = décembre
			_annee--;
			
			if(bTriSimple) _mois--;
		}
		else _mois--;
				
				
		afficherMois(_mois, _annee);
	}

	/**
	 * Permet de décaler la sélection courante (jour sélectionné) du nombre de
	 * jours passé en paramètre.
	 * 
	 * @param decalage
	 *            Décalage à appliquer
	 */
	private void deplacerSelection(int decalage)
	{
		CalendarDate sel = selection.getPremiere(); 
		if(sel!=null)
		{
			// décalage sur la date
			GregorianCalendar cal = ValueConverter.getCalendar();
			cal.set(sel.getAnnee(), DateHelper.toCalendarMonth(sel.getMois()), sel.getJour());
			cal.add(Calendar.DAY_OF_YEAR, decalage);
			final DateCell cell = new DateCell(this, cal);
			// vérification de l'appartenance aux bornes
			if(cell.estEgal(ajusterDate(cell)))
			{
				// ajout de la selection
				selection.selectionner(cell, false);
				actualiserCellule(cell);		
			}
		}
	}
	
	/**
	 * Permet d'ajouter une date dans les dates sélectionnées par l'utilisateur.
	 * @param date Date à ajouter.
	 * @see #supprimerSelection(WDDate)
	 */
	public void ajouterSelection(WDDate date)
	{
		if(date.estValide())
		{
			DateCell dc = new DateCell(this, date);
			if(dc.estExclu()) return;
			
			// ajout de la selection
			dc = (DateCell) ajusterDate(dc);
			selection.selectionner(dc, selection.getMode() == 1);
			actualiserCellule(dc);
		}
	}

	/**
	 * Permet de supprimer une date des dates sélectionnées par l'utilisateur.
	 * @param date Date à supprimer.
	 * @see #ajouterSelection(WDDate)
	 */
	public void supprimerSelection(WDDate date)
	{
		if(selection.getMode()!=1) return;
		
		if(date.estValide())
		{
			DateCell dc = new DateCell(this, date);
			if(selection.retirer(dc))
			{
				if(dc.estAffiche()) // si la cellule affichée est concernée on repeint le calendrier
				{
					repeindreChamp();
				}
			}			
		}
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Renvoie sous la forme d'une chaîne, la date se trouvant en
	 * <i>rangJour</i> dans les dates sélectionnées par l'utilisateur.
	 * 
	 * @param rangJour
	 *            Rang de la date à récupérer.
	 * @return La date sous la forme d'une chaîne.
	 * @see {@link CalendarSelection#getJour(int, boolean)}
	 */
	public String getJourSelectionne(int rangJour)
	{
		String ret = "";
		CalendarDate c  = selection.getJour(rangJour, true);
		
		if(c!=null) ret = c.formater();
		
		return ret;
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Renvoie le nombre de jours sélectionnés par l'utilisateur.
	 * 
	 * @return Nombre d'éléments sélectionnés.
	 * @see #isMultiSelection()
	 * @see {@link CalendarSelection#getNombre()}
	 */
	public int getNbJourSelectionne()
	{
		return selection.getNombre();
	}

	@Override
	boolean estActif()
	{
		return true;
	}

	public int getIdProprietePourAttributAuto()
	{
		return 1;
	}

	@Override
	protected void appliquerCouleurFond(Color couleur)
	{
		panneauCalendrier.setOpaque(true);
		panneauCalendrier.setBackground(couleur);
	}

	@Override
	protected void appliquerCouleurFondTransparent()
	{
		panneauCalendrier.setOpaque(false);
	}

	
	/**
	 * Permet de renseigner le style à utiliser pour un jour donné (et à appliquer à la cellule du calendrier correspondant à ce jour).
	 * @param jour Jour à styler.
	 * @param style Style à mettre en place.
	 */
	private void putStyleJour(CalendarDate jour, CellStyle style)
	{
		if(stylesParDate==null) stylesParDate = new HashMap();
	
		stylesParDate.put(jour, style);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style du cadre du champ.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond transparent).
	 * @param couleurTxt
	 *            Couleur du texte.
	 * @param police
	 *            Police de caractère.
	 * @param positionLibelle
	 *            Position du libellé.
	 */
	protected void setStyleCadreCalendrier(Border cadre, int couleurFond, int couleurTxt, FontProvider police, int positionLibelle)
	{
      boolean bTriSimple = WDFlags.triSimple;
      
		// style du cadre du calendrier
      CellStyle styleCadre = new BaseCellRenderer(cadre, (police!=null?police:FontProvider.getDefault()), ColorUtil.getCouleurWD(couleurTxt), ColorUtil.getCouleurWD(couleurFond));
		// récupération du cadre
		panneauCalendrier.setBorder((Border)styleCadre.getValeur(1, true));
		
		if(couleurFond!=-1)
		{
			panneauCalendrier.setOpaque(true);
			panneauCalendrier.setBackground(ColorUtil.getCouleurWD(couleurFond));
			
			if(bTriSimple) panneauCalendrier.setOpaque(false);
		} else panneauCalendrier.setOpaque(false);

		panneauCalendrier.setBordureVisible(((Boolean)styleCadre.getValeur(5, true)).booleanValue());
		
		if(libelleVisible)
		{
			labelLibelle = new JLabel();
			labelLibelle.setEnabled(_getEtat()!=4);
			panneauPrincipal.add(labelLibelle, chaines[8]);
			
			// positionnement du texte du libellé en X
			switch(positionLibelle)
			{
				case 0:
					labelLibelle.setHorizontalAlignment(SwingConstants.LEFT);
					if(!bTriSimple) break;
				case 1:
					labelLibelle.setHorizontalAlignment(SwingConstants.CENTER);
					if(!bTriSimple) break;
				case 2:
					labelLibelle.setHorizontalAlignment(SwingConstants.RIGHT);
					break;
			}
						
			labelLibelle.setForeground((Color)styleCadre.getValeur(2, true));
			labelLibelle.setFont((Font)styleCadre.getValeur(4, true));
			majLibelle( libelle);
		}
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style par défaut des jours du calendrier.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param police
	 *            Police de caractère.
	 */
	protected void setStyleDefaut(Border cadre, int couleurFond, int couleurTxt, FontProvider police)
	{
	   CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleDefaut = new BaseCellRenderer(cadre, (police!=null?police:FontProvider.getDefault()), cTxt, cFond);
	}


	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des lignes paires du calendrier.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleLignePaire(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleLignePaire = new LignePaireStyle(this, cadre, options, cTxt, cFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des lignes impaires du calendrier.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée )
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleLigneImpaire(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleLigneImpaire = new LigneImpaireStyle(this, cadre, options, cTxt, cFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des samedi.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleSamedi(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleSamedi = new CalendrierSelectionStyle(this, cadre, options, cTxt, cFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des dimanche.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleDimanche(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleDimanche = new CalendarCellPainter(this, cadre, options, cTxt, cFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des jours fériés.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleJourFerie(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleJourFerie = new JourFerieStyle(this, cadre, options, cTxt, cFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des jours en dehors des bornes définies.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleJourHorsBorne(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleJourHorsBorne = new CalendrierCellule(this, cadre, options, cTxt, cFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des jours hors-mois.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleJourHorsMois(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleJourHorsMois = new CalendarCellRenderer(this, cadre, options, cTxt, cFond);
	}
	

	/**
	 * <b><u>Code natif</u></b><br>
	 * Définit le style du jour actuel (aujourd'hui).
	 * 
	 * @param cadre le cadre associé.
	 * @param couleurFond Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options les options associées.
	 */
	protected void setStyleAjourdhui(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
		CouleurWD cTxt = null;
		CouleurWD cFond = null;
		      
		if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
		if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleAjourdhui = new CalendarViewSelector(this, cadre, options, cTxt, cFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style de la date sélectionnée.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleJourSelectionne(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
		// couleur de texte par défaut associée à la couleur de sélection par défaut
		if( couleurFond==-184549376 && couleurTxt==-1)
		{
			couleurTxt = -176160768;
		}
		
		CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

      styleJourSelectionne = new CalendarModeSelector(this, cadre, options, cTxt, cFond);
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des boutons suivants et précédents.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du bouton.
	 * @param couleurTxt
	 *            Couleur du texte du bouton.
	 * @param police
	 *            Police.
	 */
	protected void setStyleBtnSuivPrec(Border cadre, int couleurFond, int couleurTxt, FontProvider police)
	{
      BaseCellRenderer style = null;

		style = new BaseCellRenderer(cadre, null, ColorUtil.getCouleurWD(couleurTxt), ColorUtil.getCouleurWD(couleurFond));
		
		CalendarHeader.getBoutonPrecedent(entete).setBackground((Color)style.getValeur(3, true));
		CalendarHeader.getBoutonPrecedent(entete).setForeground((Color)style.getValeur(2, true));

		CalendarHeader.getBoutonSuivant(entete).setBackground((Color)style.getValeur(3, true));
		CalendarHeader.getBoutonSuivant(entete).setForeground((Color)style.getValeur(2, true));
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style du bouton "aujourd'hui".
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du bouton.
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleBtnAjourdhui(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
		CouleurWD cTxt = null;

		if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);

		BtnAujourdhuiStyle style = new BtnAujourdhuiStyle(this, cadre, options, cTxt, ColorUtil.getCouleurWD(couleurFond));
		
      if(btnAujourdhui!=null)
      {
         Color color = (Color)style.getValeur(3, true);
         
         CalendarTodayButton.getPanneau(btnAujourdhui).setBackground(color);
         CalendarTodayButton.getBouton(btnAujourdhui).setBackground(color);
         CalendarTodayButton.getBouton(btnAujourdhui).setForeground((Color)style.getValeur(2, true));
         CalendarTodayButton.getBouton(btnAujourdhui).setFont((Font)style.getValeur(4, true));
      }
	}

	
	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style des libellés des jours de la semaine.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleLibJourSemaine(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleLibJourSemaine = new LibJourSemaineStyle(this, cadre, options, cTxt, cFond);
		
		// calcul de la largeur maximum des libellés des jours de la semaine dans la fonte du style
		for(int i=1; i<7; i++)
		{
			String txtCourt = DateHelper.getNomJourCourt(i);
			String txtLong = DateHelper.getNomJourLong(i);
			
			FontProvider font = (FontProvider)styleLibJourSemaine.getValeur(4, true);
			largeurMaxJourCourt = Math.max( largeurMaxJourCourt, SwingUtilities.computeStringWidth(grille.getFontMetrics(font), txtCourt));
			largeurMaxJourLong = Math.max( largeurMaxJourLong, SwingUtilities.computeStringWidth(grille.getFontMetrics(font), txtLong));

			if(WDFlags.triSimple) return;
		}
	}

	/**
	 * <b><u>Code natif</u></b><br>
	 * Permet de renseigner le style du mois.
	 * 
	 * @param cadre
	 *            Cadre associée.
	 * @param couleurFond
	 *            Couleur du fond du champ ( -1 si fond inchangé).
	 * @param couleurTxt
	 *            Couleur du texte ( -1 si couleur de texte inchangée)
	 * @param options
	 *            Options associées.
	 */
	protected void setStyleLibMois(Border cadre, int couleurFond, int couleurTxt, CellStyleOptions options)
	{
      CouleurWD cTxt = null;
      CouleurWD cFond = null;
      
      if(couleurTxt!=-1) cTxt = ColorUtil.getCouleurWD(couleurTxt);
      if(couleurFond!=-1) cFond = ColorUtil.getCouleurWD(couleurFond);

		styleLibMois = new LibMoisStyle(this, cadre, options, cTxt, cFond);
	}


	/**
	 * Permet d'afficher le calendrier dans une boîte de dialogue accrochée sous le champ associé. 
	 */
	void afficherDialogue(ChampBase champAssocie)
	{				
		if(dialogue!=null && dialogue.getOwner()!=((WDFenetre)fenetre).getFenetre())
		{
			// ferme la boîte de dialogue si elle appartient à une autre fenêtre
			dialogue.dispose();
		}
		
		if(dialogue==null)
      {
			dialogue = new CalendarDialog(this, (JFrame) ((WDFenetre) fenetre).getFenetre());
         dialogue.setUndecorated(true);
         dialogue.setFocusable(true);
         dialogue.setFocusableWindowState(true);
         dialogue.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

         KeyStroke etKeycode = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false);
         FermerDialogueAction actDialog = new FermerDialogueAction(this);
         JRootPane rootPane = dialogue.getRootPane(); 
         rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put( etKeycode, chaines[10]);
         rootPane.getActionMap().put( chaines[10], actDialog);
      
         if(WDFlags.triSimple) dialogue.getContentPane().removeAll();
      }
      else
      {
         // boîte de dialogue existante : on vide son contenu
         dialogue.getContentPane().removeAll();
      }
      
      dialogue.addWindowListener( new DialogueWindowListener(this, champAssocie));
      
      // définition de la taille préférée
      getPanel().setPreferredSize(new Dimension(_getLargeurInitiale(), _getHauteurInitiale()));
      
      // accrochage à la droite du composant
      JComponent compAccroche = champAssocie.getCompPrincipal();
      Point p = new Point( compAccroche.getWidth()-_getLargeurInitiale(), compAccroche.getHeight()); 
      SwingUtilities.convertPointToScreen(p, compAccroche); 
      dialogue.setLocation(p); 
      
      dialogue.getContentPane().add( getPanel());
      dialogue.pack();
      dialogue.setVisible( true);
      
      // on donne le focus au calendrier après son affichage
      getCompPrincipal().requestFocusInWindow();
	}

	private static char[] z(String s) {
		char[] data = s.toCharArray();
		if (data.length < 2) data[0] ^= 'B';
		return data;
	}
	private static String z(char[] data) {
		int len = data.length;
		for (int i = 0; i < len; i++) {
			char c = data[i];
			switch (i % 5) {
			case 0:
				c ^= 'x';
				break;
			case 1:
				c ^= 9;
				break;
			case 2:
				c ^= 21;
				break;
			case 3:
				c ^= 5;
				break;
			default:
				c ^= 'B';
			}
			data[i] = c;
		}
		return new String(data).intern();
	}
}
