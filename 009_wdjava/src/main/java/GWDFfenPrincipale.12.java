import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Main window. Its tab controls read vWD_gf_strConf and mWD_grpCentre from here, so both must be
 * set before any control event fires.
 */
public class GWDFfenPrincipale extends WDFenetre
{
   // Déclaration des groupes
   public WDGroupe mWD_grpCentre;
   
   // Autre 
    public WDObjet vWD_gf_strConf = null; 
   
   // Déclaration des onglets
   static class GWDoglParametres extends WDOnglet
   {
      // Fenêtre propriétaire de l'onglet
      private final GWDFfenPrincipale fenetrePrincipale;
      
      /**
       * The tab keeps its owning window so nested controls can reach shared fields such as
       * vWD_gf_strConf.
       */
      GWDoglParametres(GWDFfenPrincipale _fenetrePrincipale)
      {
         fenetrePrincipale=_fenetrePrincipale;
      }
      
      /**
       * Static text on the tab. It has no listeners, and activerEcoute() is left empty.
       */
      static class GWDlibGrpHome extends WDLibelle
   	{
         private final GWDoglParametres onglet;
         
   		GWDlibGrpHome(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			// Binding to the owning window goes through the tab's fenetrePrincipale. This is why
   			// every control keeps a reference to its tab.
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés du libellé
   			setNouvellePolice("Arial", 8.25, false, false);
   			setQuid(2764517815616689335L);
   			setChecksum("-1922046883");
   			setNom("libGrpHome");
   			setType(3);
   			setBulle("");
   			setLibelle("Lien vers votre site principal");
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setEtatInitial(0);
   			setXInitial(24);
   			setYInitial(206);
   			setLargeurInitiale(352);
   			setHauteurInitiale(118);
   			setPlan(0);
   			setCadrageHorizontal(0);
   			setCadrageVertical(0);
   			setAncrage(0);
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setAltitude(3);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			setTypeAnimation(2);
   			setCouleurClignotement(-1);
   			setDureeAnimation(300);
   			setAnimationInitiale(false);
   			setPresenceLibelle(true);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(23,-1,8421504,0,4,4);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   
   		}
   	}
      
      /**
       * Static text on the tab. It has no listeners, and activerEcoute() is left empty.
       */
      static class GWDlibGrpChmod extends WDLibelle
   	{
         private final GWDoglParametres onglet;
         
   		GWDlibGrpChmod(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés du libellé
   			setNouvellePolice("Arial", 8.25, false, false);
   			setQuid(2764517837094741423L);
   			setChecksum("-1918831270");
   			setNom("libGrpChmod");
   			setType(3);
   			setBulle("");
   			setLibelle("Génération des miniatures");
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setEtatInitial(0);
   			setXInitial(394);
   			setYInitial(206);
   			setLargeurInitiale(373);
   			setHauteurInitiale(50);
   			setPlan(0);
   			setCadrageHorizontal(0);
   			setCadrageVertical(0);
   			setAncrage(0);
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setAltitude(4);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			setTypeAnimation(2);
   			setCouleurClignotement(-1);
   			setDureeAnimation(300);
   			setAnimationInitiale(false);
   			setPresenceLibelle(true);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(23,-1,8421504,0,4,4);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   
   		}
   	}
      
      /**
       * Switch whose toggle writes mWD_sbIntegrationSite in the configuration.
       */
      static class GWDintIntegrationSite extends WDInterrupteur
   	{
         private final GWDoglParametres onglet;
         
   		GWDintIntegrationSite(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés de l'interrupteur
   			setNouvellePolice("MS Shell Dlg", 8.25, false, false);
   			setQuid(2764518069026437623L);
   			setChecksum("-1915368088");
   			setNom("intIntegrationSite");
   			setType(5);
   			setBulle("");
   			setLibelle("");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(31);
   			setYInitial(97);
   			setLargeurInitiale(338);
   			setHauteurInitiale(23);
   			setValeurInitiale("0");
   			setPlan(0);
   			setClicDroit("");
   			setAncrage(0);
   			setImage("");
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(55);
   			setAltitude(5);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			ajouterOption("Passer Albulle en mode intégré");
   			setNombreColonne(1);
   			setLettreAppel(0xffff);
   			setPersistant(false);
   			setPresenceLibelle(false);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(1,-1,-218103808,-209715200,4,4);
   			setCadreInterne(1,-1,-251658240,-218103808,4,4);
   			setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// Only modification is listened to, so the configuration changes only on user toggles.
   			// The initial value "0" is never pushed into it.
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void modification()
   		{
   			// The boolean is stored in the configuration as the strings "true" and "false", not as
   			// a boolean value. Any reader of mWD_sbIntegrationSite must compare against those
   			// strings.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbIntegrationSite.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));  //evenement 
   		}
   	}
      
