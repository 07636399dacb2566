// Stand-in of Paper 1.20's org.bukkit.attribute.AttributeInstance: an attribute's value, with no modifiers.
package org.bukkit.attribute;

public class AttributeInstance {

    private double value;

    public AttributeInstance(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public void setBaseValue(double value) {
        this.value = value;
    }
}
