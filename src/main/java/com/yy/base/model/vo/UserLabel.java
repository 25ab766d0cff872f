/*
 * Describes one label by id and name, with exclusive and selected flags held as Integer values.
 */
package com.yy.base.model.vo;

import java.io.Serializable;

public class UserLabel implements Serializable {
    private Integer exclusive;
    private int id;
    private String name;
    private Integer selected;

    /**
     * exclusive and selected may be null, so unboxing these getters' results into int throws
     * NullPointerException; id instead reads 0 when unset.
     */
    public Integer getExclusive() {
        return exclusive;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setExclusive(Integer exclusive) {
        this.exclusive = exclusive;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }
}
