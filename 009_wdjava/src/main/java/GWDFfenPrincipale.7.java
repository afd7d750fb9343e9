import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class GWDFfenPrincipale extends WDFenetre
{
	public WDObjet vWD_gf_strConf = null;

	static class GWDoglParametres extends WDOnglet
	{
		// Fenêtre propriétaire de l'onglet
		private final GWDFfenPrincipale fenetre;

		GWDoglParametres(GWDFfenPrincipale fenetre) {
			this.fenetre = fenetre;
		}
		
		static class GWDsaiQualite extends WDChampSaisieSimple
		{
			private final GWDoglParametres parametres;

			GWDsaiQualite(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setRectLibelle(0,2,171,18);

				setXInterne(171);
				setYInterne(2);
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764438353613816694L);
				setChecksum("1560018572");
				setNom("saiQualite");
				setType(20004);
				setBulle("");
				setLibelle("Qualité des miniatures :");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaine("999"));
				setTaille(0);
				setCouleur(0xf6000000);
				setCouleurFond(0x00ffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(125);
				setLargeurInitiale(198);
				setHauteurInitiale(22);
				setValeurInitiale("");
				setPlan(0);
				setClicDroit("");
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(32);
				setAltitude(7);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setAscenseurHorizontal(2);
				setAscenseurVertical(2);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel('\uffff');
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00040000);
				setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setCadreInterne(2, 0xffffffff, 0x00808080, 0x00000000, 4, 4);
				setStyleAscenseur(14, 0xf6800000, 0xf2000000, 0xf1000000, 0xf3000000, 4, 4);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_siVignettesQualite.setValeur(WDAppelContexte.getContexte().getObjetEnCours());
			}
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDLibelle1 extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDLibelle1(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764440801985869912L);
				setChecksum("1800667635");
				setNom("Libellé1");
				setType(3);
				setBulle("");
				setLibelle("pixels");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setEtatInitial(0);
				setXInitial(320);
				setYInitial(200);
				setLargeurInitiale(32);
				setHauteurInitiale(22);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(8);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xffffffff);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00030100);
				setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		static class GWDLibelle2 extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDLibelle2(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764442254008115337L);
				setChecksum("2123967350");
				setNom("Libellé2");
				setType(3);
				setBulle("");
				setLibelle("pixels");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setEtatInitial(0);
				setXInitial(320);
				setYInitial(228);
				setLargeurInitiale(32);
				setHauteurInitiale(22);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(9);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xffffffff);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00030100);
				setCadreExterieur(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		static class GWDintNomPhoto extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintNomPhoto(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764445372229481061L);
				setChecksum("-2095889480");
				setNom("intNomPhoto");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(268);
				setLargeurInitiale(171);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(33);
				setAltitude(10);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher le nom des photos");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbAfficherNoms.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDintPoids extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintPoids(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764446192696877017L);
				setChecksum("-1967246869");
				setNom("intPoids");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(297);
				setLargeurInitiale(171);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(36);
				setAltitude(11);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher le poids");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbAfficherPoids.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDintTiretsBas extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintTiretsBas(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764445668627251963L);
				setChecksum("-2050861933");
				setNom("intTiretsBas");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(326);
				setLargeurInitiale(387);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(34);
				setAltitude(12);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Remplacer les '_' par des espaces");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbRemplacerTiretsBas.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDintDimensions extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintDimensions(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764446386011869104L);
				setChecksum("-1925783057");
				setNom("intDimensions");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(196);
				setYInitial(297);
				setLargeurInitiale(210);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(37);
				setAltitude(13);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher les dimensions");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbAfficherDimensions.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDintExtension extends WDInterrupteur
		{
			private final GWDoglParametres parametres;

			GWDintExtension(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("MS Shell Dlg",8.25,false,false);
				setQuid(2764445853352831293L);
				setChecksum("-2008876288");
				setNom("intExtension");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0xffffffff);
				setNavigable(true);
				setEtatInitial(0);
				setXInitial(196);
				setYInitial(268);
				setLargeurInitiale(210);
				setHauteurInitiale(23);
				setValeurInitiale("0");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setImage("");
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setNumTab(35);
				setAltitude(14);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				ajouterOption("Afficher l'extension des photos");
				setNombreColonne(1);
				setLettreAppel('\uffff');
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00020000);
				setCadreExterieur(1, 0xffffffff, 0xf3000000, 0xf3800000, 4, 4);
				setCadreInterne(1, 0xffffffff, 0xf1000000, 0xf3000000, 4, 4);
				setStyleCoche(15, 0xf4000000, 0xf4800000, 0xf1000000, 0xf3000000);
				activerEcoute();
			}
			
			public void modification()
			{
				super.modification();
				((GWDCConfiguration) parametres.fenetre.vWD_gf_strConf).
					mWD_sbAfficherExtension.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
			}
			
			public void activerEcoute()
			{
				activerEcouteurModification();
			}
		}
		
		static class GWDlibFondAideQualite extends WDLibelle
		{
			private final GWDoglParametres parametres;

			GWDlibFondAideQualite(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("Arial",8.25,false,false);
				setQuid(2764447442641834129L);
				setChecksum("-1857773514");
				setNom("libFondAideQualite");
				setType(3);
				setBulle("");
				setLibelle("");
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xf4000000);
				setCouleurFond(0x00e8ffff);
				setEtatInitial(0);
				setXInitial(19);
				setYInitial(152);
				setLargeurInitiale(202);
				setHauteurInitiale(42);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(15);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTypeAnimation(2);
				setCouleurClignotement(0xffffffff);
				setDureeAnimation(300);
				setAnimationInitiale(false);
				setPresenceLibelle(false);
				setStyleLibelle(0xf4000000,"Arial",-11.0, false, false, 0x00030000);
				setCadreExterieur(23, 0x00e8ffff, 0x00808080, 0x00000000, 4, 4);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		static class GWDimgAideQualite extends WDImage
		{
			private final GWDoglParametres parametres;

			GWDimgAideQualite(GWDoglParametres parametres) {
				this.parametres = parametres;
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(parametres.fenetre.getWDFenetreThis());
				setNouvellePolice("",0.0,false,false);
				setQuid(2764447442641965216L);
				setChecksum("-1857640147");
				setNom("imgAideQualite");
				setType(30001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setCouleur(0xff000000);
				setCouleurFond(0xffffffff);
				setEtatInitial(0);
				setXInitial(26);
				setYInitial(159);
				setLargeurInitiale(18);
				setHauteurInitiale(18);
				setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
				setPlan(0);
				setClicDroit("");
				setAncrage(0);
				setLargeurMin(0);
				setHauteurMin(0);
				setLargeurMax(0x7ffffff);
				setHauteurMax(0x7ffffff);
				setVisibleInitial(true);
				setAltitude(16);
				setTauxAncrageDroite(1000);
				setTauxAncrageLargeur(1000);
				setTauxAncrageBas(1000);
				setTauxAncrageHauteur(1000);
				setTransparence(1);
				setLettreAppel('\u0000');
				setPositionImage(0x00050001);
				setZoneClicage(true);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(0x00000000,"MS Shell Dlg",-11.0, false, false, 0x00000000);
				setCadreExterieur(1, 0xffffffff, 0x00000000, 0x00000000, 4, 4);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
			}
		}
		
	}
	
}
