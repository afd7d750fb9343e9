package fr.pcsoft.wdjava.core;

// Maps each EWDPropriete ordinal to a fixed case index; constants missing at runtime are skipped.
class EWDProprieteIndexMap {
    /**
     * Sized from the enum at class initialisation, so every ordinal has a slot. Slots never
     * assigned keep the default 0, and 0 is never used as a case index below, so 0 means the
     * constant has no case here. Callers switching on this table must treat 0 as the fallback
     * branch.
     */
    static final int[] propertyIndices = new int[EWDPropriete.values().length];

    static {
        // Declared without an initial value and only written inside catch blocks. The blocks that
        // follow do not depend on it, so each assignment stands on its own.
        NoSuchFieldError lastError;
        // Each constant gets its own try block so that one missing constant does not stop the rest
        // from being mapped. NoSuchFieldError is raised when the enum loaded at runtime lacks a
        // field named here. The affected slot then stays 0 and initialisation carries on with the
        // next entry.
        try {
            // Case indices start at 1 and rise by one per entry, in the order written here, up to
            // 341. A new constant should take the next free number, 342. Reusing a number would
            // send two properties to the same case.
            propertyIndices[EWDPropriete.PROP_ABREVIATION.ordinal()] = 1;
        } catch (NoSuchFieldError error) {
            lastError = error;
        }
        try {
            // The order of these blocks is not significant at runtime. Each one writes a different
            // slot, because distinct enum constants have distinct ordinals. Only the number
            // assigned matters.
            propertyIndices[EWDPropriete.PROP_ACCES.ordinal()] = 2;
        } catch (NoSuchFieldError error2) {
            lastError = error2;
        }
        // From here on, the caught error is discarded without being recorded. The only effect of a
        // missing constant is that its slot is left at 0.
        try {
            propertyIndices[EWDPropriete.PROP_ALIAS.ordinal()] = 3;
        } catch (NoSuchFieldError error3) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ALTITUDE.ordinal()] = 4;
        } catch (NoSuchFieldError error4) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ANCRAGE.ordinal()] = 5;
        } catch (NoSuchFieldError error5) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ANIMATION.ordinal()] = 6;
        } catch (NoSuchFieldError error6) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ANIMATIONINITIALE.ordinal()] = 7;
        } catch (NoSuchFieldError error7) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ANNEE.ordinal()] = 8;
        } catch (NoSuchFieldError error8) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AVANCERAPIDE.ordinal()] = 9;
        } catch (NoSuchFieldError error9) {
        }
        try {
            // Indices remain valid whatever the enum's declaration order. The slot is found
            // through ordinal() at load time, so reordering EWDPropriete does not change which
            // case number a constant maps to.
            propertyIndices[EWDPropriete.PROP_BARREDEMESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BASEDEDONNEES.ordinal()] = 11;
        } catch (NoSuchFieldError e2) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BINAIRE.ordinal()] = 12;
        } catch (NoSuchFieldError e3) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BORNEMAX.ordinal()] = 13;
        } catch (NoSuchFieldError e4) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BORNEMIN.ordinal()] = 14;
        } catch (NoSuchFieldError e5) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BULLE.ordinal()] = 15;
        } catch (NoSuchFieldError e6) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BULLETITRE.ordinal()] = 16;
        } catch (NoSuchFieldError e7) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CADRAGEHORIZONTAL.ordinal()] = 17;
        } catch (NoSuchFieldError e8) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CADRAGEVERTICAL.ordinal()] = 18;
        } catch (NoSuchFieldError e9) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CLECOMPOSEE.ordinal()] = 19;
        } catch (NoSuchFieldError e10) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CLICDROIT.ordinal()] = 20;
        } catch (NoSuchFieldError e11) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COCHEE.ordinal()] = 21;
        } catch (NoSuchFieldError e12) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COLONNE.ordinal()] = 22;
        } catch (NoSuchFieldError e13) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CONDITIONFILTRE.ordinal()] = 23;
        } catch (NoSuchFieldError e14) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CONNEXION.ordinal()] = 24;
        } catch (NoSuchFieldError e15) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CONTENU.ordinal()] = 25;
        } catch (NoSuchFieldError e16) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CONTENUINITIAL.ordinal()] = 26;
        } catch (NoSuchFieldError e17) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COULEUR.ordinal()] = 27;
        } catch (NoSuchFieldError e18) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COULEURFOND.ordinal()] = 28;
        } catch (NoSuchFieldError e19) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COULEURJAUGE.ordinal()] = 29;
        } catch (NoSuchFieldError e20) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CURSEUR.ordinal()] = 30;
        } catch (NoSuchFieldError e21) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CURSEURSOURIS.ordinal()] = 31;
        } catch (NoSuchFieldError e22) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DATEDEBUT.ordinal()] = 32;
        } catch (NoSuchFieldError e23) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DATEFIN.ordinal()] = 33;
        } catch (NoSuchFieldError e24) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DEPLACABLE.ordinal()] = 34;
        } catch (NoSuchFieldError e25) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DNDCIBLE.ordinal()] = 35;
        } catch (NoSuchFieldError e26) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DNDSOURCE.ordinal()] = 36;
        } catch (NoSuchFieldError e27) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DOUBLECLIC.ordinal()] = 37;
        } catch (NoSuchFieldError e28) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ELLIPSE.ordinal()] = 38;
        } catch (NoSuchFieldError e29) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ENFONCE.ordinal()] = 39;
        } catch (NoSuchFieldError e30) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ENROULE.ordinal()] = 40;
        } catch (NoSuchFieldError e31) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ETAT.ordinal()] = 41;
        } catch (NoSuchFieldError e32) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ETATINITIAL.ordinal()] = 42;
        } catch (NoSuchFieldError e33) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FENETRESOURCE.ordinal()] = 43;
        } catch (NoSuchFieldError e34) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FICHIERORIGINE.ordinal()] = 44;
        } catch (NoSuchFieldError e35) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FICHIERPARCOURU.ordinal()] = 45;
        } catch (NoSuchFieldError e36) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FILTRE.ordinal()] = 46;
        } catch (NoSuchFieldError e37) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FILTREAVECBORNES.ordinal()] = 47;
        } catch (NoSuchFieldError e38) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FINCURSEUR.ordinal()] = 48;
        } catch (NoSuchFieldError e39) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FORMATMEMORISE.ordinal()] = 49;
        } catch (NoSuchFieldError e40) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_GROUPE.ordinal()] = 50;
        } catch (NoSuchFieldError e41) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEUR.ordinal()] = 51;
        } catch (NoSuchFieldError e42) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURIMAGE.ordinal()] = 52;
        } catch (NoSuchFieldError e43) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURINITIALE.ordinal()] = 53;
        } catch (NoSuchFieldError e44) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURLIGNE.ordinal()] = 54;
        } catch (NoSuchFieldError e45) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURLIGNEMAX.ordinal()] = 55;
        } catch (NoSuchFieldError e46) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURMAX.ordinal()] = 56;
        } catch (NoSuchFieldError e47) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURMIN.ordinal()] = 57;
        } catch (NoSuchFieldError e48) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HEURE.ordinal()] = 58;
        } catch (NoSuchFieldError e49) {
        }
        try {
            // The name and the number do not need to match alphabetically. PROP_ENHEURES sits
            // among the H entries with index 59. What keeps the table consistent is that each
            // number is unique.
            propertyIndices[EWDPropriete.PROP_ENHEURES.ordinal()] = 59;
        } catch (NoSuchFieldError e50) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMAGE.ordinal()] = 60;
        } catch (NoSuchFieldError e51) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMAGEDEROULEE.ordinal()] = 61;
        } catch (NoSuchFieldError e52) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMAGEENROULEE.ordinal()] = 62;
        } catch (NoSuchFieldError e53) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMAGEETAT.ordinal()] = 63;
        } catch (NoSuchFieldError e54) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMAGEFOND.ordinal()] = 64;
        } catch (NoSuchFieldError e55) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMAGEFONDETAT.ordinal()] = 65;
        } catch (NoSuchFieldError e56) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMAGEMODE.ordinal()] = 66;
        } catch (NoSuchFieldError e57) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_INDICATION.ordinal()] = 67;
        } catch (NoSuchFieldError e58) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_INDICE.ordinal()] = 68;
        } catch (NoSuchFieldError e59) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_INFOSETENDUES.ordinal()] = 69;
        } catch (NoSuchFieldError e60) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_JOUR.ordinal()] = 70;
        } catch (NoSuchFieldError e61) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ENJOURS.ordinal()] = 71;
        } catch (NoSuchFieldError e62) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LARGEUR.ordinal()] = 72;
        } catch (NoSuchFieldError e63) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LARGEURIMAGE.ordinal()] = 73;
        } catch (NoSuchFieldError e64) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LARGEURINITIALE.ordinal()] = 74;
        } catch (NoSuchFieldError e65) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LARGEURMAX.ordinal()] = 75;
        } catch (NoSuchFieldError e66) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LARGEURMIN.ordinal()] = 76;
        } catch (NoSuchFieldError e67) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LIAISONFICHIER.ordinal()] = 77;
        } catch (NoSuchFieldError e68) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LIBELLE.ordinal()] = 78;
        } catch (NoSuchFieldError e69) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LIGNE.ordinal()] = 79;
        } catch (NoSuchFieldError e70) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MASQUESAISIE.ordinal()] = 80;
        } catch (NoSuchFieldError e71) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MEMO.ordinal()] = 81;
        } catch (NoSuchFieldError e72) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MEMOIRE.ordinal()] = 82;
        } catch (NoSuchFieldError e73) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MENUCONTEXTUEL.ordinal()] = 83;
        } catch (NoSuchFieldError e74) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MILLISECONDE.ordinal()] = 84;
        } catch (NoSuchFieldError e75) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ENMILLISECONDES.ordinal()] = 85;
        } catch (NoSuchFieldError e76) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MINIATURE.ordinal()] = 86;
        } catch (NoSuchFieldError e77) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MINUTE.ordinal()] = 87;
        } catch (NoSuchFieldError e78) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ENMINUTES.ordinal()] = 88;
        } catch (NoSuchFieldError e79) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MODELISTEIMAGE.ordinal()] = 89;
        } catch (NoSuchFieldError e80) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MODIFIE.ordinal()] = 90;
        } catch (NoSuchFieldError e81) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MOIS.ordinal()] = 91;
        } catch (NoSuchFieldError e82) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MOTDEPASSE.ordinal()] = 92;
        } catch (NoSuchFieldError e83) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MULTILIGNE.ordinal()] = 93;
        } catch (NoSuchFieldError e84) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MULTISELECTION.ordinal()] = 94;
        } catch (NoSuchFieldError e85) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NBCOMPOSANTE.ordinal()] = 95;
        } catch (NoSuchFieldError e86) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NBRUBRIQUE.ordinal()] = 96;
        } catch (NoSuchFieldError e87) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NBRUBRIQUECLE.ordinal()] = 97;
        } catch (NoSuchFieldError e88) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NBRUBRIQUEMEMO.ordinal()] = 98;
        } catch (NoSuchFieldError e89) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOM.ordinal()] = 99;
        } catch (NoSuchFieldError e90) {
        }
        try {
            // PROP_NOMBRECOLONNE (100) and PROP_LARGEURCOLONNE (101) are consecutive numbers, even
            // though their names are not adjacent. Code that switches on these values must use the
            // same numbers.
            propertyIndices[EWDPropriete.PROP_NOMBRECOLONNE.ordinal()] = 100;
        } catch (NoSuchFieldError e91) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LARGEURCOLONNE.ordinal()] = 101;
        } catch (NoSuchFieldError e92) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOMCOMPLET.ordinal()] = 102;
        } catch (NoSuchFieldError e93) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOMDECRIT.ordinal()] = 103;
        } catch (NoSuchFieldError e94) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOMPHYSIQUE.ordinal()] = 104;
        } catch (NoSuchFieldError e95) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOMPHYSIQUEDECRIT.ordinal()] = 105;
        } catch (NoSuchFieldError e96) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOTE.ordinal()] = 106;
        } catch (NoSuchFieldError e97) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOUVEAU.ordinal()] = 107;
        } catch (NoSuchFieldError e98) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOUVELENREGISTREMENT.ordinal()] = 108;
        } catch (NoSuchFieldError e99) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NULL.ordinal()] = 109;
        } catch (NoSuchFieldError e100) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NULLSUPPORTE.ordinal()] = 110;
        } catch (NoSuchFieldError e101) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NUMERIQUE.ordinal()] = 111;
        } catch (NoSuchFieldError e102) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NUMTAB.ordinal()] = 112;
        } catch (NoSuchFieldError e103) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_OCCURRENCE.ordinal()] = 113;
        } catch (NoSuchFieldError e104) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ORIENTATIONVERTICALE.ordinal()] = 114;
        } catch (NoSuchFieldError e105) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PARTIEDATE.ordinal()] = 115;
        } catch (NoSuchFieldError e106) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PARTIEHEURE.ordinal()] = 116;
        } catch (NoSuchFieldError e107) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PLAN.ordinal()] = 117;
        } catch (NoSuchFieldError e108) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_POLICEBARREE.ordinal()] = 118;
        } catch (NoSuchFieldError e109) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_POLICEGRAS.ordinal()] = 119;
        } catch (NoSuchFieldError e110) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_POLICEITALIQUE.ordinal()] = 120;
        } catch (NoSuchFieldError e111) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_POLICENOM.ordinal()] = 121;
        } catch (NoSuchFieldError e112) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_POLICESOULIGNEE.ordinal()] = 122;
        } catch (NoSuchFieldError e113) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_POLICETAILLE.ordinal()] = 123;
        } catch (NoSuchFieldError e114) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PROVIDER.ordinal()] = 124;
        } catch (NoSuchFieldError e115) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RUBRIQUEAFFICHEE.ordinal()] = 125;
        } catch (NoSuchFieldError e116) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RUBRIQUEFILTREE.ordinal()] = 126;
        } catch (NoSuchFieldError e117) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RUBRIQUEMEMORISEE.ordinal()] = 127;
        } catch (NoSuchFieldError e118) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RUBRIQUEORIGINE.ordinal()] = 128;
        } catch (NoSuchFieldError e119) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RUBRIQUEPARCOURUE.ordinal()] = 129;
        } catch (NoSuchFieldError e120) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SECONDE.ordinal()] = 130;
        } catch (NoSuchFieldError e121) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ENSECONDES.ordinal()] = 131;
        } catch (NoSuchFieldError e122) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SECURITEHTML.ordinal()] = 132;
        } catch (NoSuchFieldError e123) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SELECTIONNEE.ordinal()] = 133;
        } catch (NoSuchFieldError e124) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SERVEUR.ordinal()] = 134;
        } catch (NoSuchFieldError e125) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SOURCE.ordinal()] = 135;
        } catch (NoSuchFieldError e126) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SOUSLIBELLE.ordinal()] = 136;
        } catch (NoSuchFieldError e127) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_STYLEFOND.ordinal()] = 137;
        } catch (NoSuchFieldError e128) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TAILLE.ordinal()] = 138;
        } catch (NoSuchFieldError e129) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TAUXANCRAGEBAS.ordinal()] = 139;
        } catch (NoSuchFieldError e130) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TAUXANCRAGEDROITE.ordinal()] = 140;
        } catch (NoSuchFieldError e131) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TAUXANCRAGEHAUTEUR.ordinal()] = 141;
        } catch (NoSuchFieldError e132) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TAUXANCRAGELARGEUR.ordinal()] = 142;
        } catch (NoSuchFieldError e133) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TEXTE.ordinal()] = 143;
        } catch (NoSuchFieldError e134) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TITRE.ordinal()] = 144;
        } catch (NoSuchFieldError e135) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TRIABLE.ordinal()] = 145;
        } catch (NoSuchFieldError e136) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TRIEE.ordinal()] = 146;
        } catch (NoSuchFieldError e137) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPE.ordinal()] = 147;
        } catch (NoSuchFieldError e138) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPECLE.ordinal()] = 148;
        } catch (NoSuchFieldError e139) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPEREMPLISSAGE.ordinal()] = 149;
        } catch (NoSuchFieldError e140) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPESAISIE.ordinal()] = 150;
        } catch (NoSuchFieldError e141) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPETRI.ordinal()] = 151;
        } catch (NoSuchFieldError e142) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_UTILISATEUR.ordinal()] = 152;
        } catch (NoSuchFieldError e143) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEUR.ordinal()] = 153;
        } catch (NoSuchFieldError e144) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEURPARDEFAUT.ordinal()] = 154;
        } catch (NoSuchFieldError e145) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEURAFFICHEE.ordinal()] = 155;
        } catch (NoSuchFieldError e146) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEURINITIALE.ordinal()] = 156;
        } catch (NoSuchFieldError e147) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEURMEMORISEE.ordinal()] = 157;
        } catch (NoSuchFieldError e148) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEURRENVOYEE.ordinal()] = 158;
        } catch (NoSuchFieldError e149) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VERTICAL.ordinal()] = 159;
        } catch (NoSuchFieldError e150) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VIDE.ordinal()] = 160;
        } catch (NoSuchFieldError e151) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VISIBLE.ordinal()] = 161;
        } catch (NoSuchFieldError e152) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VISIBLEINITIAL.ordinal()] = 162;
        } catch (NoSuchFieldError e153) {
        }
        try {
            // Single-letter constants such as PROP_X and PROP_Y are treated exactly like the
            // others. Each gets its own index, 163 and 166.
            propertyIndices[EWDPropriete.PROP_X.ordinal()] = 163;
        } catch (NoSuchFieldError e154) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_XIMAGE.ordinal()] = 164;
        } catch (NoSuchFieldError e155) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_XINITIAL.ordinal()] = 165;
        } catch (NoSuchFieldError e156) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_Y.ordinal()] = 166;
        } catch (NoSuchFieldError e157) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_YIMAGE.ordinal()] = 167;
        } catch (NoSuchFieldError e158) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_YINITIAL.ordinal()] = 168;
        } catch (NoSuchFieldError e159) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ENCODAGE.ordinal()] = 169;
        } catch (NoSuchFieldError e160) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOEUDRACINE.ordinal()] = 170;
        } catch (NoSuchFieldError e161) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VERSION.ordinal()] = 171;
        } catch (NoSuchFieldError e162) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ATTRIBUT.ordinal()] = 172;
        } catch (NoSuchFieldError e163) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_EXISTE.ordinal()] = 173;
        } catch (NoSuchFieldError e164) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NAMESPACE.ordinal()] = 174;
        } catch (NoSuchFieldError e165) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NAMESPACEDECLARE.ordinal()] = 175;
        } catch (NoSuchFieldError e166) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOEUDFILS.ordinal()] = 176;
        } catch (NoSuchFieldError e167) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SOURCEXML.ordinal()] = 177;
        } catch (NoSuchFieldError e168) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_URI.ordinal()] = 178;
        } catch (NoSuchFieldError e169) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPECODEBARRES.ordinal()] = 179;
        } catch (NoSuchFieldError e170) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPECONTENU.ordinal()] = 180;
        } catch (NoSuchFieldError e171) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEURBRUTE.ordinal()] = 181;
        } catch (NoSuchFieldError e172) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MESSAGE.ordinal()] = 182;
        } catch (NoSuchFieldError e173) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ICONE.ordinal()] = 183;
        } catch (NoSuchFieldError e174) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TEXTEDEROULANT.ordinal()] = 184;
        } catch (NoSuchFieldError e175) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SON.ordinal()] = 185;
        } catch (NoSuchFieldError e176) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VIBRATION.ordinal()] = 186;
        } catch (NoSuchFieldError e177) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AFFICHAGELED.ordinal()] = 187;
        } catch (NoSuchFieldError e178) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COULEURLED.ordinal()] = 188;
        } catch (NoSuchFieldError e179) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ACTIONCLIC.ordinal()] = 189;
        } catch (NoSuchFieldError e180) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SUPPRIMABLE.ordinal()] = 190;
        } catch (NoSuchFieldError e181) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ACTIVEAPPLICATION.ordinal()] = 191;
        } catch (NoSuchFieldError e182) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MAXJAUGE.ordinal()] = 192;
        } catch (NoSuchFieldError e183) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEURJAUGE.ordinal()] = 193;
        } catch (NoSuchFieldError e184) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPEJAUGE.ordinal()] = 194;
        } catch (NoSuchFieldError e185) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LATITUDE.ordinal()] = 195;
        } catch (NoSuchFieldError e186) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LONGITUDE.ordinal()] = 196;
        } catch (NoSuchFieldError e187) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ALTITUDEVALIDE.ordinal()] = 197;
        } catch (NoSuchFieldError e188) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DIRECTION.ordinal()] = 198;
        } catch (NoSuchFieldError e189) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DIRECTIONVALIDE.ordinal()] = 199;
        } catch (NoSuchFieldError e190) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PRECISION.ordinal()] = 200;
        } catch (NoSuchFieldError e191) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PRECISIONVALIDE.ordinal()] = 201;
        } catch (NoSuchFieldError e192) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VITESSE.ordinal()] = 202;
        } catch (NoSuchFieldError e193) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VITESSEVALIDE.ordinal()] = 203;
        } catch (NoSuchFieldError e194) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DATEMESURE.ordinal()] = 204;
        } catch (NoSuchFieldError e195) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ADRESSE.ordinal()] = 205;
        } catch (NoSuchFieldError e196) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PORT.ordinal()] = 206;
        } catch (NoSuchFieldError e197) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IGNOREERREUR.ordinal()] = 207;
        } catch (NoSuchFieldError e198) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RUE.ordinal()] = 208;
        } catch (NoSuchFieldError e199) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VILLE.ordinal()] = 209;
        } catch (NoSuchFieldError e200) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CODEPOSTAL.ordinal()] = 210;
        } catch (NoSuchFieldError e201) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_REGION.ordinal()] = 211;
        } catch (NoSuchFieldError e202) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PAYS.ordinal()] = 212;
        } catch (NoSuchFieldError e203) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_POSITION.ordinal()] = 213;
        } catch (NoSuchFieldError e204) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DESCRIPTION.ordinal()] = 214;
        } catch (NoSuchFieldError e205) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ZOOM.ordinal()] = 215;
        } catch (NoSuchFieldError e206) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AVECZOOM.ordinal()] = 216;
        } catch (NoSuchFieldError e207) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MODECARTE.ordinal()] = 217;
        } catch (NoSuchFieldError e208) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_INFOREALITEAUGMENTEE.ordinal()] = 218;
        } catch (NoSuchFieldError e209) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_INFOTRAFICROUTIER.ordinal()] = 219;
        } catch (NoSuchFieldError e210) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MODETEST.ordinal()] = 220;
        } catch (NoSuchFieldError e211) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PUBLICITECHARGEE.ordinal()] = 221;
        } catch (NoSuchFieldError e212) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOMAFFICHE.ordinal()] = 222;
        } catch (NoSuchFieldError e213) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FAVORI.ordinal()] = 223;
        } catch (NoSuchFieldError e214) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ETIQUETTE.ordinal()] = 224;
        } catch (NoSuchFieldError e215) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NUMERO.ordinal()] = 225;
        } catch (NoSuchFieldError e216) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TELEPHONE.ordinal()] = 226;
        } catch (NoSuchFieldError e217) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PRENOM.ordinal()] = 227;
        } catch (NoSuchFieldError e218) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_EMAIL.ordinal()] = 228;
        } catch (NoSuchFieldError e219) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SIP.ordinal()] = 229;
        } catch (NoSuchFieldError e220) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SITEWEB.ordinal()] = 230;
        } catch (NoSuchFieldError e221) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MESSAGERIEINSTANTANEE.ordinal()] = 231;
        } catch (NoSuchFieldError e222) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PROTOCOLE.ordinal()] = 232;
        } catch (NoSuchFieldError e223) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_EVENEMENT.ordinal()] = 233;
        } catch (NoSuchFieldError e224) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SOCIETE.ordinal()] = 234;
        } catch (NoSuchFieldError e225) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_EMPLOI.ordinal()] = 235;
        } catch (NoSuchFieldError e226) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SERVICE.ordinal()] = 236;
        } catch (NoSuchFieldError e227) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_POSTE.ordinal()] = 237;
        } catch (NoSuchFieldError e228) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DATEBRUTE.ordinal()] = 238;
        } catch (NoSuchFieldError e229) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TAILLEMAX.ordinal()] = 239;
        } catch (NoSuchFieldError e230) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LECTURESEULE.ordinal()] = 240;
        } catch (NoSuchFieldError e231) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPEMIME.ordinal()] = 241;
        } catch (NoSuchFieldError e232) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LANGUE.ordinal()] = 242;
        } catch (NoSuchFieldError e233) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LANGUEDECRIT.ordinal()] = 243;
        } catch (NoSuchFieldError e234) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DONNEE.ordinal()] = 244;
        } catch (NoSuchFieldError e235) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IDENTIFIANT.ordinal()] = 245;
        } catch (NoSuchFieldError e236) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALIDE.ordinal()] = 246;
        } catch (NoSuchFieldError e237) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BITPARPIXEL.ordinal()] = 247;
        } catch (NoSuchFieldError e238) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AVECALPHA.ordinal()] = 248;
        } catch (NoSuchFieldError e239) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COULEURREMPLISSAGE.ordinal()] = 249;
        } catch (NoSuchFieldError e240) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ROUGE.ordinal()] = 250;
        } catch (NoSuchFieldError e241) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VERT.ordinal()] = 251;
        } catch (NoSuchFieldError e242) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BLEU.ordinal()] = 252;
        } catch (NoSuchFieldError e243) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_OPACITE.ordinal()] = 253;
        } catch (NoSuchFieldError e244) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TEINTE.ordinal()] = 254;
        } catch (NoSuchFieldError e245) {
        }
        try {
            // Values past 255 are ordinary ints. Nothing here packs them into a byte, so 256 and
            // above raise no overflow concern.
            propertyIndices[EWDPropriete.PROP_SATURATION.ordinal()] = 255;
        } catch (NoSuchFieldError e246) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LUMINOSITE.ordinal()] = 256;
        } catch (NoSuchFieldError e247) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PIXEL.ordinal()] = 257;
        } catch (NoSuchFieldError e248) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NUM1ERJOURDELASEMAINE.ordinal()] = 258;
        } catch (NoSuchFieldError e249) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FOCUSAUCLIC.ordinal()] = 259;
        } catch (NoSuchFieldError e250) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NOMCOMPTE.ordinal()] = 260;
        } catch (NoSuchFieldError e251) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPECOMPTE.ordinal()] = 261;
        } catch (NoSuchFieldError e252) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ID.ordinal()] = 262;
        } catch (NoSuchFieldError e253) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AUTEUR.ordinal()] = 263;
        } catch (NoSuchFieldError e254) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AVECREPETITION.ordinal()] = 264;
        } catch (NoSuchFieldError e255) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_INVITE.ordinal()] = 265;
        } catch (NoSuchFieldError e256) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LIEU.ordinal()] = 266;
        } catch (NoSuchFieldError e257) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_REPETITION.ordinal()] = 267;
        } catch (NoSuchFieldError e258) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RAPPEL.ordinal()] = 268;
        } catch (NoSuchFieldError e259) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CALENDRIER.ordinal()] = 269;
        } catch (NoSuchFieldError e260) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DELAI.ordinal()] = 270;
        } catch (NoSuchFieldError e261) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FUSEAUHORAIRE.ordinal()] = 271;
        } catch (NoSuchFieldError e262) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_JOURNEEENTIERE.ordinal()] = 272;
        } catch (NoSuchFieldError e263) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PRIX.ordinal()] = 273;
        } catch (NoSuchFieldError e264) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AXEXMIN.ordinal()] = 274;
        } catch (NoSuchFieldError e265) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AXEXMAX.ordinal()] = 275;
        } catch (NoSuchFieldError e266) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AXEYMIN.ordinal()] = 276;
        } catch (NoSuchFieldError e267) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AXEYMAX.ordinal()] = 277;
        } catch (NoSuchFieldError e268) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AXESECONDAIRE.ordinal()] = 278;
        } catch (NoSuchFieldError e269) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COULEURSERIE.ordinal()] = 279;
        } catch (NoSuchFieldError e270) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_EPAISSEUR.ordinal()] = 280;
        } catch (NoSuchFieldError e271) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LEGENDE.ordinal()] = 281;
        } catch (NoSuchFieldError e272) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MAJAUTOMATIQUE.ordinal()] = 282;
        } catch (NoSuchFieldError e273) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_SOURCEDESCRIPTION.ordinal()] = 283;
        } catch (NoSuchFieldError e274) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DUREEANIMATION.ordinal()] = 284;
        } catch (NoSuchFieldError e275) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_GRANDEICONE.ordinal()] = 285;
        } catch (NoSuchFieldError e276) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MESSAGESECONDAIRE.ordinal()] = 286;
        } catch (NoSuchFieldError e277) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CHRONOMETRE.ordinal()] = 287;
        } catch (NoSuchFieldError e278) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PRIORITE.ordinal()] = 288;
        } catch (NoSuchFieldError e279) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LOCALE.ordinal()] = 289;
        } catch (NoSuchFieldError e280) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LIBELLEACTION.ordinal()] = 290;
        } catch (NoSuchFieldError e281) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CHOIXREPONSE.ordinal()] = 291;
        } catch (NoSuchFieldError e282) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LIBELLEQUESTION.ordinal()] = 292;
        } catch (NoSuchFieldError e283) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ACTIONSUPPLEMENTAIRE.ordinal()] = 293;
        } catch (NoSuchFieldError e284) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FORMAT.ordinal()] = 294;
        } catch (NoSuchFieldError e285) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VALEURRECHERCHE.ordinal()] = 295;
        } catch (NoSuchFieldError e286) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_LARGEURUTILE.ordinal()] = 296;
        } catch (NoSuchFieldError e287) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURUTILE.ordinal()] = 297;
        } catch (NoSuchFieldError e288) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BALAYAGEACTIF.ordinal()] = 298;
        } catch (NoSuchFieldError e289) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ENSAISIE.ordinal()] = 299;
        } catch (NoSuchFieldError e290) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURTITRE.ordinal()] = 300;
        } catch (NoSuchFieldError e291) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RESSOURCE.ordinal()] = 301;
        } catch (NoSuchFieldError e292) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CATEGORIE.ordinal()] = 302;
        } catch (NoSuchFieldError e293) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMPORTANCE.ordinal()] = 303;
        } catch (NoSuchFieldError e294) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DEBUTETENDUETOTALE.ordinal()] = 304;
        } catch (NoSuchFieldError e295) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DEBUTETENDUEVISIBLE.ordinal()] = 305;
        } catch (NoSuchFieldError e296) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FINETENDUETOTALE.ordinal()] = 306;
        } catch (NoSuchFieldError e297) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_FINETENDUEVISIBLE.ordinal()] = 307;
        } catch (NoSuchFieldError e298) {
        }
        try {
            // The underscores in PROP_DEPLACEMENT_RDV and the two GRANULARITE constants are part
            // of the names as written. Renaming them in the enum without updating this table would
            // leave their slots at 0, because of the catch.
            propertyIndices[EWDPropriete.PROP_DEPLACEMENT_RDV.ordinal()] = 308;
        } catch (NoSuchFieldError e299) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_GRANULARITE_DEPLACEMENT.ordinal()] = 309;
        } catch (NoSuchFieldError e300) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_GRANULARITE_DUREE.ordinal()] = 310;
        } catch (NoSuchFieldError e301) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HAUTEURRESSOURCE.ordinal()] = 311;
        } catch (NoSuchFieldError e302) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HEUREOUVRABLEDEBUT.ordinal()] = 312;
        } catch (NoSuchFieldError e303) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_HEUREOUVRABLEFIN.ordinal()] = 313;
        } catch (NoSuchFieldError e304) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MASQUETITREDATE.ordinal()] = 314;
        } catch (NoSuchFieldError e305) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_MASQUETITREHEURE.ordinal()] = 315;
        } catch (NoSuchFieldError e306) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NBJOURAFFICHE.ordinal()] = 316;
        } catch (NoSuchFieldError e307) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_JOURDELASEMAINE.ordinal()] = 317;
        } catch (NoSuchFieldError e308) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_JOURDUMOIS.ordinal()] = 318;
        } catch (NoSuchFieldError e309) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_JOURDUMOISOUDELASEMAINE.ordinal()] = 319;
        } catch (NoSuchFieldError e310) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NBOCCURRENCE.ordinal()] = 320;
        } catch (NoSuchFieldError e311) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TYPEFIN.ordinal()] = 321;
        } catch (NoSuchFieldError e312) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_VERIFIEORTHOGRAPHE.ordinal()] = 322;
        } catch (NoSuchFieldError e313) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_APPID.ordinal()] = 323;
        } catch (NoSuchFieldError e314) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_APPSECRET.ordinal()] = 324;
        } catch (NoSuchFieldError e315) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_PERMISSION.ordinal()] = 325;
        } catch (NoSuchFieldError e316) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RESSOURCESELECTIONNEE.ordinal()] = 326;
        } catch (NoSuchFieldError e317) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AUTORISEMASQUAGEACTIONBAR.ordinal()] = 327;
        } catch (NoSuchFieldError e318) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TAUXPARALLAXEHAUTEUR.ordinal()] = 328;
        } catch (NoSuchFieldError e319) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_TAUXPARALLAXEY.ordinal()] = 329;
        } catch (NoSuchFieldError e320) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_BOUTONSUPPRESSION.ordinal()] = 330;
        } catch (NoSuchFieldError e321) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ALIGNEMENT.ordinal()] = 331;
        } catch (NoSuchFieldError e322) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_IMAGEFONDLIGNE.ordinal()] = 332;
        } catch (NoSuchFieldError e323) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_UUID.ordinal()] = 333;
        } catch (NoSuchFieldError e324) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_CARACTERISTIQUE.ordinal()] = 334;
        } catch (NoSuchFieldError e325) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_DESCRIPTEUR.ordinal()] = 335;
        } catch (NoSuchFieldError e326) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_NBTHREADATTENTE.ordinal()] = 336;
        } catch (NoSuchFieldError e327) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_AJOUTTERMINE.ordinal()] = 337;
        } catch (NoSuchFieldError e328) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_RETRAITGAUCHE.ordinal()] = 338;
        } catch (NoSuchFieldError e329) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_COULEURTEXTEAUTOMATIQUE.ordinal()] = 339;
        } catch (NoSuchFieldError e330) {
        }
        try {
            propertyIndices[EWDPropriete.PROP_ECHELLEDESSIN.ordinal()] = 340;
        } catch (NoSuchFieldError e331) {
        }
        try {
            // This is the last entry, so the highest case index in use is 341. If the enum holds
            // more constants than are listed here, their slots keep the default 0 and reach no
            // case.
            propertyIndices[EWDPropriete.PROP_PROPRIETE.ordinal()] = 341;
        } catch (NoSuchFieldError e332) {
        }
    }
}