      /**
       * Switch whose toggle writes mWD_sbSortieIso in the configuration.
       */
      static class GWDintSortieISO extends WDInterrupteur
   	{
         private final GWDoglParametres onglet;
         
   		GWDintSortieISO(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés de l'interrupteur
   			setNouvellePolice("MS Shell Dlg", 8.25, false, false);
   			setQuid(2764518077616636734L);
   			setChecksum("-1915103567");
   			setNom("intSortieISO");
   			setType(5);
   			setBulle("");
   			setLibelle("");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(31);
   			setYInitial(126);
   			setLargeurInitiale(338);
   			setHauteurInitiale(23);
   			setValeurInitiale("0");
   			setPlan(0);
   			setClicDroit("");
   			setAncrage(0);
   			setImage("");
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(56);
   			setAltitude(6);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			ajouterOption("Convertir le contenu au format ISO-8859-1 (Utf-8 sinon)");
   			setNombreColonne(1);
   			setLettreAppel(0xffff);
   			setPersistant(false);
   			setPresenceLibelle(false);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(1,-1,-218103808,-209715200,4,4);
   			setCadreInterne(1,-1,-251658240,-218103808,4,4);
   			setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// The configuration is updated only when the user toggles this switch. It is not
   			// synced at startup.
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void modification()
   		{
   			// mWD_sbSortieIso receives "true" or "false" as text, taken from the switch's current
   			// state.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbSortieIso.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));  //evenement 
   		}
   	}
      
      /**
       * Switch whose toggle writes mWD_sbConserverUrl in the configuration.
       */
      static class GWDintConserverUrlHote extends WDInterrupteur
   	{
         private final GWDoglParametres onglet;
         
   		GWDintConserverUrlHote(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés de l'interrupteur
   			setNouvellePolice("MS Shell Dlg", 8.25, false, false);
   			setQuid(2764518090501803141L);
   			setChecksum("-1914839045");
   			setNom("intConserverUrlHote");
   			setType(5);
   			setBulle("");
   			setLibelle("");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(31);
   			setYInitial(155);
   			setLargeurInitiale(338);
   			setHauteurInitiale(23);
   			setValeurInitiale("0");
   			setPlan(0);
   			setClicDroit("");
   			setAncrage(0);
   			setImage("");
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(57);
   			setAltitude(7);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			ajouterOption("Conserver les paramètres de l'Url du site hôte");
   			setNombreColonne(1);
   			setLettreAppel(0xffff);
   			setPersistant(false);
   			setPresenceLibelle(false);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(1,-1,-218103808,-209715200,4,4);
   			setCadreInterne(1,-1,-251658240,-218103808,4,4);
   			setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// The configuration is updated only when the user toggles this switch. It is not
   			// synced at startup.
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void modification()
   		{
   			// mWD_sbConserverUrl receives "true" or "false" as text, taken from the switch's
   			// current state.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbConserverUrl.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));  //evenement 
   		}
   	}
      
      /**
       * Switch that writes mWD_sbModeCentre and also enables or disables mWD_grpCentre.
       */
      static class GWDintModeCentre extends WDInterrupteur
   	{
         private final GWDoglParametres onglet;
         
