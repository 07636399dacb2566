// Stand-in of Paper 1.20's org.bukkit.attribute.Attribute: the attributes that the plugin reads.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH
}
