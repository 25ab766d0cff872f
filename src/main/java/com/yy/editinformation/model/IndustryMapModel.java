/*
 * Holds a list of maps from string keys to string arrays, exposed through a public field with a
 * matching getter and setter.
 */
package com.yy.editinformation.model;

import java.util.ArrayList;
import java.util.HashMap;

public class IndustryMapModel {
    public ArrayList<HashMap<String,String[]>> campus;

    public ArrayList<HashMap<String, String[]>> getCampus() {
        return campus;
    }

    public void setCampus(ArrayList<HashMap<String, String[]>> campus) {
        this.campus = campus;
    }
}