   		GWDintModeCentre(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			
   			// Définition des propriétés de l'interrupteur
   			setNouvellePolice("MS Shell Dlg", 8.25, false, false);
   			setQuid(2764525035655068150L);
   			setChecksum("-1723690051");
   			setNom("intModeCentre");
   			setType(5);
   			setBulle("");
   			setLibelle("");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setCouleur(-201326592);
   			setCouleurFond(-1);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(401);
   			setYInitial(97);
   			setLargeurInitiale(359);
   			setHauteurInitiale(23);
   			setValeurInitiale("0");
   			setPlan(0);
   			setClicDroit("");
   			setAncrage(0);
   			setImage("");
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(58);
   			setAltitude(8);
   			setTauxAncrageDroite(1000);
   			setTauxAncrageLargeur(1000);
   			setTauxAncrageBas(1000);
   			setTauxAncrageHauteur(1000);
   			ajouterOption("Activer le mode centre de téléchargement");
   			setNombreColonne(1);
   			setLettreAppel(0xffff);
   			setPersistant(false);
   			setPresenceLibelle(false);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x20000);
   			setCadreExterieur(1,-1,-218103808,-209715200,4,4);
   			setCadreInterne(1,-1,-251658240,-218103808,4,4);
   			setStyleCoche(15,-201326592,-192937984,-251658240,-218103808);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// Only user toggles run modification(). The group state at opening therefore does not
   			// follow this switch automatically.
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void modification()
   		{
   			// The configuration member is written before the group state, so the stored flag is
   			// updated even if the state call fails.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_sbModeCentre.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDChaine("true"):new WDChaine("false"));  //evenement 
            // Checked switch gives group state 0, unchecked gives 4. The group holds
            // saiDossierCentre and saiCentreExtension, so both fields follow this switch together.
            onglet.fenetrePrincipale.mWD_grpCentre.setEtat((WDAppelContexte.getContexte().getObjetEnCours().getBoolean()?new WDEntier(0):new WDEntier(4)).getInt());  //evenement 
   		}
   	}
      
      /**
       * Folder field in mWD_grpCentre. It stores raw text on edit and the checked value on exit.
       */
      static class GWDsaiDossierCentre extends WDChampSaisieSimple
   	{
         private final GWDoglParametres onglet;
         
   		GWDsaiDossierCentre(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			// Joins mWD_grpCentre, so intModeCentre can change this field's state. mWD_grpCentre
   			// must already exist when this object is initialized.
   			setGroupe(onglet.fenetrePrincipale.mWD_grpCentre);
   			setRectLibelle(0,2,209,18);
   			setXInterne(209);
   			setYInterne(2);
   			
   			// Définition des propriétés de la zone de saisie simple
   			setNouvellePolice("Arial", 8.25, false, false);
   			setQuid(2764532934144625054L);
   			setChecksum("-1678990020");
   			setNom("saiDossierCentre");
   			setType(20001);
   			setBulle("");
   			setLibelle("Dossier du centre de téléchargement :");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setDndCible(0);
   			setDndSource(0);
   			setTypeSaisie(0);
   			// Mask 0 and size 0 leave the folder path unconstrained here. Validation is left to
   			// fWD_verifierDossier on exit.
   			setMasqueSaisie(new WDEntier(0));
   			setTaille(0);
   			setCouleur(-167772160);
   			setCouleurFond(0xffffff);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(401);
   			setYInitial(126);
   			setLargeurInitiale(358);
   			setHauteurInitiale(22);
   			setValeurInitiale("");
   			setPlan(0);
   			setClicDroit("");
   			setCadrageHorizontal(0);
   			setMotDePasse(false);
   			setAncrage(0);
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(59);
   			setAltitude(9);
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
   			setLettreAppel(0xffff);
   			setSelectionEnAffichage(true);
   			setNullSiVide(false);
   			setPersistant(false);
   			setPresenceLibelle(true);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x40000);
   			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
   			setCadreInterne(2,-1,8421504,0,4,4);
   			setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// The focus listener is what makes sortieChamp() run. Without it, only the raw value
   			// from modification() would reach the configuration.
   			activerEcouteurFocus();
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void sortieChamp()
   		{
   			// On leaving the field, the typed value goes through fWD_verifierDossier before being
   			// stored. Edits made in modification() meanwhile store the raw text, so this replaces
   			// it on exit.
   			super.sortieChamp();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssDossierCentre.setValeur(onglet.fenetrePrincipale.fWD_verifierDossier(WDAppelContexte.getContexte().getObjetEnCours()));  //evenement 
   		}
   		
