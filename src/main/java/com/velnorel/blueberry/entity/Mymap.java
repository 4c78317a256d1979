/*
 * Serializable wrapper around one map from String keys to ArrayLists of TagItem; the no-arg
 * constructor leaves the map null, and getData returns the stored map itself.
 */
package com.velnorel.blueberry.entity;

import com.velnorel.blueberry.table.TagItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Mymap implements Serializable{
    private static final long serialVersionUID = 1L;
	
	private Map<String, ArrayList<TagItem>> map;

	public Mymap(Map<String, ArrayList<TagItem>> map) {
		super();
		this.map = map;
	}

	public Mymap() {
		super();
	}

	public Map<String, ArrayList<TagItem>> getData() {
		return map;
	}
	
	
}
