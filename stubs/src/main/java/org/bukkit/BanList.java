// Stand-in of Paper 1.20's org.bukkit.BanList: the banned names with their reasons.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {

    public enum Type {
        NAME
    }

    private final Map<String, String> reasons = new HashMap<>();

    public void addBan(String target, String reason, Date expires, String source) {
        reasons.put(target, reason);
    }

    public String getReason(String target) {
        return reasons.get(target);
    }
}
