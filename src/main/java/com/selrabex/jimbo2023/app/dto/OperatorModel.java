package com.selrabex.jimbo2023.app.dto;

import java.io.Serializable;
import java.util.List;

/**
 * An operator of the server list (assets/servers.json) with its locations. countries is null when
 * the entry has none.
 */
public final class OperatorModel implements Serializable {
    private String name;
    private List<LocationModel> countries;

    public String getName() {
        return name;
    }

    public List<LocationModel> getCountries() {
        return countries;
    }
}