   		@Override
   		public void modification()
   		{
   			// Stores the raw text on every edit. The stored value is only the checked form after
   			// sortieChamp() has run, so readers before focus loss see unchecked input.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssDossierCentre.setValeur(WDAppelContexte.getContexte().getObjetEnCours());  //evenement 
   		}
   	}
      
      /**
       * Extension field in mWD_grpCentre. It stores raw text on edit and the normalized value on
       * exit.
       */
      static class GWDsaiCentreExtension extends WDChampSaisieSimple
   	{
         private final GWDoglParametres onglet;
         
   		GWDsaiCentreExtension(GWDoglParametres _onglet)
   		{
   			onglet=_onglet;
         }
         
   		// Initialisation dynamique des propriétés de l'objet
   		@Override
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			setFenetre(onglet.fenetrePrincipale.getWDFenetreThis());
   			// Same group as saiDossierCentre, so both fields follow the intModeCentre switch.
   			setGroupe(onglet.fenetrePrincipale.mWD_grpCentre);
   			setRectLibelle(0,2,209,18);
   			setXInterne(209);
   			setYInterne(2);
   			
   			// Définition des propriétés de la zone de saisie simple
   			setNouvellePolice("Arial", 8.25, false, false);
   			setQuid(2764533599867790860L);
   			setChecksum("-1675754939");
   			setNom("saiCentreExtension");
   			setType(20001);
   			setBulle("");
   			setLibelle("Extension des fichiers :");
   			setMenuContextuelSysteme();
   			setNote("");
   			setCurseurSouris(0);
   			setDndCible(0);
   			setDndSource(0);
   			setTypeSaisie(0);
   			// Input mask given as a string, together with setTaille(9), limits what can be typed
   			// for the extension.
   			setMasqueSaisie(new WDChaine(".+Lettres"));
   			setTaille(9);
   			setCouleur(-167772160);
   			setCouleurFond(0xffffff);
   			setNavigable(true);
   			setEtatInitial(0);
   			setXInitial(401);
   			setYInitial(156);
   			setLargeurInitiale(288);
   			setHauteurInitiale(22);
   			setValeurInitiale("");
   			setPlan(0);
   			setClicDroit("");
   			setCadrageHorizontal(0);
   			setMotDePasse(false);
   			setAncrage(0);
   			setLargeurMin(0);
   			setHauteurMin(0);
   			setLargeurMax(134217727);
   			setHauteurMax(134217727);
   			setVisibleInitial(true);
   			setNumTab(60);
   			setAltitude(10);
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
   			setLettreAppel(0xffff);
   			setSelectionEnAffichage(true);
   			setNullSiVide(false);
   			setPersistant(false);
   			setPresenceLibelle(true);
   			setStyleLibelle(-201326592,"Arial",-11,false,false,0x40000);
   			setCadreExterieur(1,-1,-251658240,-218103808,4,4);
   			setCadreInterne(2,-1,8421504,0,4,4);
   			setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
   			
   			// Activation des écouteurs d'évènements de l'objet 
   			activerEcoute();
   		}
         
   		// Description des écouteurs d'évènements à activer
   		@Override
   		public void activerEcoute()
   		{
   			// The focus listener is needed for sortieChamp() to normalize the extension. Removing
   			// it leaves accents and spaces in the stored value.
   			activerEcouteurFocus();
   			activerEcouteurModification();
   		}
         
   		@Override
   		public void sortieChamp()
   		{
   			// On exit the stored extension has accents and then spaces removed. The order matters:
   			// accents are removed first, then spaces, on the current value.
   			super.sortieChamp();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssExtensionCentre.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.sansAccent(WDAppelContexte.getContexte().getObjetEnCours())));  //evenement 
   		}
         
   		@Override
   		public void modification()
   		{
   			// Raw typed text is stored on each edit and replaced by the normalized form when the
   			// field loses focus.
   			super.modification();
            ((GWDCConfiguration) onglet.fenetrePrincipale.vWD_gf_strConf).mWD_ssExtensionCentre.setValeur(WDAppelContexte.getContexte().getObjetEnCours());  //evenement 
   		}
   	}
   }
   
}
