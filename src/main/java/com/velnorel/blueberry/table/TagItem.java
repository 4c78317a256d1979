package com.velnorel.blueberry.table;

import java.io.Serializable;

/**
 * One label put on a picture: its type, name and label id, and its position. x and y are pixels in
 * a frame 1242 px wide (both scaled by the picture's width), so they survive any screen size.
 */
public class TagItem implements Serializable {
    private int type;
    private String name;
    private String id;
    private double x;
    private double y;

    public TagItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
