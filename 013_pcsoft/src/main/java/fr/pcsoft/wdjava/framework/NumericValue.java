/*
 * Interface for values that can be read both as an int and as a double.
 */
package fr.pcsoft.wdjava.framework;

public interface NumericValue
{
    public int getInt();

    public double getDouble();
}
