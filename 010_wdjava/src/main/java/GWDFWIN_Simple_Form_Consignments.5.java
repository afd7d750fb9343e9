import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * A window whose entry fields all hang off one group and are bound to columns of the
 * "consignments" file.
 */
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
  /**
   * Every field passes this group to setGroupe inside initialiserObjet, so it must already hold
   * its group before any field is initialised. Otherwise each field receives null as its group.
   */
  public WDGroupe
    mWD_GP_CONTROL;

  /**
   * Holds seven single-line entry fields. Each one builds its full state in initialiserObjet and
   * links to the enclosing window and to mWD_GP_CONTROL.
   */
  class GWD_Form_ extends WDOnglet
  {
    class GWDCollection_instructions_1 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        // Base initialisation comes first and terminerInitialisation comes last. Any new setting
        // belongs between the two, in the same order for every field in this file.
        super.initialiserObjet();
        // The outer window instance is reached through the enclosing-instance reference, so a
        // field works only inside an existing window.
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        // The label takes x 0 to 128 and the entry area starts at x 128 with width 172. 128 + 172
        // = 300, the width given to setTailleInitiale, so these three values must change together.
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        // Each field in this file has its own quid and its own checksum. A copied class needs new
        // values rather than these.
        super.setQuid( 3027596892351516400L );
        super.setChecksum( "1437893077" );
        super.setNom( "Collection_instructions_1" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "Collection Instructions 1" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 30 );
        super.setNavigable( false );
        super.setEtatInitial( 0 );
        // The two collection fields sit at x 38, y 598 and y 628. That is 30 apart, so their
        // height of 24 leaves a gap of 6 between them.
        super.setPositionInitiale( 38, 598 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        // The field is bound to the collection_instructions_1 column of the "consignments" file.
        // The column name, not the label, is what links the field to stored data.
        super.setLiaisonFichier( "consignments", "collection_instructions_1" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "0" ) );
        super.setTailleMin( 0, 0 );
        // 134217727 is 2^27 − 1 and is used for both width and height on every field.
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        // Altitude rises by one per field in declaration order, from 17 here to 23 on
        // To_Address_4. A field inserted in between needs its own value in that run.
        super.setAltitude( 17 );
        // The first argument is 8 on the two collection fields and 4 on the five To fields. The
        // other four arguments are 1000 on all of them.
        super.setAncrageInitial( 8, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        // Tab number -1 occurs here only together with setNavigable(false). The To fields instead
        // use 3 to 7, top to bottom.
        super.setNumTab( -1 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        // Label and entry text use the same font call and the same first argument. Keep them in
        // step with setStyleSaisie below.
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        // The same image paths and the same 9-entry and 4-entry arrays are repeated in every
        // field, so a style change has to be made in all seven.
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        // This runs the empty override below before terminerInitialisation, so it adds nothing for
        // this field.
        this.activerEcoute();
        super.terminerInitialisation();
      }

      /**
       * The override has an empty body, so calling it from initialiserObjet does no work for this
       * field.
       */
      @Override
      public void activerEcoute()
      {
      };
    }
    /**
     * Each field object is created together with its enclosing GWD_Form_, one instance per form.
     */
    public GWDCollection_instructions_1 mWD_Collection_instructions_1 = new GWDCollection_instructions_1();

    class GWDCollection_instructions_2 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892351647472L );
        super.setChecksum( "1438024149" );
        super.setNom( "Collection_instructions_2" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "Collection Instructions 2" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 30 );
        super.setNavigable( false );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 38, 628 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "collection_instructions_2" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "0" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 18 );
        super.setAncrageInitial( 8, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( -1 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }
    public GWDCollection_instructions_2 mWD_Collection_instructions_2 = new GWDCollection_instructions_2();

    class GWDTo_Name extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892351778559L );
        super.setChecksum( "1438155236" );
        super.setNom( "To_Name" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        // Size is 40 on the five To fields and 30 on the two collection fields.
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        // The five To fields share x 396 and step down by 30 from y 237 to y 357. With height 24
        // this keeps a gap of 6, matching the collection fields.
        super.setPositionInitiale( 396, 237 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_name" );
        super.setTypeSaisie( 0 );
        // Input mask is "2" on the To fields and "0" on the collection fields. Nothing else about
        // input differs between them here.
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 19 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 3 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }
    public GWDTo_Name mWD_To_Name = new GWDTo_Name();

    class GWDTo_Address_1 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892351909631L );
        super.setChecksum( "1438286308" );
        super.setNom( "To_Address_1" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To Address 1" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 267 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_address_1" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 20 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 4 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }
    public GWDTo_Address_1 mWD_To_Address_1 = new GWDTo_Address_1();

    class GWDTo_Address_2 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892352040719L );
        super.setChecksum( "1438417396" );
        super.setNom( "To_Address_2" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To Address 2" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 297 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_address_2" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 21 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 5 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }
    public GWDTo_Address_2 mWD_To_Address_2 = new GWDTo_Address_2();

    class GWDTo_Address_3 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892352171791L );
        super.setChecksum( "1438548468" );
        super.setNom( "To_Address_3" );
        super.setType( 20001 );
        super.setBulle( "" );
        super.setLibelle( "To Address 3" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 327 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_address_3" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 22 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 6 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }
    public GWDTo_Address_3 mWD_To_Address_3 = new GWDTo_Address_3();

    class GWDTo_Address_4 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis() );
        super.setGroupe( mWD_GP_CONTROL );
        super.setRectLibelle( 0, 2, 128, 20 );
        super.setRectCompPrincipal( 128, 2, 172, 20 );
        super.setQuid( 3027596892352302878L );
        super.setChecksum( "1438679555" );
        super.setNom( "To_Address_4" );
        super.setType( 20001 );
        super.setBulle( "" );
        // The label reads "To Postal Town", but the name and the bound column both say
        // to_address_4. Look for this field by its name or column, not by its label.
        super.setLibelle( "To Postal Town" );
        super.setMenuContextuelSysteme();
        super.setNote( "" );
        super.setCurseurSouris( 0 );
        super.setDndCible( 0 );
        super.setDndSource( 0 );
        super.setTaille( 40 );
        super.setNavigable( true );
        super.setEtatInitial( 0 );
        super.setPositionInitiale( 396, 357 );
        super.setTailleInitiale( 300, 24 );
        super.setValeurInitiale( "" );
        super.setPlan( 0 );
        super.setCadrageHorizontal( 0 );
        super.setMotDePasse( false );
        super.setLiaisonFichier( "consignments", "to_address_4" );
        super.setTypeSaisie( 0 );
        super.setMasqueSaisie( new WDChaineU( "2" ) );
        super.setTailleMin( 0, 0 );
        super.setTailleMax( 134217727, 134217727 );
        super.setVisibleInitial( true );
        super.setAltitude( 23 );
        super.setAncrageInitial( 4, 1000, 1000, 1000, 1000 );
        super.setEllipse( 0 );
        super.setIndication( "" );
        super.setBoutonCalendrier( false );
        super.setNumTab( 7 );
        super.setModeAscenseur( 2, 2 );
        super.setDefilementHorizontal( true );
        super.setDefilementVertical( false );
        super.setSaisieObligatoire( false );
        super.setEffacementAutomatique( true );
        super.setFinSaisieAutomatique( false );
        super.setLettreAppel( 0xffff );
        super.setSelectionEnAffichage( true );
        super.setNullSiVide( false );
        super.setPersistant( false );
        super.setMasqueAffichage( new WDChaineU( "" ) );
        super.setPresenceLibelle( true );
        super.setStyleLibelle( 2960685, creerPolice( "Trebuchet MS", -11.0, 0 ), 4 );
        super.setCadreExterieur( 1, 0xffffffff, 0xE0E0E0, 0x808080, 4, 4 );
        super.setCadreInterne9Images( "C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[] {1,4,1,4,0,4,1,4,1}, new int[] {2,2,2,2}, 1, 5 );
        super.setStyleAscenseur9Images( 0xE0E0E0, 0xFFFFFF, "C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0 );
        super.setStyleSaisie( 2960685, 16511722, creerPolice( "Trebuchet MS", -11.0, 0 ) );
        this.activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      };
    }
  }
}
