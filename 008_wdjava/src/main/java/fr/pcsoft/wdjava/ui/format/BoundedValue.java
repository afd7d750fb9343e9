/*
 * Holds an integer current value and a min and max that come from the constructor's j and k, with
 * a FieldFormat owner. setCurrent stores any value without checking it against those bounds.
 */
package fr.pcsoft.wdjava.ui.format;

class BoundedValue {

    final FieldFormat owner;
    private int current;
    private int min;
    private int max;

    public BoundedValue( FieldFormat owner1, String s, int i, int j, int k ) {
        current = 0;
        min = 15;
        max = 0;
        int l = current;
        owner = owner1;
        min = j;
        max = k;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public void setCurrent( int i ) {
        current = i;
    }

    public int getCurrent() {
        return current;
    }
}
