import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public class GWDFviewer extends WDFenetre
{
	public GWDREP mWD_REP;
	public GWDimage mWD_IMAGE;
	public GWDDESC mWD_DESC;
	public GWDIMPRIME mWD_IMPRIME;
	public GWDMAIL mWD_MAIL;
	public GWDCOPIER_IMAGE mWD_COPIER_IMAGE;
	public GWDDIAPO_I mWD_DIAPO_I;
	public GWDDIAPO_L mWD_DIAPO_L;
	public GWDSANSNOM mWD_SANSNOM;
	public GWDIMPRIME_1 mWD_IMPRIME_1;
	public GWDT_PERS mWD_T_PERS;
	public GWDbilder mWD_bilder;
	public GWDCOPIER_DESC mWD_COPIER_DESC;

	class GWDINDEX extends WDCombo
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setRectLibelle(0, 0, 180, 17);
			setRectCompPrincipal(0, 17, 180, 22);
			setQuid(5500785567982087741L);
			setChecksum("-1299649142");
			setNom("INDEX");
			setType(10002);
			setBulle(WDChaineMultilangue.getString("" , ""));
			setLibelle(WDChaineMultilangue.getString("&Index" , "&Index"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("" , ""));
			setCurseurSouris(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("" , "")));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(9, 444);
			setTailleInitiale(180, 43);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setAncrage(0);
			setContenuInitial(WDChaineMultilangue.getString("" , ""));
			setTriee(true);
			setTailleMin(0, 0);
			setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			setVisibleInitial(false);
			setNumTab(22);
			setAltitude(24);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setAvecSaisie(false);
			setSaisieAssistee(true);
			setDefilementHorizontal(false);
			setSaisieObligatoire(false);
			setLettreAppel(65535);
			setNullSiVide(false);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(-167772160, creerPolice("MS Sans Serif", -10.0, 0), 2);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			setCadreInterne(11, -192937984, -251658240, -218103808, 4, 4);
			setStyleAscenseur(14, -159383552, -234881024, -234881024, -218103808, 4, 4);
			setStyleElement(-167772160, -192937984, creerPolice("MS Sans Serif", -10.0, 0), 15);
			setStyleSelection(16777215, -184549376, creerPolice("MS Sans Serif", -10.0, 0));
			setStyleTexteSaisie(-167772160, -192937984, "MS Sans Serif", -10.0, false, false);
			setStyleBouton(14, -201326592, -234881024, -234881024, -218103808, 4, 4);
			activerEcoute();
		}

		public void init()
		{
			super.init();
			setEtat(4);
			setVisible(true);
		}

		/**
		 * Sur sélection d'une ligne : remplit la liste 'bilder' avec les images .jpg du répertoire,
		 * filtrées selon la valeur choisie dans l'index.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			WDObjet vWD_n = new WDEntier();
			WDObjet vWD_ligneaffichee = new WDEntier();
			WDObjet vWD_i = new WDChaine();
			WDObjet vWD_hfich = new WDEntier();
			WDObjet vWD_tfich = new WDEntier();
			WDObjet vWD_chaine = new WDChaine();
			WDObjet vWD_chaine1 = new WDChaine();
			WDObjet vWD_rep = new WDChaine();
			WDObjet vWD_chaine2 = new WDChaine();
			WDObjet vWD_chaine3 = new WDChaine();
			WDAPIListe.listeSupprimeTout(new WDChaine("bilder"));
			WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS"));
			mWD_DESC.setValeur("");
			mWD_IMAGE.setValeur("");
			mWD_T_PERS.setValeur(-1);
			GWDPGH_HQVIS.vWD_rech_filtre.setValeur(get(this));
			if ((mWD_REP.opDiff("")))
			{
				vWD_n.setValeur(0);
				vWD_ligneaffichee.setValeur(0);
				vWD_n.setValeur(0);
				// compte les fichiers .jpg du répertoire
				vWD_i.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
				while ((vWD_i.opDiff("")))
				{
					vWD_n.opInc();
					vWD_i.setValeur(WDAPIFichier.fRep(""));
				}
				vWD_i.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()));
				while ((vWD_i.opDiff("")))
				{
					vWD_ligneaffichee.opInc();
					WDAPIDivers.sablier(true);
					if ((GWDPGH_HQVIS.vWD_rech_filtre.opEgal("")))
					{
						// pas de filtrage
						WDAPIListe.listeAjoute(new WDChaine("bilder"), vWD_i.getString());
					}
					else if ((!(WDAPIMem.memExiste("filtre").getBoolean())))
					{
						// lit la description GHDESC dans le fichier
						vWD_hfich.setValeur(WDAPIFichier.fOuvre(mWD_REP.opPlus(vWD_i).getString(), 1));
						if ((vWD_hfich.opSup(0)))
						{
							if ((WDAPIFichier.fTaille(mWD_REP.opPlus(vWD_i).getString()).opSup(32000)))
							{
								vWD_tfich.setValeur(32000);
							}
							else
							{
								vWD_tfich.setValeur(WDAPIFichier.fTaille(mWD_REP.opPlus(vWD_i).getString()));
							}
							vWD_chaine.setValeur(WDAPIFichier.fLit(vWD_hfich.getInt(), vWD_tfich.getInt()));
							vWD_chaine.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_chaine, 2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")));
							if ((WDAPIChaine.position(WDAPIChaine.majuscule(vWD_chaine), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)))
							{
								// ajoute dans bilder
								WDAPIListe.listeAjoute(new WDChaine("bilder"), vWD_i.getString());
							}
							WDAPIFichier.fFerme(vWD_hfich.getInt());
						}
					}
					else if ((WDAPIMem.memRecherche("filtre", vWD_i).opDiff("")))
					{
						// recherche dans la zone mémoire 'filtre'
						vWD_chaine1.setValeur(WDAPIMem.memRecherche("filtre", vWD_i));
						vWD_rep.setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_chaine1, 2, new WDChaine("[ref:")), 1, new WDChaine("]")));
						vWD_chaine2.setValeur(WDAPIChaine.extraitChaine(vWD_rep, 1, new WDChaine("-")).opPlus("-").opPlus(WDAPIChaine.extraitChaine(vWD_rep, 2, new WDChaine("-"))));
						vWD_chaine3.setValeur(WDAPIChaine.remplace(vWD_rep, vWD_chaine2.opPlus("-"), new WDChaine("")));
						vWD_chaine2.setValeur(WDAPIChaine.remplace(vWD_chaine2, new WDChaine("\u0004"), new WDChaine("")));
						if ((vWD_chaine3.opEgal("\u0004")))
						{
							vWD_chaine3.setValeur("");
						}
						if ((WDAPIChaine.position(WDAPIChaine.majuscule(vWD_chaine1), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup(0)))
						{
							// ajoute dans bilder
							WDAPIListe.listeAjoute(new WDChaine("bilder"), vWD_i.getString());
						}
					}
					WDAPIDivers.sablier(false);
					vWD_i.setValeur(WDAPIFichier.fRep(""));
				}
				if ((GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")))
				{
					if ((GWDPGH_HQVIS.vWD_rech_filtre.opEgal(" ")))
					{
						WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(WDChaineMultilangue.getString("Trier" , "Sortieren" , "" , "" , "")).getString());
					}
					else
					{
						WDAPIFenetre.titreEnCours(new WDChaine("QuickIdent ").opPlus(GWDPGH_HQVIS.vWD_rech_filtre).getString());
					}
				}
				else
				{
					WDAPIFenetre.titreEnCours("QuickIdent");
				}
			}
			// y'a t-il un filtre ?
			if ((GWDPGH_HQVIS.vWD_rech_filtre.opDiff("")))
			{
				mWD_T_PERS.setEtat(0);
				mWD_T_PERS.setVisible(true);
				setEtat(0);
				setVisible(true);
				WDAPIListe.listeSelectPlus(new WDChaine("T_PERS"), new int[]{WDAPIListe.listeCherche(new WDChaine("T_PERS"), GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
				WDAPIListe.listeSelectPlus(new WDChaine("index"), new int[]{WDAPIListe.listeCherche(new WDChaine("index"), GWDPGH_HQVIS.vWD_rech_filtre.getString()).getInt()});
			}
			else
			{
				mWD_T_PERS.setEtat(4);
				mWD_T_PERS.setVisible(true);
				setEtat(4);
				setVisible(true);
			}
			if ((WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup(0)))
			{
				// affiche la première image
				WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[]{1});
				fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
			}
			else
			{
				// aucune image : les boutons d'action passent à l'état 4
				mWD_IMPRIME.setEtat(4);
				mWD_IMPRIME.setVisible(true);
				mWD_MAIL.setEtat(4);
				mWD_MAIL.setVisible(true);
				mWD_COPIER_IMAGE.setEtat(4);
				mWD_COPIER_IMAGE.setVisible(true);
				mWD_COPIER_DESC.setEtat(4);
				mWD_COPIER_DESC.setVisible(true);
				mWD_DIAPO_I.setEtat(4);
				mWD_DIAPO_I.setVisible(true);
				mWD_DIAPO_L.setEtat(4);
				mWD_DIAPO_L.setVisible(true);
				mWD_SANSNOM.setEtat(4);
				mWD_SANSNOM.setVisible(true);
				mWD_IMPRIME_1.setEtat(4);
				mWD_IMPRIME_1.setVisible(true);
			}
		}

		public void activerEcoute()
		{
			activerEcouteurSelection();
		}
	}
}
