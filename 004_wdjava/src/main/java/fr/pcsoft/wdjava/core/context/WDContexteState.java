package fr.pcsoft.wdjava.core.context;

public interface WDContexteState
{/**
     * Libère les données contextuelles.
     */
    public void reset();

    /**
     * Renvoie une copie des données contextuelles.
     * 
     * @return Une donnée contextuelle
     */
    public WDContexteState duplicate( boolean pSerializing );
}
