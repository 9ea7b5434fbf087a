/*
 * Pairs an integer value with a text label in two public, mutable fields.
 */
package app.model;

public class ValueLabel{
    public int value=0;
    public String label="";

    public ValueLabel(int value,String label){
        this.value = value;
        this.label = label;
    }
}
