/*
 * Declares an empty Price class with no fields or methods.
 */
package com.velnorel.blueberry.entity;

public class Price {
}
