import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFFenetre_presentation extends WDFenetre
{
	static class GWDLicence extends WDChampSaisieMultiLigne
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDLicence(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			                                                                                                                                                                                                                                                                                                  		setFenetre(fenetrePresentation_.getWDFenetreThis());
			                                                                                                                                                                                                                                                                                                  		setRectLibelle(0, 2, 83, 139);
			                                                                                                                                                                                                                                                                                                  		setXInterne(83);
			                                                                                                                                                                                                                                                                                                  		setYInterne(2);
			                                                                                                                                                                                                                                                                                                  		setNouvellePolice("MS Shell Dlg", 8, false, false);
			                                                                                                                                                                                                                                                                                                  		setNom("Licence");
			                                                                                                                                                                                                                                                                                                  		setType(20001);
			                                                                                                                                                                                                                                                                                                  		setBulle("");
			                                                                                                                                                                                                                                                                                                  		setLibelle("&Licence");
			                                                                                                                                                                                                                                                                                                  		setCurseurSouris(0);
			                                                                                                                                                                                                                                                                                                  		setTypeSaisie(0);
			                                                                                                                                                                                                                                                                                                  		setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDEntier(0));
			                                                                                                                                                                                                                                                                                                  		setTaille(0);
			                                                                                                                                                                                                                                                                                                  		setCouleur(-167772160);
			                                                                                                                                                                                                                                                                                                  		setCouleurFond(16777215);
			                                                                                                                                                                                                                                                                                                  		setNavigable(true);
			                                                                                                                                                                                                                                                                                                  		setEtatInitial(0);
			                                                                                                                                                                                                                                                                                                  		setXInitial(6);
			                                                                                                                                                                                                                                                                                                  		setYInitial(451);
			                                                                                                                                                                                                                                                                                                  		setLargeurInitiale(582);
			                                                                                                                                                                                                                                                                                                  		setHauteurInitiale(143);
			                                                                                                                                                                                                                                                                                                  		setValeurInitiale("PROGRAMME EXEMPLE d\u00e9signe tout logiciel source fourni avec la LST, et en particu\u00adlier celui qui inclut ce texte.\r\n\r\nLe PROGRAMME EXEMPLE est fourni dans un but didactique.\r\nL\u2019utilisation de ce programme s\u2019effectue sous l\u2019enti\u00e8re responsabilit\u00e9 de son utilisateur. La responsabilit\u00e9 de PC SOFT ne pourra en aucun cas \u00eatre mise en cause si le PRO\u00adGRAMME EXEMPLE ne fonctionne pas tel que vous l'attendez, ou pour quelque raison que ce soit. \r\n\r\nTout d\u00e9tenteur d'une licence WinDev et / ou WebDev enregistr\u00e9e peut utiliser et/ou modifier ce PROGRAMME EXEMPLE en respectant les conditions suivantes :\r\n- Les PROGRAMMES EXEMPLE peuvent \u00eatre inclus dans des applications.\r\n- Toute mention se rapportant \u00e0 PC SOFT ou \u00e0 WinDev ou \u00e0 WebDev devra \u00eatre suppri\u00adm\u00e9e, afin qu'aucun doute ne puisse subsister dans l'esprit d'un utilisateur final.\r\n- Si les applications sont destin\u00e9es exclusivement \u00e0 un usage interne au site physique de la soci\u00e9t\u00e9 abonn\u00e9e \u00e0 la LST, il n'y a pas de contrainte particuli\u00e8re \u00e0 l\u2019utilisation du PRO\u00adGRAMME EXEMPLE dans les applications.\r\n- Si le PROGRAMME EXEMPLE est destin\u00e9 \u00e0 \u00eatre diffus\u00e9, \u00e0 titre gratuit ou payant, par quel que moyen que ce soit, ce PROGRAMME EXEMPLE doit \u00eatre inclus dans une appli\u00adcation dont 90% au moins des fonctionnalit\u00e9s de cette application est constitu\u00e9e d'\u00e9l\u00e9\u00adments autres que des PROGRAMMES EXEMPLE provenant d\u2019une LST.\r\n\r\nIl est donc interdit, par exemple, de modifier l\u00e9g\u00e8rement un PROGRAMME EXEMPLE et de le diffuser. Il est interdit de copier le contenu de cette LST, en partie ou en totalit\u00e9, par quel que moyen que ce soit et quel que soit le but. Il est interdit de dupliquer et/ou dif\u00adfuser et/ou transmettre toute ou partie du CD.\r\nUne LST est destin\u00e9e \u00e0 l'usage unique de la personne qui y est abonn\u00e9e.\r\nLe support technique pour ce programme exemple est accessible \u00e0 travers le service \u2018\u2018Assistance Directe\u2019\u2019 uniquement.\r\n\r\nMalgr\u00e9 les soins apport\u00e9s \u00e0 sa r\u00e9daction, ce document n\u2019est pas contractuel. Les copies d\u2019\u00e9cran sont indicatives. PC SOFT se r\u00e9serve le droit d\u2019am\u00e9liorer et de modifier ses pro\u00adduits \u00e0 tout moment. Toute les marques sont d\u00e9pos\u00e9es par leurs propri\u00e9taires respec\u00adtifs.           \r\n");
			                                                                                                                                                                                                                                                                                                  		setPlan(0);
			                                                                                                                                                                                                                                                                                                  		setClicDroit("");
			                                                                                                                                                                                                                                                                                                  		setCadrageHorizontal(0);
			                                                                                                                                                                                                                                                                                                  		setMotDePasse(false);
			                                                                                                                                                                                                                                                                                                  		setAncrage(0);
			                                                                                                                                                                                                                                                                                                  		setVisibleInitial(false);
			                                                                                                                                                                                                                                                                                                  		setNumTab(5);
			                                                                                                                                                                                                                                                                                                  		setAltitude(1);
			                                                                                                                                                                                                                                                                                                  		setTauxAncrageDroite(1000);
			                                                                                                                                                                                                                                                                                                  		setTauxAncrageLargeur(1000);
			                                                                                                                                                                                                                                                                                                  		setTauxAncrageBas(1000);
			                                                                                                                                                                                                                                                                                                  		setTauxAncrageHauteur(1000);
			                                                                                                                                                                                                                                                                                                  		setDefilementHorizontal(false);
			                                                                                                                                                                                                                                                                                                  		setDefilementVertical(true);
			                                                                                                                                                                                                                                                                                                  		setAscenseurHorizontal(2);
			                                                                                                                                                                                                                                                                                                  		setAscenseurVertical(2);
			                                                                                                                                                                                                                                                                                                  		setSaisieObligatoire(false);
			                                                                                                                                                                                                                                                                                                  		setEffacementAutomatique(true);
			                                                                                                                                                                                                                                                                                                  		setFinSaisieAutomatique(false);
			                                                                                                                                                                                                                                                                                                  		setLettreAppel(65535);
			                                                                                                                                                                                                                                                                                                  		setSelectionEnAffichage(true);
			                                                                                                                                                                                                                                                                                                  		setNullSiVide(false);
			                                                                                                                                                                                                                                                                                                  		setPresenceLibelle(true);
			                                                                                                                                                                                                                                                                                                  		setLibelleVAlign(0);
			                                                                                                                                                                                                                                                                                                  		setLibelleHAlign(0);
			                                                                                                                                                                                                                                                                                                  		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDLicence
	/**
	 * Explication
	 */
	static class GWDChamp_Explication extends WDChampSaisieMultiLigne
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDChamp_Explication(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			                                                                                                                                                                                                                         		setFenetre(fenetrePresentation_.getWDFenetreThis());
			                                                                                                                                                                                                                         		setRectLibelle(0, 0, 485, 18);
			                                                                                                                                                                                                                         		setXInterne(0);
			                                                                                                                                                                                                                         		setYInterne(18);
			                                                                                                                                                                                                                         		setNouvellePolice("MS Shell Dlg", 8, false, false);
			                                                                                                                                                                                                                         		setNom("Champ_Explication");
			                                                                                                                                                                                                                         		setType(20001);
			                                                                                                                                                                                                                         		setBulle("");
			                                                                                                                                                                                                                         		setLibelle("Description : ");
			                                                                                                                                                                                                                         		setCurseurSouris(0);
			                                                                                                                                                                                                                         		setTypeSaisie(0);
			                                                                                                                                                                                                                         		setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDEntier(0));
			                                                                                                                                                                                                                         		setTaille(0);
			                                                                                                                                                                                                                         		setCouleur(-167772160);
			                                                                                                                                                                                                                         		setCouleurFond(16777215);
			                                                                                                                                                                                                                         		setNavigable(true);
			                                                                                                                                                                                                                         		setEtatInitial(1);
			                                                                                                                                                                                                                         		setXInitial(73);
			                                                                                                                                                                                                                         		setYInitial(47);
			                                                                                                                                                                                                                         		setLargeurInitiale(485);
			                                                                                                                                                                                                                         		setHauteurInitiale(195);
			                                                                                                                                                                                                                         		setValeurInitiale("");
			                                                                                                                                                                                                                         		setPlan(0);
			                                                                                                                                                                                                                         		setClicDroit("");
			                                                                                                                                                                                                                         		setCadrageHorizontal(0);
			                                                                                                                                                                                                                         		setMotDePasse(false);
			                                                                                                                                                                                                                         		setAncrage(8);
			                                                                                                                                                                                                                         		setVisibleInitial(true);
			                                                                                                                                                                                                                         		setNumTab(1);
			                                                                                                                                                                                                                         		setAltitude(3);
			                                                                                                                                                                                                                         		setTauxAncrageDroite(1000);
			                                                                                                                                                                                                                         		setTauxAncrageLargeur(1000);
			                                                                                                                                                                                                                         		setTauxAncrageBas(1000);
			                                                                                                                                                                                                                         		setTauxAncrageHauteur(1000);
			                                                                                                                                                                                                                         		setDefilementHorizontal(false);
			                                                                                                                                                                                                                         		setDefilementVertical(true);
			                                                                                                                                                                                                                         		setAscenseurHorizontal(2);
			                                                                                                                                                                                                                         		setAscenseurVertical(0);
			                                                                                                                                                                                                                         		setSaisieObligatoire(false);
			                                                                                                                                                                                                                         		setEffacementAutomatique(true);
			                                                                                                                                                                                                                         		setFinSaisieAutomatique(false);
			                                                                                                                                                                                                                         		setLettreAppel(0);
			                                                                                                                                                                                                                         		setSelectionEnAffichage(true);
			                                                                                                                                                                                                                         		setNullSiVide(false);
			                                                                                                                                                                                                                         		setPresenceLibelle(true);
			                                                                                                                                                                                                                         		setLibelleVAlign(0);
			                                                                                                                                                                                                                         		setLibelleHAlign(0);
			                                                                                                                                                                                                                         		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDChamp_Explication
	static class GWDImage2 extends WDImage
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDImage2(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			           		setFenetre(fenetrePresentation_.getWDFenetreThis());
			           		setNouvellePolice("", 0, false, false);
			           		setNom("Image2");
			           		setType(30001);
			           		setBulle("");
			           		setLibelle("");
			           		setCurseurSouris(0);
			           		setCouleur(-16777216);
			           		setCouleurFond(-1);
			           		setEtatInitial(0);
			           		setXInitial(4);
			           		setYInitial(89);
			           		setLargeurInitiale(71);
			           		setHauteurInitiale(302);
			           		setValeurInitiale("LOGO-WD-V_2.GIF");
			           		setPlan(1);
			           		setClicDroit("");
			           		setAncrage(0);
			           		setVisibleInitial(true);
			           		setAltitude(4);
			           		setTauxAncrageDroite(1000);
			           		setTauxAncrageLargeur(1000);
			           		setTauxAncrageBas(1000);
			           		setTauxAncrageHauteur(1000);
			           		setTransparence(1);
			           		setLettreAppel(0);
			           		setPositionImage(1);
			           		setSymetrie(0);
			           		setPresenceLibelle(false);
			           		setLibelleVAlign(0);
			           		setLibelleHAlign(0);
			           		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDImage2
	static class GWDLib_Description_Exemple extends WDLibelle
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDLib_Description_Exemple(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			                                                                                                              		setFenetre(fenetrePresentation_.getWDFenetreThis());
			                                                                                                              		setNouvellePolice("MS Sans Serif", 12, false, true);
			                                                                                                              		setNom("Lib_Description_Exemple");
			                                                                                                              		setType(3);
			                                                                                                              		setBulle("");
			                                                                                                              		setLibelle("Description de l'exemple LST\r\n :");
			                                                                                                              		setCurseurSouris(0);
			                                                                                                              		setCouleur(14737632);
			                                                                                                              		setCouleurFond(-1);
			                                                                                                              		setEtatInitial(0);
			                                                                                                              		setXInitial(6);
			                                                                                                              		setYInitial(6);
			                                                                                                              		setLargeurInitiale(495);
			                                                                                                              		setHauteurInitiale(20);
			                                                                                                              		setPlan(0);
			                                                                                                              		setCadrageHorizontal(0);
			                                                                                                              		setAncrage(8);
			                                                                                                              		setVisibleInitial(true);
			                                                                                                              		setAltitude(6);
			                                                                                                              		setTauxAncrageDroite(1000);
			                                                                                                              		setTauxAncrageLargeur(1000);
			                                                                                                              		setTauxAncrageBas(1000);
			                                                                                                              		setTauxAncrageHauteur(1000);
			                                                                                                              		setTypeAnimation(2);
			                                                                                                              		setCouleurClignotement(-1);
			                                                                                                              		setDureeAnimation(300);
			                                                                                                              		setAnimationInitiale(false);
			                                                                                                              		setPresenceLibelle(true);
			                                                                                                              		setLibelleVAlign(0);
			                                                                                                              		setLibelleHAlign(0);
			                                                                                                              		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDLib_Description_Exemple
	static class GWDBouton_OK extends WDBouton
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDBouton_OK(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			                                                                                                    		setFenetre(fenetrePresentation_.getWDFenetreThis());
			                                                                                                    		setNouvellePolice("MS Shell Dlg", 8, false, false);
			                                                                                                    		setNom("Bouton_OK");
			                                                                                                    		setType(4);
			                                                                                                    		setBulle("");
			                                                                                                    		setLibelle("OK");
			                                                                                                    		setCurseurSouris(0);
			                                                                                                    		setCouleur(0);
			                                                                                                    		setCouleurFond(14737632);
			                                                                                                    		setNavigable(true);
			                                                                                                    		setEtatInitial(0);
			                                                                                                    		setXInitial(476);
			                                                                                                    		setYInitial(417);
			                                                                                                    		setLargeurInitiale(80);
			                                                                                                    		setHauteurInitiale(24);
			                                                                                                    		setPlan(0);
			                                                                                                    		setClicDroit("");
			                                                                                                    		setAncrage(5);
			                                                                                                    		setImageEtat(1);
			                                                                                                    		setImage("");
			                                                                                                    		setImageFondTroisImage(false);
			                                                                                                    		setImageFondEtat(1);
			                                                                                                    		setImageFond("");
			                                                                                                    		setLargeurMin(0);
			                                                                                                    		setHauteurMin(0);
			                                                                                                    		setLargeurMax(134217727);
			                                                                                                    		setHauteurMax(134217727);
			                                                                                                    		setVisibleInitial(true);
			                                                                                                    		setNumTab(2);
			                                                                                                    		setAltitude(7);
			                                                                                                    		setTauxAncrageDroite(1000);
			                                                                                                    		setTauxAncrageLargeur(1000);
			                                                                                                    		setTauxAncrageBas(1000);
			                                                                                                    		setTauxAncrageHauteur(1000);
			                                                                                                    		setLettreAppel(65535);
			                                                                                                    		setTypeBouton(0);
			                                                                                                    		setPresenceLibelle(true);
			                                                                                                    		setLibelleVAlign(1);
			                                                                                                    		setLibelleHAlign(1);
			                                                                                                    		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
			activerEcouteurClic();
		} // Fin de la méthode
		/**
		 * Clic sur le champ "Bouton_OK" : ferme la fenêtre.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		} // Fin de la méthode
	} // Fin de la classe GWDBouton_OK
	static class GWDImage1 extends WDImage
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDImage1(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			           		setFenetre(fenetrePresentation_.getWDFenetreThis());
			           		setNouvellePolice("", 0, false, false);
			           		setNom("Image1");
			           		setType(30001);
			           		setBulle("");
			           		setLibelle("");
			           		setCurseurSouris(0);
			           		setCouleur(-16777216);
			           		setCouleurFond(-1);
			           		setEtatInitial(0);
			           		setXInitial(4);
			           		setYInitial(97);
			           		setLargeurInitiale(71);
			           		setHauteurInitiale(302);
			           		setValeurInitiale("LOGO-WD-V_2.GIF");
			           		setPlan(0);
			           		setClicDroit("");
			           		setAncrage(0);
			           		setVisibleInitial(true);
			           		setAltitude(8);
			           		setTauxAncrageDroite(1000);
			           		setTauxAncrageLargeur(1000);
			           		setTauxAncrageBas(1000);
			           		setTauxAncrageHauteur(1000);
			           		setTransparence(1);
			           		setLettreAppel(0);
			           		setPositionImage(1);
			           		setSymetrie(0);
			           		setPresenceLibelle(false);
			           		setLibelleVAlign(0);
			           		setLibelleHAlign(0);
			           		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDImage1
	static class GWDImage3 extends WDImage
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDImage3(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			           		setFenetre(fenetrePresentation_.getWDFenetreThis());
			           		setNouvellePolice("", 0, false, false);
			           		setNom("Image3");
			           		setType(30001);
			           		setBulle("");
			           		setLibelle("");
			           		setCurseurSouris(0);
			           		setCouleur(-16777216);
			           		setCouleurFond(-1);
			           		setEtatInitial(0);
			           		setXInitial(4);
			           		setYInitial(98);
			           		setLargeurInitiale(71);
			           		setHauteurInitiale(302);
			           		setValeurInitiale("LOGO-WD-V_2.GIF");
			           		setPlan(1);
			           		setClicDroit("");
			           		setAncrage(0);
			           		setVisibleInitial(true);
			           		setAltitude(9);
			           		setTauxAncrageDroite(1000);
			           		setTauxAncrageLargeur(1000);
			           		setTauxAncrageBas(1000);
			           		setTauxAncrageHauteur(1000);
			           		setTransparence(1);
			           		setLettreAppel(0);
			           		setPositionImage(1);
			           		setSymetrie(0);
			           		setPresenceLibelle(false);
			           		setLibelleVAlign(0);
			           		setLibelleHAlign(0);
			           		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDImage3
	static class GWDImage4 extends WDImage
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDImage4(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			           		setFenetre(fenetrePresentation_.getWDFenetreThis());
			           		setNouvellePolice("", 0, false, false);
			           		setNom("Image4");
			           		setType(30001);
			           		setBulle("");
			           		setLibelle("");
			           		setCurseurSouris(0);
			           		setCouleur(-16777216);
			           		setCouleurFond(-1);
			           		setEtatInitial(0);
			           		setXInitial(6);
			           		setYInitial(47);
			           		setLargeurInitiale(60);
			           		setHauteurInitiale(51);
			           		setValeurInitiale("PICTO-DESCRIPTION_3.GIF");
			           		setPlan(0);
			           		setClicDroit("");
			           		setAncrage(0);
			           		setVisibleInitial(true);
			           		setAltitude(10);
			           		setTauxAncrageDroite(1000);
			           		setTauxAncrageLargeur(1000);
			           		setTauxAncrageBas(1000);
			           		setTauxAncrageHauteur(1000);
			           		setTransparence(1);
			           		setLettreAppel(0);
			           		setPositionImage(1);
			           		setSymetrie(0);
			           		setPresenceLibelle(false);
			           		setLibelleVAlign(0);
			           		setLibelleHAlign(0);
			           		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDImage4
	static class GWDCopyright extends WDLibelle
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDCopyright(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			                                                                                                              		setFenetre(fenetrePresentation_.getWDFenetreThis());
			                                                                                                              		setNouvellePolice("MS Shell Dlg", 9, false, true);
			                                                                                                              		setNom("Copyright");
			                                                                                                              		setType(3);
			                                                                                                              		setBulle("");
			                                                                                                              		setLibelle("Copyright");
			                                                                                                              		setCurseurSouris(0);
			                                                                                                              		setCouleur(8421504);
			                                                                                                              		setCouleurFond(-1);
			                                                                                                              		setEtatInitial(0);
			                                                                                                              		setXInitial(76);
			                                                                                                              		setYInitial(391);
			                                                                                                              		setLargeurInitiale(480);
			                                                                                                              		setHauteurInitiale(23);
			                                                                                                              		setPlan(0);
			                                                                                                              		setCadrageHorizontal(0);
			                                                                                                              		setAncrage(0);
			                                                                                                              		setVisibleInitial(true);
			                                                                                                              		setAltitude(11);
			                                                                                                              		setTauxAncrageDroite(1000);
			                                                                                                              		setTauxAncrageLargeur(1000);
			                                                                                                              		setTauxAncrageBas(1000);
			                                                                                                              		setTauxAncrageHauteur(1000);
			                                                                                                              		setTypeAnimation(2);
			                                                                                                              		setCouleurClignotement(-1);
			                                                                                                              		setDureeAnimation(300);
			                                                                                                              		setAnimationInitiale(false);
			                                                                                                              		setPresenceLibelle(true);
			                                                                                                              		setLibelleVAlign(0);
			                                                                                                              		setLibelleHAlign(0);
			                                                                                                              		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDCopyright
	static class GWDBTN_MODIF extends WDBouton
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDBTN_MODIF(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			                                                                                                    		setFenetre(fenetrePresentation_.getWDFenetreThis());
			                                                                                                    		setNouvellePolice("MS Shell Dlg", 8, false, false);
			                                                                                                    		setNom("BTN_MODIF");
			                                                                                                    		setType(4);
			                                                                                                    		setBulle("");
			                                                                                                    		setLibelle("");
			                                                                                                    		setCurseurSouris(0);
			                                                                                                    		setCouleur(-201326592);
			                                                                                                    		setCouleurFond(-1);
			                                                                                                    		setNavigable(true);
			                                                                                                    		setEtatInitial(0);
			                                                                                                    		setXInitial(6);
			                                                                                                    		setYInitial(49);
			                                                                                                    		setLargeurInitiale(61);
			                                                                                                    		setHauteurInitiale(47);
			                                                                                                    		setPlan(0);
			                                                                                                    		setClicDroit("");
			                                                                                                    		setAncrage(0);
			                                                                                                    		setImageEtat(1);
			                                                                                                    		setImage("PICTO-DESCRIPTION_3.GIF");
			                                                                                                    		setImageFondTroisImage(false);
			                                                                                                    		setImageFondEtat(1);
			                                                                                                    		setImageFond("");
			                                                                                                    		setLargeurMin(0);
			                                                                                                    		setHauteurMin(0);
			                                                                                                    		setLargeurMax(134217727);
			                                                                                                    		setHauteurMax(134217727);
			                                                                                                    		setVisibleInitial(true);
			                                                                                                    		setNumTab(3);
			                                                                                                    		setAltitude(12);
			                                                                                                    		setTauxAncrageDroite(1000);
			                                                                                                    		setTauxAncrageLargeur(1000);
			                                                                                                    		setTauxAncrageBas(1000);
			                                                                                                    		setTauxAncrageHauteur(1000);
			                                                                                                    		setLettreAppel(65535);
			                                                                                                    		setTypeBouton(0);
			                                                                                                    		setPresenceLibelle(true);
			                                                                                                    		setLibelleVAlign(1);
			                                                                                                    		setLibelleHAlign(1);
			                                                                                                    		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
	} // Fin de la classe GWDBTN_MODIF
	static class GWDChamp_Licence extends WDChampSaisieMultiLigne
	{
	   private final GWDFFenetre_presentation fenetrePresentation_;
	   
	   GWDChamp_Licence(GWDFFenetre_presentation fenetre)
	   {
	      fenetrePresentation_ = fenetre;
	   }

		public void initialiserObjet()
		{
			super.initialiserObjet();
			                                                                                                                                                               		setFenetre(fenetrePresentation_.getWDFenetreThis());
			                                                                                                                                                               		setRectLibelle(0, 0, 485, 18);
			                                                                                                                                                               		setXInterne(0);
			                                                                                                                                                               		setYInterne(18);
			                                                                                                                                                               		setNouvellePolice("MS Shell Dlg", 8, false, false);
			                                                                                                                                                               		setNom("Champ_Licence");
			                                                                                                                                                               		setType(20001);
			                                                                                                                                                               		setBulle("");
			                                                                                                                                                               		setLibelle("Licence : ");
			                                                                                                                                                               		setCurseurSouris(0);
			                                                                                                                                                               		setTypeSaisie(0);
			                                                                                                                                                               		setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDEntier(0));
			                                                                                                                                                               		setTaille(0);
			                                                                                                                                                               		setCouleur(-167772160);
			                                                                                                                                                               		setCouleurFond(16777215);
			                                                                                                                                                               		setNavigable(true);
			                                                                                                                                                               		setEtatInitial(1);
			                                                                                                                                                               		setXInitial(76);
			                                                                                                                                                               		setYInitial(248);
			                                                                                                                                                               		setLargeurInitiale(485);
			                                                                                                                                                               		setHauteurInitiale(137);
			                                                                                                                                                               		setValeurInitiale("{\\rtf1\\ansi\\ansicpg1252\\deff0\\deflang1036{\\fonttbl{\\f0\\fnil\\fcharset0 MS Shell Dlg;}}\r\n\\viewkind4\\uc1\\pard\\f0\\fs17\\par\r\n}\r\n");
			                                                                                                                                                               		setPlan(0);
			                                                                                                                                                               		setClicDroit("");
			                                                                                                                                                               		setCadrageHorizontal(0);
			                                                                                                                                                               		setMotDePasse(false);
			                                                                                                                                                               		setAncrage(8);
			                                                                                                                                                               		setVisibleInitial(true);
			                                                                                                                                                               		setNumTab(4);
			                                                                                                                                                               		setAltitude(13);
			                                                                                                                                                               		setTauxAncrageDroite(1000);
			                                                                                                                                                               		setTauxAncrageLargeur(1000);
			                                                                                                                                                               		setTauxAncrageBas(1000);
			                                                                                                                                                               		setTauxAncrageHauteur(1000);
			                                                                                                                                                               		setDefilementHorizontal(false);
			                                                                                                                                                               		setDefilementVertical(true);
			                                                                                                                                                               		setAscenseurHorizontal(2);
			                                                                                                                                                               		setAscenseurVertical(0);
			                                                                                                                                                               		setSaisieObligatoire(false);
			                                                                                                                                                               		setEffacementAutomatique(true);
			                                                                                                                                                               		setFinSaisieAutomatique(false);
			                                                                                                                                                               		setLettreAppel(0);
			                                                                                                                                                               		setSelectionEnAffichage(true);
			                                                                                                                                                               		setNullSiVide(false);
			                                                                                                                                                               		setPresenceLibelle(true);
			                                                                                                                                                               		setLibelleVAlign(0);
			                                                                                                                                                               		setLibelleHAlign(0);
			                                                                                                                                                               		activerEcoute();
		}
		/**
		 *  Cette méthode active, si nécessaire, les écouteurs du champ.
		 */
		public void activerEcoute()
		{
		} // Fin de la méthode
		public void init()
		{
			super.init();
			// L'objet en cours reprend la valeur du champ Licence
			WDAppelContexte.getContexte().getObjetEnCours().setValeur(
				fenetrePresentation_.mWD_Licence);
		} // Fin de la méthode
	} // Fin de la classe GWDChamp_Licence

public  void  fWD_recupereInfoExemple()
{
	//Permet de récupérer les infos a afficher dans la fenêtre de présentation :
	WDChaine wl_chemin = new WDChaine();
	WDEntier wl_fic = new WDEntier();
	
	wl_chemin.setValeur(			WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus(			"Presente.txt").getString());
	vWD_VarTitreFenetre.setValeur("Exemple WinDev");
	vWD_VarLibellePrincipal.setValeur("Exemple WinDev");
	// Année du copyright de la fenêtre à partir de la date système
	vWD_VarAnneeCopyRight.setValeur(WDAPIChaine.gauche(WDAPIDate.dateSys().getString(), 4));
	vWD_VarDescription.setValeur("La description de l'exemple n'a pas été trouvée.");
	vWD_VarNomPremiereFen.setValeur("MENU");
	wl_fic.setValeur(WDAPIFichier.fOuvre(wl_chemin.getString(), 1));
	
	if (wl_fic.opDiff(-1))
	{
		// Lecture du titre de la première fenêtre
		vWD_VarTitreFenetre.setValeur(WDAPIFichier.fLitLigne(wl_fic.getInt()));
		if (vWD_VarTitreFenetre.opDiff("\u0004"))
		{
			// Lecture du libellé principal
			vWD_VarLibellePrincipal.setValeur(WDAPIFichier.fLitLigne(wl_fic.getInt()));
			if (vWD_VarLibellePrincipal.opEgal("\u0004"))
			{
				WDAPIDivers.erreur("La structure du fichier qui contient la description de l'exemple est incorrecte.", new String[] {(new WDChaine("Fichier '").opPlus(wl_chemin)).opPlus("'.").getString(), "Impossible de récupérer le libellé principal."});
			}
			else
			{
				// Lecture de l'année du CopyRight
				vWD_VarAnneeCopyRight.setValeur(WDAPIFichier.fLitLigne(wl_fic.getInt()));
				if (vWD_VarAnneeCopyRight.opEgal("\u0004"))
				{
					WDAPIDivers.erreur("La structure du fichier qui contient la description de l'exemple est incorrecte.", new String[] {(new WDChaine("Fichier '").opPlus(wl_chemin)).opPlus("'.").getString(), "Impossible de récupérer l'année du copyright."});
				} else {
					// Lecture du nom de la premiere fenêtre
					vWD_VarNomPremiereFen.setValeur(WDAPIFichier.fLitLigne(wl_fic.getInt()));
					if (vWD_VarNomPremiereFen.opEgal("\u0004"))
					{
						WDAPIDivers.erreur("La structure du fichier qui contient la description de l'exemple est incorrecte.", new String[] {(new WDChaine("Fichier '").opPlus(wl_chemin)).opPlus("'.").getString(), "Impossible de récupérer le nom de la fenêtre à lancer."});
					}
					else
					{
						// Lecture de la description
						vWD_VarDescription.setValeur(WDAPIFichier.fLit(wl_fic.getInt(), 32767));
						if (vWD_VarDescription.opEgal("\u0004"))
						{
							WDAPIDivers.erreur("La structure du fichier qui contient la description de l'exemple est incorrecte.", new String[] {(new WDChaine("Fichier '").opPlus(wl_chemin)).opPlus("'.").getString(), "Impossible de récupérer la description de l'exemple."});
						}
					}
				}
			}
		}
		WDAPIFichier.fFerme(wl_fic.getInt());
	}
	WDAPIJava.erreurGeneration("Erreur sur l'objet: Fenetre_presentation.Procedure\r\n" +
		"\tTraitement : RecupereInfoExemple\r\n" +
		"\tCode: 1000012\r\n"+
		"\tMessage: La fonction <TitreEnCours> n'a pas d'\u00e9quivalent dans le framework WL/Java.V\u00e9rifiez qu'une mise \u00e0 jour n'est pas disponible en t\u00e9l\u00e9chargement sur Internet.\r\n" +
		"\tLigne: 64\tColonne: 0\r\n" +
		"\r\n");
} // Fin de la procédure fenêtre

	/**********************************************
		Fonctions associées aux évènements
	**********************************************/
	/**
	 *  Déclare les variables globales de la fenêtre.
	 */
	 public void declarerGlobale(WDObjet[] poParametres)
	{
		ajouterVariableGlobale("NomFenetreaOuvrir", vWD_NomFenetreaOuvrir);
		ajouterVariableGlobale("VarTitreFenetre", vWD_VarTitreFenetre);
		ajouterVariableGlobale("VarLibellePrincipal", vWD_VarLibellePrincipal);
		ajouterVariableGlobale("VarAnneeCopyRight", vWD_VarAnneeCopyRight);
		ajouterVariableGlobale("VarNomPremiereFen", vWD_VarNomPremiereFen);
		ajouterVariableGlobale("VarDescription", vWD_VarDescription);
	}
	public void init()
	{
		initialiserAction();
			fWD_recupereInfoExemple();
	} // Fin de l'initialisation

	public void activerEcoute()
	{
	} // Fin de la méthode

	public WDChaine vWD_NomFenetreaOuvrir = new WDChaine();
	public WDChaine vWD_VarTitreFenetre = new WDChaine();
	public WDChaine vWD_VarLibellePrincipal = new WDChaine();
	public WDChaine vWD_VarAnneeCopyRight = new WDChaine();
	public WDChaine vWD_VarNomPremiereFen = new WDChaine();
	public WDChaine vWD_VarDescription = new WDChaine();
	public GWDLicence	mWD_Licence;
	public GWDChamp_Explication	mWD_Champ_Explication;
	public GWDImage2	mWD_Image2;
	public GWDLib_Description_Exemple	mWD_Lib_Description_Exemple;
	public GWDBouton_OK	mWD_Bouton_OK;
	public GWDImage1	mWD_Image1;
	public GWDImage3	mWD_Image3;
	public GWDImage4	mWD_Image4;
	public GWDCopyright	mWD_Copyright;
	public GWDBTN_MODIF	mWD_BTN_MODIF;
	public GWDChamp_Licence	mWD_Champ_Licence;

	protected void creerChamps()
	{
		mWD_Licence = new GWDLicence(this);
		mWD_Champ_Explication = new GWDChamp_Explication(this);
		mWD_Image2 = new GWDImage2(this);
		mWD_Lib_Description_Exemple = new GWDLib_Description_Exemple(this);
		mWD_Bouton_OK = new GWDBouton_OK(this);
		mWD_Image1 = new GWDImage1(this);
		mWD_Image3 = new GWDImage3(this);
		mWD_Image4 = new GWDImage4(this);
		mWD_Copyright = new GWDCopyright(this);
		mWD_BTN_MODIF = new GWDBTN_MODIF(this);
		mWD_Champ_Licence = new GWDChamp_Licence(this);
	}
	/**
	 * Initialise la fenêtre et ajoute ses champs au conteneur.
	 */
	public void initialiserObjet()
	{
		setNom("Fenetre_presentation");
		setType(1);
		setBulle("");
		setCouleur(0);
		setCouleurFond(15269887);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(583);
		setHauteurInitiale(446);
		setTitre("");
		setBarreDeMessage(false);
		setPositionFenetre(2);
		setRedimensionnable(false);
		setDeplacementParLeFond(true);
		mWD_Licence.initialiserObjet();
		m_conteneur.ajouterFils("Licence", mWD_Licence);
		mWD_Champ_Explication.initialiserObjet();
		m_conteneur.ajouterFils("Champ_Explication", mWD_Champ_Explication);
		mWD_Image2.initialiserObjet();
		m_conteneur.ajouterFils("Image2", mWD_Image2);
		mWD_Lib_Description_Exemple.initialiserObjet();
		m_conteneur.ajouterFils("Lib_Description_Exemple", mWD_Lib_Description_Exemple);
		mWD_Bouton_OK.initialiserObjet();
		m_conteneur.ajouterFils("Bouton_OK", mWD_Bouton_OK);
		mWD_Image1.initialiserObjet();
		m_conteneur.ajouterFils("Image1", mWD_Image1);
		mWD_Image3.initialiserObjet();
		m_conteneur.ajouterFils("Image3", mWD_Image3);
		mWD_Image4.initialiserObjet();
		m_conteneur.ajouterFils("Image4", mWD_Image4);
		mWD_Copyright.initialiserObjet();
		m_conteneur.ajouterFils("Copyright", mWD_Copyright);
		mWD_BTN_MODIF.initialiserObjet();
		m_conteneur.ajouterFils("BTN_MODIF", mWD_BTN_MODIF);
		mWD_Champ_Licence.initialiserObjet();
		m_conteneur.ajouterFils("Champ_Licence", mWD_Champ_Licence);
	}
}
