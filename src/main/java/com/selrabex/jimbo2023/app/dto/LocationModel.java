package com.selrabex.jimbo2023.app.dto;

import java.io.Serializable;

/**
 * One server location. config is the V2Ray outbound link that the VPN service connects to. Saved
 * as Gson JSON under "SELECTED_SERVER" when picked.
 */
public final class LocationModel implements Serializable {
    private String name;
    private String config;

    public String getName() {
        return name;
    }

    public String getConfig() {
        return config;
    }
}
