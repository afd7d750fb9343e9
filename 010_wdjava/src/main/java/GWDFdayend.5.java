import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFdayend extends WDFenetre
{
  /**
   * Champ de saisie "EDT_Edit1"
   */
  public GWDEDT_Edit1 mWD_EDT_Edit1;



  class GWDBTN_Button3 extends WDBouton
  {
    public void activerEcoute()
    {
      activerEcouteurClic();
    }

  }


  class GWDBTN_Button4 extends WDBouton
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();

      setFenetre(GWDFdayend.this.getWDFenetreThis());
      setQuid(3029059716714467791L);
      setChecksum("-1405125966");
      setNom("BTN_Button4");
      setType(4);
      setBulle("");
      setLibelle("Gateway");
      setMenuContextuelSysteme();
      setNote("");
      setCurseurSouris(0);
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(270,251);
      setTailleInitiale(80,24);
      setPlan(0);
      setImageEtat(5);
      setImageFondEtat(5);
      setTailleMin(0,0);
      setTailleMax(134217727,134217727);
      setVisibleInitial(true);
      setAltitude(7);
      setAncrageInitial(0,1000,1000,1000,1000);
      setNumTab(6);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setTailleHalo(0,0);
      setBoutonOnOff(false);
      setDessinLisereFocus(true);
      setLibelleVAlign(1);
      setLibelleHAlign(5);
      setPresenceLibelle(true);
      setImage("C:\\My Projects\\BP4JAVA\\VST15327.png",0,2);
      setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11.000000,0));
      setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11.000000,0));
      setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11.000000,0));
      setStyleCadreRepos(6,12632256,12632256,8421504,4,4);
      setStyleCadreSurvol(6,12632256,12632256,8421504,4,4);
      setStyleCadreEnfonce(5,12632256,12632256,8421504,4,4);
      setImageFond9Images();
      setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
      activerEcoute();
      terminerInitialisation();
    }
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      WDObjet wL_item = new WDChaineU();
      WDObjet wL_export = new WDEntier();
      WDObjet wL_file = new WDChaineU();
      WDObjet wL_handle = new WDEntier();
      WDObjet wL_line = new WDChaineU();
      WDObjet wL_shortdate = new WDChaineU();
      /*
      Get the directory for the exports
      */
      wL_export.setValeur(0);
      wL_item.setValeur("");
      wL_file.setValeur("");
      wL_shortdate.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.droite(GWDFdayend.this.mWD_EDT_Edit1,2).opPlus("/").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(GWDFdayend.this.mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.gauche(GWDFdayend.this.mWD_EDT_Edit1,4)));
      fr.pcsoft.wdjava.api.WDAPIHF.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
      /* Read the first local_parameters record */
      fr.pcsoft.wdjava.api.WDAPIHF.hLit(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters"),1L);
      if (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())) {
        /*
        There are some local parameters, so check the export directory
        */
        if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff("")) {
          /*
          The export directory is set, so build the path of the gateway.txt file
          */
          wL_export.setValeur(1);
          wL_item.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
          wL_file.setValeur(wL_item.opPlus("gateway.txt"));
        }
      }

      fr.pcsoft.wdjava.api.WDAPIHF.hFerme(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
      if (wL_export.opEgal(1)) {
        wL_handle.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fOuvre(wL_file.getString(),2563));
        if (wL_handle.opEgal(-1)) {
          fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Unable to create the file",new String[]{fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo().getString()});
        }
        else {
          /*
          Read the Consignments file for all the consignments with the
          'Despatch Date' == the date in EDT_Edit1
          */
          fr.pcsoft.wdjava.api.WDAPIHF.hOuvre(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"));
          fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"),GWDFdayend.this.mWD_EDT_Edit1,524288L);
          while (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean()) {
            /*
            Generate the consignment line for the Gateway import file
            */
            wL_line.setValeur("");
            wL_line.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus("~").opPlus(wL_shortdate).opPlus("~").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_name")).opPlus("~").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_address_1")).opPlus("~").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_address_2")).opPlus("~").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_address_3")).opPlus("~"));
            wL_line.setValeur(wL_line.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_address_4")).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_county"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_postcode"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_contact"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_telephone"))).opPlus("~"));
            wL_line.setValeur(wL_line.opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1"))).opPlus("~").opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2"))).opPlus("~"));
            wL_line.setValeur(wL_line.opPlus((fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))));
            fr.pcsoft.wdjava.api.WDAPIFichier.fEcritLigne(wL_handle.getInt(),wL_line.getString());
            /* `READ consignments NEXT`  */
            fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("consignments"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
          }

          /*
          Close the export handle
          */
          fr.pcsoft.wdjava.api.WDAPIFichier.fFerme(wL_handle.getInt());
        }

      }

    }
    public void activerEcoute()
    {
super.activerEcouteurClic();    }

  }

}
