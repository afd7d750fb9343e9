/*
 * Builds, once when the class is initialized, a table that turns an EWDPropriete constant's
 * ordinal into a fixed small integer. The array is sized to the enum's constant count as loaded at
 * run time and starts zero-filled. Each listed constant then writes its number, 1 through 421 in
 * list order, into the slot at its own ordinal. Each write sits in its own try block, so a name
 * the loaded enum lacks raises NoSuchFieldError for that write alone: its number is never stored
 * and the remaining writes still run. After the static block finishes, nothing in this class
 * changes the table again.
 */
package fr.pcsoft.wdjava.core;

/**
 * Has no instances or methods; its only job is the static table. The JVM runs the static block
 * once, on first use of the class, and makes other threads wait until it completes, so any reader
 * of the field sees the fully built array.
 */
class PropertyOrdinalMap {
    /**
     * Indexed by EWDPropriete.ordinal(), not by the numbers stored in it. A lookup of
     * propertyIndexByOrdinal[p.ordinal()] gives the number assigned below for p, or 0 when p is
     * not listed here. Its length equals the enum's constant count, so the ordinal of any loaded
     * constant is a valid index.
     */
    static final int[] propertyIndexByOrdinal;

    static {
        // values() reflects the enum as loaded at run time rather than as compiled against, so n
        // counts exactly the ordinals this table must cover. Touching EWDPropriete here also
        // initializes the enum class before any ordinal() call below; if that initialization
        // throws, the error is not caught anywhere in this block.
        int n = EWDPropriete.values().length;
        // Java zero-fills a new int array, and that is what gives every unlisted constant the
        // value 0. With n constants the valid slots are 0 through n-1; the stored numbers, which
        // run up to 421, are unrelated to that range.
        propertyIndexByOrdinal = new int[n];
        // Constants missing from the runtime enum are skipped and keep index 0.
        try {
            // Worked example: if PROP_ABREVIATION were the enum's third constant (ordinal 2), slot
            // 2 would hold 1 after this line. The stored number is the constant's place in this
            // list, starting at 1 so that 0 stays free to mean "no number assigned".
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ABREVIATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Each write has its own try block, so a missing PROP_ACCES costs only the storing of
            // 2, and the block for PROP_ALIAS still runs. If all writes shared one try, the first
            // missing name would stop every write after it and leave those slots at 0.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ACCES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Only NoSuchFieldError is caught. The array write cannot throw
            // ArrayIndexOutOfBoundsException, because the ordinal() of any constant of the loaded
            // enum is always below values().length, which is n.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ALIAS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Numbers follow position in this list, not the names: PROP_ALTITUDE takes 4 here,
            // while PROP_ALTITUDEVALIDE, much further down, takes 197. Names that start alike can
            // therefore land far apart in the numbering.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ALTITUDE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Skipping one write does not shift the numbers after it. If PROP_ALIAS failed to
            // resolve, PROP_ANCRAGE would still store 5, not 4, because every number is a literal
            // in the source rather than a running counter.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ANCRAGE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ANIMATION.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The numbers 1 through 421 are each written once in this block and rise by one down
            // the list. A reader that gets 7 from the table can therefore rely on the slot
            // belonging to PROP_ANIMATIONINITIALE and to no other listed name.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ANIMATIONINITIALE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ANNEE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AVANCERAPIDE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // If the enum's constants were reordered, their ordinals would shift but these numbers
            // would not. PROP_BARREDEMESSAGE would still map to 10, because the slot is picked by
            // ordinal() at run time while the value is fixed in this source.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BARREDEMESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BASEDEDONNEES.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BINAIRE.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_BORNEMAX takes 13 and PROP_BORNEMIN takes 14 because they are neighbours in
            // this list, whatever their ordinals. Reading slot k and slot k+1 of the table
            // therefore says nothing about whether their numbers are adjacent.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BORNEMAX.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BORNEMIN.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BULLE.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BULLETITRE.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Assignment order does not change the final table. Distinct enum constants have
            // distinct ordinals, so each statement writes its own slot. Moving this block
            // elsewhere leaves every slot's content unchanged, as long as it still stores 17.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CADRAGEHORIZONTAL.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CADRAGEVERTICAL.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CLECOMPOSEE.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CLICDROIT.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COCHEE.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COLONNE.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // A reader comparing a looked-up number with 23 gets a match only for the constant
            // PROP_CONDITIONFILTRE. Any constant that was never written reads 0, which matches
            // none of the numbers 1 to 421.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CONDITIONFILTRE.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CONNEXION.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CONTENU.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CONTENUINITIAL.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEUR.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Adding a constant to EWDPropriete without listing it here leaves its slot at 0
            // rather than failing. The array always has room for the new ordinal, because its size
            // comes from values() at run time and not from the count of writes here.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEURFOND.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEURJAUGE.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CURSEUR.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CURSEURSOURIS.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Worked example with a 500-constant enum in which all 421 listed names resolve: those
            // 421 slots receive 1 to 421 and the other 79 slots keep 0. Each listed name that
            // fails to resolve leaves one more of the numbers 1 to 421 unstored.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DATEDEBUT.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DATEFIN.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DEPLACABLE.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DNDCIBLE.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DNDSOURCE.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DOUBLECLIC.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ELLIPSE.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENFONCE.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENROULE.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_ETAT stores 41 and PROP_ETATINITIAL stores 42. A constant whose name extends
            // another's is still a separate constant with its own ordinal, so the two writes never
            // touch the same slot.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ETAT.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ETATINITIAL.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FENETRESOURCE.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FICHIERORIGINE.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FICHIERPARCOURU.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FILTRE.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FILTREAVECBORNES.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The catch does nothing and logs nothing. The only effect of a skipped name is that
            // its number, here 48, is never stored in any slot, so a reader looking for 48 never
            // finds it.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FINCURSEUR.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FORMATMEMORISE.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_GROUPE.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Worked example: if PROP_HAUTEUR were ordinal 0, slot 0 would hold 51. Ordinal 0 is a
            // normal slot like any other; 0 has a special meaning only as a stored value, never as
            // an index.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEUR.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURIMAGE.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURINITIALE.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURLIGNE.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURLIGNEMAX.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURMAX.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURMIN.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HEURE.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_ENHEURES takes 59 between PROP_HEURE (58) and PROP_IMAGE (60). This confirms
            // that the numbers track this list's order and not the alphabetical order of the
            // names.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENHEURES.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMAGE.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMAGEDEROULEE.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMAGEENROULEE.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMAGEETAT.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Throwables other than NoSuchFieldError are not caught. If one escaped this static
            // block, the JVM would wrap it in ExceptionInInitializerError, and every later use of
            // the class would fail with NoClassDefFoundError instead of reading the table.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMAGEFOND.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMAGEFONDETAT.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMAGEMODE.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_INDICATION.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_INDICE.ordinal()] = 68;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_INFOSETENDUES.ordinal()] = 69;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_JOUR.ordinal()] = 70;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_ENJOURS follows PROP_JOUR the same way PROP_ENHEURES follows PROP_HEURE, taking
            // 71 right after 70. Its place in the list, not its spelling, fixes its number.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENJOURS.ordinal()] = 71;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LARGEUR.ordinal()] = 72;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LARGEURIMAGE.ordinal()] = 73;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LARGEURINITIALE.ordinal()] = 74;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LARGEURMAX.ordinal()] = 75;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LARGEURMIN.ordinal()] = 76;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LIAISONFICHIER.ordinal()] = 77;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // A reader that gets 78 learns only that the constant at that ordinal is PROP_LIBELLE.
            // The table holds no reverse mapping from number to ordinal, so finding the slot that
            // holds a given number means scanning up to n entries.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LIBELLE.ordinal()] = 78;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LIGNE.ordinal()] = 79;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MASQUESAISIE.ordinal()] = 80;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MEMO.ordinal()] = 81;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MEMOIRE.ordinal()] = 82;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MENUCONTEXTUEL.ordinal()] = 83;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 84;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_ENMILLISECONDES takes 85 right after PROP_MILLISECONDE at 84, following the
            // same pattern as the other "EN" names in this list.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENMILLISECONDES.ordinal()] = 85;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MINIATURE.ordinal()] = 86;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MINUTE.ordinal()] = 87;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENMINUTES.ordinal()] = 88;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MODELISTEIMAGE.ordinal()] = 89;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MODIFIE.ordinal()] = 90;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MOIS.ordinal()] = 91;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MOTDEPASSE.ordinal()] = 92;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MULTILIGNE.ordinal()] = 93;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The class and its field are package-private. Only code in fr.pcsoft.wdjava.core can
            // name propertyIndexByOrdinal and read the 94 stored here for PROP_MULTISELECTION, or
            // any other number.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MULTISELECTION.ordinal()] = 94;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NBCOMPOSANTE.ordinal()] = 95;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NBRUBRIQUE.ordinal()] = 96;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NBRUBRIQUECLE.ordinal()] = 97;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NBRUBRIQUEMEMO.ordinal()] = 98;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Worked example: if PROP_NOM had ordinal 250 in an enum of 300 constants, slot 250 of
            // the 300-entry array would hold 99. Index and value are independent and are not
            // required to be ordered relative to each other.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOM.ordinal()] = 99;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOMBRECOLONNE.ordinal()] = 100;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_LARGEURCOLONNE takes 101, between PROP_NOMBRECOLONNE (100) and PROP_NOMCOMPLET
            // (102). This is another place where the list departs from alphabetical order while
            // the numbers keep rising by one.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LARGEURCOLONNE.ordinal()] = 101;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOMCOMPLET.ordinal()] = 102;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOMDECRIT.ordinal()] = 103;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOMPHYSIQUE.ordinal()] = 104;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOMPHYSIQUEDECRIT.ordinal()] = 105;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOTE.ordinal()] = 106;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOUVEAU.ordinal()] = 107;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOUVELENREGISTREMENT.ordinal()] = 108;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_NULL is just another constant here. It takes the slot at its own ordinal and
            // stores 109; nothing in this block treats it, or any other name, differently.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NULL.ordinal()] = 109;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NULLSUPPORTE.ordinal()] = 110;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NUMERIQUE.ordinal()] = 111;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NUMTAB.ordinal()] = 112;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_OCCURRENCE.ordinal()] = 113;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ORIENTATIONVERTICALE.ordinal()] = 114;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PARTIEDATE.ordinal()] = 115;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PARTIEHEURE.ordinal()] = 116;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Because every write is independent, the table can end up partly filled. With k
            // listed names missing from the loaded enum, exactly 421 minus k of the numbers appear
            // in the array, and the rest of its slots read 0.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PLAN.ordinal()] = 117;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POLICEBARREE.ordinal()] = 118;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POLICEGRAS.ordinal()] = 119;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POLICEITALIQUE.ordinal()] = 120;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POLICENOM.ordinal()] = 121;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POLICESOULIGNEE.ordinal()] = 122;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POLICETAILLE.ordinal()] = 123;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Worked example: with PROP_PROVIDER at ordinal 123, slot 123 would hold 124. A match
            // like this between index and value is coincidence and holds only for that particular
            // enum layout.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PROVIDER.ordinal()] = 124;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RUBRIQUEAFFICHEE.ordinal()] = 125;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RUBRIQUEFILTREE.ordinal()] = 126;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RUBRIQUEMEMORISEE.ordinal()] = 127;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RUBRIQUEORIGINE.ordinal()] = 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RUBRIQUEPARCOURUE.ordinal()] = 129;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SECONDE.ordinal()] = 130;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_ENSECONDES takes 131 after PROP_SECONDE at 130. The numbers come from where a
            // name sits in the list, never from the name's text.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENSECONDES.ordinal()] = 131;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SECURITEHTML.ordinal()] = 132;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SELECTIONNEE.ordinal()] = 133;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SERVEUR.ordinal()] = 134;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SOURCE.ordinal()] = 135;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SOUSLIBELLE.ordinal()] = 136;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_STYLEFOND.ordinal()] = 137;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_TAILLE takes 138 and PROP_TAILLEMAX, much further down, takes 239. Names that
            // share a prefix do not share or neighbour each other's numbers.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TAILLE.ordinal()] = 138;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TAUXANCRAGEBAS.ordinal()] = 139;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TAUXANCRAGEDROITE.ordinal()] = 140;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TAUXANCRAGEHAUTEUR.ordinal()] = 141;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TAUXANCRAGELARGEUR.ordinal()] = 142;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // All writes go through the class-qualified field name. Within this static block, that
            // name refers to the same array created from n, so each write lands in the one shared
            // table.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TEXTE.ordinal()] = 143;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TITRE.ordinal()] = 144;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TRIABLE.ordinal()] = 145;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TRIEE.ordinal()] = 146;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPE.ordinal()] = 147;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_TYPECLE takes 148, one above PROP_TYPE at 147, and the following TYPE-prefixed
            // names continue to 151. The run is contiguous only because these names sit together
            // in this list.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPECLE.ordinal()] = 148;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPEREMPLISSAGE.ordinal()] = 149;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPESAISIE.ordinal()] = 150;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPETRI.ordinal()] = 151;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_UTILISATEUR.ordinal()] = 152;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_VALEUR stores 153, then PROP_VALEURPARDEFAUT 154 and PROP_VALEURAFFICHEE 155.
            // The default-value name comes before the displayed-value name in this list, so the
            // numbering is not alphabetical even inside this run.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEUR.ordinal()] = 153;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURPARDEFAUT.ordinal()] = 154;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURAFFICHEE.ordinal()] = 155;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURINITIALE.ordinal()] = 156;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURMEMORISEE.ordinal()] = 157;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURRENVOYEE.ordinal()] = 158;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VERTICAL.ordinal()] = 159;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VIDE.ordinal()] = 160;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VISIBLE.ordinal()] = 161;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VISIBLEINITIAL.ordinal()] = 162;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_X takes 163 and PROP_Y takes 166, three apart, because PROP_XIMAGE and
            // PROP_XINITIAL sit between them in the list. Gaps between the numbers of names
            // reflect only list position.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_X.ordinal()] = 163;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_XIMAGE.ordinal()] = 164;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_XINITIAL.ordinal()] = 165;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_Y.ordinal()] = 166;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_YIMAGE.ordinal()] = 167;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_YINITIAL.ordinal()] = 168;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // From PROP_ENCODAGE onward the names no longer follow alphabetical order, while the
            // numbers still rise by one per entry. Any new entry must get a number that no
            // existing line uses, or two constants would become indistinguishable to readers.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENCODAGE.ordinal()] = 169;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOEUDRACINE.ordinal()] = 170;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VERSION.ordinal()] = 171;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ATTRIBUT.ordinal()] = 172;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_EXISTE.ordinal()] = 173;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NAMESPACE.ordinal()] = 174;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NAMESPACEDECLARE.ordinal()] = 175;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOEUDFILS.ordinal()] = 176;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SOURCEXML.ordinal()] = 177;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_URI.ordinal()] = 178;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPECODEBARRES.ordinal()] = 179;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPECONTENU.ordinal()] = 180;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURBRUTE.ordinal()] = 181;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_MESSAGE takes 182, and PROP_MESSAGESECONDAIRE, further down, takes 286.
            // Prefix-sharing names are unrelated as far as this table is concerned.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MESSAGE.ordinal()] = 182;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ICONE.ordinal()] = 183;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TEXTEDEROULANT.ordinal()] = 184;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SON.ordinal()] = 185;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VIBRATION.ordinal()] = 186;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AFFICHAGELED.ordinal()] = 187;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEURLED.ordinal()] = 188;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ACTIONCLIC.ordinal()] = 189;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SUPPRIMABLE.ordinal()] = 190;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ACTIVEAPPLICATION.ordinal()] = 191;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_MAXJAUGE, PROP_VALEURJAUGE and PROP_TYPEJAUGE take 192, 193 and 194, while
            // PROP_JAUGE alone takes 380. Whatever grouping the names suggest, the numbers follow
            // only the order of the lines.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MAXJAUGE.ordinal()] = 192;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURJAUGE.ordinal()] = 193;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPEJAUGE.ordinal()] = 194;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_LATITUDE takes 195 and PROP_LONGITUDE 196. If one of the pair were missing from
            // the loaded enum, only its own number would go unstored; the other would still be
            // written.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LATITUDE.ordinal()] = 195;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LONGITUDE.ordinal()] = 196;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ALTITUDEVALIDE.ordinal()] = 197;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DIRECTION.ordinal()] = 198;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DIRECTIONVALIDE.ordinal()] = 199;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PRECISION.ordinal()] = 200;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PRECISIONVALIDE.ordinal()] = 201;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VITESSE.ordinal()] = 202;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VITESSEVALIDE.ordinal()] = 203;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DATEMESURE.ordinal()] = 204;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_ADRESSE stores 205, and PROP_ADRESSEEXPEDITEUR stores 353 much later. Two
            // distinct constants can never collide in the table, since each is written at its own
            // ordinal.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ADRESSE.ordinal()] = 205;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PORT.ordinal()] = 206;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IGNOREERREUR.ordinal()] = 207;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RUE.ordinal()] = 208;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VILLE.ordinal()] = 209;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CODEPOSTAL.ordinal()] = 210;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_REGION.ordinal()] = 211;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PAYS.ordinal()] = 212;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POSITION.ordinal()] = 213;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DESCRIPTION.ordinal()] = 214;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ZOOM.ordinal()] = 215;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_AVECZOOM takes 216 right after PROP_ZOOM at 215. PROP_ZOOMAUDOIGT, a name
            // starting the same way, comes far below at 404.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AVECZOOM.ordinal()] = 216;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MODECARTE.ordinal()] = 217;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_INFOREALITEAUGMENTEE.ordinal()] = 218;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_INFOTRAFICROUTIER.ordinal()] = 219;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MODETEST.ordinal()] = 220;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PUBLICITECHARGEE.ordinal()] = 221;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOMAFFICHE.ordinal()] = 222;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FAVORI.ordinal()] = 223;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ETIQUETTE.ordinal()] = 224;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Every stored value lies in 1..421 and every unwritten slot holds 0. The whole range
            // of values a reader can see is therefore 0..421, which fits in 422 distinct cases.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NUMERO.ordinal()] = 225;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TELEPHONE.ordinal()] = 226;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PRENOM.ordinal()] = 227;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_EMAIL.ordinal()] = 228;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SIP.ordinal()] = 229;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SITEWEB.ordinal()] = 230;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MESSAGERIEINSTANTANEE.ordinal()] = 231;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PROTOCOLE.ordinal()] = 232;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_EVENEMENT.ordinal()] = 233;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SOCIETE.ordinal()] = 234;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_EMPLOI.ordinal()] = 235;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SERVICE.ordinal()] = 236;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POSTE.ordinal()] = 237;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DATEBRUTE.ordinal()] = 238;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_TAILLEMAX takes 239, a hundred and one places after PROP_TAILLE at 138. Where
            // an entry sits in the list fixes its number even when its name extends an earlier
            // one.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TAILLEMAX.ordinal()] = 239;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LECTURESEULE.ordinal()] = 240;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPEMIME.ordinal()] = 241;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LANGUE.ordinal()] = 242;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LANGUEDECRIT.ordinal()] = 243;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DONNEE.ordinal()] = 244;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IDENTIFIANT.ordinal()] = 245;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALIDE.ordinal()] = 246;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BITPARPIXEL.ordinal()] = 247;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AVECALPHA.ordinal()] = 248;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEURREMPLISSAGE.ordinal()] = 249;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_ROUGE, PROP_VERT and PROP_BLEU take 250, 251 and 252 in this order. The next
            // entries continue the count to 257 with no gap.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ROUGE.ordinal()] = 250;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VERT.ordinal()] = 251;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BLEU.ordinal()] = 252;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_OPACITE.ordinal()] = 253;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TEINTE.ordinal()] = 254;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SATURATION.ordinal()] = 255;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LUMINOSITE.ordinal()] = 256;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PIXEL.ordinal()] = 257;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NUM1ERJOURDELASEMAINE.ordinal()] = 258;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FOCUSAUCLIC.ordinal()] = 259;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NOMCOMPTE.ordinal()] = 260;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPECOMPTE.ordinal()] = 261;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_ID takes 262 and PROP_IDENTIFIANT, earlier in the list, takes 245. Name length
            // or prefix plays no part in the numbering.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ID.ordinal()] = 262;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AUTEUR.ordinal()] = 263;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AVECREPETITION.ordinal()] = 264;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_INVITE.ordinal()] = 265;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LIEU.ordinal()] = 266;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_REPETITION.ordinal()] = 267;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RAPPEL.ordinal()] = 268;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CALENDRIER.ordinal()] = 269;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DELAI.ordinal()] = 270;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FUSEAUHORAIRE.ordinal()] = 271;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_JOURNEEENTIERE.ordinal()] = 272;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PRIX.ordinal()] = 273;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_AXEXMIN through PROP_AXEYMAX take 274 to 277, in the order their lines appear.
            // Swapping two of these lines while keeping their literals would change nothing in the
            // table.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AXEXMIN.ordinal()] = 274;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AXEXMAX.ordinal()] = 275;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AXEYMIN.ordinal()] = 276;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AXEYMAX.ordinal()] = 277;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AXESECONDAIRE.ordinal()] = 278;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEURSERIE.ordinal()] = 279;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_EPAISSEUR.ordinal()] = 280;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LEGENDE.ordinal()] = 281;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MAJAUTOMATIQUE.ordinal()] = 282;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SOURCEDESCRIPTION.ordinal()] = 283;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DUREEANIMATION.ordinal()] = 284;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_GRANDEICONE.ordinal()] = 285;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MESSAGESECONDAIRE.ordinal()] = 286;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CHRONOMETRE.ordinal()] = 287;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PRIORITE.ordinal()] = 288;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Worked example: if PROP_LOCALE were absent from the loaded enum, resolving it would
            // throw NoSuchFieldError. The catch swallows it, 289 stays unstored, and the block for
            // PROP_LIBELLEACTION runs next as usual.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LOCALE.ordinal()] = 289;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LIBELLEACTION.ordinal()] = 290;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CHOIXREPONSE.ordinal()] = 291;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LIBELLEQUESTION.ordinal()] = 292;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ACTIONSUPPLEMENTAIRE.ordinal()] = 293;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FORMAT.ordinal()] = 294;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURRECHERCHE.ordinal()] = 295;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LARGEURUTILE.ordinal()] = 296;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURUTILE.ordinal()] = 297;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_BALAYAGEACTIF takes 298, while PROP_BALAYAGEVERTICAL takes 416 near the end.
            // Later entries in this list get higher numbers regardless of their names.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BALAYAGEACTIF.ordinal()] = 298;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENSAISIE.ordinal()] = 299;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURTITRE.ordinal()] = 300;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RESSOURCE.ordinal()] = 301;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CATEGORIE.ordinal()] = 302;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMPORTANCE.ordinal()] = 303;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DEBUTETENDUETOTALE.ordinal()] = 304;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DEBUTETENDUEVISIBLE.ordinal()] = 305;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FINETENDUETOTALE.ordinal()] = 306;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FINETENDUEVISIBLE.ordinal()] = 307;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_DEPLACEMENT_RDV and the two GRANULARITE names that follow contain underscores.
            // They are resolved like any other constant name and take 308, 309 and 310.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DEPLACEMENT_RDV.ordinal()] = 308;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_GRANULARITE_DEPLACEMENT.ordinal()] = 309;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_GRANULARITE_DUREE.ordinal()] = 310;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURRESSOURCE.ordinal()] = 311;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HEUREOUVRABLEDEBUT.ordinal()] = 312;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HEUREOUVRABLEFIN.ordinal()] = 313;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MASQUETITREDATE.ordinal()] = 314;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MASQUETITREHEURE.ordinal()] = 315;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NBJOURAFFICHE.ordinal()] = 316;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_JOURDELASEMAINE.ordinal()] = 317;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_JOURDUMOIS.ordinal()] = 318;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_JOURDUMOISOUDELASEMAINE.ordinal()] = 319;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NBOCCURRENCE.ordinal()] = 320;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TYPEFIN.ordinal()] = 321;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VERIFIEORTHOGRAPHE.ordinal()] = 322;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_APPID takes 323. Like every entry, this line writes only the slot at
            // PROP_APPID's ordinal and reads nothing from the table, so no write depends on
            // another having succeeded.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_APPID.ordinal()] = 323;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_APPSECRET.ordinal()] = 324;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PERMISSION.ordinal()] = 325;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RESSOURCESELECTIONNEE.ordinal()] = 326;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AUTORISEMASQUAGEACTIONBAR.ordinal()] = 327;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TAUXPARALLAXEHAUTEUR.ordinal()] = 328;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TAUXPARALLAXEY.ordinal()] = 329;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BOUTONSUPPRESSION.ordinal()] = 330;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ALIGNEMENT.ordinal()] = 331;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_IMAGEFONDLIGNE.ordinal()] = 332;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_UUID stores 333 and PROP_CARACTERISTIQUE 334. Two names can be adjacent in this
            // list and in the numbering even though their ordinals may be far apart.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_UUID.ordinal()] = 333;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CARACTERISTIQUE.ordinal()] = 334;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DESCRIPTEUR.ordinal()] = 335;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_NBTHREADATTENTE.ordinal()] = 336;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AJOUTTERMINE.ordinal()] = 337;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RETRAITGAUCHE.ordinal()] = 338;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEURTEXTEAUTOMATIQUE.ordinal()] = 339;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ECHELLEDESSIN.ordinal()] = 340;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MEMBRE.ordinal()] = 341;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CLASSE.ordinal()] = 342;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_AVANT takes 343 and PROP_APRES 344. Readers that test for one of these numbers
            // never receive the other for the same constant, because each slot holds exactly one
            // value.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AVANT.ordinal()] = 343;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_APRES.ordinal()] = 344;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COMPACTEOPTION.ordinal()] = 345;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LARGEURELEMENT.ordinal()] = 346;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HAUTEURELEMENT.ordinal()] = 347;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MARGEHAUTEUR.ordinal()] = 348;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MARGELARGEUR.ordinal()] = 349;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CRYPTAGE.ordinal()] = 350;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PROPRIETE.ordinal()] = 351;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ACCUSERECEPTION.ordinal()] = 352;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ADRESSEEXPEDITEUR.ordinal()] = 353;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_CC takes 354 and PROP_CCI 355. Even though one name is a prefix of the other,
            // they are separate constants and are written to separate slots.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CC.ordinal()] = 354;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CCI.ordinal()] = 355;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CONFIDENTIALITE.ordinal()] = 356;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DATERECEPTION.ordinal()] = 357;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CONFIRMATIONLECTURE.ordinal()] = 358;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DESTINATAIRE.ordinal()] = 359;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENDEHORS.ordinal()] = 360;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_EXPEDITEUR.ordinal()] = 361;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_HTML.ordinal()] = 362;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MESSAGEID.ordinal()] = 363;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_REFERENCE.ordinal()] = 364;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SUJET.ordinal()] = 365;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TEXTEBRUT.ordinal()] = 366;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ATTACHE.ordinal()] = 367;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENTETE.ordinal()] = 368;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CONTENTTYPE.ordinal()] = 369;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CONTENTDESCRIPTION.ordinal()] = 370;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_EMAILPARINDICE.ordinal()] = 371;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ASYNCHRONE.ordinal()] = 372;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_URL stores 373, while PROP_URLAUTH, PROP_URLREDIRECTION and PROP_URLTOKEN take
            // 412 to 414 near the end. Sharing a prefix does not make their numbers adjacent.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_URL.ordinal()] = 373;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AGENTUTILISATEUR.ordinal()] = 374;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_METHODE.ordinal()] = 375;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DUREENONREPONSE.ordinal()] = 376;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AVANCEMENTTELECHARGEMENT.ordinal()] = 377;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AVANCEMENTENVOI.ordinal()] = 378;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TIMEOUTCONNEXION.ordinal()] = 379;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_JAUGE.ordinal()] = 380;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FREQUENCE.ordinal()] = 381;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PROCEDURE.ordinal()] = 382;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ENTETEBRUT.ordinal()] = 383;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_CODEETAT takes 384 and PROP_DESCRIPTIONCODEETAT 385. They are adjacent only
            // because their lines are adjacent here.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CODEETAT.ordinal()] = 384;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DESCRIPTIONCODEETAT.ordinal()] = 385;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_DOMAINE.ordinal()] = 386;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CHEMIN.ordinal()] = 387;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_EXPIRATION.ordinal()] = 388;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MASQUEAFFICHAGE.ordinal()] = 389;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CADRE.ordinal()] = 390;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_MARQUEUR.ordinal()] = 391;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PERIPHERIQUEMOBILE.ordinal()] = 392;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ZONE.ordinal()] = 393;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_POINT.ordinal()] = 394;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_LETTRE.ordinal()] = 395;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ECHELLE.ordinal()] = 396;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_FORMULERUBRIQUECALCULEE takes 397, and the names around it run from 396 to 401
            // without a gap. The count has stayed continuous from 1 through this point.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_FORMULERUBRIQUECALCULEE.ordinal()] = 397;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PERSISTANCERUBRIQUECALCULEE.ordinal()] = 398;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TIMESTAMPTYPE.ordinal()] = 399;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TIMESTAMPUTC.ordinal()] = 400;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_VALEURPARDEFAUTCALCULEE.ordinal()] = 401;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_TITRENOTE.ordinal()] = 402;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_COULEURBARRESYSTEME takes 403. If it were missing from the loaded enum, only
            // 403 would be absent from the table; 402 and 404 would still be written by their own
            // blocks.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEURBARRESYSTEME.ordinal()] = 403;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ZOOMAUDOIGT.ordinal()] = 404;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SCROLLAUDOIGT.ordinal()] = 405;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RENDEZVOUSCONTINU.ordinal()] = 406;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_ORDRE.ordinal()] = 407;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CLIENTID.ordinal()] = 408;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_CLIENTSECRET.ordinal()] = 409;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_PARAMETRESSUPPLEMENTAIRES.ordinal()] = 410;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_SCOPE.ordinal()] = 411;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_URLAUTH takes 412, PROP_URLREDIRECTION 413 and PROP_URLTOKEN 414, continuing
            // the strict one-per-line count toward the final 421.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_URLAUTH.ordinal()] = 412;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_URLREDIRECTION.ordinal()] = 413;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_URLTOKEN.ordinal()] = 414;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_REPONSESERVEUR.ordinal()] = 415;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_BALAYAGEVERTICAL.ordinal()] = 416;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PROP_AUTHTOKEN takes 417. The four writes that follow end the list at 421, so any
            // entry added later would start at 422 without disturbing the existing numbers.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_AUTHTOKEN.ordinal()] = 417;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_COULEURFONDTITRE.ordinal()] = 418;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RETRAITBAS.ordinal()] = 419;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RETRAITDROIT.ordinal()] = 420;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // This is the last write. Once it runs or its NoSuchFieldError is swallowed, the
            // static block ends and the table is complete. Numbers 1 to 421 sit at the ordinals of
            // the listed names that resolved, and every other slot holds 0.
            PropertyOrdinalMap.propertyIndexByOrdinal[EWDPropriete.PROP_RETRAITHAUT.ordinal()] = 421;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
