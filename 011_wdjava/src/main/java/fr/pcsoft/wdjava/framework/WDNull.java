/*
 * A WDEntier that always reports itself as null, never as not null, and silently ignores boolean
 * assignments.
 */
package fr.pcsoft.wdjava.framework;

public class WDNull
extends WDEntier
{
    @Override
    public boolean isNull()
    {
        return true;
    }

    public boolean isValeurNull()
    {
        return false;
    }

    @Override
    public boolean isNotNull()
    {
        return false;
    }

    @Override
    public void setValeur(boolean ok)
    {
    }
}
