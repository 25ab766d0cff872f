/*
 * Holds campus data as a list of maps, each key pointing to an array of strings, with a getter and
 * a setter only.
 */
package com.yy.base.model;

import java.util.ArrayList;
import java.util.HashMap;

public class Occupation {
  public ArrayList<HashMap<String,String[]>> campus;

  public ArrayList<HashMap<String, String[]>> getCampus() {
    return campus;
  }

  public void setCampus(ArrayList<HashMap<String, String[]>> campus) {
    this.campus = campus;
  }
}
