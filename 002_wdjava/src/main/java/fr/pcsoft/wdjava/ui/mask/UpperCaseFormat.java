package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class UpperCaseFormat implements TextFilter {

    final InputMask owner;

    UpperCaseFormat(InputMask inputMask) { owner = inputMask; }

    public String apply(String text, int index, ChampAvecLibelle field) {
        return text != null ? text.toUpperCase() : text;
    }
}
