package com.velnorel.blueberry.table;

/**
 * Element type of ImageActivity.feedItems; nothing reads or fills that list.
 */
public class FeedItem {
}
