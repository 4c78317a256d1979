/*
 * Holds an int errno and a list of CollectEntity items through plain getters and setters, with no
 * parsing of its own.
 */
package com.velnorel.blueberry.entity;

import java.util.List;

public class EditEntity {

    private int errno;

    private List<CollectEntity> data;

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setData(List<CollectEntity> data) {
        this.data = data;
    }

    public int getErrno() {
        return errno;
    }

    public List<CollectEntity> getData() {
        return data;
    }
}
