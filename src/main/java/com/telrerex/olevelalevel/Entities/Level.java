/*
 * Gson-filled top node of the data tree: a level's name and its organizations, Serializable so the
 * branch fits in intent extras.
 */
package com.telrerex.olevelalevel.Entities;

import java.io.Serializable;
import java.util.ArrayList;

public class Level implements Serializable {

    private String name;
    private ArrayList<Organization> organizations;

    public String getName() {
        return name;
    }

    public ArrayList<Organization> getOrganizations() {
        return organizations;
    }
}
